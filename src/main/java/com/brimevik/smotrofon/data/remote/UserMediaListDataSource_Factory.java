/*
 * Supplies UserMediaListDataSource instances to Dagger from a Retrofit provider and two Integer
 * providers; get() resolves all three and newInstance passes them on as the user and type ints.
 */
package com.brimevik.smotrofon.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserMediaListDataSource_Factory implements Factory<UserMediaListDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Has the same type as typeProvider, so passing the two to create() in swapped order still
   * compiles but mixes up user and type.
   */
  private final Provider<Integer> userProvider;

  private final Provider<Integer> typeProvider;

  public UserMediaListDataSource_Factory(Provider<Retrofit> retrofitProvider,
      Provider<Integer> userProvider, Provider<Integer> typeProvider) {
    this.retrofitProvider = retrofitProvider;
    this.userProvider = userProvider;
    this.typeProvider = typeProvider;
  }

  @Override
  public UserMediaListDataSource get() {
    // The Integer values are unboxed for newInstance, so a provider that returns null makes this
    // throw NullPointerException.
    return newInstance(retrofitProvider.get(), userProvider.get(), typeProvider.get());
  }

  public static UserMediaListDataSource_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<Integer> userProvider, Provider<Integer> typeProvider) {
    return new UserMediaListDataSource_Factory(retrofitProvider, userProvider, typeProvider);
  }

  public static UserMediaListDataSource newInstance(Retrofit retrofit, int user, int type) {
    return new UserMediaListDataSource(retrofit, user, type);
  }
}
