/*
 * Exposes KeyModule.provide as a Dagger Factory of String. create always returns the single
 * instance held by the nested holder class.
 */
package com.brimevik.smotrofon.ui.messenger.contragents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContragentsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContragentsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null return from the module method into an exception.
    return Preconditions.checkNotNullFromProvides(ContragentsListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is loaded only when create first runs, which makes INSTANCE a lazily created
   * singleton.
   */
  private static final class InstanceHolder {
    private static final ContragentsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContragentsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
