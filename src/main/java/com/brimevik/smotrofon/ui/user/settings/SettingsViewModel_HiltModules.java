/*
 * Contributes SettingsViewModel to Dagger under its class-name string. BindsModule places the view
 * model in a map of ViewModel under that string. KeyModule adds the identical string to a set of
 * keys.
 */
package com.brimevik.smotrofon.ui.user.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.user.settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds exactly, so the key set and the map agree.
      return "com.brimevik.smotrofon.ui.user.settings.SettingsViewModel";
    }
  }
}
