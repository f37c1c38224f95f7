/*
 * Registers UserCoursesListViewModel with Dagger multibindings. BindsModule maps the class-name
 * string to the instance in a ViewModel map, and KeyModule adds the same string to a String set.
 * The two literals must match the class's fully qualified name after any rename.
 */
package com.brimevik.smotrofon.ui.courses.usercourseslist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserCoursesListViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the nested modules.
   */
  private UserCoursesListViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.courses.usercourseslist.UserCoursesListViewModel")
    public abstract ViewModel binds(UserCoursesListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brimevik.smotrofon.ui.courses.usercourseslist.UserCoursesListViewModel";
    }
  }
}
