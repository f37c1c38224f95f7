/*
 * Registers CoursesLessonsListViewModel with Dagger multibindings. BindsModule puts the injected
 * instance into a String-keyed ViewModel map. KeyModule adds the same fully qualified name to a
 * String set. The two literals are identical, so renaming or moving the class means updating both.
 */
package com.brimevik.smotrofon.ui.courses.lessonslist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CoursesLessonsListViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two nested modules and is never
   * instantiated.
   */
  private CoursesLessonsListViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.courses.lessonslist.CoursesLessonsListViewModel")
    public abstract ViewModel binds(CoursesLessonsListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brimevik.smotrofon.ui.courses.lessonslist.CoursesLessonsListViewModel";
    }
  }
}
