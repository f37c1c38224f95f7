/*
 * Declares the method that injects dependencies into a RegistrationUserFragment instance.
 */
package com.brimevik.smotrofon.ui.user.registration;

public interface RegistrationUserFragment_GeneratedInjector {
  void injectRegistrationUserFragment(RegistrationUserFragment registrationUserFragment);
}
