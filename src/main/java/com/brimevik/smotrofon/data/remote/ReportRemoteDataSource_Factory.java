/*
 * Supplies ReportRemoteDataSource instances to Dagger from a single Retrofit provider: get()
 * resolves it and passes the Retrofit to newInstance, which calls the constructor, while create()
 * only wraps the provider.
 */
package com.brimevik.smotrofon.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReportRemoteDataSource_Factory implements Factory<ReportRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public ReportRemoteDataSource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportRemoteDataSource get() {
    // No instance is kept, so every call builds a new data source.
    return newInstance(retrofitProvider.get());
  }

  public static ReportRemoteDataSource_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ReportRemoteDataSource_Factory(retrofitProvider);
  }

  public static ReportRemoteDataSource newInstance(Retrofit retrofit) {
    return new ReportRemoteDataSource(retrofit);
  }
}
