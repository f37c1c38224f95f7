/*
 * Supplies the KeyModule key string as a Factory<String>. get() and the static provide() both
 * route through KeyModule.provide() wrapped in Preconditions.checkNotNullFromProvides, which
 * throws if that method ever returns null. create() hands out one shared instance because the
 * factory has no state.
 */
package com.brimevik.smotrofon.ui.courses.lessonslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoursesLessonsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CoursesLessonsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CoursesLessonsListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built the first time create() touches this class, and JVM class
   * initialisation makes that happen once without explicit locking.
   */
  private static final class InstanceHolder {
    private static final CoursesLessonsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoursesLessonsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
