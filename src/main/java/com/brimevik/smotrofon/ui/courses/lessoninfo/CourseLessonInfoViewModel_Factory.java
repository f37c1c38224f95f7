/*
 * Builds CourseLessonInfoViewModel instances for Dagger from a CoursesLessonRepository provider
 * and a Moshi provider. Each get call pulls one value from each and passes them to the
 * constructor, repository first. Unlike the other view model factories here, this one takes no
 * Retrofit; the view model receives a Moshi instance instead.
 */
package com.brimevik.smotrofon.ui.courses.lessoninfo;

import com.brimevik.smotrofon.data.repositories.CoursesLessonRepository;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseLessonInfoViewModel_Factory implements Factory<CourseLessonInfoViewModel> {
  private final Provider<CoursesLessonRepository> lessonRepositoryProvider;

  private final Provider<Moshi> moshiProvider;

  public CourseLessonInfoViewModel_Factory(
      Provider<CoursesLessonRepository> lessonRepositoryProvider, Provider<Moshi> moshiProvider) {
    this.lessonRepositoryProvider = lessonRepositoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public CourseLessonInfoViewModel get() {
    // Both values are fetched again on every call; whether they are shared across view models
    // depends on the providers' scoping.
    return newInstance(lessonRepositoryProvider.get(), moshiProvider.get());
  }

  public static CourseLessonInfoViewModel_Factory create(
      Provider<CoursesLessonRepository> lessonRepositoryProvider,
      Provider<Moshi> moshiProvider) {
    return new CourseLessonInfoViewModel_Factory(lessonRepositoryProvider, moshiProvider);
  }

  /**
   * Builds directly from ready instances, for callers that bypass providers.
   */
  public static CourseLessonInfoViewModel newInstance(CoursesLessonRepository lessonRepository,
      Moshi moshi) {
    return new CourseLessonInfoViewModel(lessonRepository, moshi);
  }
}
