/*
 * Exposes the EditCourseViewModel key string to Dagger as a Factory by delegating to
 * KeyModule.provide. One stateless instance is shared by all callers.
 */
package com.brimevik.smotrofon.ui.user.course.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditCourseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditCourseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null, so a null never reaches the key set.
    return Preconditions.checkNotNullFromProvides(EditCourseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is built on the first create call, and class initialization ensures only
   * one exists.
   */
  private static final class InstanceHolder {
    private static final EditCourseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditCourseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
