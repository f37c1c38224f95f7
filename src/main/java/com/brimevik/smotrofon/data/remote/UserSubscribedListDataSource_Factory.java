/*
 * Supplies UserSubscribedListDataSource instances to Dagger: create() keeps a Retrofit provider
 * and a UserSubscribedListQuery provider, and get() resolves both and hands them to newInstance,
 * which calls the constructor.
 */
package com.brimevik.smotrofon.data.remote;

import com.brimevik.smotrofon.data.queries.UserSubscribedListQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserSubscribedListDataSource_Factory implements Factory<UserSubscribedListDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UserSubscribedListQuery> queryProvider;

  public UserSubscribedListDataSource_Factory(Provider<Retrofit> retrofitProvider,
      Provider<UserSubscribedListQuery> queryProvider) {
    this.retrofitProvider = retrofitProvider;
    this.queryProvider = queryProvider;
  }

  @Override
  public UserSubscribedListDataSource get() {
    // No instance is cached here, so each call reads both providers again and returns a separate
    // data source.
    return newInstance(retrofitProvider.get(), queryProvider.get());
  }

  public static UserSubscribedListDataSource_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<UserSubscribedListQuery> queryProvider) {
    return new UserSubscribedListDataSource_Factory(retrofitProvider, queryProvider);
  }

  /**
   * Bypasses the providers, for callers that already have the Retrofit and the query.
   */
  public static UserSubscribedListDataSource newInstance(Retrofit retrofit,
      UserSubscribedListQuery query) {
    return new UserSubscribedListDataSource(retrofit, query);
  }
}
