/*
 * Exposes UserSubscribedListViewModel to injection via two modules. BindsModule places the view
 * model into a String-keyed ViewModel map under its fully qualified class name. KeyModule adds
 * that same name to a set of String keys, so the name appears in both collections.
 */
package com.brimevik.smotrofon.ui.channels.content.subscribed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserSubscribedListViewModel_HiltModules {
  private UserSubscribedListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string in KeyModule.provide must be kept equal when either is
     * edited.
     */
    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.channels.content.subscribed.UserSubscribedListViewModel")
    public abstract ViewModel binds(UserSubscribedListViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a single constant, never null, to the String set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.brimevik.smotrofon.ui.channels.content.subscribed.UserSubscribedListViewModel";
    }
  }
}
