/*
 * Keeps one list of blocked users per user in the blocked_user table and reads that list back. The
 * constructor builds one insertion adapter and two reusable delete statements. insert, delete and
 * deleteAll each run inside their own transaction, and getBlockedUsersList reads rows through a
 * pooled query and a cursor. Every method first asserts that it is not inside a suspending
 * transaction. Each statement or cursor it acquires is released or closed in a finally block, so
 * it goes back to its pool even when the SQL throws.
 */
package com.brimevik.smotrofon.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brimevik.smotrofon.data.converters.DateConverter;
import com.brimevik.smotrofon.room.entities.BlockedUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlockedUserDao_Impl implements BlockedUserDao {
  private final RoomDatabase __db;

  // Binds a BlockedUser to four positional parameters in column order. Because of INSERT OR ABORT,
  // a row that violates a constraint makes the insert fail instead of replacing the existing row.
  private final EntityInsertionAdapter<BlockedUser> __insertionAdapterOfBlockedUser;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BlockedUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlockedUser = new EntityInsertionAdapter<BlockedUser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `blocked_user` (`id`,`userId`,`blockedUserId`,`dateAdded`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlockedUser value) {
        // A null id is bound as SQL NULL. Passing the null Long straight to bindLong would unbox
        // it and throw a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getBlockedUserId());
        final Long _tmp;
        // dateAdded is stored as the Long that DateConverter returns. A null result is written as
        // NULL in column 4, not as 0.
        _tmp = DateConverter.INSTANCE.fromDate(value.getDateAdded());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM blocked_user WHERE userId=? AND blockedUserId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM blocked_user WHERE userId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BlockedUser blockedUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlockedUser.insert(blockedUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int user_id, final int blocked_user_id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins. Releasing it in
    // finally lets the next delete call reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The parameter order matches the SQL, userId first and then blockedUserId. Swapping the two
    // would delete the reverse relationship, for example user 7 blocking user 3 instead of user 3
    // blocking user 7.
    _stmt.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, blocked_user_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll(final int user_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // Only rows owned by user_id are removed. Rows where that user appears as blockedUserId in
    // another user's list stay in place.
    _stmt.bindLong(_argIndex, user_id);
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
  public List<Integer> getBlockedUsersList(final int user_id) {
    // Returns only the blocked ids, oldest block first. For example, rows added on day 2 and then
    // day 1 come back with the day-1 id first.
    final String _sql = "SELECT blockedUserId from blocked_user WHERE userId=? ORDER BY dateAdded ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized from the cursor's row count. A user with no rows gets an empty list,
      // never null.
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

  // No extra converter classes are listed for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
