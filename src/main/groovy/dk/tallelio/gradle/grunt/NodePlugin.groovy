/*
 * Registers a Gradle plugin that adds a 'node' extension, exposes NpmTask and GruntTask as extra
 * properties for build scripts, creates installGrunt and npmInstall tasks, and adds rules that
 * build npm_ or grunt_ tasks from the requested name.
 */
package dk.tallelio.gradle.grunt

import org.gradle.api.Plugin
import org.gradle.api.Project

class NodePlugin implements Plugin<Project> {

	private Project project
	
	@Override
	void apply(Project project) {
		// Stored first because each helper called below reads the project from this field.
		this.project = project
		project.extensions.create('node', NodePluginExtension)
		addGlobalTypes()
		addTasks()
		addNpmRule()
		addGruntRule()
	}

	private void addGlobalTypes() {
		project.extensions.extraProperties.set 'NpmTask', NpmTask
		project.extensions.extraProperties.set 'GruntTask', GruntTask
	}
	
	private void addNpmRule() {
		project.getTasks().addRule("Pattern: npm_<command>: Executes an npm command. Examples are npm_list or npm_install."){String taskName ->
			if (taskName.startsWith("npm_")){
				NpmTask npmTask = project.getTasks().create(taskName, NpmTask)
				String[] tokens = taskName.split('_')
				npmTask.setCommand(tokens[1])
				return npmTask
			}
			return null
		}
	}
	
	private void addTasks(){
		project.tasks.create('installGrunt', InstallGruntTask)
		project.tasks.create('npmInstall', NpmInstallTask)
	}
	
	private void addGruntRule(){
		project.getTasks().addRule("Pattern: grunt_<command>: Executes an grunt command. Examples are grunt_default or grunt_compile."){String taskName ->
			if (taskName.startsWith("grunt_")){
				GruntTask gruntTask = project.getTasks().create(taskName, GruntTask)
				// Only the second token becomes the command: grunt_build_dev gives "build", and
				// later tokens are ignored.
				String[] tokens = taskName.split('_')
				gruntTask.setCommand(tokens[1])
				return gruntTask
			}
			return null
		}
	}

}
