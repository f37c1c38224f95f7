/*
 * Builds LocalLessonsListViewModel objects for Dagger. get asks both held providers for a
 * LessonRepository and a LessonDao, then passes them to newInstance, which calls the constructor.
 * create only stores the two providers in a new factory.
 */
package com.brimevik.smotrofon.ui.lessons.locallessonslist;

import com.brimevik.smotrofon.data.repositories.LessonRepository;
import com.brimevik.smotrofon.room.dao.LessonDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalLessonsListViewModel_Factory implements Factory<LocalLessonsListViewModel> {
  private final Provider<LessonRepository> lessonRepositoryProvider;

  private final Provider<LessonDao> lessonDaoProvider;

  public LocalLessonsListViewModel_Factory(Provider<LessonRepository> lessonRepositoryProvider,
      Provider<LessonDao> lessonDaoProvider) {
    this.lessonRepositoryProvider = lessonRepositoryProvider;
    this.lessonDaoProvider = lessonDaoProvider;
  }

  @Override
  public LocalLessonsListViewModel get() {
    // Providers are queried on every call, and newInstance always constructs anew, so each get
    // yields a separate view model. The repository comes first and the DAO second, matching the
    // constructor.
    return newInstance(lessonRepositoryProvider.get(), lessonDaoProvider.get());
  }

  public static LocalLessonsListViewModel_Factory create(
      Provider<LessonRepository> lessonRepositoryProvider, Provider<LessonDao> lessonDaoProvider) {
    return new LocalLessonsListViewModel_Factory(lessonRepositoryProvider, lessonDaoProvider);
  }

  /**
   * A static path that takes ready dependencies and bypasses the providers entirely.
   */
  public static LocalLessonsListViewModel newInstance(LessonRepository lessonRepository,
      LessonDao lessonDao) {
    return new LocalLessonsListViewModel(lessonRepository, lessonDao);
  }
}
