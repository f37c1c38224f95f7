/*
 * Turns KeyModule.provide into a Dagger Factory of String. get delegates to the static provide,
 * which passes the module's string through a not-null check. create returns one shared instance
 * every time.
 */
package com.brimevik.smotrofon.ui.lessons.locallessonslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalLessonsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LocalLessonsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LocalLessonsListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder is loaded only when create first reads INSTANCE, so the single factory is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final LocalLessonsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocalLessonsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
