/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. Its result passes through
 * Preconditions.checkNotNullFromProvides, so a null is rejected. Every create() call returns the
 * same shared instance.
 */
package com.brimevik.smotrofon.ui.lessons.lessoninfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LessonInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LessonInfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class keeps one shared factory, built only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final LessonInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LessonInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
