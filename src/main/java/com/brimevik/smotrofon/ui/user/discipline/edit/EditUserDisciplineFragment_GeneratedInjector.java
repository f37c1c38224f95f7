/*
 * Declares the method through which a Dagger component injects dependencies into
 * EditUserDisciplineFragment.
 */
package com.brimevik.smotrofon.ui.user.discipline.edit;

public interface EditUserDisciplineFragment_GeneratedInjector {
  void injectEditUserDisciplineFragment(EditUserDisciplineFragment editUserDisciplineFragment);
}
