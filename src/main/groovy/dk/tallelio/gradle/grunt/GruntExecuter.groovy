/*
 * Runs a Grunt task through Gradle's exec, after checking that grunt-cli sits under the project's
 * node_modules, and prints the captured output.
 */
package dk.tallelio.gradle.grunt

import org.apache.tools.ant.taskdefs.condition.Os
import org.gradle.api.GradleException
import org.gradle.api.Project
import org.gradle.process.ExecResult

class GruntExecuter {
    protected Project project

    private String GRUNT_SCRIPT = 'node_modules/grunt-cli/bin/grunt'

    public GruntExecuter(Project project) {
        this.project = project
    }

    protected ExecResult run(String command, List<?> args) {
        File grunt_cli = project.file(GRUNT_SCRIPT)
        // The path is resolved against the project directory, so a missing script fails the build
        // before any process starts.
        if (!grunt_cli.isFile()) {
            throw new GradleException('Grunt-CLI is not installed in node_modules.')
        }

        String modCommand
        List modArgs

        // Both branches launch the checked script, through node on Windows, with the task name
        // first.
        if (Os.isFamily(Os.FAMILY_WINDOWS)) {
            modCommand = 'node'
            modArgs = [grunt_cli.path, command]
        } else {
            modCommand = grunt_cli.path
            modArgs = [command]
        }

        // Disable color output

        modArgs = modArgs + '--no-color'

        // Example: command 'build' with args ['--force'] gives ['build', '--no-color', '--force'].
        if (args != null)
            modArgs = modArgs + args

        ByteArrayOutputStream stdout = new ByteArrayOutputStream()

        try {
            project.exec {
                it.executable = modCommand
                it.args = modArgs
                standardOutput = stdout
            }
        } finally {
            println(stdout.toString())
        }
    }
}
