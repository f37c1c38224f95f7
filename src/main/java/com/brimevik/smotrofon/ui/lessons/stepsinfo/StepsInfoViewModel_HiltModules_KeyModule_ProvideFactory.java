/*
 * Exposes KeyModule.provide as a Dagger Factory of String. get and the static provide return the
 * module's class-name string after a not-null check. create hands back a single shared instance.
 */
package com.brimevik.smotrofon.ui.lessons.stepsinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StepsInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StepsInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StepsInfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java initialises this holder on the first read of INSTANCE, so the shared factory is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final StepsInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StepsInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
