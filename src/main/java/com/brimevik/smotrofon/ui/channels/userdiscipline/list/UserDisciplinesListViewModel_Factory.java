/*
 * Builds UserDisciplinesListViewModel instances for Dagger. Each get call pulls a Retrofit and a
 * GroupRepository from the two stored providers and passes them to the constructor in that order.
 * The static create and newInstance methods let generated component code either wrap the providers
 * or build directly from ready instances.
 */
package com.brimevik.smotrofon.ui.channels.userdiscipline.list;

import com.brimevik.smotrofon.data.repositories.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserDisciplinesListViewModel_Factory implements Factory<UserDisciplinesListViewModel> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<GroupRepository> repositoryProvider;

  public UserDisciplinesListViewModel_Factory(Provider<Retrofit> retrofitProvider,
      Provider<GroupRepository> repositoryProvider) {
    this.retrofitProvider = retrofitProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserDisciplinesListViewModel get() {
    // Both dependencies are requested again on every call, so whether view models share them
    // depends on how the providers are scoped, not on this factory.
    return newInstance(retrofitProvider.get(), repositoryProvider.get());
  }

  public static UserDisciplinesListViewModel_Factory create(
      Provider<Retrofit> retrofitProvider, Provider<GroupRepository> repositoryProvider) {
    return new UserDisciplinesListViewModel_Factory(retrofitProvider, repositoryProvider);
  }

  /**
   * Argument order follows the view model constructor: Retrofit first, then the repository.
   */
  public static UserDisciplinesListViewModel newInstance(Retrofit retrofit,
      GroupRepository repository) {
    return new UserDisciplinesListViewModel(retrofit, repository);
  }
}
