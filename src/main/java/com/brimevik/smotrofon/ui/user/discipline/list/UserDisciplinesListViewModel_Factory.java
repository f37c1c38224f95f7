/*
 * Builds UserDisciplinesListViewModel objects for Dagger. get() pulls a Retrofit and a
 * GroupRepository from the two stored providers and hands them to newInstance, which calls the
 * constructor. create() only wraps the providers and builds nothing yet.
 */
package com.brimevik.smotrofon.ui.user.discipline.list;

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
    // The providers are read on each get() call, not when the factory is made, so each ViewModel
    // receives whatever the providers return at that moment.
    return newInstance(retrofitProvider.get(), repositoryProvider.get());
  }

  public static UserDisciplinesListViewModel_Factory create(
      final Provider<Retrofit> retrofitProvider, final Provider<GroupRepository> repositoryProvider) {
    return new UserDisciplinesListViewModel_Factory(retrofitProvider, repositoryProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the ViewModel without any
   * provider.
   */
  public static UserDisciplinesListViewModel newInstance(Retrofit retrofit,
      GroupRepository repository) {
    return new UserDisciplinesListViewModel(retrofit, repository);
  }
}
