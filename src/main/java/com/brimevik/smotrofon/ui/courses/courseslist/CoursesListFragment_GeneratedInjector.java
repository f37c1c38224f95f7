/*
 * Declares the method a Dagger component implements to fill the injected members of a
 * CoursesListFragment.
 */
package com.brimevik.smotrofon.ui.courses.courseslist;

public interface CoursesListFragment_GeneratedInjector {
  void injectCoursesListFragment(CoursesListFragment coursesListFragment);
}
