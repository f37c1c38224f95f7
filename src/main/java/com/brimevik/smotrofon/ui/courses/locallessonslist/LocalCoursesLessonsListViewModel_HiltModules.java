/*
 * Registers LocalCoursesLessonsListViewModel with Dagger multibindings. BindsModule contributes
 * the instance to a String-keyed ViewModel map. KeyModule contributes the identical class-name
 * string to a String set. Both literals must stay equal to the class's fully qualified name if it
 * is renamed or moved.
 */
package com.brimevik.smotrofon.ui.courses.locallessonslist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LocalCoursesLessonsListViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the nested modules.
   */
  private LocalCoursesLessonsListViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.courses.locallessonslist.LocalCoursesLessonsListViewModel")
    public abstract ViewModel binds(LocalCoursesLessonsListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brimevik.smotrofon.ui.courses.locallessonslist.LocalCoursesLessonsListViewModel";
    }
  }
}
