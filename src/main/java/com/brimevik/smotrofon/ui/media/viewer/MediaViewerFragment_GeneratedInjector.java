/*
 * Declares the one method through which a MediaViewerFragment receives its injected dependencies.
 */
package com.brimevik.smotrofon.ui.media.viewer;

public interface MediaViewerFragment_GeneratedInjector {
  void injectMediaViewerFragment(MediaViewerFragment mediaViewerFragment);
}
