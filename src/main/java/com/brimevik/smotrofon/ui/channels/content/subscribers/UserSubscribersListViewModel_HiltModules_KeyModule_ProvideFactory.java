/*
 * Dagger factory yielding KeyModule's key string. Having no state, it shares a single instance
 * returned by create, and get just calls the static provide, which wraps the module method.
 */
package com.brimevik.smotrofon.ui.channels.content.subscribers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSubscribersListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserSubscribersListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // An exception is thrown if the module ever returns null, because a provides method may not.
    return Preconditions.checkNotNullFromProvides(UserSubscribersListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Defers creation of the shared factory until create first touches INSTANCE.
   */
  private static final class InstanceHolder {
    private static final UserSubscribersListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserSubscribersListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
