/*
 * Registers ProfileLessonsListViewModel with Hilt under its fully qualified class name.
 * BindsModule puts the instance into a String-keyed ViewModel map, and KeyModule adds the same
 * name to a String set.
 */
package com.brimevik.smotrofon.ui.user.lesson.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileLessonsListViewModel_HiltModules {
  private ProfileLessonsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string returned by KeyModule.provide, so that the set entry and the
     * map entry name the same ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.user.lesson.list.ProfileLessonsListViewModel")
    public abstract ViewModel binds(ProfileLessonsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brimevik.smotrofon.ui.user.lesson.list.ProfileLessonsListViewModel";
    }
  }
}
