/*
 * Exposes the KeyModule class-name string as a Dagger Factory, with one stateless instance shared
 * by all callers.
 */
package com.brimevik.smotrofon.ui.user.lesson.edit.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditVideoLessonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditVideoLessonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so a null key never reaches the
    // set.
    return Preconditions.checkNotNullFromProvides(EditVideoLessonViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built lazily when create() first loads this holder, and JVM class initialisation
   * makes that happen only once.
   */
  private static final class InstanceHolder {
    private static final EditVideoLessonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditVideoLessonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
