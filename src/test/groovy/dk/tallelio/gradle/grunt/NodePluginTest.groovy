/*
 * Tests the plugin against the stub Gradle classes, using two kinds of project: example, loaded
 * once from copied build files, and fresh empty projects with NodePlugin applied directly. Each
 * task goes through run, which captures standard output and leaves it in printed even when the
 * task throws. Tests on example share its folder, so files such as the packed tarball stay there
 * for later tests.
 */
package dk.tallelio.gradle.grunt

import static org.junit.Assert.assertThrows

import org.gradle.Launcher
import org.gradle.api.GradleException
import org.gradle.api.Project
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TemporaryFolder

// Runs the plugin's tasks on a copy of example/, which npmInstall sets up first.
class NodePluginTest {
    /**
     * As a ClassRule the folder lives for the whole class, and each newFolder call returns a new
     * empty subfolder.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder()
    static Project example
    static String printed

    @BeforeClass
    static void installExample() {
        File dir = folder.newFolder()
        // Only these three files are copied, so node_modules comes from npmInstall.
        ['build.gradle', 'package.json', 'Gruntfile.js'].each { new File(dir, it).text = new File('example', it).text }
        example = Launcher.load(dir)
        run(example, 'npmInstall')
    }

    // Runs a task and returns what it printed.
    static String run(Project project, String task) {
        PrintStream out = System.out
        ByteArrayOutputStream buffer = new ByteArrayOutputStream()
        // Project.exec reads System.out when it runs, so a child process's output also lands in
        // this buffer.
        System.setOut(new PrintStream(buffer, true))
        try {
            project.tasks.getByName(task).execute()
        } finally {
            // System.out is restored even when the task throws, so later tests print normally, and
            // printed still holds what failingGruntTaskPrintsGruntsOutput reads.
            System.setOut(out)
            printed = buffer.toString()
        }
        printed
    }

    static Project pluginProject() {
        // This project has no build.gradle and no node_modules, which gruntFailsWithoutGruntCli
        // relies on.
        Project project = new Project(folder.newFolder())
        project.apply(plugin: NodePlugin)
        project
    }

    @Test
    void applyAddsExtensionTypesAndTasks() {
        Project project = pluginProject()
        assert project.node instanceof NodePluginExtension
        assert project.NpmTask == NpmTask && project.GruntTask == GruntTask
        assert project.tasks.getByName('npmInstall') instanceof NpmInstallTask
        assert project.tasks.getByName('installGrunt') instanceof InstallGruntTask
    }

    @Test
    void npmInstallInstallsPackageJsonDependencies() {
        assert example.file('node_modules/grunt/package.json').isFile()
    }

    @Test
    void installGruntInstallsGruntCli() {
        Project project = pluginProject()
        project.file('package.json').text = '{}'
        run(project, 'installGrunt')
        assert project.file('node_modules/grunt-cli/bin/grunt').isFile()
    }

    @Test
    void npmRuleRunsTheCommand() {
        assert run(example, 'npm_pack').contains('example-1.0.0.tgz')
        assert example.file('example-1.0.0.tgz').isFile()
    }

    @Test
    void declaredNpmTaskPassesCommandAndArgs() {
        run(example, 'packToBuild')
        assert example.file('build/example-1.0.0.tgz').isFile()
    }

    @Test
    void gruntRuleRunsTheSecondTokenAsCommand() {
        assert run(example, 'grunt_hello_world').contains('Hello, undefined')
    }

    @Test
    void declaredGruntTaskPassesCommandAndArgs() {
        assert run(example, 'gruntHello').contains('Hello, Gradle')
    }

    @Test
    void failingGruntTaskPrintsGruntsOutput() {
        assertThrows(GradleException) { run(example, 'grunt_nothing') }
        assert printed.contains('Task "nothing" not found')
    }

    @Test
    void gruntFailsWithoutGruntCli() {
        Project project = pluginProject()
        assert assertThrows(GradleException) { run(project, 'grunt_default') }.message == 'Grunt-CLI is not installed in node_modules.'
    }
}
