/*
 * Registers VideoCourseViewerViewModel with Hilt's view model lookup through two modules.
 * BindsModule binds the instance into a String-keyed map of ViewModel bindings. KeyModule adds the
 * same class-name string to a set of keys.
 */
package com.brimevik.smotrofon.ui.courses.videocourseviewer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoCourseViewerViewModel_HiltModules {
  private VideoCourseViewerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string returned by KeyModule.provide() are the same class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.courses.videocourseviewer.VideoCourseViewerViewModel")
    public abstract ViewModel binds(VideoCourseViewerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brimevik.smotrofon.ui.courses.videocourseviewer.VideoCourseViewerViewModel";
    }
  }
}
