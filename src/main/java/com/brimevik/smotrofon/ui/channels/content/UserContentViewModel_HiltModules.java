/*
 * Registers UserContentViewModel through two Dagger modules. BindsModule puts the view model into
 * a map of ViewModel keyed by its fully qualified class name. KeyModule adds the same name to a
 * set of String keys.
 */
package com.brimevik.smotrofon.ui.channels.content;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserContentViewModel_HiltModules {
  private UserContentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string must stay identical to the one KeyModule returns, or the map and key set
     * fall out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.channels.content.UserContentViewModel")
    public abstract ViewModel binds(UserContentViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one element to the String set; returns a fixed, non-null constant.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.brimevik.smotrofon.ui.channels.content.UserContentViewModel";
    }
  }
}
