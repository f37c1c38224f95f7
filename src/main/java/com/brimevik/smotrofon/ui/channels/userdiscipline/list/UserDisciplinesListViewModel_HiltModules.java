/*
 * Registers UserDisciplinesListViewModel with Hilt through two Dagger modules. BindsModule puts
 * the view model into a ViewModel map keyed by its fully qualified class name. KeyModule adds that
 * same name to a set of strings.
 */
package com.brimevik.smotrofon.ui.channels.userdiscipline.list;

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

    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.channels.userdiscipline.list.UserDisciplinesListViewModel")
    public abstract ViewModel binds(UserDisciplinesListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal repeats the StringKey on binds, so renaming or moving the view model means
      // changing both strings together.
      return "com.brimevik.smotrofon.ui.channels.userdiscipline.list.UserDisciplinesListViewModel";
    }
  }
}
