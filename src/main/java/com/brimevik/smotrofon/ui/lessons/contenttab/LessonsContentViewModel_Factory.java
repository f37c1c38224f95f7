/*
 * Builds LessonsContentViewModel instances for Dagger. Each get() call takes a UserRepository from
 * the provider and passes it to the constructor through newInstance.
 */
package com.brimevik.smotrofon.ui.lessons.contenttab;

import com.brimevik.smotrofon.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonsContentViewModel_Factory implements Factory<LessonsContentViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public LessonsContentViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LessonsContentViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static LessonsContentViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new LessonsContentViewModel_Factory(userRepositoryProvider);
  }

  /**
   * This static entry point lets a caller supply the repository directly, with no provider
   * involved, and returns a new view model on each call.
   */
  public static LessonsContentViewModel newInstance(UserRepository userRepository) {
    return new LessonsContentViewModel(userRepository);
  }
}
