/*
 * Declares the single method through which a LocalCoursesLessonsListFragment instance receives its
 * injected dependencies; the implementing component supplies the body.
 */
package com.brimevik.smotrofon.ui.courses.locallessonslist;

public interface LocalCoursesLessonsListFragment_GeneratedInjector {
  void injectLocalCoursesLessonsListFragment(
      LocalCoursesLessonsListFragment localCoursesLessonsListFragment);
}
