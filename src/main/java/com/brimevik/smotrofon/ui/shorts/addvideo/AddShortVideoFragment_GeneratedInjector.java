/*
 * Declares the single injection entry point that Hilt_AddShortVideoFragment.inject() calls on the
 * component.
 */
package com.brimevik.smotrofon.ui.shorts.addvideo;

/**
 * Hilt's component implements this to fill AddShortVideoFragment's injected fields.
 */
public interface AddShortVideoFragment_GeneratedInjector {
  void injectAddShortVideoFragment(AddShortVideoFragment addShortVideoFragment);
}
