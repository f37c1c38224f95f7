/*
 * Supplies BlockedUserDao instances for injection by passing the AppDatabase from its provider to
 * DatabaseModule and refusing a null result.
 */
package com.brimevik.smotrofon.di;

import com.brimevik.smotrofon.room.dao.BlockedUserDao;
import com.brimevik.smotrofon.room.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBlockedUserDaoFactory implements Factory<BlockedUserDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideBlockedUserDaoFactory(
      Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BlockedUserDao get() {
    // The database provider is queried on every call and nothing is cached here, so whether
    // callers share one DAO depends on how that provider and the module behave.
    return provideBlockedUserDao(appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideBlockedUserDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideBlockedUserDaoFactory(appDatabaseProvider);
  }

  public static BlockedUserDao provideBlockedUserDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBlockedUserDao(appDatabase));
  }
}
