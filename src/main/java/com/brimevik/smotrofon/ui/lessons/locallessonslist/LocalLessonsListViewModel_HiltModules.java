/*
 * Registers LocalLessonsListViewModel with Dagger multibindings. BindsModule places the view model
 * into a ViewModel map under its fully qualified class name. KeyModule contributes that same name
 * to a set of strings.
 */
package com.brimevik.smotrofon.ui.lessons.locallessonslist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LocalLessonsListViewModel_HiltModules {
  private LocalLessonsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.lessons.locallessonslist.LocalLessonsListViewModel")
    public abstract ViewModel binds(LocalLessonsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey on binds character for character, or the set entry
      // and the map key would name different things.
      return "com.brimevik.smotrofon.ui.lessons.locallessonslist.LocalLessonsListViewModel";
    }
  }
}
