/*
 * Supplies the ReportViewModel key string to Dagger as a Factory. get() and the static provide()
 * both delegate to KeyModule.provide() and check the result for null, and create() hands out one
 * shared instance.
 */
package com.brimevik.smotrofon.ui.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory keeps no state, so every call returns the same object.
   */
  public static ReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws when provide() returns null, so the key set never contains null.
    return Preconditions.checkNotNullFromProvides(ReportViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared factory instance is created lazily and thread-safely through class initialisation.
   */
  private static final class InstanceHolder {
    private static final ReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
