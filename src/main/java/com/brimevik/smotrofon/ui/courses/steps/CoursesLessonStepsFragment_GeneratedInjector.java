/*
 * Declares the single method through which a CoursesLessonStepsFragment instance receives its
 * injected dependencies.
 */
package com.brimevik.smotrofon.ui.courses.steps;

public interface CoursesLessonStepsFragment_GeneratedInjector {
  void injectCoursesLessonStepsFragment(
      CoursesLessonStepsFragment coursesLessonStepsFragment);
}
