/*
 * Builds CoursesLessonStepsViewModel objects, which take no constructor arguments. The factory has
 * no fields, so create() returns one shared instance from InstanceHolder. Each get() still yields
 * a new ViewModel.
 */
package com.brimevik.smotrofon.ui.courses.steps;

import dagger.internal.Factory;

public final class CoursesLessonStepsViewModel_Factory implements Factory<CoursesLessonStepsViewModel> {
  @Override
  public CoursesLessonStepsViewModel get() {
    return newInstance();
  }

  public static CoursesLessonStepsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoursesLessonStepsViewModel newInstance() {
    return new CoursesLessonStepsViewModel();
  }

  private static final class InstanceHolder {
    private static final CoursesLessonStepsViewModel_Factory INSTANCE = new CoursesLessonStepsViewModel_Factory();
  }
}
