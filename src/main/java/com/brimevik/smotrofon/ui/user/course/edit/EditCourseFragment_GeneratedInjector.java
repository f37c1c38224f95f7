/*
 * Declares the method through which a Dagger component injects dependencies into
 * EditCourseFragment.
 */
package com.brimevik.smotrofon.ui.user.course.edit;

public interface EditCourseFragment_GeneratedInjector {
  void injectEditCourseFragment(EditCourseFragment editCourseFragment);
}
