/*
 * Adds ChannelsViewModel to injection through two modules. BindsModule binds it into a
 * String-keyed map of ViewModel under its fully qualified class name. KeyModule places that same
 * name into a set of String keys.
 */
package com.brimevik.smotrofon.ui.channels.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChannelsViewModel_HiltModules {
  private ChannelsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key in sync with the string KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.channels.list.ChannelsViewModel")
    public abstract ViewModel binds(ChannelsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Supplies one constant non-null string to the key set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.brimevik.smotrofon.ui.channels.list.ChannelsViewModel";
    }
  }
}
