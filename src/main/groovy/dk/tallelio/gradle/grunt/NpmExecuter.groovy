/*
 * Runs an npm subcommand with optional extra arguments through the Gradle project's exec support,
 * launching npm through cmd on Windows.
 */
package dk.tallelio.gradle.grunt

import org.apache.tools.ant.taskdefs.condition.Os
import org.gradle.api.Project
import org.gradle.process.ExecResult

class NpmExecuter {
    protected Project project

    NpmExecuter(final Project project) {
        this.project = project
    }

    protected ExecResult run(final String command, final List<?> args) {
        String modCommand
        List modArgs
        // On Windows npm is a batch script and has to be started through cmd
        if (Os.isFamily(Os.FAMILY_WINDOWS)) {
            modCommand = 'cmd'
            modArgs = ['/c', 'npm', command]
        } else {
            modCommand = 'npm'
            modArgs = [command]
        }
        // A null args list runs the subcommand with no extra arguments.
        if (args != null) {
            modArgs += args
        }
        final ByteArrayOutputStream stdout = new ByteArrayOutputStream()
        // The method returns the ExecResult of this exec call, whose closure sets the executable,
        // the argument list and the output stream, printed even when npm fails.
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
