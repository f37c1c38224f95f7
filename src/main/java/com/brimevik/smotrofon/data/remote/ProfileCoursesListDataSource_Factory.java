/*
 * Supplies ProfileCoursesListDataSource instances to Dagger: get() reads a Retrofit and a
 * ProfileCoursesListQuery from the two providers held since construction and passes them to
 * newInstance, which calls the constructor.
 */
package com.brimevik.smotrofon.data.remote;

import com.brimevik.smotrofon.data.queries.ProfileCoursesListQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileCoursesListDataSource_Factory implements Factory<ProfileCoursesListDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ProfileCoursesListQuery> queryProvider;

  public ProfileCoursesListDataSource_Factory(Provider<Retrofit> retrofitProvider,
      Provider<ProfileCoursesListQuery> queryProvider) {
    this.retrofitProvider = retrofitProvider;
    this.queryProvider = queryProvider;
  }

  @Override
  public ProfileCoursesListDataSource get() {
    // Nothing is cached, so each call queries both providers again and yields a new data source;
    // newInstance also serves callers that already hold the two values.
    return newInstance(retrofitProvider.get(), queryProvider.get());
  }

  public static ProfileCoursesListDataSource_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<ProfileCoursesListQuery> queryProvider) {
    return new ProfileCoursesListDataSource_Factory(retrofitProvider, queryProvider);
  }

  public static ProfileCoursesListDataSource newInstance(Retrofit retrofit,
      ProfileCoursesListQuery query) {
    return new ProfileCoursesListDataSource(retrofit, query);
  }
}
