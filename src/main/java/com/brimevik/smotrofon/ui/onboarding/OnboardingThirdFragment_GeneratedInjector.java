/*
 * Its single method runs at most once per fragment, when the base class first attaches.
 */
package com.brimevik.smotrofon.ui.onboarding;

/**
 * Hilt's component implements this to fill OnboardingThirdFragment's injected fields.
 */
public interface OnboardingThirdFragment_GeneratedInjector {
  void injectOnboardingThirdFragment(OnboardingThirdFragment onboardingThirdFragment);
}
