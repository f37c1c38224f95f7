/*
 * Declares the one method through which a Dagger component injects a LessonsListFragment.
 */
package com.brimevik.smotrofon.ui.lessons.lessonslist;

public interface LessonsListFragment_GeneratedInjector {
  void injectLessonsListFragment(LessonsListFragment lessonsListFragment);
}
