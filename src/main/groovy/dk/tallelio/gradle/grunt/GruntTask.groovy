/*
 * Gradle task that passes its command and arguments, which may be null, to a GruntExecuter built
 * from the project, storing what it returns.
 */
package dk.tallelio.gradle.grunt

import org.gradle.api.DefaultTask
import org.gradle.api.tasks.TaskAction
import org.gradle.process.ExecResult

public class GruntTask extends DefaultTask {

  private def gruntExecuter = new GruntExecuter(project)

  private ExecResult result

  public String command

  public Iterable<?> args = null

  @TaskAction
  void exec() {
    result = gruntExecuter.run(command, args)
  }

  void setCommand(String cmd) {
    command = cmd
  }

  void setArgs(Iterable<?> args) {
    this.args = args
  }
}
