/*
 * Declares the method through which Hilt injects the dependencies of an AddVideoLessonFragment.
 */
package com.brimevik.smotrofon.ui.user.lesson.add.video;

public interface AddVideoLessonFragment_GeneratedInjector {
  void injectAddVideoLessonFragment(AddVideoLessonFragment addVideoLessonFragment);
}
