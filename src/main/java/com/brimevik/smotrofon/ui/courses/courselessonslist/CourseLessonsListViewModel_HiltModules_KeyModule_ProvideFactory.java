/*
 * Dagger factory that returns the CourseLessonsListViewModel key string. The string comes from
 * KeyModule.provide and is checked to be non-null. Because the factory keeps no state, create
 * returns a single shared instance.
 */
package com.brimevik.smotrofon.ui.courses.courselessonslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseLessonsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CourseLessonsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CourseLessonsListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded by the JVM only when create first touches INSTANCE, giving lazy construction without
   * synchronization code.
   */
  private static final class InstanceHolder {
    private static final CourseLessonsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseLessonsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
