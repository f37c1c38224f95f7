/*
 * Produces UserSubscribersListViewModel instances on demand for Dagger. Each get() pulls a
 * Retrofit from retrofitProvider and passes it through newInstance to the constructor, giving a
 * distinct view model per call. create builds the factory from a provider; newInstance skips the
 * provider entirely.
 */
package com.brimevik.smotrofon.ui.channels.content.subscribers;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserSubscribersListViewModel_Factory implements Factory<UserSubscribersListViewModel> {
  /**
   * Consulted per get() call; whether the same Retrofit comes back each time is up to the
   * provider's scope.
   */
  private final Provider<Retrofit> retrofitProvider;

  public UserSubscribersListViewModel_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserSubscribersListViewModel get() {
    return newInstance(retrofitProvider.get());
  }

  public static UserSubscribersListViewModel_Factory create(Provider<Retrofit> retrofitProvider) {
    return new UserSubscribersListViewModel_Factory(retrofitProvider);
  }

  public static UserSubscribersListViewModel newInstance(Retrofit retrofit) {
    return new UserSubscribersListViewModel(retrofit);
  }
}
