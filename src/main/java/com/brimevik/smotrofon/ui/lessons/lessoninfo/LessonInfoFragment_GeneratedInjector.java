/*
 * Declares the method through which a LessonInfoFragment receives its injected dependencies.
 */
package com.brimevik.smotrofon.ui.lessons.lessoninfo;

public interface LessonInfoFragment_GeneratedInjector {
  void injectLessonInfoFragment(LessonInfoFragment lessonInfoFragment);
}
