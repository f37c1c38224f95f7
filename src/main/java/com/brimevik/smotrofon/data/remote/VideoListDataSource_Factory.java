/*
 * Supplies VideoListDataSource instances to Dagger from a Retrofit, a String query and an Integer
 * type, each taken from its own provider when get() runs and passed through newInstance to the
 * constructor.
 */
package com.brimevik.smotrofon.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VideoListDataSource_Factory implements Factory<VideoListDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<String> queryProvider;

  private final Provider<Integer> typeProvider;

  public VideoListDataSource_Factory(Provider<Retrofit> retrofitProvider,
      Provider<String> queryProvider, Provider<Integer> typeProvider) {
    this.retrofitProvider = retrofitProvider;
    this.queryProvider = queryProvider;
    this.typeProvider = typeProvider;
  }

  @Override
  public VideoListDataSource get() {
    // The type is unboxed to int for newInstance, so a null from typeProvider throws
    // NullPointerException; the query String is passed on as returned.
    return newInstance(retrofitProvider.get(), queryProvider.get(), typeProvider.get());
  }

  public static VideoListDataSource_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<String> queryProvider, Provider<Integer> typeProvider) {
    return new VideoListDataSource_Factory(retrofitProvider, queryProvider, typeProvider);
  }

  public static VideoListDataSource newInstance(Retrofit retrofit, String query, int type) {
    return new VideoListDataSource(retrofit, query, type);
  }
}
