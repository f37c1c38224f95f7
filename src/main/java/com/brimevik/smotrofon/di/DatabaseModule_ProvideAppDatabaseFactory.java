/*
 * Lets the Dagger component build AppDatabase. The component passes in a provider of the
 * application Context. get() pulls a Context from that provider and calls the module through the
 * static provideAppDatabase.
 */
package com.brimevik.smotrofon.di;

import android.content.Context;

import com.brimevik.smotrofon.room.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds the AppDatabase through DatabaseModule from the application context.
 * The component keeps the result (the provider method is @Singleton).
 */
public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideAppDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDatabase get() {
    // A Context is fetched from the provider on every call, and any caching of the database is
    // left to the component.
    return provideAppDatabase(appContextProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(
      Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(appContextProvider);
  }

  public static AppDatabase provideAppDatabase(Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAppDatabase(appContext));
  }
}
