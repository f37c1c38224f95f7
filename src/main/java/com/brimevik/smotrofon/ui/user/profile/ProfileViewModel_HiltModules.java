/*
 * Contributes ProfileViewModel to Dagger multibindings. BindsModule enters it into a map of
 * ViewModel under its fully qualified class name. KeyModule contributes that same name to a set of
 * strings.
 */
package com.brimevik.smotrofon.ui.user.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.user.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey above so the set and map entries agree.
      return "com.brimevik.smotrofon.ui.user.profile.ProfileViewModel";
    }
  }
}
