/*
 * Declares the method a Hilt component implements to inject a ProfileAudioListFragment.
 */
package com.brimevik.smotrofon.ui.user.audio.list;

public interface ProfileAudioListFragment_GeneratedInjector {
  void injectProfileAudioListFragment(ProfileAudioListFragment profileAudioListFragment);
}
