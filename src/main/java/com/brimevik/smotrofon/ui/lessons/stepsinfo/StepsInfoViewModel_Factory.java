/*
 * Builds StepsInfoViewModel, whose constructor takes no arguments, so the factory holds no
 * providers. create returns one shared instance from a lazily loaded holder, while every get still
 * constructs a new view model.
 */
package com.brimevik.smotrofon.ui.lessons.stepsinfo;

import dagger.internal.Factory;

public final class StepsInfoViewModel_Factory implements Factory<StepsInfoViewModel> {
  @Override
  public StepsInfoViewModel get() {
    return newInstance();
  }

  public static StepsInfoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StepsInfoViewModel newInstance() {
    return new StepsInfoViewModel();
  }

  private static final class InstanceHolder {
    private static final StepsInfoViewModel_Factory INSTANCE = new StepsInfoViewModel_Factory();
  }
}
