/*
 * Builds ChannelsViewModel instances for Dagger. get() asks the stored provider for a Retrofit and
 * forwards it to newInstance, so every call returns a newly constructed view model. create and
 * newInstance offer static entry points with and without a provider.
 */
package com.brimevik.smotrofon.ui.channels.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChannelsViewModel_Factory implements Factory<ChannelsViewModel> {
  /**
   * Fetched per get(); the provider's scope decides whether calls share one Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ChannelsViewModel_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChannelsViewModel get() {
    return newInstance(retrofitProvider.get());
  }

  public static ChannelsViewModel_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ChannelsViewModel_Factory(retrofitProvider);
  }

  public static ChannelsViewModel newInstance(Retrofit retrofit) {
    return new ChannelsViewModel(retrofit);
  }
}
