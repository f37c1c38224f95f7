/*
 * Registers CommentsListViewModel with Hilt through two modules. BindsModule binds the instance
 * into a String-keyed ViewModel map. KeyModule contributes the matching class-name string to a set
 * of keys.
 */
package com.brimevik.smotrofon.ui.lessons.comments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommentsListViewModel_HiltModules {
  private CommentsListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key equals the string that KeyModule.provide() returns, so both entries name the
     * same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.lessons.comments.CommentsListViewModel")
    public abstract ViewModel binds(CommentsListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.brimevik.smotrofon.ui.lessons.comments.CommentsListViewModel";
    }
  }
}
