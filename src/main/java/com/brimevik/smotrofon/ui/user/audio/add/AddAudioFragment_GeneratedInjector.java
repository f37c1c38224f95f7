/*
 * Declares the method a Hilt component implements to inject an AddAudioFragment.
 */
package com.brimevik.smotrofon.ui.user.audio.add;

public interface AddAudioFragment_GeneratedInjector {
  void injectAddAudioFragment(AddAudioFragment addAudioFragment);
}
