package com.brimevik.smotrofon.ui.user.video.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileVideoListViewModel_HiltModules {
  private ProfileVideoListViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Binds the ViewModel class name to a string for use in creating keys for binding to the actual
    // ViewModel implementation
    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule and the ViewModel's full class name, since lookups
      // match on it.
      return "com.brimevik.smotrofon.ui.user.video.list.ProfileVideoListViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the instance under that same string, typed as a plain ViewModel. Renaming or
     * moving the class means updating both strings.
     */
    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.user.video.list.ProfileVideoListViewModel")
    public abstract ViewModel binds(ProfileVideoListViewModel vm);
  }
}
