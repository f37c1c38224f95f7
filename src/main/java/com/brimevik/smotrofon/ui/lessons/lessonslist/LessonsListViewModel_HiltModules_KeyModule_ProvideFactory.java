/*
 * Adapts KeyModule.provide into a Dagger Factory of String. get and the static provide both return
 * the module's class-name string after a not-null check. create always returns one shared
 * instance.
 */
package com.brimevik.smotrofon.ui.lessons.lessonslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LessonsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LessonsListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java first loads this holder when create reads INSTANCE, so the shared factory is built
   * lazily, at most once.
   */
  private static final class InstanceHolder {
    private static final LessonsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LessonsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
