/*
 * Reached only through the base class's inject, which calls it at most once per instance.
 */
package com.brimevik.smotrofon.ui.onboarding;

/**
 * Hilt's component implements this to fill OnboardingFragment's injected fields.
 */
public interface OnboardingFragment_GeneratedInjector {
  void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
