/*
 * Dagger factory that supplies the CourseLessonInfoViewModel key string. provide reads it from
 * KeyModule.provide and checks it is non-null. With no state to keep, create returns one shared
 * instance from a holder class.
 */
package com.brimevik.smotrofon.ui.courses.lessoninfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseLessonInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CourseLessonInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides fails when a provides method returns null, so callers never see a
   * null key.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CourseLessonInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CourseLessonInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseLessonInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
