/*
 * Registers UserDisciplinesListViewModel with Hilt under its fully qualified class name.
 * BindsModule puts the instance into a String-keyed map of ViewModel, and KeyModule adds the same
 * name to a set of String.
 */
package com.brimevik.smotrofon.ui.user.discipline.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserDisciplinesListViewModel_HiltModules {
  private UserDisciplinesListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by KeyModule.provide are the same name. Changing one
     * without the other separates the set entry from the map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.user.discipline.list.UserDisciplinesListViewModel")
    public abstract ViewModel binds(UserDisciplinesListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brimevik.smotrofon.ui.user.discipline.list.UserDisciplinesListViewModel";
    }
  }
}
