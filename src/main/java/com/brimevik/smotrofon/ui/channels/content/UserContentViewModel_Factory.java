/*
 * Builds UserContentViewModel instances for Dagger. Each get() call asks the held Retrofit
 * provider for an instance and hands it to newInstance, so every call produces a new view model.
 * The static create and newInstance methods let callers obtain the factory or a view model without
 * going through get().
 */
package com.brimevik.smotrofon.ui.channels.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserContentViewModel_Factory implements Factory<UserContentViewModel> {
  /**
   * Queried on each get() rather than once at construction, so the provider's scoping decides
   * whether the Retrofit is shared.
   */
  private final Provider<Retrofit> retrofitProvider;

  public UserContentViewModel_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserContentViewModel get() {
    return newInstance(retrofitProvider.get());
  }

  public static UserContentViewModel_Factory create(Provider<Retrofit> retrofitProvider) {
    return new UserContentViewModel_Factory(retrofitProvider);
  }

  public static UserContentViewModel newInstance(Retrofit retrofit) {
    return new UserContentViewModel(retrofit);
  }
}
