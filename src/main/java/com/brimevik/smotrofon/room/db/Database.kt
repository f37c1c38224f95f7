/*
 * Defines the Room database over four entity tables and the two schema migrations that bring an
 * older install up to version 3. Type converters are registered at database level, so every DAO
 * and entity can use the converted field types. Each migration creates one table with raw SQL, and
 * that SQL has to match the entity Room expects at that version.
 */
package com.brimevik.smotrofon.room.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.brimevik.smotrofon.data.converters.CoursesLessonStepsConverters
import com.brimevik.smotrofon.data.converters.DateConverter
import com.brimevik.smotrofon.data.converters.LessonStepsConverters
import com.brimevik.smotrofon.data.local.MovieDao
import com.brimevik.smotrofon.data.models.CourseLesson
import com.brimevik.smotrofon.data.models.Item
import com.brimevik.smotrofon.room.dao.BlockedUserDao
import com.brimevik.smotrofon.room.dao.CoursesLessonDao
import com.brimevik.smotrofon.room.dao.DownloadedMediaDao
import com.brimevik.smotrofon.room.dao.LessonDao
import com.brimevik.smotrofon.room.entities.BlockedUser
import com.brimevik.smotrofon.room.entities.DownloadedMedia

/**
 * The app's Room database. Version 2 added blocked_user and version 3 downloaded_media (the
 * migrations below); the implementation is AppDatabase_Impl.
 */
@Database(
    entities = [CourseLesson::class, Item::class, BlockedUser::class, DownloadedMedia::class],
    version = 3,
    exportSchema = false
)
/**
 * The migrations store the Date fields of BlockedUser and DownloadedMedia as INTEGER columns, so
 * one of the listed converters must map Date to and from a numeric value.
 */
@TypeConverters(DateConverter::class, CoursesLessonStepsConverters::class, LessonStepsConverters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the bodies of these accessors, so callers obtain DAOs only through an open
     * database instance.
     */
    abstract fun movieDao(): MovieDao
    abstract fun coursesLessonDao(): CoursesLessonDao
    abstract fun lessonDao(): LessonDao
    abstract fun blockedUserDao(): BlockedUserDao
    abstract fun downloadedMediaDao(): DownloadedMediaDao
}

/**
 * Room checks the table against BlockedUser after migrating, so column names, types and
 * nullability must match the entity exactly; a nullable INTEGER id here pairs with the Int?
 * autoGenerate key.
 */
val MIGRATION_1_2 = object: Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS makes this statement a no-op when the table is already present, rather
        // than failing the upgrade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `blocked_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER NOT NULL, `blockedUserId` INTEGER NOT NULL, `dateAdded` INTEGER NOT NULL)")
    }
}

/**
 * A device still on version 1 reaches version 3 only by running 1→2 and then 2→3, so both
 * migrations need to be supplied to the database builder.
 */
val MIGRATION_2_3 = object: Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Every column except id is NOT NULL to match the non-null Kotlin properties; is_deleted
        // is INTEGER because Room stores Boolean as 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_media` (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "`type` INTEGER NOT NULL, " +
                "`stored_name` TEXT NOT NULL, " +
                "`stored_poster_name` TEXT NOT NULL, " +
                "`title` TEXT NOT NULL, " +
                "`description` TEXT NOT NULL, " +
                "`duration` INTEGER NOT NULL, " +
                "`original_url` TEXT NOT NULL, " +
                "`poster_url` TEXT NOT NULL, " +
                "`size` INTEGER NOT NULL, " +
                "`width` INTEGER NOT NULL, " +
                "`height` INTEGER NOT NULL, " +
                "`extension` TEXT NOT NULL, " +
                "`date_added` INTEGER NOT NULL, " +
                "`date_modified` INTEGER NOT NULL, " +
                "`is_deleted` INTEGER NOT NULL" +
                ")")
    }
}
