/*
 * Declares the method that injects dependencies into a ProfileFragment instance.
 */
package com.brimevik.smotrofon.ui.user.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
