/*
 * Exposes KeyModule.provide() as a Dagger Factory of String. Its result passes through
 * Preconditions.checkNotNullFromProvides, so a null key is rejected. One shared instance is handed
 * out because the factory holds no state.
 */
package com.brimevik.smotrofon.ui.courses.videocourseviewer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoCourseViewerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VideoCourseViewerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VideoCourseViewerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building INSTANCE until create() first reads it. The JVM then
   * initializes it once per class loader.
   */
  private static final class InstanceHolder {
    private static final VideoCourseViewerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoCourseViewerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
