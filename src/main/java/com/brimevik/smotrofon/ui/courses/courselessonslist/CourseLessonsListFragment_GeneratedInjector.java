/*
 * Declares the method a Dagger component implements to fill the injected members of a
 * CourseLessonsListFragment.
 */
package com.brimevik.smotrofon.ui.courses.courselessonslist;

public interface CourseLessonsListFragment_GeneratedInjector {
  void injectCourseLessonsListFragment(CourseLessonsListFragment courseLessonsListFragment);
}
