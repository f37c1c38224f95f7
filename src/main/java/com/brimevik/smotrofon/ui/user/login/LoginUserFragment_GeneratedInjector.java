/*
 * Declares the method that injects dependencies into a LoginUserFragment instance.
 */
package com.brimevik.smotrofon.ui.user.login;

public interface LoginUserFragment_GeneratedInjector {
  void injectLoginUserFragment(LoginUserFragment loginUserFragment);
}
