/*
 * Declares the method that injects dependencies into an EditVideoFragment instance.
 */
package com.brimevik.smotrofon.ui.user.video.edit;

public interface EditVideoFragment_GeneratedInjector {
  void injectEditVideoFragment(EditVideoFragment editVideoFragment);
}
