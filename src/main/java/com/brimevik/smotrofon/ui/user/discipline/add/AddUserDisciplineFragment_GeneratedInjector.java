/*
 * Declares the method through which a Dagger component injects dependencies into
 * AddUserDisciplineFragment.
 */
package com.brimevik.smotrofon.ui.user.discipline.add;

public interface AddUserDisciplineFragment_GeneratedInjector {
  void injectAddUserDisciplineFragment(AddUserDisciplineFragment addUserDisciplineFragment);
}
