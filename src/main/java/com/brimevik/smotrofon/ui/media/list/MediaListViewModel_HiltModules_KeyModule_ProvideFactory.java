/*
 * Exposes the string from KeyModule.provide as a Dagger Factory. create returns one shared
 * instance that is held in a nested holder class.
 */
package com.brimevik.smotrofon.ui.media.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MediaListViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(MediaListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on first access, which creates INSTANCE lazily.
   */
  private static final class InstanceHolder {
    private static final MediaListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MediaListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
