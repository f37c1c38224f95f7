/*
 * Returns the KeyModule key string as a Factory<String>. Both get() and provide() end in
 * KeyModule.provide() checked by Preconditions.checkNotNullFromProvides, so a null key throws
 * rather than entering the set. create() reuses one stateless instance.
 */
package com.brimevik.smotrofon.ui.courses.steps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoursesLessonStepsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CoursesLessonStepsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CoursesLessonStepsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class defers creating INSTANCE until create() first runs; class initialisation
   * guarantees a single instance.
   */
  private static final class InstanceHolder {
    private static final CoursesLessonStepsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoursesLessonStepsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
