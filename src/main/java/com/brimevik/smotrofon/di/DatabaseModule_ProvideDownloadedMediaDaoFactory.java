/*
 * Hands out DownloadedMediaDao objects for injection, each one obtained from DatabaseModule using
 * the AppDatabase the stored provider returns at that moment.
 */
package com.brimevik.smotrofon.di;

import com.brimevik.smotrofon.room.dao.DownloadedMediaDao;
import com.brimevik.smotrofon.room.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDownloadedMediaDaoFactory implements Factory<DownloadedMediaDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideDownloadedMediaDaoFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DownloadedMediaDao get() {
    return provideDownloadedMediaDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideDownloadedMediaDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideDownloadedMediaDaoFactory(appDatabaseProvider);
  }

  /**
   * Usable without a factory instance when an AppDatabase is already at hand; a null DAO from the
   * module triggers a NullPointerException instead of being returned.
   */
  public static DownloadedMediaDao provideDownloadedMediaDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDownloadedMediaDao(appDatabase));
  }
}
