/*
 * Declares the method that injects dependencies into a SettingsFragment instance.
 */
package com.brimevik.smotrofon.ui.user.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
