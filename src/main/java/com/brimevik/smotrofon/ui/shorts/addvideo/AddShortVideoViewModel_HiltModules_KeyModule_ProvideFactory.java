/*
 * Supplies the AddShortVideoViewModel key string to Dagger as a Factory. get() and the static
 * provide() both call KeyModule.provide() and reject a null result, and create() returns one
 * shared instance held by InstanceHolder.
 */
package com.brimevik.smotrofon.ui.shorts.addvideo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddShortVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory keeps no state, so all callers can share this single object.
   */
  public static AddShortVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws when provide() returns null, so the key set never contains null.
    return Preconditions.checkNotNullFromProvides(AddShortVideoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared factory instance is created lazily and thread-safely through class initialisation.
   */
  private static final class InstanceHolder {
    private static final AddShortVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddShortVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
