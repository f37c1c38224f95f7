/*
 * Builds CoursesListViewModel instances for Dagger. This view model needs only a Retrofit, which
 * get pulls from the stored provider and passes to newInstance on every call.
 */
package com.brimevik.smotrofon.ui.courses.courseslist;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoursesListViewModel_Factory implements Factory<CoursesListViewModel> {
  private final Provider<Retrofit> retrofitProvider;

  public CoursesListViewModel_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoursesListViewModel get() {
    // A new provider lookup happens on every call; reuse of the Retrofit depends on its binding's
    // scope.
    return newInstance(retrofitProvider.get());
  }

  public static CoursesListViewModel_Factory create(Provider<Retrofit> retrofitProvider) {
    return new CoursesListViewModel_Factory(retrofitProvider);
  }

  public static CoursesListViewModel newInstance(Retrofit retrofit) {
    return new CoursesListViewModel(retrofit);
  }
}
