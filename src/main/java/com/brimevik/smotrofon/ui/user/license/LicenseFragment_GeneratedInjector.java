/*
 * Declares the method that injects dependencies into a LicenseFragment instance.
 */
package com.brimevik.smotrofon.ui.user.license;

public interface LicenseFragment_GeneratedInjector {
  void injectLicenseFragment(LicenseFragment licenseFragment);
}
