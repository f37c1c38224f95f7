/*
 * Declares the method that injects dependencies into an AddVideoFragment instance.
 */
package com.brimevik.smotrofon.ui.user.video.add;

public interface AddVideoFragment_GeneratedInjector {
  void injectAddVideoFragment(AddVideoFragment addVideoFragment);
}
