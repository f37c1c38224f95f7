/*
 * Registers EditVideoLessonViewModel with Hilt under its fully qualified class name. BindsModule
 * puts the instance into a String-keyed ViewModel map, and KeyModule contributes the same name to
 * a String set.
 */
package com.brimevik.smotrofon.ui.user.lesson.edit.video;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditVideoLessonViewModel_HiltModules {
  private EditVideoLessonViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the KeyModule.provide string must match exactly, so that the set entry and the
     * map entry refer to the same ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.user.lesson.edit.video.EditVideoLessonViewModel")
    public abstract ViewModel binds(EditVideoLessonViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brimevik.smotrofon.ui.user.lesson.edit.video.EditVideoLessonViewModel";
    }
  }
}
