/*
 * Wraps KeyModule.provide for ProfileCoursesListViewModel as a Dagger Factory of String. The
 * stateless factory is shared as a single instance.
 */
package com.brimevik.smotrofon.ui.user.course.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileCoursesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileCoursesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method fails here with an exception instead of being added to the key
    // set.
    return Preconditions.checkNotNullFromProvides(ProfileCoursesListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class defers creating INSTANCE until create first runs, and the JVM guarantees it is
   * built once.
   */
  private static final class InstanceHolder {
    private static final ProfileCoursesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileCoursesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
