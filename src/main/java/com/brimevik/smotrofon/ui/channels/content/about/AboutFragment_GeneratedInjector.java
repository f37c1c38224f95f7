/*
 * Declares the method the dependency graph uses to inject AboutFragment.
 */
package com.brimevik.smotrofon.ui.channels.content.about;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
