/*
 * Declares the method through which a VideoCourseViewerFragment receives its injected
 * dependencies.
 */
package com.brimevik.smotrofon.ui.courses.videocourseviewer;

public interface VideoCourseViewerFragment_GeneratedInjector {
  void injectVideoCourseViewerFragment(VideoCourseViewerFragment videoCourseViewerFragment);
}
