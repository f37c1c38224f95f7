/*
 * Registers AddCourseViewModel with Hilt through two Dagger modules. BindsModule binds the view
 * model into a string-keyed ViewModel map, and KeyModule adds the same class-name string to a set
 * of keys.
 */
package com.brimevik.smotrofon.ui.user.course.add;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddCourseViewModel_HiltModules {
  private AddCourseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.user.course.add.AddCourseViewModel")
    public abstract ViewModel binds(AddCourseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the StringKey on BindsModule.binds exactly; only this text links the set entry to
      // the map entry.
      return "com.brimevik.smotrofon.ui.user.course.add.AddCourseViewModel";
    }
  }
}
