/*
 * Gradle task that installs grunt-cli in the project's node_modules through an NpmExecuter.
 */
package dk.tallelio.gradle.grunt

import org.gradle.api.DefaultTask
import org.gradle.api.tasks.TaskAction

class InstallGruntTask extends DefaultTask {

    private def npmExecuter

    InstallGruntTask() {
        super()
        setDescription('Runs npm install grunt-cli to install Grunt\'s command line in the local node_modules folder.')
        this.npmExecuter = new NpmExecuter(project)
    }

    @TaskAction
    void exec() {
        this.npmExecuter.run('install', ['grunt-cli'])
    }
}
