/*
 * Registers StepsInfoViewModel with Dagger multibindings. BindsModule enters it into a ViewModel
 * map keyed by its fully qualified class name. KeyModule adds that identical name to a set of
 * strings.
 */
package com.brimevik.smotrofon.ui.lessons.stepsinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StepsInfoViewModel_HiltModules {
  private StepsInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.lessons.stepsinfo.StepsInfoViewModel")
    public abstract ViewModel binds(StepsInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay equal to the StringKey on binds, so the set entry and the map key
      // stay paired.
      return "com.brimevik.smotrofon.ui.lessons.stepsinfo.StepsInfoViewModel";
    }
  }
}
