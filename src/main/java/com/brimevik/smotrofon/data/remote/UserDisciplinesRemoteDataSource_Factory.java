/*
 * Supplies UserDisciplinesRemoteDataSource instances to Dagger: the factory holds a Retrofit
 * provider and a ProfileUserDisciplinesListQuery provider, get() resolves both, and newInstance
 * passes them, Retrofit first, to the constructor.
 */
package com.brimevik.smotrofon.data.remote;

import com.brimevik.smotrofon.data.queries.ProfileUserDisciplinesListQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserDisciplinesRemoteDataSource_Factory implements Factory<UserDisciplinesRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ProfileUserDisciplinesListQuery> queryProvider;

  public UserDisciplinesRemoteDataSource_Factory(Provider<Retrofit> retrofitProvider,
      Provider<ProfileUserDisciplinesListQuery> queryProvider) {
    this.retrofitProvider = retrofitProvider;
    this.queryProvider = queryProvider;
  }

  @Override
  public UserDisciplinesRemoteDataSource get() {
    // Both providers are consulted again on each call and no result is stored, so a new data
    // source is built every time; newInstance can be called directly when both values are at hand.
    return newInstance(retrofitProvider.get(), queryProvider.get());
  }

  public static UserDisciplinesRemoteDataSource_Factory create(
      Provider<Retrofit> retrofitProvider, Provider<ProfileUserDisciplinesListQuery> queryProvider) {
    return new UserDisciplinesRemoteDataSource_Factory(retrofitProvider, queryProvider);
  }

  public static UserDisciplinesRemoteDataSource newInstance(Retrofit retrofit,
      ProfileUserDisciplinesListQuery query) {
    return new UserDisciplinesRemoteDataSource(retrofit, query);
  }
}
