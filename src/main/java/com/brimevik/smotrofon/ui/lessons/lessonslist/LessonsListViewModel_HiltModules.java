/*
 * Registers LessonsListViewModel with Dagger multibindings. BindsModule puts the view model into a
 * map of ViewModel keyed by its fully qualified class name. KeyModule adds that same name to a set
 * of strings.
 */
package com.brimevik.smotrofon.ui.lessons.lessonslist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LessonsListViewModel_HiltModules {
  private LessonsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.lessons.lessonslist.LessonsListViewModel")
    public abstract ViewModel binds(LessonsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the StringKey on binds above, so the set entry and the
      // map key name the same class.
      return "com.brimevik.smotrofon.ui.lessons.lessonslist.LessonsListViewModel";
    }
  }
}
