// Stand-in for Gradle's API: only the members this plugin calls.
package org.gradle.api

interface Plugin<T> {
    void apply(T target)
}
