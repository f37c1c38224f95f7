/*
 * Declares the hook that fills a ProfileVideoListFragment's injected members.
 */
package com.brimevik.smotrofon.ui.user.video.list;

public interface ProfileVideoListFragment_GeneratedInjector {
  void injectProfileVideoListFragment(ProfileVideoListFragment profileVideoListFragment);
}
