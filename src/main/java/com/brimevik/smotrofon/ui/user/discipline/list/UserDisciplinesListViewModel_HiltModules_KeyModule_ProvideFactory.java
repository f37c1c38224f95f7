/*
 * Exposes the KeyModule class-name string as a Dagger Factory, with one shared, stateless factory
 * instance.
 */
package com.brimevik.smotrofon.ui.user.discipline.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDisciplinesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserDisciplinesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so a null key cannot reach
   * the set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserDisciplinesListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class: INSTANCE is created only when create() first touches it, and JVM class
   * initialisation makes that happen once.
   */
  private static final class InstanceHolder {
    private static final UserDisciplinesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserDisciplinesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
