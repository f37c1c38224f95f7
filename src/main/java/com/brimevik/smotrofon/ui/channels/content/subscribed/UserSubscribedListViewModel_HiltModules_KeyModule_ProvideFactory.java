/*
 * Supplies KeyModule's key string to Dagger. Since the factory keeps no fields, create returns a
 * single shared instance rather than building new ones, and get forwards to the static provide.
 */
package com.brimevik.smotrofon.ui.channels.content.subscribed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSubscribedListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserSubscribedListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null result from the module with an exception, as provides methods may not return
    // null.
    return Preconditions.checkNotNullFromProvides(UserSubscribedListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the shared factory is built only when create first accesses INSTANCE.
   */
  private static final class InstanceHolder {
    private static final UserSubscribedListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserSubscribedListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
