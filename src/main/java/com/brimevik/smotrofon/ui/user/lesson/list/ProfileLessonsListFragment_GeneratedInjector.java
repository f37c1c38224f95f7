/*
 * Declares the method through which Hilt injects the dependencies of a ProfileLessonsListFragment.
 */
package com.brimevik.smotrofon.ui.user.lesson.list;

public interface ProfileLessonsListFragment_GeneratedInjector {
  void injectProfileLessonsListFragment(ProfileLessonsListFragment profileLessonsListFragment);
}
