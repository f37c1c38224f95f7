/*
 * Exposes the ProfileVideoListViewModel key string from KeyModule.provide as a Factory, and every
 * create call returns one shared, stateless instance.
 */
package com.brimevik.smotrofon.ui.user.video.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileVideoListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileVideoListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, so null never enters the
    // injected set.
    return Preconditions.checkNotNullFromProvides(ProfileVideoListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first create call, so class loading builds the single
   * instance lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final ProfileVideoListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileVideoListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
