/*
 * Builds LocalCoursesLessonsListViewModel objects for Dagger from a CoursesLessonRepository and a
 * CoursesLessonDao. Providers are stored at construction and resolved only inside get(). That
 * means each call can observe whatever the providers currently return. newInstance is the one
 * place the ViewModel constructor is called, and both get() and outside callers use it.
 */
package com.brimevik.smotrofon.ui.courses.locallessonslist;

import com.brimevik.smotrofon.data.repositories.CoursesLessonRepository;
import com.brimevik.smotrofon.room.dao.CoursesLessonDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalCoursesLessonsListViewModel_Factory implements Factory<LocalCoursesLessonsListViewModel> {
  private final Provider<CoursesLessonRepository> lessonRepositoryProvider;

  private final Provider<CoursesLessonDao> lessonDaoProvider;

  public LocalCoursesLessonsListViewModel_Factory(
      Provider<CoursesLessonRepository> lessonRepositoryProvider,
      Provider<CoursesLessonDao> lessonDaoProvider) {
    this.lessonRepositoryProvider = lessonRepositoryProvider;
    this.lessonDaoProvider = lessonDaoProvider;
  }

  @Override
  public LocalCoursesLessonsListViewModel get() {
    // Repository provider is read before the DAO provider, matching the constructor's parameter
    // order. Swapping the arguments would not compile, since the types differ.
    return newInstance(lessonRepositoryProvider.get(), lessonDaoProvider.get());
  }

  public static LocalCoursesLessonsListViewModel_Factory create(
      Provider<CoursesLessonRepository> lessonRepositoryProvider,
      Provider<CoursesLessonDao> lessonDaoProvider) {
    return new LocalCoursesLessonsListViewModel_Factory(lessonRepositoryProvider, lessonDaoProvider);
  }

  /**
   * Static entry for callers that already hold a repository and a DAO; no providers are involved.
   */
  public static LocalCoursesLessonsListViewModel newInstance(
      CoursesLessonRepository lessonRepository, CoursesLessonDao lessonDao) {
    return new LocalCoursesLessonsListViewModel(lessonRepository, lessonDao);
  }
}
