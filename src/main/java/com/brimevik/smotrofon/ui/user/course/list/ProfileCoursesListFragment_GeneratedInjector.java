/*
 * Declares the method through which a Dagger component injects dependencies into
 * ProfileCoursesListFragment.
 */
package com.brimevik.smotrofon.ui.user.course.list;

public interface ProfileCoursesListFragment_GeneratedInjector {
  void injectProfileCoursesListFragment(ProfileCoursesListFragment profileCoursesListFragment);
}
