/*
 * Declares the single method through which a CoursesLessonsListFragment instance receives its
 * injected dependencies; the implementing component supplies the body.
 */
package com.brimevik.smotrofon.ui.courses.lessonslist;

public interface CoursesLessonsListFragment_GeneratedInjector {
  void injectCoursesLessonsListFragment(CoursesLessonsListFragment coursesLessonsListFragment);
}
