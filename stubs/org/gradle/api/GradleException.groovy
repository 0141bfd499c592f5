// Stand-in for Gradle's API: only the members this plugin calls.
package org.gradle.api

class GradleException extends RuntimeException {
    GradleException(String message) {
        super(message)
    }
}
