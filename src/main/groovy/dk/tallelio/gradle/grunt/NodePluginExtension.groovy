/*
 * Empty extension class that declares no properties or methods.
 */
package dk.tallelio.gradle.grunt

class NodePluginExtension {
}
