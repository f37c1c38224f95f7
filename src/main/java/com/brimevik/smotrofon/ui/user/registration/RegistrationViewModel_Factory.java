/*
 * Builds RegistrationViewModel objects for Dagger from a provider of UserRepository. create()
 * wraps the provider in a factory. get() asks the provider for a repository and hands it to
 * newInstance, which calls the constructor directly.
 */
package com.brimevik.smotrofon.ui.user.registration;

import com.brimevik.smotrofon.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public RegistrationViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RegistrationViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new RegistrationViewModel_Factory(userRepositoryProvider);
  }

  public static RegistrationViewModel newInstance(UserRepository userRepository) {
    return new RegistrationViewModel(userRepository);
  }
}
