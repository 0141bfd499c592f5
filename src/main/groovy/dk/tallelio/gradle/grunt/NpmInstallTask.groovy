/*
 * Gradle task that passes a configurable npm command and its arguments to an NpmExecuter built for
 * the project, and declares package.json as input and node_modules as output so Gradle can treat
 * the task as up to date.
 */
package dk.tallelio.gradle.grunt

import org.gradle.api.DefaultTask
import org.gradle.api.tasks.InputFile
import org.gradle.api.tasks.OutputDirectory
import org.gradle.api.tasks.TaskAction
import org.gradle.process.ExecResult

class NpmInstallTask extends DefaultTask {

    private def npmExecuter
    private ExecResult result

    // The npm command to run, with its arguments
    public String command = 'install'
    public Iterable<?> args

    NpmInstallTask() {
        super()
        setDescription('Runs npm install with no arguments to install the project dependencies in the local node_modules folder.')
        // Built once in the constructor, bound to the owning project.
        this.npmExecuter = new NpmExecuter(project)
    }

    @InputFile
    File getPackageJson() {
        return new File(project.getProjectDir(), 'package.json')
    }

    @OutputDirectory
    File getNodeModules() {
        return new File(project.getProjectDir(), 'node_modules')
    }

    @TaskAction
    void exec() {
        // The command defaults to install, while args stays null unless set; both are passed
        // through unchanged.
        result = this.npmExecuter.run(command, args)
    }
}
