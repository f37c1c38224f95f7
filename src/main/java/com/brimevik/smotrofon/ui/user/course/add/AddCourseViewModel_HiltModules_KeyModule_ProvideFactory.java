/*
 * Wraps KeyModule.provide as a Dagger Factory<String>. create returns one shared instance from a
 * nested holder, and get delegates to provide. provide checks that the module's key is not null
 * before returning it.
 */
package com.brimevik.smotrofon.ui.user.course.add;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddCourseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddCourseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddCourseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating INSTANCE until create first reads it.
   */
  private static final class InstanceHolder {
    private static final AddCourseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCourseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
