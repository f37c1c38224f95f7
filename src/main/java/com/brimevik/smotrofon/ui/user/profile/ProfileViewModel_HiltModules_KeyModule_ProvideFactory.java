/*
 * Hands Dagger the String returned by ProfileViewModel_HiltModules.KeyModule.provide(). The
 * Factory method get() and the static provide() share one path, so both routes apply the same null
 * check.
 */
package com.brimevik.smotrofon.ui.user.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Every call returns the same instance. The factory has no fields, so one object can serve all
   * callers.
   */
  public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws when provide() returns null, so the key set never contains null.
    return Preconditions.checkNotNullFromProvides(ProfileViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared factory instance is created lazily and thread-safely through class initialisation.
   */
  private static final class InstanceHolder {
    private static final ProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
