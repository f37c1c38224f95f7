/*
 * Declares the one method through which a Dagger component injects a LocalLessonsListFragment.
 */
package com.brimevik.smotrofon.ui.lessons.locallessonslist;

public interface LocalLessonsListFragment_GeneratedInjector {
  void injectLocalLessonsListFragment(LocalLessonsListFragment localLessonsListFragment);
}
