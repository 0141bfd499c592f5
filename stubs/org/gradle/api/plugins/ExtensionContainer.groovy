// Stand-in for Gradle's API: only the members this plugin calls.
package org.gradle.api.plugins

class ExtensionContainer {
    private final Map<String, Object> extensions = [:]
    final ExtraPropertiesExtension extraProperties = new ExtraPropertiesExtension()

    def create(String name, Class type) {
        // A name created twice replaces the earlier instance here, whereas Gradle throws.
        extensions[name] = type.newInstance()
    }

    def findByName(String name) {
        extensions[name]
    }
}

class ExtraPropertiesExtension extends HashMap<String, Object> {
    void set(String name, Object value) {
        put(name, value)
    }
}
