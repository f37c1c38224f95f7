/*
 * Room implementation of DownloadedMediaDao over SQLite. The insert adapter writes a
 * DownloadedMedia into 16 positional columns, and every read turns cursor rows back into
 * DownloadedMedia objects using the same column mapping. Each method is a blocking call: it checks
 * the suspending-transaction guard, acquires a pooled RoomSQLiteQuery, runs it through
 * DBUtil.query, and in a finally block closes the cursor and releases the statement, even when
 * mapping throws. A date that converts to null makes the whole read fail.
 */
package com.brimevik.smotrofon.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brimevik.smotrofon.data.converters.DateConverter;
import com.brimevik.smotrofon.room.entities.DownloadedMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * DAO for the downloaded_media table. Dates are stored as the Long that DateConverter produces and
 * is_deleted as 0 or 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadedMediaDao_Impl implements DownloadedMediaDao {
  // Every method runs against this database, for both queries and the insert transaction.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert; it supplies the INSERT text and
  // binds one entity per call.
  private final EntityInsertionAdapter<DownloadedMedia> __insertionAdapterOfDownloadedMedia;

  public DownloadedMediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is tied to the same database, so its statement belongs to the connection that
    // insert opens a transaction on.
    this.__insertionAdapterOfDownloadedMedia = new EntityInsertionAdapter<DownloadedMedia>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indices used in bind, from id at 1 to
        // is_deleted at 16. OR ABORT means a constraint clash, such as an id that already exists,
        // fails this statement with an exception and undoes its changes instead of replacing the
        // row.
        return "INSERT OR ABORT INTO `downloaded_media` (`id`,`type`,`stored_name`,`stored_poster_name`,`title`,`description`,`duration`,`original_url`,`poster_url`,`size`,`width`,`height`,`extension`,`date_added`,`date_modified`,`is_deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadedMedia value) {
        // A null id is bound as SQL NULL, which leaves the stored value to the table's own
        // definition.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Numeric fields go in with bindLong, so an Int such as a duration of 125 is widened to
        // the long 125 before storage.
        stmt.bindLong(2, value.getType());
        stmt.bindString(3, value.getStored_name());
        stmt.bindString(4, value.getStored_poster_name());
        stmt.bindString(5, value.getTitle());
        stmt.bindString(6, value.getDescription());
        stmt.bindLong(7, value.getDuration());
        stmt.bindString(8, value.getOriginal_url());
        stmt.bindString(9, value.getPoster_url());
        stmt.bindLong(10, value.getSize());
        stmt.bindLong(11, value.getWidth());
        stmt.bindLong(12, value.getHeight());
        stmt.bindString(13, value.getExtension());
        // When the converter returns null for date_added, index 14 is bound as SQL NULL; otherwise
        // its Long is stored.
        final Long _tmp_DateAdded = DateConverter.INSTANCE.fromDate(value.getDate_added());
        if (_tmp_DateAdded == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_DateAdded);
        }
        // date_modified follows the same null-or-Long path, at index 15.
        final Long _tmp_DateModified = DateConverter.INSTANCE.fromDate(value.getDate_modified());
        if (_tmp_DateModified == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_DateModified);
        }
        final int _tmp_IsDeleted = value.is_deleted() ? 1 : 0;
        stmt.bindLong(16, _tmp_IsDeleted);
      }
    };
  }

  @Override
  public void insert(final DownloadedMedia item) {
    // Room's check that this blocking call isn't made from a coroutine context inherited from a
    // suspending transaction; it throws if it is.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. setTransactionSuccessful is reached only if insert
    // returns, so a thrown constraint error leaves the transaction unmarked and endTransaction
    // rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadedMedia.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs: it commits when the transaction was marked successful and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  // Reads every downloaded item, including rows flagged deleted, sorted by title. Rows with equal
  // titles have no defined order among themselves.
  @Override
  public List<DownloadedMedia> getAlphabetizedDownloadedMediaList() {
    final String _sql = "SELECT * from downloaded_media ORDER BY title ASC";
    // Acquires a pooled statement with zero argument slots; it goes back to the pool through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. Each lookup throws if the
      // result lacks that column, so a renamed column fails at once instead of reading the wrong
      // field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoredName = CursorUtil.getColumnIndexOrThrow(_cursor, "stored_name");
      final int _cursorIndexOfStoredPosterName = CursorUtil.getColumnIndexOrThrow(_cursor, "stored_poster_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "original_url");
      final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_url");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      // Sizing the list to the cursor's row count means it never regrows while being filled.
      final List<DownloadedMedia> _result = new ArrayList<DownloadedMedia>(_cursor.getCount());
      // The cursor starts before the first row, so an empty table gives an empty list, never null.
      while (_cursor.moveToNext()) {
        final DownloadedMedia _item;
        final Integer _tmpId;
        // id is the only column read as a nullable Integer, so a NULL id stays null rather than
        // being turned into a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpType;
        // Other numeric columns are read straight with getInt; only id and the two dates get a
        // NULL check.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpStoredName;
        _tmpStoredName = _cursor.getString(_cursorIndexOfStoredName);
        final String _tmpStoredPosterName;
        _tmpStoredPosterName = _cursor.getString(_cursorIndexOfStoredPosterName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpOriginalUrl;
        _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
        final String _tmpPosterUrl;
        _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmpExtension;
        _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        final Date _tmpDateAdded;
        final Long _tmp_DateAdded;
        // A NULL date_added reaches the converter as null; any other value is read as a Long
        // first.
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmp_DateAdded = null;
        } else {
          _tmp_DateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        // If the converter returns null, the row can't be built. The method throws
        // IllegalStateException, the finally block still closes the cursor, and no partial list is
        // returned.
        final Date _tmp_DateAdded_1 = DateConverter.INSTANCE.toDate(_tmp_DateAdded);
        if (_tmp_DateAdded_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpDateAdded = _tmp_DateAdded_1;
        }
        final Date _tmpDateModified;
        final Long _tmp_DateModified;
        if (_cursor.isNull(_cursorIndexOfDateModified)) {
          _tmp_DateModified = null;
        } else {
          _tmp_DateModified = _cursor.getLong(_cursorIndexOfDateModified);
        }
        // date_modified follows the same rule, so a single row whose date converts to null fails
        // the whole list.
        final Date _tmp_DateModified_1 = DateConverter.INSTANCE.toDate(_tmp_DateModified);
        if (_tmp_DateModified_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpDateModified = _tmp_DateModified_1;
        }
        final boolean _tmpIsDeleted;
        final int _tmp_IsDeleted;
        _tmp_IsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        // Any non-zero integer reads as true, so a stored 2 would also count as deleted.
        _tmpIsDeleted = _tmp_IsDeleted != 0;
        // The constructor arguments come in the same order as the INSERT column list, so write and
        // read line up field by field.
        _item = new DownloadedMedia(_tmpId,_tmpType,_tmpStoredName,_tmpStoredPosterName,_tmpTitle,_tmpDescription,_tmpDuration,_tmpOriginalUrl,_tmpPosterUrl,_tmpSize,_tmpWidth,_tmpHeight,_tmpExtension,_tmpDateAdded,_tmpDateModified,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on every throw, closing the cursor and returning the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only the ids, ascending, with no is_deleted filter.
  @Override
  public List<Integer> getDownloadedMediaIdList() {
    // The SELECT has a single column, which is why the loop reads index 0 without a name lookup.
    final String _sql = "SELECT id from downloaded_media ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _item;
        _item = _cursor.getInt(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one row by its id.
  @Override
  public DownloadedMedia getDownloadedMediaById(final int id) {
    final String _sql = "SELECT * from downloaded_media WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single placeholder, which is slot 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoredName = CursorUtil.getColumnIndexOrThrow(_cursor, "stored_name");
      final int _cursorIndexOfStoredPosterName = CursorUtil.getColumnIndexOrThrow(_cursor, "stored_poster_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "original_url");
      final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_url");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final DownloadedMedia _result;
      // Only the first row is mapped. If no row has this id, moveToFirst is false and the method
      // returns null.
      if (_cursor.moveToFirst()) {
        // The mapping is the same as in getAlphabetizedDownloadedMediaList, including the
        // IllegalStateException when a date converts to null.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpStoredName;
        _tmpStoredName = _cursor.getString(_cursorIndexOfStoredName);
        final String _tmpStoredPosterName;
        _tmpStoredPosterName = _cursor.getString(_cursorIndexOfStoredPosterName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpOriginalUrl;
        _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
        final String _tmpPosterUrl;
        _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmpExtension;
        _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        final Date _tmpDateAdded;
        final Long _tmp_DateAdded;
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmp_DateAdded = null;
        } else {
          _tmp_DateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        final Date _tmp_DateAdded_1 = DateConverter.INSTANCE.toDate(_tmp_DateAdded);
        if (_tmp_DateAdded_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpDateAdded = _tmp_DateAdded_1;
        }
        final Date _tmpDateModified;
        final Long _tmp_DateModified;
        if (_cursor.isNull(_cursorIndexOfDateModified)) {
          _tmp_DateModified = null;
        } else {
          _tmp_DateModified = _cursor.getLong(_cursorIndexOfDateModified);
        }
        final Date _tmp_DateModified_1 = DateConverter.INSTANCE.toDate(_tmp_DateModified);
        if (_tmp_DateModified_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpDateModified = _tmp_DateModified_1;
        }
        final boolean _tmpIsDeleted;
        final int _tmp_IsDeleted;
        _tmp_IsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_IsDeleted != 0;
        _result = new DownloadedMedia(_tmpId,_tmpType,_tmpStoredName,_tmpStoredPosterName,_tmpTitle,_tmpDescription,_tmpDuration,_tmpOriginalUrl,_tmpPosterUrl,_tmpSize,_tmpWidth,_tmpHeight,_tmpExtension,_tmpDateAdded,_tmpDateModified,_tmpIsDeleted);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of rows whose title contains query, in id order, including rows flagged
  // deleted.
  @Override
  public List<DownloadedMedia> getPagedDownloadedMediaListWithQuery(final int page, final String query,
      final int size) {
    // Each named DAO argument became its own placeholder, in the order query, size, page, size, so
    // size is bound twice.
    final String _sql = "SELECT * from downloaded_media WHERE title LIKE '%' || ? || '%' ORDER BY id ASC LIMIT ? OFFSET (?-1)*?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // query fills slot 1 between the two % signs, so "cat" becomes LIKE '%cat%' and matches any
    // title containing it, with ASCII case ignored by SQLite's default LIKE. A % or _ inside query
    // also acts as a wildcard.
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    // Slot 2 is the LIMIT, so at most size rows are returned.
    _statement.bindLong(_argIndex, size);
    _argIndex = 3;
    // Slots 3 and 4 compute OFFSET (page-1)*size. Page 3 with size 20 gives (3-1)*20 = 40 rows
    // skipped, returning matches 41 to 60 in id order.
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, size);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoredName = CursorUtil.getColumnIndexOrThrow(_cursor, "stored_name");
      final int _cursorIndexOfStoredPosterName = CursorUtil.getColumnIndexOrThrow(_cursor, "stored_poster_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "original_url");
      final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_url");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      // A page past the last match leaves the cursor empty and returns an empty list.
      final List<DownloadedMedia> _result = new ArrayList<DownloadedMedia>(_cursor.getCount());
      // Each row is mapped with the same rules as the full list, including the throw on a date
      // that converts to null.
      while (_cursor.moveToNext()) {
        final DownloadedMedia _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpStoredName;
        _tmpStoredName = _cursor.getString(_cursorIndexOfStoredName);
        final String _tmpStoredPosterName;
        _tmpStoredPosterName = _cursor.getString(_cursorIndexOfStoredPosterName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpOriginalUrl;
        _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
        final String _tmpPosterUrl;
        _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmpExtension;
        _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        final Date _tmpDateAdded;
        final Long _tmp_DateAdded;
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmp_DateAdded = null;
        } else {
          _tmp_DateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        final Date _tmp_DateAdded_1 = DateConverter.INSTANCE.toDate(_tmp_DateAdded);
        if (_tmp_DateAdded_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpDateAdded = _tmp_DateAdded_1;
        }
        final Date _tmpDateModified;
        final Long _tmp_DateModified;
        if (_cursor.isNull(_cursorIndexOfDateModified)) {
          _tmp_DateModified = null;
        } else {
          _tmp_DateModified = _cursor.getLong(_cursorIndexOfDateModified);
        }
        final Date _tmp_DateModified_1 = DateConverter.INSTANCE.toDate(_tmp_DateModified);
        if (_tmp_DateModified_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpDateModified = _tmp_DateModified_1;
        }
        final boolean _tmpIsDeleted;
        final int _tmp_IsDeleted;
        _tmp_IsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_IsDeleted != 0;
        _item = new DownloadedMedia(_tmpId,_tmpType,_tmpStoredName,_tmpStoredPosterName,_tmpTitle,_tmpDescription,_tmpDuration,_tmpOriginalUrl,_tmpPosterUrl,_tmpSize,_tmpWidth,_tmpHeight,_tmpExtension,_tmpDateAdded,_tmpDateModified,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of all rows in id order, with no title filter.
  @Override
  public List<DownloadedMedia> getPagedDownloadedMediaList(final int page, final int size) {
    // With no title filter, the slots are size, page and size, numbered 1 to 3.
    final String _sql = "SELECT * from downloaded_media ORDER BY id ASC LIMIT ? OFFSET (?-1)*?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Slot 1 is the LIMIT. Page 1 with size 10 gives OFFSET 0 and the first ten rows by id.
    _statement.bindLong(_argIndex, size);
    _argIndex = 2;
    // A page below 1 makes the offset negative, which SQLite treats as zero, so page 0 returns the
    // same rows as page 1.
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    _statement.bindLong(_argIndex, size);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStoredName = CursorUtil.getColumnIndexOrThrow(_cursor, "stored_name");
      final int _cursorIndexOfStoredPosterName = CursorUtil.getColumnIndexOrThrow(_cursor, "stored_poster_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfOriginalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "original_url");
      final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_url");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "date_added");
      final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_modified");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      // An empty page yields an empty list rather than null.
      final List<DownloadedMedia> _result = new ArrayList<DownloadedMedia>(_cursor.getCount());
      // Each row is mapped with the same rules as the other list reads, and a date that converts
      // to null aborts the whole page.
      while (_cursor.moveToNext()) {
        final DownloadedMedia _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpStoredName;
        _tmpStoredName = _cursor.getString(_cursorIndexOfStoredName);
        final String _tmpStoredPosterName;
        _tmpStoredPosterName = _cursor.getString(_cursorIndexOfStoredPosterName);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpOriginalUrl;
        _tmpOriginalUrl = _cursor.getString(_cursorIndexOfOriginalUrl);
        final String _tmpPosterUrl;
        _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
        final int _tmpSize;
        _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmpExtension;
        _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        final Date _tmpDateAdded;
        final Long _tmp_DateAdded;
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmp_DateAdded = null;
        } else {
          _tmp_DateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        final Date _tmp_DateAdded_1 = DateConverter.INSTANCE.toDate(_tmp_DateAdded);
        if (_tmp_DateAdded_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpDateAdded = _tmp_DateAdded_1;
        }
        final Date _tmpDateModified;
        final Long _tmp_DateModified;
        if (_cursor.isNull(_cursorIndexOfDateModified)) {
          _tmp_DateModified = null;
        } else {
          _tmp_DateModified = _cursor.getLong(_cursorIndexOfDateModified);
        }
        final Date _tmp_DateModified_1 = DateConverter.INSTANCE.toDate(_tmp_DateModified);
        if (_tmp_DateModified_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpDateModified = _tmp_DateModified_1;
        }
        final boolean _tmpIsDeleted;
        final int _tmp_IsDeleted;
        _tmp_IsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_IsDeleted != 0;
        _item = new DownloadedMedia(_tmpId,_tmpType,_tmpStoredName,_tmpStoredPosterName,_tmpTitle,_tmpDescription,_tmpDuration,_tmpOriginalUrl,_tmpPosterUrl,_tmpSize,_tmpWidth,_tmpHeight,_tmpExtension,_tmpDateAdded,_tmpDateModified,_tmpIsDeleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows whose title contains query, including rows flagged deleted.
  @Override
  public int getDownloadedMediaListCountWithQuery(final String query) {
    // Uses the same LIKE pattern as getPagedDownloadedMediaListWithQuery, so pages = ceil(count /
    // size): 45 matches at size 20 give 3 pages.
    final String _sql = "SELECT COUNT(*) from downloaded_media WHERE title LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 branch only covers a cursor with no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts every row, including rows flagged deleted, since no is_deleted filter is applied.
  @Override
  public int getDownloadedMediaListCount() {
    final String _sql = "SELECT COUNT(*) from downloaded_media";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The result is read from column 0, the only column COUNT(*) returns; 0 is used only if the
      // cursor has no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // DateConverter is used through its INSTANCE object, so the database has no converters to supply
  // and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
