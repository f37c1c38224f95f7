/*
 * Declares the one method through which a MediaTrendsFragment receives its injected dependencies.
 */
package com.brimevik.smotrofon.ui.media.trends;

public interface MediaTrendsFragment_GeneratedInjector {
  void injectMediaTrendsFragment(MediaTrendsFragment mediaTrendsFragment);
}
