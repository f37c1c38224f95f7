/*
 * Declares the method a Dagger component implements to fill the injected members of a
 * UserDisciplinesListFragment.
 */
package com.brimevik.smotrofon.ui.channels.userdiscipline.list;

public interface UserDisciplinesListFragment_GeneratedInjector {
  void injectUserDisciplinesListFragment(UserDisciplinesListFragment userDisciplinesListFragment);
}
