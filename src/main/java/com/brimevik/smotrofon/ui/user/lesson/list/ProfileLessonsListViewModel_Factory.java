/*
 * Builds ProfileLessonsListViewModel objects for Dagger. get() resolves a Retrofit and a
 * CourseLessonVideoRepository from the two stored providers, in that order, and passes them to
 * newInstance, which calls the constructor with the same argument order.
 */
package com.brimevik.smotrofon.ui.user.lesson.list;

import com.brimevik.smotrofon.data.repositories.CourseLessonVideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProfileLessonsListViewModel_Factory implements Factory<ProfileLessonsListViewModel> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<CourseLessonVideoRepository> repositoryProvider;

  public ProfileLessonsListViewModel_Factory(Provider<Retrofit> retrofitProvider,
      Provider<CourseLessonVideoRepository> repositoryProvider) {
    this.retrofitProvider = retrofitProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileLessonsListViewModel get() {
    // Both providers are queried on every get(), so each ViewModel receives the values the
    // providers give at that moment.
    return newInstance(retrofitProvider.get(), repositoryProvider.get());
  }

  public static ProfileLessonsListViewModel_Factory create(
      final Provider<Retrofit> retrofitProvider,
      final Provider<CourseLessonVideoRepository> repositoryProvider) {
    return new ProfileLessonsListViewModel_Factory(retrofitProvider, repositoryProvider);
  }

  /**
   * Static, so code that already holds a Retrofit and a repository can build the ViewModel without
   * providers. The argument order must match the constructor.
   */
  public static ProfileLessonsListViewModel newInstance(Retrofit retrofit,
      CourseLessonVideoRepository repository) {
    return new ProfileLessonsListViewModel(retrofit, repository);
  }
}
