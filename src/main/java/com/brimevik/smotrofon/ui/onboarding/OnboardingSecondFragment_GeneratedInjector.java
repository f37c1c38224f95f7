/*
 * The base class casts its component to this type and calls this once, on first attach.
 */
package com.brimevik.smotrofon.ui.onboarding;

/**
 * Hilt's component implements this to fill OnboardingSecondFragment's injected fields.
 */
public interface OnboardingSecondFragment_GeneratedInjector {
  void injectOnboardingSecondFragment(OnboardingSecondFragment onboardingSecondFragment);
}
