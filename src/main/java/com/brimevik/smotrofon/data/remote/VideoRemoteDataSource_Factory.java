/*
 * Supplies VideoRemoteDataSource instances to Dagger: get() resolves the single Retrofit provider
 * stored by create() and passes the result to newInstance, which calls the constructor.
 */
package com.brimevik.smotrofon.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VideoRemoteDataSource_Factory implements Factory<VideoRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public VideoRemoteDataSource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoRemoteDataSource get() {
    // No instance is kept, so every call returns a new data source.
    return newInstance(retrofitProvider.get());
  }

  public static VideoRemoteDataSource_Factory create(Provider<Retrofit> retrofitProvider) {
    return new VideoRemoteDataSource_Factory(retrofitProvider);
  }

  public static VideoRemoteDataSource newInstance(Retrofit retrofit) {
    return new VideoRemoteDataSource(retrofit);
  }
}
