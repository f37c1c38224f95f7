/*
 * Builds ProfileCoursesListViewModel instances for Dagger from a Retrofit provider and a
 * course-repository provider. The get method resolves both providers and forwards them to
 * newInstance, which calls the constructor, so each call returns a new view model. The create
 * method stores the providers without resolving them.
 */
package com.brimevik.smotrofon.ui.user.course.list;

import com.brimevik.smotrofon.data.repositories.CourseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileCoursesListViewModel_Factory implements Factory<ProfileCoursesListViewModel> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<CourseRepository> repositoryProvider;

  public ProfileCoursesListViewModel_Factory(Provider<Retrofit> retrofitProvider,
      Provider<CourseRepository> repositoryProvider) {
    this.retrofitProvider = retrofitProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileCoursesListViewModel get() {
    // Retrofit is resolved before the repository, and both are fetched anew on every get call.
    return newInstance(retrofitProvider.get(), repositoryProvider.get());
  }

  public static ProfileCoursesListViewModel_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<CourseRepository> repositoryProvider) {
    return new ProfileCoursesListViewModel_Factory(retrofitProvider, repositoryProvider);
  }

  public static ProfileCoursesListViewModel newInstance(Retrofit retrofit,
      CourseRepository repository) {
    // Static entry point for building the view model directly from ready Retrofit and repository
    // objects.
    return new ProfileCoursesListViewModel(retrofit, repository);
  }
}
