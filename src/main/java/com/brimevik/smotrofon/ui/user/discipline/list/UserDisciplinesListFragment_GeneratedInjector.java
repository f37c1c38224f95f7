/*
 * Declares the method through which Hilt injects the dependencies of a
 * UserDisciplinesListFragment.
 */
package com.brimevik.smotrofon.ui.user.discipline.list;

public interface UserDisciplinesListFragment_GeneratedInjector {
  void injectUserDisciplinesListFragment(UserDisciplinesListFragment userDisciplinesListFragment);
}
