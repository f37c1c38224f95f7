/*
 * Declares the method a Hilt component implements to inject an EditAudioFragment.
 */
package com.brimevik.smotrofon.ui.user.audio.edit;

public interface EditAudioFragment_GeneratedInjector {
  void injectEditAudioFragment(EditAudioFragment editAudioFragment);
}
