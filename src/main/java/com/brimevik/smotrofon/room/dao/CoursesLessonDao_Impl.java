/*
 * Stores CourseLesson records in the courses_lessons table and reads them back as full objects, id
 * lists, counts or pages. Writes go through one insertion adapter and one shared delete-all
 * statement, and each write is wrapped in its own transaction. Reads acquire a pooled
 * RoomSQLiteQuery, walk a cursor and rebuild each row field by field. The steps list is the only
 * column that passes through CoursesLessonStepsConverters: it is serialized to a string on insert
 * and parsed back on read, and null stays null in both directions. The paged search and the search
 * count share the same title filter, so both describe the same set of rows for a given query.
 */
package com.brimevik.smotrofon.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brimevik.smotrofon.data.converters.CoursesLessonStepsConverters;
import com.brimevik.smotrofon.data.models.CourseLesson;
import com.brimevik.smotrofon.data.models.CoursesStep;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoursesLessonDao_Impl implements CoursesLessonDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CourseLesson> __insertionAdapterOfCourseLesson;

  // A single converter instance owned by this DAO. The insertion adapter and all four full-row
  // reads share it for turning the steps list into a string and back.
  private final CoursesLessonStepsConverters __coursesLessonStepsConverters = new CoursesLessonStepsConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CoursesLessonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a CourseLesson to 13 positional parameters in the same order as the column list in the
    // INSERT. Because of INSERT OR ABORT, a constraint conflict makes the insert fail instead of
    // overwriting the existing row.
    this.__insertionAdapterOfCourseLesson = new EntityInsertionAdapter<CourseLesson>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `courses_lessons` (`localId`,`id`,`ident`,`title`,`text`,`showTimes`,`userId`,`userFullName`,`userIcon`,`image`,`imageExtension`,`dateAdded`,`steps`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseLesson value) {
        // A null localId is bound as SQL NULL. Calling bindLong with it would unbox the null and
        // throw.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        // id, ident, showTimes and userId are bound directly without a null check, so these four
        // columns always receive a number.
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getIdent());
        stmt.bindString(4, value.getTitle());
        stmt.bindString(5, value.getText());
        stmt.bindLong(6, value.getShowTimes());
        stmt.bindLong(7, value.getUserId());
        stmt.bindString(8, value.getUserFullName());
        stmt.bindString(9, value.getUserIcon());
        stmt.bindString(10, value.getImage());
        stmt.bindString(11, value.getImageExtension());
        stmt.bindString(12, value.getDateAdded());
        final String _tmp;
        // A null steps list goes straight to NULL without calling the converter. A non-null list
        // that the converter turns into null is also stored as NULL in column 13.
        if (value.getSteps() == null) {
          _tmp = null;
        } else {
          _tmp = __coursesLessonStepsConverters.listToString(value.getSteps());
        }
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
      }
    };
    // This statement takes no parameters and empties the whole table, whatever user or course a
    // lesson belongs to.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM courses_lessons";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CourseLesson lesson) {
    // The lesson is inserted inside its own transaction. If the insert throws,
    // setTransactionSuccessful is never reached, and endTransaction rolls the change back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCourseLesson.insert(lesson);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The order of steps is acquire, begin, execute, mark success, end and then release. Releasing
    // after endTransaction keeps the statement out of the pool until the transaction has finished.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CourseLesson> getAlphabetizedLessonsList() {
    // Returns every lesson, sorted by title instead of by id, with no paging or filter.
    final String _sql = "SELECT * from courses_lessons ORDER BY title ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and a missing column throws
      // before any row is read. The localId index is named _cursorIndexOfId and the id index is
      // _cursorIndexOfId_1, so keep these two paired correctly when editing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimes");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "userFullName");
      final int _cursorIndexOfUserIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "userIcon");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "imageExtension");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      // The list is presized from the cursor's row count. An empty table gives an empty list, not
      // null.
      final List<CourseLesson> _result = new ArrayList<CourseLesson>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CourseLesson _item;
        final Integer _tmpLocalId;
        // localId is checked with isNull first so that a NULL column stays null in the Integer.
        // Reading it straight with getInt would turn it into a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpId;
        // The remaining int columns are read without a null check. This matches the insert side,
        // which never binds NULL to them.
        _tmpId = _cursor.getInt(_cursorIndexOfId_1);
        final int _tmpIdent;
        _tmpIdent = _cursor.getInt(_cursorIndexOfIdent);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final int _tmpShowTimes;
        _tmpShowTimes = _cursor.getInt(_cursorIndexOfShowTimes);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpUserFullName;
        _tmpUserFullName = _cursor.getString(_cursorIndexOfUserFullName);
        final String _tmpUserIcon;
        _tmpUserIcon = _cursor.getString(_cursorIndexOfUserIcon);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpImageExtension;
        _tmpImageExtension = _cursor.getString(_cursorIndexOfImageExtension);
        final String _tmpDateAdded;
        _tmpDateAdded = _cursor.getString(_cursorIndexOfDateAdded);
        final List<CoursesStep> _tmpSteps;
        final String _tmp;
        // The steps column goes through the same null rule as on insert: NULL gives a null list,
        // and any other text is parsed by stringToList.
        if (_cursor.isNull(_cursorIndexOfSteps)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSteps);
        }
        if (_tmp == null) {
          _tmpSteps = null;
        } else {
          _tmpSteps = __coursesLessonStepsConverters.stringToList(_tmp);
        }
        // All 13 values are passed by position, so this argument order must match both
        // CourseLesson's constructor and the binding order in the insertion adapter.
        _item = new CourseLesson(_tmpLocalId,_tmpId,_tmpIdent,_tmpTitle,_tmpText,_tmpShowTimes,_tmpUserId,_tmpUserFullName,_tmpUserIcon,_tmpImage,_tmpImageExtension,_tmpDateAdded,_tmpSteps);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CourseLesson> getPagedLessonsListWithQuery(final int page, final String query,
      final int size) {
    // page is 1-based: offset = (page - 1) * size
    final String _sql = "SELECT * from courses_lessons WHERE title LIKE '%' || ? || '%' ORDER BY id ASC LIMIT ? OFFSET (?-1)*?";
    // There are four placeholders: the search text, size for LIMIT, then page and size for the
    // offset product. size is bound twice because the SQL uses it twice. For page 3 and size 20
    // this gives LIMIT 20 OFFSET 40, which is rows 41 to 60 in id order among titles that match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The text is wrapped in % on both sides inside the SQL, so an empty query matches every
    // non-null title. Any % or _ characters in the query act as LIKE wildcards, not as literal
    // characters.
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindLong(_argIndex, size);
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, size);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This is the same column-to-field mapping as in getAlphabetizedLessonsList. A change to the
      // columns has to be repeated in all four full-row reads.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimes");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "userFullName");
      final int _cursorIndexOfUserIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "userIcon");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "imageExtension");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      // A size of 0 binds LIMIT 0, which returns no rows and therefore an empty list. A page past
      // the end also returns an empty list.
      final List<CourseLesson> _result = new ArrayList<CourseLesson>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CourseLesson _item;
        final Integer _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId_1);
        final int _tmpIdent;
        _tmpIdent = _cursor.getInt(_cursorIndexOfIdent);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final int _tmpShowTimes;
        _tmpShowTimes = _cursor.getInt(_cursorIndexOfShowTimes);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpUserFullName;
        _tmpUserFullName = _cursor.getString(_cursorIndexOfUserFullName);
        final String _tmpUserIcon;
        _tmpUserIcon = _cursor.getString(_cursorIndexOfUserIcon);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpImageExtension;
        _tmpImageExtension = _cursor.getString(_cursorIndexOfImageExtension);
        final String _tmpDateAdded;
        _tmpDateAdded = _cursor.getString(_cursorIndexOfDateAdded);
        final List<CoursesStep> _tmpSteps;
        final String _tmp;
        // The steps column is parsed only when it is not NULL, the same as in the other full-row
        // reads.
        if (_cursor.isNull(_cursorIndexOfSteps)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSteps);
        }
        if (_tmp == null) {
          _tmpSteps = null;
        } else {
          _tmpSteps = __coursesLessonStepsConverters.stringToList(_tmp);
        }
        // The arguments are passed in the same positional order as in the other reads and the
        // insert binding.
        _item = new CourseLesson(_tmpLocalId,_tmpId,_tmpIdent,_tmpTitle,_tmpText,_tmpShowTimes,_tmpUserId,_tmpUserFullName,_tmpUserIcon,_tmpImage,_tmpImageExtension,_tmpDateAdded,_tmpSteps);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CourseLesson> getPagedLessonsList(final int page, final int size) {
    // page is 1-based: offset = (page - 1) * size
    final String _sql = "SELECT * from courses_lessons ORDER BY id ASC LIMIT ? OFFSET (?-1)*?";
    // There are three placeholders: size for LIMIT, then page and size for the offset. For page 1
    // and size 10 the offset is (1-1)*10 = 0, which gives the first 10 rows by id. Page 2 starts
    // at row 11.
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
      // Same column lookup as in the search variant, only without the title filter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimes");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "userFullName");
      final int _cursorIndexOfUserIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "userIcon");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "imageExtension");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final List<CourseLesson> _result = new ArrayList<CourseLesson>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CourseLesson _item;
        final Integer _tmpLocalId;
        // A NULL localId stays null here as well.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId_1);
        final int _tmpIdent;
        _tmpIdent = _cursor.getInt(_cursorIndexOfIdent);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final int _tmpShowTimes;
        _tmpShowTimes = _cursor.getInt(_cursorIndexOfShowTimes);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpUserFullName;
        _tmpUserFullName = _cursor.getString(_cursorIndexOfUserFullName);
        final String _tmpUserIcon;
        _tmpUserIcon = _cursor.getString(_cursorIndexOfUserIcon);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpImageExtension;
        _tmpImageExtension = _cursor.getString(_cursorIndexOfImageExtension);
        final String _tmpDateAdded;
        _tmpDateAdded = _cursor.getString(_cursorIndexOfDateAdded);
        final List<CoursesStep> _tmpSteps;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSteps)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSteps);
        }
        if (_tmp == null) {
          _tmpSteps = null;
        } else {
          // Parses the stored steps text back into a list only when the column holds a value.
          _tmpSteps = __coursesLessonStepsConverters.stringToList(_tmp);
        }
        // Builds each lesson with the same 13-argument order used everywhere in this class.
        _item = new CourseLesson(_tmpLocalId,_tmpId,_tmpIdent,_tmpTitle,_tmpText,_tmpShowTimes,_tmpUserId,_tmpUserFullName,_tmpUserIcon,_tmpImage,_tmpImageExtension,_tmpDateAdded,_tmpSteps);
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
    // COUNT(*) over the whole table. This total, together with getPagedLessonsList and the same
    // size, tells the caller how many pages exist.
    final String _sql = "SELECT COUNT(*) from courses_lessons";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns exactly one row, so the fallback to 0 only covers a cursor that
      // unexpectedly has no rows. An empty table gives 0 through getInt.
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
    // Uses the same LIKE pattern as getPagedLessonsListWithQuery, so this count equals the total
    // number of rows that query can page through. For example, a count of 45 with size 20 means
    // pages 1 to 3, and the last page holds 5 rows.
    final String _sql = "SELECT COUNT(*) from courses_lessons WHERE title LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The query string is bound as the single placeholder. An empty string counts every lesson
    // with a non-null title.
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
  public List<CourseLesson> getIdLessonsList() {
    // Returns every lesson as a full object in ascending id order, with no paging. This is the
    // same order that the paged reads slice.
    final String _sql = "SELECT * from courses_lessons ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookup and localId/id naming as in the other full-row reads.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdent = CursorUtil.getColumnIndexOrThrow(_cursor, "ident");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfShowTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "showTimes");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "userFullName");
      final int _cursorIndexOfUserIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "userIcon");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfImageExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "imageExtension");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
      final List<CourseLesson> _result = new ArrayList<CourseLesson>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CourseLesson _item;
        final Integer _tmpLocalId;
        // A NULL localId stays null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfId);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId_1);
        final int _tmpIdent;
        _tmpIdent = _cursor.getInt(_cursorIndexOfIdent);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final int _tmpShowTimes;
        _tmpShowTimes = _cursor.getInt(_cursorIndexOfShowTimes);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpUserFullName;
        _tmpUserFullName = _cursor.getString(_cursorIndexOfUserFullName);
        final String _tmpUserIcon;
        _tmpUserIcon = _cursor.getString(_cursorIndexOfUserIcon);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        final String _tmpImageExtension;
        _tmpImageExtension = _cursor.getString(_cursorIndexOfImageExtension);
        final String _tmpDateAdded;
        _tmpDateAdded = _cursor.getString(_cursorIndexOfDateAdded);
        final List<CoursesStep> _tmpSteps;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSteps)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSteps);
        }
        if (_tmp == null) {
          _tmpSteps = null;
        } else {
          _tmpSteps = __coursesLessonStepsConverters.stringToList(_tmp);
        }
        // The argument order matches CourseLesson's constructor, as in the other reads.
        _item = new CourseLesson(_tmpLocalId,_tmpId,_tmpIdent,_tmpTitle,_tmpText,_tmpShowTimes,_tmpUserId,_tmpUserFullName,_tmpUserIcon,_tmpImage,_tmpImageExtension,_tmpDateAdded,_tmpSteps);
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
    // Selects only the id column, so getInt(0) below reads that single column. The order is
    // ascending and matches getIdLessonsList one for one.
    final String _sql = "SELECT id from courses_lessons ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized. An empty table gives an empty list.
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

  // No extra converter classes are listed here, even though this DAO creates its own
  // CoursesLessonStepsConverters instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
