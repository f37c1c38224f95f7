/*
 * Implements LessonDao with blocking SQLite calls through the RoomDatabase it is given. Writes go
 * through one insertion adapter that fills nine placeholders from an Item, turning the steps list
 * into a string with the shared LessonStepsConverters. Reads bind their arguments in the order
 * their placeholders appear in the SQL, then rebuild each Item from a cursor using the same
 * converter in the other direction. Every query borrows a RoomSQLiteQuery and, in a finally block,
 * returns it and closes the cursor. Every method first checks that no suspending transaction is
 * active.
 */
package com.brimevik.smotrofon.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brimevik.smotrofon.data.converters.LessonStepsConverters;
import com.brimevik.smotrofon.data.models.Item;
import com.brimevik.smotrofon.data.models.Step;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for the lessons table (downloaded Items). localId is nullable, and steps is stored as one
 * string column through LessonStepsConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonDao_Impl implements LessonDao {
  // Every statement runs against this database, and insert uses its transaction calls around the
  // adapter.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every call to insert.
  private final EntityInsertionAdapter<Item> __insertionAdapterOfItem;

  // One converter instance is shared by the insert binding and all three row-reading methods, so a
  // steps list written as a string is read back by the same conversion pair.
  private final LessonStepsConverters __lessonStepsConverters = new LessonStepsConverters();

  // Only stores the database and prepares the insert adapter. No query runs until a DAO method is
  // called.
  public LessonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItem = new EntityInsertionAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a clash on the localId primary key fail the statement instead of
        // replacing the row. id carries no unique constraint, so two rows may share one id.
        return "INSERT OR ABORT INTO `lessons` (`localId`,`id`,`ident`,`title`,`text`,`stepsCount`,`animationInterval`,`iconExtension`,`steps`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item value) {
        // A null localId binds SQL NULL, and the AUTOINCREMENT key then picks the next value. A
        // localId that is set is stored as given, and the insert aborts if that key is already
        // taken.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        // Placeholders 2 to 8 follow the column order written in createQuery, so moving a column
        // there means renumbering here.
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getIdent());
        stmt.bindString(4, value.getTitle());
        stmt.bindString(5, value.getText());
        stmt.bindLong(6, value.getStepsCount());
        stmt.bindLong(7, value.getAnimationInterval());
        stmt.bindString(8, value.getIconExtension());
        // The whole steps list is flattened into the single steps column, which the lessons schema
        // declares NOT NULL.
        final String _tmp = __lessonStepsConverters.listToString(value.getSteps());
        stmt.bindString(9, _tmp);
      }
    };
  }

  @Override
  public void insert(final Item lesson) {
    // Rejects a call made inside a suspending transaction, because this method blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the row
    // back. The exception still reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfItem.insert(lesson);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Item> getPagedLessonsListWithQuery(final int page, final String query,
      final int size) {
    // Placeholders in order are query, the LIMIT size, page, and size again for the offset
    // product. Page 3 with size 20 gives LIMIT 20 OFFSET 40, which is rows 41 to 60.
    final String _sql = "SELECT * from lessons WHERE title LIKE '%' || ? || '%' ORDER BY id ASC LIMIT ? OFFSET (?-1)*?";
    // The 4 is the number of arguments. The statement comes from a shared pool and goes back to it
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // query is bound as a value, not spliced into the SQL. A % or _ inside it still acts as a LIKE
    // wildcard. An empty query becomes '%%', which matches every row because title is NOT NULL.
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindLong(_argIndex, size);
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, size);
    __db.assertNotSuspendingTransaction();
    // Runs the query and hands back a cursor that the finally block must close.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. The order in which SELECT *
      // returns columns therefore does not matter, and a missing column throws before any row is
      // built.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfStepsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsCount");
      final int _cursorIndexOfAnimationInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "animationInterval");
      final int _cursorIndexOfIconExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "iconExtension");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      // Sized to the number of rows on this page.
      final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Item _item;
        final Integer _tmpLocalId;
        // The NULL check keeps a missing localId as null in the Integer instead of reading it as a
        // number.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpIdent;
        _tmpIdent = _cursor.getInt(_cursorIndexOfIdent);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final int _tmpStepsCount;
        _tmpStepsCount = _cursor.getInt(_cursorIndexOfStepsCount);
        final long _tmpAnimationInterval;
        // animationInterval is read as a long, unlike the int columns around it, to match the long
        // passed to the Item constructor.
        _tmpAnimationInterval = _cursor.getLong(_cursorIndexOfAnimationInterval);
        final String _tmpIconExtension;
        _tmpIconExtension = _cursor.getString(_cursorIndexOfIconExtension);
        final List<Step> _tmpSteps;
        final String _tmp_Steps;
        _tmp_Steps = _cursor.getString(_cursorIndexOfSteps);
        // The stored string goes back through the same converter that wrote it, which rebuilds the
        // List<Step>.
        _tmpSteps = __lessonStepsConverters.stringToList(_tmp_Steps);
        // The nine values are passed by position, so their order must match the order of the Item
        // constructor's parameters.
        _item = new Item(_tmpLocalId,_tmpId,_tmpIdent,_tmpTitle,_tmpText,_tmpStepsCount,_tmpAnimationInterval,_tmpIconExtension,_tmpSteps);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception, so the cursor is closed and the pooled statement is
      // released either way.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Item> getPagedLessonsList(final int page, final int size) {
    // Same paging as the filtered query, without the title test. The placeholders are size, page
    // and size, so page 1 with size 15 returns the first 15 rows by id.
    final String _sql = "SELECT * from lessons ORDER BY id ASC LIMIT ? OFFSET (?-1)*?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, size);
    _argIndex = 2;
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    _statement.bindLong(_argIndex, size);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This row mapping repeats the one in the filtered query. A column added to Item needs the
      // same change in all three mapping loops.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfStepsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsCount");
      final int _cursorIndexOfAnimationInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "animationInterval");
      final int _cursorIndexOfIconExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "iconExtension");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Item _item;
        final Integer _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpIdent;
        _tmpIdent = _cursor.getInt(_cursorIndexOfIdent);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final int _tmpStepsCount;
        _tmpStepsCount = _cursor.getInt(_cursorIndexOfStepsCount);
        final long _tmpAnimationInterval;
        _tmpAnimationInterval = _cursor.getLong(_cursorIndexOfAnimationInterval);
        final String _tmpIconExtension;
        _tmpIconExtension = _cursor.getString(_cursorIndexOfIconExtension);
        final List<Step> _tmpSteps;
        final String _tmp_Steps;
        _tmp_Steps = _cursor.getString(_cursorIndexOfSteps);
        _tmpSteps = __lessonStepsConverters.stringToList(_tmp_Steps);
        _item = new Item(_tmpLocalId,_tmpId,_tmpIdent,_tmpTitle,_tmpText,_tmpStepsCount,_tmpAnimationInterval,_tmpIconExtension,_tmpSteps);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getLessonsListCount() {
    final String _sql = "SELECT COUNT(*) from lessons";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY yields one row even on an empty table, so the 0 fallback applies
      // only when the cursor has no row at all.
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

  @Override
  public int getLessonsListCountWithQuery(final String query) {
    // Uses the same contains-match as getPagedLessonsListWithQuery. Dividing this count by size
    // and rounding up gives that method's last page: 25 matches with size 10 means pages 1 to 3.
    final String _sql = "SELECT COUNT(*) from lessons WHERE title LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  @Override
  public List<Item> getIdLessonsList() {
    // Returns every row as a full Item in ascending id order, with no LIMIT.
    final String _sql = "SELECT * from lessons ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfStepsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stepsCount");
      final int _cursorIndexOfAnimationInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "animationInterval");
      final int _cursorIndexOfIconExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "iconExtension");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final List<Item> _result = new ArrayList<Item>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Item _item;
        final Integer _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpIdent;
        _tmpIdent = _cursor.getInt(_cursorIndexOfIdent);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final int _tmpStepsCount;
        _tmpStepsCount = _cursor.getInt(_cursorIndexOfStepsCount);
        final long _tmpAnimationInterval;
        _tmpAnimationInterval = _cursor.getLong(_cursorIndexOfAnimationInterval);
        final String _tmpIconExtension;
        _tmpIconExtension = _cursor.getString(_cursorIndexOfIconExtension);
        final List<Step> _tmpSteps;
        final String _tmp_Steps;
        _tmp_Steps = _cursor.getString(_cursorIndexOfSteps);
        _tmpSteps = __lessonStepsConverters.stringToList(_tmp_Steps);
        _item = new Item(_tmpLocalId,_tmpId,_tmpIdent,_tmpTitle,_tmpText,_tmpStepsCount,_tmpAnimationInterval,_tmpIconExtension,_tmpSteps);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getLessonsIdList() {
    // Only the id column is selected, so it is read by position 0 rather than by name.
    final String _sql = "SELECT id from lessons ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Rows that share an id each add an entry, so the list can hold repeated values.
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

  // The converter is created in the field above, so the database needs no converter instance
  // supplied for this DAO. AppDatabase_Impl collects this list in getRequiredTypeConverters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
