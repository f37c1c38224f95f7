/*
 * Supplies ProfileMediaListDataSource instances to Dagger by pairing a Retrofit with a
 * MediaListQuery: create() stores the two providers, and get() resolves them and forwards the
 * values to newInstance, which calls the constructor.
 */
package com.brimevik.smotrofon.data.remote;

import com.brimevik.smotrofon.data.models.MediaListQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileMediaListDataSource_Factory implements Factory<ProfileMediaListDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<MediaListQuery> queryProvider;

  public ProfileMediaListDataSource_Factory(Provider<Retrofit> retrofitProvider,
      Provider<MediaListQuery> queryProvider) {
    this.retrofitProvider = retrofitProvider;
    this.queryProvider = queryProvider;
  }

  @Override
  public ProfileMediaListDataSource get() {
    // Each call resolves both providers afresh and returns a new object, since this class keeps no
    // instance of its own.
    return newInstance(retrofitProvider.get(), queryProvider.get());
  }

  public static ProfileMediaListDataSource_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<MediaListQuery> queryProvider) {
    return new ProfileMediaListDataSource_Factory(retrofitProvider, queryProvider);
  }

  public static ProfileMediaListDataSource newInstance(Retrofit retrofit, MediaListQuery query) {
    return new ProfileMediaListDataSource(retrofit, query);
  }
}
