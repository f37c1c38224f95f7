/*
 * Declares the one method through which a Dagger component injects a StepsInfoFragment.
 */
package com.brimevik.smotrofon.ui.lessons.stepsinfo;

public interface StepsInfoFragment_GeneratedInjector {
  void injectStepsInfoFragment(StepsInfoFragment stepsInfoFragment);
}
