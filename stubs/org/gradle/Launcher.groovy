// Stand-in for the gradle command: evaluates a folder's build.gradle, then runs the named tasks.
// Usage: Launcher <folder> <task>...
package org.gradle

import org.codehaus.groovy.control.CompilerConfiguration
import org.gradle.api.GradleException
import org.gradle.api.Project

class Launcher {
    static Project load(File folder) {
        Project project = new Project(folder.canonicalFile)
        def config = new CompilerConfiguration(scriptBaseClass: DelegatingScript.name)
        DelegatingScript script = new GroovyShell(Launcher.classLoader, config).parse(project.file('build.gradle'))
        script.setDelegate(project)
        script.run()
        project
    }

    static void main(String[] args) {
        try {
            Project project = load(new File(args[0]))
            args.drop(1).each { project.tasks.getByName(it).execute() }
        } catch (GradleException e) {
            System.err.println(e.message)
            System.exit(1)
        }
    }
}
