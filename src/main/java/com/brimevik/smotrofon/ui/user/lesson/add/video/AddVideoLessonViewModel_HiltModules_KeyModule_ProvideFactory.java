/*
 * Serves the KeyModule class-name string through a Dagger Factory, sharing one stateless factory
 * instance.
 */
package com.brimevik.smotrofon.ui.user.lesson.add.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddVideoLessonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddVideoLessonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null return, so no null key enters the set.
    return Preconditions.checkNotNullFromProvides(AddVideoLessonViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is built on the first create() call, and class initialisation guarantees
   * that happens once.
   */
  private static final class InstanceHolder {
    private static final AddVideoLessonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddVideoLessonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
