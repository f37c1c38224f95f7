/*
 * Dagger factory for the key string that KeyModule supplies. It holds no state, so create hands
 * out one shared instance, and get simply delegates to provide.
 */
package com.brimevik.smotrofon.ui.channels.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserContentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, since a provides method must not yield null.
    return Preconditions.checkNotNullFromProvides(UserContentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class delays building the shared instance until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final UserContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
