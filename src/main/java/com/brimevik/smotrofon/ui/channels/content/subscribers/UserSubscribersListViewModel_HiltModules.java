/*
 * Registers UserSubscribersListViewModel with two modules. BindsModule maps the view model into a
 * String-keyed ViewModel map using its fully qualified class name. KeyModule contributes that
 * identical name into a set of String keys, so both collections refer to the same entry.
 */
package com.brimevik.smotrofon.ui.channels.content.subscribers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserSubscribersListViewModel_HiltModules {
  private UserSubscribersListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Must match the literal in KeyModule.provide exactly; a mismatch splits the map entry from
     * its key.
     */
    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.channels.content.subscribers.UserSubscribersListViewModel")
    public abstract ViewModel binds(UserSubscribersListViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Places one fixed non-null string into the String key set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.brimevik.smotrofon.ui.channels.content.subscribers.UserSubscribersListViewModel";
    }
  }
}
