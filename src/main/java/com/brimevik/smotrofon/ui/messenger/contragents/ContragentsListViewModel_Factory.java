/*
 * Builds ContragentsListViewModel objects from a single Retrofit provider. get() resolves it and
 * passes it to newInstance, and create wraps a provider in a new factory.
 */
package com.brimevik.smotrofon.ui.messenger.contragents;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContragentsListViewModel_Factory implements Factory<ContragentsListViewModel> {
  private final Provider<Retrofit> retrofitProvider;

  public ContragentsListViewModel_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContragentsListViewModel get() {
    // Retrofit is requested on every get(), so whether instances are shared depends on the
    // provider's binding.
    return newInstance(retrofitProvider.get());
  }

  public static ContragentsListViewModel_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ContragentsListViewModel_Factory(retrofitProvider);
  }

  public static ContragentsListViewModel newInstance(Retrofit retrofit) {
    return new ContragentsListViewModel(retrofit);
  }
}
