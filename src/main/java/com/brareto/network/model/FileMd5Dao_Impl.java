/*
 * Runs the FileMd5Dao operations on a RoomDatabase. The insertion, deletion and update adapters
 * are built once in the constructor, and each binds FileMd5 fields into its own fixed SQL
 * statement. The write methods call their adapter inside a transaction that is marked successful
 * only after the adapter returns. The lookups bind one argument to a pooled query, map at most the
 * first row into a new FileMd5, and return null for an empty result.
 */
package com.brareto.network.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FileMd5Dao_Impl implements FileMd5Dao {
  // This single database backs all three adapters and both queries.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FileMd5> __insertionAdapterOfFileMd5;

  private final EntityDeletionOrUpdateAdapter<FileMd5> __deletionAdapterOfFileMd5;

  private final EntityDeletionOrUpdateAdapter<FileMd5> __updateAdapterOfFileMd5;

  public FileMd5Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 3 take filePath, md5 and link. All three are strings, so each one that is
    // null is bound as SQL NULL.
    this.__insertionAdapterOfFileMd5 = new EntityInsertionAdapter<FileMd5>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `FileMd5` (`filePath`,`md5`,`link`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileMd5 value) {
        if (value.filePath == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filePath);
        }
        if (value.md5 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.md5);
        }
        if (value.link == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.link);
        }
      }
    };
    this.__deletionAdapterOfFileMd5 = new EntityDeletionOrUpdateAdapter<FileMd5>(__db) {
      @Override
      public String createQuery() {
        // The match uses filePath alone, so an item whose md5 or link differs from the stored row
        // still deletes that row.
        return "DELETE FROM `FileMd5` WHERE `filePath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileMd5 value) {
        if (value.filePath == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filePath);
        }
      }
    };
    this.__updateAdapterOfFileMd5 = new EntityDeletionOrUpdateAdapter<FileMd5>(__db) {
      @Override
      public String createQuery() {
        // filePath is bound twice: once as the new value and once as placeholder 4 in the WHERE
        // clause. The key therefore never changes, and only md5 and link are rewritten on the
        // matched row.
        return "UPDATE OR ABORT `FileMd5` SET `filePath` = ?,`md5` = ?,`link` = ? WHERE `filePath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileMd5 value) {
        if (value.filePath == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filePath);
        }
        if (value.md5 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.md5);
        }
        if (value.link == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.link);
        }
        if (value.filePath == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.filePath);
        }
      }
    };
  }

  @Override
  public void insert(FileMd5 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the filePath is already stored, OR IGNORE keeps the old md5 and link and reports no
      // error. Replacing them takes update instead.
      __insertionAdapterOfFileMd5.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran. An exception from the adapter
      // skips that call, so the write is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FileMd5 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFileMd5.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FileMd5 item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows returned by handle is discarded. Updating a filePath that has
      // no row is silent.
      __updateAdapterOfFileMd5.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FileMd5 getByFilePath(String filePath) {
    final String _sql = "select *from FileMd5 where filePath=?";
    // The statement comes from a shared pool sized for one argument, and it is handed back by
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null filePath the WHERE clause compares against NULL, which matches no row, so the
    // method returns null.
    if (filePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filePath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These indexes are looked up by column name. If a column is missing from the result, the
      // lookup fails with an exception before any row is read.
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final FileMd5 _result;
      // moveToFirst is false on an empty result, which leads to the null return. Any rows after
      // the first are ignored.
      if(_cursor.moveToFirst()) {
        _result = new FileMd5();
        _result.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.md5 = _cursor.getString(_cursorIndexOfMd5);
        _result.link = _cursor.getString(_cursorIndexOfLink);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FileMd5 getByUrl(String url) {
    // Several rows can hold the same link because the key is filePath. Without ORDER BY, the row
    // returned among them is whichever SQLite yields first.
    final String _sql = "select *from FileMd5 where link=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final FileMd5 _result;
      if(_cursor.moveToFirst()) {
        _result = new FileMd5();
        _result.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.md5 = _cursor.getString(_cursorIndexOfMd5);
        _result.link = _cursor.getString(_cursorIndexOfLink);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs even on failure, so the cursor does not stay open and the pooled statement is
      // not kept.
      _cursor.close();
      _statement.release();
    }
  }
}
