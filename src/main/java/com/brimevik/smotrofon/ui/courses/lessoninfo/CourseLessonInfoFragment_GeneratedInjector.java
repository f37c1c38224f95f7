/*
 * Declares the method a Dagger component implements to fill the injected members of a
 * CourseLessonInfoFragment.
 */
package com.brimevik.smotrofon.ui.courses.lessoninfo;

public interface CourseLessonInfoFragment_GeneratedInjector {
  void injectCourseLessonInfoFragment(CourseLessonInfoFragment courseLessonInfoFragment);
}
