/*
 * Declares the method a Hilt component implements to inject an AddCourseFragment.
 */
package com.brimevik.smotrofon.ui.user.course.add;

public interface AddCourseFragment_GeneratedInjector {
  void injectAddCourseFragment(AddCourseFragment addCourseFragment);
}
