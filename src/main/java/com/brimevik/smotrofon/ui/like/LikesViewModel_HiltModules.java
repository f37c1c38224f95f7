/*
 * Registers LikesViewModel with Dagger multibindings. BindsModule places it into a ViewModel map
 * under its fully qualified class name. KeyModule contributes the same name to a set of strings.
 */
package com.brimevik.smotrofon.ui.like;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LikesViewModel_HiltModules {
  private LikesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.like.LikesViewModel")
    public abstract ViewModel binds(LikesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the StringKey on binds so the set entry and the map key match.
      return "com.brimevik.smotrofon.ui.like.LikesViewModel";
    }
  }
}
