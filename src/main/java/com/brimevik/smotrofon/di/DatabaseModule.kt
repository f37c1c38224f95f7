/*
 * Supplies the app's Room database and its DAOs to Hilt's singleton component. provideAppDatabase
 * builds one database per component from the application context. Each DAO provider takes that
 * instance and returns the matching DAO from it, so all DAOs share one database.
 */
package com.brimevik.smotrofon.di

import android.content.Context
import androidx.room.Room
import com.brimevik.smotrofon.room.dao.BlockedUserDao
import com.brimevik.smotrofon.room.dao.CoursesLessonDao
import com.brimevik.smotrofon.room.dao.DownloadedMediaDao
import com.brimevik.smotrofon.room.dao.LessonDao
import com.brimevik.smotrofon.room.db.AppDatabase
import com.brimevik.smotrofon.room.db.MIGRATION_1_2
import com.brimevik.smotrofon.room.db.MIGRATION_2_3
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext appContext: Context): AppDatabase {
        // Migrations are chained, so an install at version 1 runs MIGRATION_1_2 and then
        // MIGRATION_2_3. No destructive fallback is set, so a missing path makes Room fail when
        // the database is opened.
        return Room.databaseBuilder(appContext, AppDatabase::class.java, "app_database")
            .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
            .build()
    }

    /**
     * This provider is unscoped, so each injection asks the singleton database for its DAO again.
     */
    @Provides
    fun provideBlockedUserDao(appDatabase: AppDatabase): BlockedUserDao {
        return appDatabase.blockedUserDao()
    }

    @Provides
    fun provideCoursesLessonDao(appDatabase: AppDatabase): CoursesLessonDao {
        return appDatabase.coursesLessonDao()
    }

    @Provides
    fun provideDownloadedMediaDao(appDatabase: AppDatabase): DownloadedMediaDao {
        return appDatabase.downloadedMediaDao()
    }

    @Provides
    fun provideLessonDao(appDatabase: AppDatabase): LessonDao {
        return appDatabase.lessonDao()
    }
}
