/*
 * Builds CourseLessonsListViewModel instances for Dagger from a CourseRepository provider and a
 * Retrofit provider. Each get call pulls one value from each provider and hands them to the
 * constructor. Unlike the user-disciplines factory, the repository comes first here, matching this
 * view model's constructor signature.
 */
package com.brimevik.smotrofon.ui.courses.courselessonslist;

import com.brimevik.smotrofon.data.repositories.CourseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CourseLessonsListViewModel_Factory implements Factory<CourseLessonsListViewModel> {
  private final Provider<CourseRepository> repositoryProvider;

  private final Provider<Retrofit> retrofitProvider;

  public CourseLessonsListViewModel_Factory(Provider<CourseRepository> repositoryProvider,
      Provider<Retrofit> retrofitProvider) {
    this.repositoryProvider = repositoryProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CourseLessonsListViewModel get() {
    // Fresh values are requested on every call, so any sharing between view models comes from the
    // providers' own scoping.
    return newInstance(repositoryProvider.get(), retrofitProvider.get());
  }

  public static CourseLessonsListViewModel_Factory create(
      Provider<CourseRepository> repositoryProvider, Provider<Retrofit> retrofitProvider) {
    return new CourseLessonsListViewModel_Factory(repositoryProvider, retrofitProvider);
  }

  /**
   * Lets callers that already hold a repository and a Retrofit skip the providers entirely.
   */
  public static CourseLessonsListViewModel newInstance(CourseRepository repository,
      Retrofit retrofit) {
    return new CourseLessonsListViewModel(repository, retrofit);
  }
}
