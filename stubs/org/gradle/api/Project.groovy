// Stand-in for Gradle's API: only the members this plugin calls.
package org.gradle.api

import org.gradle.api.plugins.ExtensionContainer
import org.gradle.api.tasks.TaskContainer
import org.gradle.process.ExecResult

class Project {
    final File projectDir
    final ExtensionContainer extensions = new ExtensionContainer()
    final TaskContainer tasks = new TaskContainer(this)

    Project(File projectDir) {
        this.projectDir = projectDir
    }

    File file(Object path) {
        projectDir.toPath().resolve(path.toString()).toFile()
    }

    // Build scripts: apply plugin: SomePlugin
    void apply(Map<String, Class<? extends Plugin>> options) {
        options.plugin.newInstance().apply(this)
    }

    // Build scripts read extra properties and extensions by name.
    def propertyMissing(String name) {
        def value = extensions.extraProperties[name] ?: extensions.findByName(name)
        if (value == null) {
            throw new MissingPropertyException(name, Project)
        }
        value
    }

    // Runs the process that the closure sets up in the project folder; stdin is empty.
    ExecResult exec(Closure configure) {
        def spec = new Expando(args: [], standardOutput: System.out)
        configure.delegate = spec
        configure.call(spec)
        Process process = new ProcessBuilder([spec.executable, *spec.args]*.toString())
                .directory(projectDir).redirectError(ProcessBuilder.Redirect.INHERIT).start()
        process.outputStream.close()
        process.inputStream.transferTo(spec.standardOutput)
        int exitValue = process.waitFor()
        if (exitValue != 0) {
            throw new GradleException("Process '$spec.executable' finished with non-zero exit value $exitValue")
        }
        new ExecResult() {}
    }
}
