// Stand-in for Gradle's API: the task annotations this plugin uses.
package org.gradle.api.tasks

import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

@Retention(RetentionPolicy.RUNTIME)
@interface TaskAction {}

@interface InputFile {}

@interface OutputDirectory {}
