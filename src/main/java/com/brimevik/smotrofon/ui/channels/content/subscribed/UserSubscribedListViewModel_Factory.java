/*
 * Creates UserSubscribedListViewModel objects for Dagger. get() fetches a Retrofit from the stored
 * provider and passes it to newInstance, which calls the constructor, so no view model is cached
 * here. create wraps a provider in a new factory; newInstance builds directly from a given
 * Retrofit.
 */
package com.brimevik.smotrofon.ui.channels.content.subscribed;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserSubscribedListViewModel_Factory implements Factory<UserSubscribedListViewModel> {
  /**
   * Read anew on every get(); sharing of the Retrofit depends on how this provider is scoped.
   */
  private final Provider<Retrofit> retrofitProvider;

  public UserSubscribedListViewModel_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserSubscribedListViewModel get() {
    return newInstance(retrofitProvider.get());
  }

  public static UserSubscribedListViewModel_Factory create(Provider<Retrofit> retrofitProvider) {
    return new UserSubscribedListViewModel_Factory(retrofitProvider);
  }

  public static UserSubscribedListViewModel newInstance(Retrofit retrofit) {
    return new UserSubscribedListViewModel(retrofit);
  }
}
