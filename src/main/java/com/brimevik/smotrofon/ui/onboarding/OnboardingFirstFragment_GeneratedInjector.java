/*
 * Called once per fragment, from the base class's inject, on the component cast to this type.
 */
package com.brimevik.smotrofon.ui.onboarding;

/**
 * Hilt's component implements this to fill OnboardingFirstFragment's injected fields.
 */
public interface OnboardingFirstFragment_GeneratedInjector {
  void injectOnboardingFirstFragment(OnboardingFirstFragment onboardingFirstFragment);
}
