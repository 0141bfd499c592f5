// Stand-in for Gradle's API: only the members this plugin calls.
package org.gradle.api

import org.gradle.api.tasks.TaskAction

class DefaultTask {
    // Set by TaskContainer while it creates a task, so that constructors can use project.
    static Project creatingProject

    final Project project = creatingProject
    String description

    void execute() {
        getClass().methods.findAll { it.getAnnotation(TaskAction) }.each { this."$it.name"() }
    }
}
