/*
 * Provides the KeyModule key string as a Factory<String>. get() calls provide(), which returns
 * KeyModule.provide() after Preconditions.checkNotNullFromProvides rejects a null. create() always
 * returns the same stateless instance held in InstanceHolder.
 */
package com.brimevik.smotrofon.ui.courses.usercourseslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserCoursesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserCoursesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserCoursesListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is created on first access to this nested class, once, without explicit
   * synchronisation.
   */
  private static final class InstanceHolder {
    private static final UserCoursesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserCoursesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
