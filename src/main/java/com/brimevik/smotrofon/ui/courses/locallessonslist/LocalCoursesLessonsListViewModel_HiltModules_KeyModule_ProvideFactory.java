/*
 * Exposes the KeyModule key string as a Factory<String>. get() delegates to the static provide().
 * provide() calls KeyModule.provide() and passes the result through
 * Preconditions.checkNotNullFromProvides, turning a null result into an exception. create()
 * returns the single stateless instance from InstanceHolder instead of allocating a new one each
 * time.
 */
package com.brimevik.smotrofon.ui.courses.locallessonslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalCoursesLessonsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocalCoursesLessonsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LocalCoursesLessonsListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily initialised on first create() via class loading, which the JVM performs once even under
   * concurrent access.
   */
  private static final class InstanceHolder {
    private static final LocalCoursesLessonsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocalCoursesLessonsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
