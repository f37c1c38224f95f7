/*
 * Declares the one method through which a MediaListFragment receives its injected dependencies.
 */
package com.brimevik.smotrofon.ui.media.list;

public interface MediaListFragment_GeneratedInjector {
  void injectMediaListFragment(MediaListFragment mediaListFragment);
}
