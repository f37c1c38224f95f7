/*
 * Supplies UserCoursesListDataSource instances to Dagger by combining a Retrofit with a
 * UserCoursesListQuery; create() captures the two providers, get() resolves them, and newInstance
 * calls the constructor with the values in that order.
 */
package com.brimevik.smotrofon.data.remote;

import com.brimevik.smotrofon.data.queries.UserCoursesListQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserCoursesListDataSource_Factory implements Factory<UserCoursesListDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UserCoursesListQuery> queryProvider;

  public UserCoursesListDataSource_Factory(Provider<Retrofit> retrofitProvider,
      Provider<UserCoursesListQuery> queryProvider) {
    this.retrofitProvider = retrofitProvider;
    this.queryProvider = queryProvider;
  }

  @Override
  public UserCoursesListDataSource get() {
    // The providers are read on every call and no result is cached, so each injection point gets
    // its own data source.
    return newInstance(retrofitProvider.get(), queryProvider.get());
  }

  public static UserCoursesListDataSource_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<UserCoursesListQuery> queryProvider) {
    return new UserCoursesListDataSource_Factory(retrofitProvider, queryProvider);
  }

  public static UserCoursesListDataSource newInstance(Retrofit retrofit,
      UserCoursesListQuery query) {
    return new UserCoursesListDataSource(retrofit, query);
  }
}
