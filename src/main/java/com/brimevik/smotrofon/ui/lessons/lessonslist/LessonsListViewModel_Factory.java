/*
 * Builds LessonsListViewModel objects for Dagger. get asks both held providers for a
 * LessonRepository and a Retrofit, then hands them to newInstance, which calls the constructor
 * directly. create only wraps the two providers.
 */
package com.brimevik.smotrofon.ui.lessons.lessonslist;

import com.brimevik.smotrofon.data.repositories.LessonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LessonsListViewModel_Factory implements Factory<LessonsListViewModel> {
  private final Provider<LessonRepository> lessonRepositoryProvider;

  private final Provider<Retrofit> retrofitProvider;

  public LessonsListViewModel_Factory(Provider<LessonRepository> lessonRepositoryProvider,
      Provider<Retrofit> retrofitProvider) {
    this.lessonRepositoryProvider = lessonRepositoryProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LessonsListViewModel get() {
    // Both providers are asked again on each call, and newInstance always uses new, so every get
    // returns a fresh view model. Arguments go in the constructor's order: repository, then
    // Retrofit.
    return newInstance(lessonRepositoryProvider.get(), retrofitProvider.get());
  }

  public static LessonsListViewModel_Factory create(
      Provider<LessonRepository> lessonRepositoryProvider, Provider<Retrofit> retrofitProvider) {
    return new LessonsListViewModel_Factory(lessonRepositoryProvider, retrofitProvider);
  }

  /**
   * A static path for callers that already hold both dependencies, so no providers are involved.
   */
  public static LessonsListViewModel newInstance(LessonRepository lessonRepository,
      Retrofit retrofit) {
    return new LessonsListViewModel(lessonRepository, retrofit);
  }
}
