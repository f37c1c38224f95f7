/*
 * Adds ContragentsListViewModel to Hilt's ViewModel map, keyed by its fully qualified class name.
 * KeyModule puts the same name into a set of strings.
 */
package com.brimevik.smotrofon.ui.messenger.contragents;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContragentsListViewModel_HiltModules {
  /**
   * Private constructor: the outer class only holds the two nested modules and is never
   * instantiated.
   */
  private ContragentsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.messenger.contragents.ContragentsListViewModel")
    public abstract ViewModel binds(ContragentsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the StringKey on binds exactly so the set and the map stay consistent.
      return "com.brimevik.smotrofon.ui.messenger.contragents.ContragentsListViewModel";
    }
  }
}
