/*
 * Supplies UserSubscribersListDataSource instances to Dagger by pairing a Retrofit with a
 * UserSubscribersListQuery; the two providers are fixed at construction, get() resolves them, and
 * newInstance calls the constructor with Retrofit first.
 */
package com.brimevik.smotrofon.data.remote;

import com.brimevik.smotrofon.data.queries.UserSubscribersListQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserSubscribersListDataSource_Factory implements Factory<UserSubscribersListDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UserSubscribersListQuery> queryProvider;

  public UserSubscribersListDataSource_Factory(Provider<Retrofit> retrofitProvider,
      Provider<UserSubscribersListQuery> queryProvider) {
    this.retrofitProvider = retrofitProvider;
    this.queryProvider = queryProvider;
  }

  @Override
  public UserSubscribersListDataSource get() {
    // Both providers are read on every call, so each request yields a new data source built from
    // whatever values they return at that moment.
    return newInstance(retrofitProvider.get(), queryProvider.get());
  }

  public static UserSubscribersListDataSource_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<UserSubscribersListQuery> queryProvider) {
    return new UserSubscribersListDataSource_Factory(retrofitProvider, queryProvider);
  }

  public static UserSubscribersListDataSource newInstance(Retrofit retrofit,
      UserSubscribersListQuery query) {
    return new UserSubscribersListDataSource(retrofit, query);
  }
}
