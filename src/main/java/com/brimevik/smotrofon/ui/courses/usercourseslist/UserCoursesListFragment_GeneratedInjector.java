/*
 * Declares the single method through which a UserCoursesListFragment instance receives its
 * injected dependencies.
 */
package com.brimevik.smotrofon.ui.courses.usercourseslist;

public interface UserCoursesListFragment_GeneratedInjector {
  void injectUserCoursesListFragment(UserCoursesListFragment userCoursesListFragment);
}
