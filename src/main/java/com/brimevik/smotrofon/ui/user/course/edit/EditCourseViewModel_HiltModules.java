/*
 * Registers EditCourseViewModel with Hilt through two Dagger modules. BindsModule puts the
 * instance into a ViewModel map keyed by the class name. KeyModule adds the same name to a string
 * set.
 */
package com.brimevik.smotrofon.ui.user.course.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditCourseViewModel_HiltModules {
  private EditCourseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is a plain string, so renaming or moving the view model class requires updating
     * this literal.
     */
    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.user.course.edit.EditCourseViewModel")
    public abstract ViewModel binds(EditCourseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule, because the set entry and the map entry are
      // paired by this exact value.
      return "com.brimevik.smotrofon.ui.user.course.edit.EditCourseViewModel";
    }
  }
}
