/*
 * Builds CoursesLessonsListViewModel objects for Dagger. The constructor only stores the two
 * providers, so nothing is resolved when the factory is built. Each get() pulls a
 * CoursesLessonRepository and a Retrofit from them and passes both to newInstance, which calls the
 * ViewModel constructor.
 */
package com.brimevik.smotrofon.ui.courses.lessonslist;

import com.brimevik.smotrofon.data.repositories.CoursesLessonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoursesLessonsListViewModel_Factory implements Factory<CoursesLessonsListViewModel> {
  private final Provider<CoursesLessonRepository> lessonRepositoryProvider;

  private final Provider<Retrofit> retrofitProvider;

  public CoursesLessonsListViewModel_Factory(
      Provider<CoursesLessonRepository> lessonRepositoryProvider,
      Provider<Retrofit> retrofitProvider) {
    this.lessonRepositoryProvider = lessonRepositoryProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoursesLessonsListViewModel get() {
    // Both providers are queried on every call, repository first. Whether they return shared or
    // fresh objects depends on their own bindings, not on this factory.
    return newInstance(lessonRepositoryProvider.get(), retrofitProvider.get());
  }

  public static CoursesLessonsListViewModel_Factory create(
      Provider<CoursesLessonRepository> lessonRepositoryProvider,
      Provider<Retrofit> retrofitProvider) {
    return new CoursesLessonsListViewModel_Factory(lessonRepositoryProvider, retrofitProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; it skips the providers entirely.
   */
  public static CoursesLessonsListViewModel newInstance(
      CoursesLessonRepository lessonRepository, Retrofit retrofit) {
    return new CoursesLessonsListViewModel(lessonRepository, retrofit);
  }
}
