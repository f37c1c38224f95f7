/*
 * Declares the method through which Hilt injects the dependencies of an EditVideoLessonFragment.
 */
package com.brimevik.smotrofon.ui.user.lesson.edit.video;

public interface EditVideoLessonFragment_GeneratedInjector {
  void injectEditVideoLessonFragment(EditVideoLessonFragment editVideoLessonFragment);
}
