/*
 * Gradle task that passes its command and arguments, which may be null, to an NpmExecuter built
 * from the project, storing the returned ExecResult.
 */
package dk.tallelio.gradle.grunt

import org.gradle.api.DefaultTask
import org.gradle.api.tasks.TaskAction
import org.gradle.process.ExecResult

public class NpmTask extends DefaultTask {

  private def npmExecuter = new NpmExecuter(project)

  private ExecResult result

  public String command

  public Iterable<?> args = null

  @TaskAction
  void exec() {
    // Without a command the action does nothing and result stays null.
    if(command != null) {
      result = npmExecuter.run(command, args)
    }
  }

  void setCommand(String cmd) {
    command = cmd 
  }

  void setArgs(Iterable<?> args) {
    this.args = args
  }
}
