/*
 * Builds LessonInfoViewModel instances for Dagger. Each get() call fetches a LessonRepository and
 * a Moshi from their providers. It then hands both to the constructor through newInstance, in the
 * order the constructor takes them.
 */
package com.brimevik.smotrofon.ui.lessons.lessoninfo;

import com.brimevik.smotrofon.data.repositories.LessonRepository;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonInfoViewModel_Factory implements Factory<LessonInfoViewModel> {
  private final Provider<LessonRepository> lessonRepositoryProvider;

  private final Provider<Moshi> moshiProvider;

  public LessonInfoViewModel_Factory(Provider<LessonRepository> lessonRepositoryProvider,
      Provider<Moshi> moshiProvider) {
    this.lessonRepositoryProvider = lessonRepositoryProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public LessonInfoViewModel get() {
    // The providers are asked in argument order, repository first. Each get() queries both again,
    // so whether the view models share those objects depends on the providers.
    return newInstance(lessonRepositoryProvider.get(), moshiProvider.get());
  }

  public static LessonInfoViewModel_Factory create(
      Provider<LessonRepository> lessonRepositoryProvider, Provider<Moshi> moshiProvider) {
    return new LessonInfoViewModel_Factory(lessonRepositoryProvider, moshiProvider);
  }

  public static LessonInfoViewModel newInstance(LessonRepository lessonRepository, Moshi moshi) {
    return new LessonInfoViewModel(lessonRepository, moshi);
  }
}
