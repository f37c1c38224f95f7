/*
 * Registers CoursesLessonStepsViewModel with Dagger multibindings. BindsModule adds the instance
 * to a String-keyed ViewModel map, and KeyModule adds the same class-name string to a String set.
 * Keep both literals equal to the class's fully qualified name when it moves.
 */
package com.brimevik.smotrofon.ui.courses.steps;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CoursesLessonStepsViewModel_HiltModules {
  /**
   * Private constructor: the class exists only to hold the two nested modules.
   */
  private CoursesLessonStepsViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.courses.steps.CoursesLessonStepsViewModel")
    public abstract ViewModel binds(CoursesLessonStepsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brimevik.smotrofon.ui.courses.steps.CoursesLessonStepsViewModel";
    }
  }
}
