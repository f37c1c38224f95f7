/*
 * Registers AddShortVideoViewModel with Hilt's ViewModel support through two Dagger modules.
 * KeyModule contributes the class name to a set of strings, and BindsModule maps that same name to
 * the ViewModel instance, so both must stay equal for a lookup by key to succeed.
 */
package com.brimevik.smotrofon.ui.shorts.addvideo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddShortVideoViewModel_HiltModules {
  /**
   * The class is never instantiated; it only holds the two modules.
   */
  private AddShortVideoViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Binds the ViewModel class name to a string for use in creating keys for binding to the actual
    // ViewModel implementation
    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule and the full class name, because the ViewModel is
      // found by this exact string.
      return "com.brimevik.smotrofon.ui.shorts.addvideo.AddShortVideoViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts this ViewModel into the map under the same string. A rename or move needs both strings
     * changed.
     */
    @Binds
    @IntoMap
    @StringKey("com.brimevik.smotrofon.ui.shorts.addvideo.AddShortVideoViewModel")
    public abstract ViewModel binds(AddShortVideoViewModel vm);
  }
}
