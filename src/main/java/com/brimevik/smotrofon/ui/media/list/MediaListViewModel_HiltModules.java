/*
 * Registers MediaListViewModel with Hilt. BindsModule puts it into a ViewModel map keyed by its
 * class name, and KeyModule adds that same name to a set of strings.
 */
package com.brimevik.smotrofon.ui.media.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MediaListViewModel_HiltModules {
  private MediaListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.media.list.MediaListViewModel")
    public abstract ViewModel binds(MediaListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the StringKey on binds exactly, otherwise the key set and the map entry
      // would not line up.
      return "com.brimevik.smotrofon.ui.media.list.MediaListViewModel";
    }
  }
}
