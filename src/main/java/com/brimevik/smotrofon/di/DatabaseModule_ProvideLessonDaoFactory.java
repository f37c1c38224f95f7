/*
 * Provides LessonDao for injection by fetching an AppDatabase from its provider on each get and
 * asking DatabaseModule for the DAO, rejecting null.
 */
package com.brimevik.smotrofon.di;

import com.brimevik.smotrofon.room.dao.LessonDao;
import com.brimevik.smotrofon.room.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideLessonDaoFactory implements Factory<LessonDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideLessonDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LessonDao get() {
    // Because the provider is called here rather than in the constructor, building this factory
    // never requests an AppDatabase by itself.
    return provideLessonDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideLessonDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideLessonDaoFactory(appDatabaseProvider);
  }

  public static LessonDao provideLessonDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLessonDao(appDatabase));
  }
}
