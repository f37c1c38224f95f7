/*
 * Builds and opens the app's SQLite database at schema version 3 and serves the DAOs that query
 * it. createOpenHelper wraps a RoomOpenHelper delegate that creates the four tables on a fresh
 * file, drops them on destructive migration, and on every open checks each table's real columns
 * against the expected ones before any DAO can use it. The InvalidationTracker watches the same
 * four tables so observers learn of writes, and clearAllTables empties them in one transaction.
 * Each DAO getter creates its implementation on first call under this object's monitor and returns
 * that same instance afterwards.
 */
package com.brimevik.smotrofon.room.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brimevik.smotrofon.data.local.MovieDao;
import com.brimevik.smotrofon.data.local.MovieDao_Impl;
import com.brimevik.smotrofon.room.dao.BlockedUserDao;
import com.brimevik.smotrofon.room.dao.BlockedUserDao_Impl;
import com.brimevik.smotrofon.room.dao.CoursesLessonDao;
import com.brimevik.smotrofon.room.dao.CoursesLessonDao_Impl;
import com.brimevik.smotrofon.room.dao.DownloadedMediaDao;
import com.brimevik.smotrofon.room.dao.DownloadedMediaDao_Impl;
import com.brimevik.smotrofon.room.dao.LessonDao;
import com.brimevik.smotrofon.room.dao.LessonDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase (version 3): creates and checks the four tables and hands out
 * one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile lets the unsynchronized first check in movieDao see a fully built instance published
  // by another thread. The other four DAO fields rely on the same rule.
  private volatile MovieDao _movieDao;

  private volatile CoursesLessonDao _coursesLessonDao;

  private volatile LessonDao _lessonDao;

  private volatile BlockedUserDao _blockedUserDao;

  private volatile DownloadedMediaDao _downloadedMediaDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 3 is the schema version kept in the file. A file at another version goes through migration
    // rather than straight to validation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // courses_lessons declares steps without NOT NULL, while the lessons table below requires
        // it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `courses_lessons` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `ident` INTEGER NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `showTimes` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `userFullName` TEXT NOT NULL, `userIcon` TEXT NOT NULL, `image` TEXT NOT NULL, `imageExtension` TEXT NOT NULL, `dateAdded` TEXT NOT NULL, `steps` TEXT)");
        // These columns must match both the INSERT in LessonDao_Impl and the lessons check in
        // onValidateSchema. Because localId is INTEGER PRIMARY KEY AUTOINCREMENT, inserting NULL
        // there yields a key larger than any used before.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lessons` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `ident` INTEGER NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `stepsCount` INTEGER NOT NULL, `animationInterval` INTEGER NOT NULL, `iconExtension` TEXT NOT NULL, `steps` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `blocked_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER NOT NULL, `blockedUserId` INTEGER NOT NULL, `dateAdded` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `downloaded_media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER NOT NULL, `stored_name` TEXT NOT NULL, `stored_poster_name` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `duration` INTEGER NOT NULL, `original_url` TEXT NOT NULL, `poster_url` TEXT NOT NULL, `size` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `extension` TEXT NOT NULL, `date_added` INTEGER NOT NULL, `date_modified` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL)");
        // room_master_table keeps the identity hash of this schema. IF NOT EXISTS lets these
        // statements run on a file that already holds some of the tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE keeps exactly one master row, at key 42. Its hash is the same string passed
        // as the first hash argument below, which RoomOpenHelper compares on later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f3c1e0a9b7d4c2e8a6f1b3d5c7e9a0b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the four entity tables; room_master_table stays. The callbacks hear of the
        // loss after the drops have run.
        db.execSQL("DROP TABLE IF EXISTS `courses_lessons`");
        db.execSQL("DROP TABLE IF EXISTS `lessons`");
        db.execSQL("DROP TABLE IF EXISTS `blocked_user`");
        db.execSQL("DROP TABLE IF EXISTS `downloaded_media`");
        // The callback list is read once into a local, and the null check covers the case where no
        // callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only for a newly created file, after createAllTables, so registered callbacks act
        // on tables that already exist.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker and the callbacks run, so code they trigger already
        // works on this open connection.
        mDatabase = db;
        // Prepares change tracking on this connection for the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty. The schema is checked afterwards in onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected layout of courses_lessons. Each Column gives the name, the SQL type, the NOT
        // NULL flag, the position in the primary key (1 for localId, 0 otherwise) and no default.
        final HashMap<String, TableInfo.Column> _columnsCourseLesson = new HashMap<String, TableInfo.Column>(13);
        _columnsCourseLesson.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLesson.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLesson.put("ident", new TableInfo.Column("ident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLesson.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLesson.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLesson.put("showTimes", new TableInfo.Column("showTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLesson.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLesson.put("userFullName", new TableInfo.Column("userFullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLesson.put("userIcon", new TableInfo.Column("userIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLesson.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLesson.put("imageExtension", new TableInfo.Column("imageExtension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLesson.put("dateAdded", new TableInfo.Column("dateAdded", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCourseLesson.put("steps", new TableInfo.Column("steps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseLesson = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseLesson = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseLesson = new TableInfo("courses_lessons", _columnsCourseLesson, _foreignKeysCourseLesson, _indicesCourseLesson);
        // TableInfo.read takes the layout actually in the file. equals compares columns, foreign
        // keys and indices, so any difference in type, nullability or key fails the check.
        final TableInfo _existingCourseLesson = TableInfo.read(db, "courses_lessons");
        if (!_infoCourseLesson.equals(_existingCourseLesson)) {
          // Returns at the first mismatch, so later tables go unchecked. The message names the
          // table, its entity class and both layouts, for the error the open then raises.
          return new RoomOpenHelper.ValidationResult(false, "courses_lessons(com.brimevik.smotrofon.data.models.CourseLesson).\n"
                  + " Expected:\n" + _infoCourseLesson + "\n"
                  + " Found:\n" + _existingCourseLesson);
        }
        // The same nine columns that the INSERT in LessonDao_Impl binds. steps is the one shared
        // column whose NOT NULL flag differs from courses_lessons.
        final HashMap<String, TableInfo.Column> _columnsLessons = new HashMap<String, TableInfo.Column>(9);
        _columnsLessons.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("ident", new TableInfo.Column("ident", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("stepsCount", new TableInfo.Column("stepsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("animationInterval", new TableInfo.Column("animationInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessons.put("iconExtension", new TableInfo.Column("iconExtension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // For example, a file whose lessons.steps allowed NULL would read back notNull false, fail
        // equals, and stop the open with the lessons message.
        _columnsLessons.put("steps", new TableInfo.Column("steps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessons = new TableInfo("lessons", _columnsLessons, _foreignKeysLessons, _indicesLessons);
        final TableInfo _existingLessons = TableInfo.read(db, "lessons");
        if (!_infoLessons.equals(_existingLessons)) {
          return new RoomOpenHelper.ValidationResult(false, "lessons(com.brimevik.smotrofon.data.models.Item).\n"
                  + " Expected:\n" + _infoLessons + "\n"
                  + " Found:\n" + _existingLessons);
        }
        // blocked_user is keyed on its own id. userId and blockedUserId are plain NOT NULL
        // integers with no index or foreign key.
        final HashMap<String, TableInfo.Column> _columnsBlockedUser = new HashMap<String, TableInfo.Column>(4);
        _columnsBlockedUser.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockedUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockedUser.put("blockedUserId", new TableInfo.Column("blockedUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockedUser.put("dateAdded", new TableInfo.Column("dateAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlockedUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlockedUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlockedUser = new TableInfo("blocked_user", _columnsBlockedUser, _foreignKeysBlockedUser, _indicesBlockedUser);
        final TableInfo _existingBlockedUser = TableInfo.read(db, "blocked_user");
        if (!_infoBlockedUser.equals(_existingBlockedUser)) {
          return new RoomOpenHelper.ValidationResult(false, "blocked_user(com.brimevik.smotrofon.room.entities.BlockedUser).\n"
                  + " Expected:\n" + _infoBlockedUser + "\n"
                  + " Found:\n" + _existingBlockedUser);
        }
        // Sixteen columns, with id as the only key column. Names are compared exactly as written,
        // so a renamed column fails here unless a migration renames it in the file.
        final HashMap<String, TableInfo.Column> _columnsDownloadedMedia = new HashMap<String, TableInfo.Column>(16);
        _columnsDownloadedMedia.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedMedia.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedMedia.put("stored_name", new TableInfo.Column("stored_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedMedia.put("stored_poster_name", new TableInfo.Column("stored_poster_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedMedia.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedMedia.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedMedia.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedMedia.put("original_url", new TableInfo.Column("original_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedMedia.put("poster_url", new TableInfo.Column("poster_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedMedia.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedMedia.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedMedia.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedMedia.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedMedia.put("date_added", new TableInfo.Column("date_added", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedMedia.put("date_modified", new TableInfo.Column("date_modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadedMedia.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadedMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadedMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadedMedia = new TableInfo("downloaded_media", _columnsDownloadedMedia, _foreignKeysDownloadedMedia, _indicesDownloadedMedia);
        final TableInfo _existingDownloadedMedia = TableInfo.read(db, "downloaded_media");
        if (!_infoDownloadedMedia.equals(_existingDownloadedMedia)) {
          return new RoomOpenHelper.ValidationResult(false, "downloaded_media(com.brimevik.smotrofon.room.entities.DownloadedMedia).\n"
                  + " Expected:\n" + _infoDownloadedMedia + "\n"
                  + " Found:\n" + _existingDownloadedMedia);
        }
        // Reached only when all four tables match, and the open then goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5f3c1e0a9b7d4c2e8a6f1b3d5c7e9a0b", "b0a9e7c5d3b1f6a8e2c4d7b9a0e1c3f5");
    // The file name comes from the builder's configuration. The callback above runs create,
    // migrate and validate for this helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper is built by the factory held in the configuration rather than created here
    // directly.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps are empty and only the four
    // named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "courses_lessons","lessons","blocked_user","downloaded_media");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together. If one throws, setTransactionSuccessful is skipped and
      // none of them take effect.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `courses_lessons`");
      _db.execSQL("DELETE FROM `lessons`");
      _db.execSQL("DELETE FROM `blocked_user`");
      _db.execSQL("DELETE FROM `downloaded_media`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even after a failed delete. The WAL checkpoint writes changes into the
      // main file, and VACUUM runs only outside any transaction because SQLite refuses it inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes that must be supplied at build time.
    // LessonDao's entry is the empty list from LessonDao_Impl.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MovieDao.class, MovieDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoursesLessonDao.class, CoursesLessonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LessonDao.class, LessonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlockedUserDao.class, BlockedUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadedMediaDao.class, DownloadedMediaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so the set stays empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are defined, so an upgrade adds no steps from here.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MovieDao movieDao() {
    // The first check runs without locking. Only callers that find the field still null enter the
    // synchronized block, and the second check there stops two threads from each creating an
    // instance.
    if (_movieDao != null) {
      return _movieDao;
    } else {
      synchronized(this) {
        if(_movieDao == null) {
          _movieDao = new MovieDao_Impl(this);
        }
        return _movieDao;
      }
    }
  }

  @Override
  public CoursesLessonDao coursesLessonDao() {
    // Same double-checked creation as movieDao, guarded by the same monitor, so the first creation
    // of every DAO is serialized on this database object.
    if (_coursesLessonDao != null) {
      return _coursesLessonDao;
    } else {
      synchronized(this) {
        if(_coursesLessonDao == null) {
          _coursesLessonDao = new CoursesLessonDao_Impl(this);
        }
        return _coursesLessonDao;
      }
    }
  }

  @Override
  public LessonDao lessonDao() {
    // All callers share the one instance returned here, together with its converter and insert
    // adapter.
    if (_lessonDao != null) {
      return _lessonDao;
    } else {
      synchronized(this) {
        if(_lessonDao == null) {
          _lessonDao = new LessonDao_Impl(this);
        }
        return _lessonDao;
      }
    }
  }

  @Override
  public BlockedUserDao blockedUserDao() {
    // Once the field is set, later calls return without taking the lock.
    if (_blockedUserDao != null) {
      return _blockedUserDao;
    } else {
      synchronized(this) {
        if(_blockedUserDao == null) {
          _blockedUserDao = new BlockedUserDao_Impl(this);
        }
        return _blockedUserDao;
      }
    }
  }

  @Override
  public DownloadedMediaDao downloadedMediaDao() {
    // Same pattern. The DAO is built with this database, so it works on the tables created and
    // checked above.
    if (_downloadedMediaDao != null) {
      return _downloadedMediaDao;
    } else {
      synchronized(this) {
        if(_downloadedMediaDao == null) {
          _downloadedMediaDao = new DownloadedMediaDao_Impl(this);
        }
        return _downloadedMediaDao;
      }
    }
  }
}
