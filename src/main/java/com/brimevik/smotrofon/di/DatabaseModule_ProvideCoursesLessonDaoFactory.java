/*
 * Builds CoursesLessonDao values for dependency injection: each get fetches an AppDatabase from
 * the stored provider and asks DatabaseModule for the DAO.
 */
package com.brimevik.smotrofon.di;

import com.brimevik.smotrofon.room.dao.CoursesLessonDao;
import com.brimevik.smotrofon.room.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideCoursesLessonDaoFactory implements Factory<CoursesLessonDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideCoursesLessonDaoFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CoursesLessonDao get() {
    return provideCoursesLessonDao(appDatabaseProvider.get());
  }

  /**
   * Stores the provider without calling it, so no database is requested until get runs.
   */
  public static DatabaseModule_ProvideCoursesLessonDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideCoursesLessonDaoFactory(appDatabaseProvider);
  }

  public static CoursesLessonDao provideCoursesLessonDao(AppDatabase appDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never hands out a null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCoursesLessonDao(appDatabase));
  }
}
