/*
 * Exposes the AddVideoViewModel key as a Factory of String. Both get() and provide() return
 * KeyModule.provide(), and a null result makes checkNotNullFromProvides throw instead of
 * returning.
 */
package com.brimevik.smotrofon.ui.user.video.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddVideoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE lazily and once, when create() first loads this holder.
   */
  private static final class InstanceHolder {
    private static final AddVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
