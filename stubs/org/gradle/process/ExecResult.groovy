// Stand-in for Gradle's API: nothing calls a member of the result.
package org.gradle.process

interface ExecResult {}
