// Stand-in for Gradle's API: only the members this plugin calls.
package org.gradle.api.tasks

import org.gradle.api.DefaultTask
import org.gradle.api.GradleException
import org.gradle.api.Project

class TaskContainer {
    private final Project project
    private final Map<String, DefaultTask> tasks = [:]
    private final List<Closure> rules = []

    TaskContainer(Project project) {
        this.project = project
    }

    public <T extends DefaultTask> T create(String name, Class<T> type, Closure configure = null) {
        DefaultTask.creatingProject = project
        T task = type.newInstance()
        // A duplicate name silently replaces the earlier task, whereas Gradle throws.
        tasks[name] = task
        if (configure) {
            configure.resolveStrategy = Closure.DELEGATE_FIRST
            configure.delegate = task
            configure.call(task)
        }
        task
    }

    void addRule(String description, Closure rule) {
        // The description is ignored here, unlike in Gradle.
        rules << rule
    }

    DefaultTask getByName(String name) {
        rules.each { if (!tasks[name]) it.call(name) }
        if (!tasks[name]) {
            throw new GradleException("Task '$name' not found in project.")
        }
        tasks[name]
    }
}
