/*
 * Supplies the KeyModule class-name string as a Dagger Factory, sharing one stateless factory
 * instance.
 */
package com.brimevik.smotrofon.ui.user.lesson.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileLessonsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileLessonsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when the module returns null, so a null key cannot enter the
    // set.
    return Preconditions.checkNotNullFromProvides(ProfileLessonsListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is created on the first create() call, and class initialisation ensures
   * it is created only once.
   */
  private static final class InstanceHolder {
    private static final ProfileLessonsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileLessonsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
