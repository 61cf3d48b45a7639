/*
 * Runs the FileLengthDao operations on a RoomDatabase. The constructor builds three statement
 * adapters once, each pairing a fixed SQL string with a bind step that copies FileLength fields
 * into numbered placeholders. insert, delete and update pass the item to their adapter inside a
 * transaction that commits only after the adapter returns. The two lookups acquire a pooled
 * one-argument query, copy the first cursor row into a new FileLength, and return null when there
 * is no row.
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
public final class FileLengthDao_Impl implements FileLengthDao {
  // Every adapter, query and transaction in this class goes through this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FileLength> __insertionAdapterOfFileLength;

  private final EntityDeletionOrUpdateAdapter<FileLength> __deletionAdapterOfFileLength;

  private final EntityDeletionOrUpdateAdapter<FileLength> __updateAdapterOfFileLength;

  public FileLengthDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds filePath, length and link to placeholders 1, 2 and 3, in that order. Null strings
    // become SQL NULL, while length is a primitive and is always bound.
    this.__insertionAdapterOfFileLength = new EntityInsertionAdapter<FileLength>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `FileLength` (`filePath`,`length`,`link`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileLength value) {
        if (value.filePath == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filePath);
        }
        stmt.bindLong(2, value.length);
        if (value.link == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.link);
        }
      }
    };
    this.__deletionAdapterOfFileLength = new EntityDeletionOrUpdateAdapter<FileLength>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so the row whose filePath matches is removed and the item's
        // length and link play no part.
        return "DELETE FROM `FileLength` WHERE `filePath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileLength value) {
        if (value.filePath == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filePath);
        }
      }
    };
    this.__updateAdapterOfFileLength = new EntityDeletionOrUpdateAdapter<FileLength>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 4 repeats filePath for the WHERE clause, so the row is found by its key and
        // the key is set to the same value. An item whose filePath has no row changes nothing.
        return "UPDATE OR ABORT `FileLength` SET `filePath` = ?,`length` = ?,`link` = ? WHERE `filePath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileLength value) {
        if (value.filePath == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filePath);
        }
        stmt.bindLong(2, value.length);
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
  public void insert(FileLength item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of OR IGNORE, a duplicate filePath does nothing: the stored length and link stay
      // as they were and no exception reaches the caller.
      __insertionAdapterOfFileLength.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      // This runs even when the adapter throws. If setTransactionSuccessful was not reached, the
      // transaction is rolled back instead of committed.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FileLength item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFileLength.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FileLength item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that number is dropped here, so the caller
      // cannot tell whether any row matched.
      __updateAdapterOfFileLength.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FileLength getByFilePath(String filePath) {
    final String _sql = "select *from FileLength where filePath=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL. Since filePath = NULL is never true, such a call returns
    // null.
    if (filePath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filePath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final FileLength _result;
      // Only the first row is read. An empty result gives null, not an empty object.
      if(_cursor.moveToFirst()) {
        _result = new FileLength();
        _result.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.length = _cursor.getLong(_cursorIndexOfLength);
        _result.link = _cursor.getString(_cursorIndexOfLink);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both steps are in finally, so the cursor is closed and the pooled statement released even
      // when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FileLength getByUrl(String url) {
    // link is not a key, so several rows may share it. The query has no ORDER BY, so SQLite
    // decides which matching row comes first.
    final String _sql = "select *from FileLength where link=?";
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
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final FileLength _result;
      if(_cursor.moveToFirst()) {
        _result = new FileLength();
        _result.filePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.length = _cursor.getLong(_cursorIndexOfLength);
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
}
