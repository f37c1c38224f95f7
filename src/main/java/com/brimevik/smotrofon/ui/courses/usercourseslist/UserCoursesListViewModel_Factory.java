/*
 * Builds UserCoursesListViewModel objects from a single Retrofit dependency. The constructor
 * stores the provider, and each get() asks it for a Retrofit and hands that to newInstance.
 * newInstance alone calls the ViewModel constructor. create() makes a new factory per call rather
 * than sharing one, since each wraps its own provider.
 */
package com.brimevik.smotrofon.ui.courses.usercourseslist;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserCoursesListViewModel_Factory implements Factory<UserCoursesListViewModel> {
  private final Provider<Retrofit> retrofitProvider;

  public UserCoursesListViewModel_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserCoursesListViewModel get() {
    return newInstance(retrofitProvider.get());
  }

  public static UserCoursesListViewModel_Factory create(Provider<Retrofit> retrofitProvider) {
    return new UserCoursesListViewModel_Factory(retrofitProvider);
  }

  /**
   * Static path for callers already holding a Retrofit; the provider is bypassed.
   */
  public static UserCoursesListViewModel newInstance(Retrofit retrofit) {
    return new UserCoursesListViewModel(retrofit);
  }
}
