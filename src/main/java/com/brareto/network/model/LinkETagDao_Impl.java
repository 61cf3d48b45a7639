/*
 * Runs the LinkETagDao operations on a RoomDatabase. The constructor prepares an insertion adapter
 * and an update adapter, and each binds link and etag into a fixed statement. insert and update
 * run inside a transaction that commits only once the adapter returns. getLinkETagById reads at
 * most one row into a new LinkETag and returns null when the link is absent.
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
public final class LinkETagDao_Impl implements LinkETagDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LinkETag> __insertionAdapterOfLinkETag;

  private final EntityDeletionOrUpdateAdapter<LinkETag> __updateAdapterOfLinkETag;

  public LinkETagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // link goes to placeholder 1 and etag to placeholder 2. A null etag is stored as SQL NULL.
    this.__insertionAdapterOfLinkETag = new EntityInsertionAdapter<LinkETag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `LinkETag` (`link`,`etag`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinkETag value) {
        if (value.link == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.link);
        }
        if (value.etag == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.etag);
        }
      }
    };
    this.__updateAdapterOfLinkETag = new EntityDeletionOrUpdateAdapter<LinkETag>(__db) {
      @Override
      public String createQuery() {
        // link fills both the SET and the WHERE placeholders, so the row is matched by its key and
        // only its etag can change.
        return "UPDATE OR ABORT `LinkETag` SET `link` = ?,`etag` = ? WHERE `link` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LinkETag value) {
        if (value.link == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.link);
        }
        if (value.etag == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.etag);
        }
        if (value.link == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.link);
        }
      }
    };
  }

  @Override
  public void insert(LinkETag item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of OR IGNORE, inserting a link that is already stored keeps the old etag and
      // raises no error.
      __insertionAdapterOfLinkETag.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(LinkETag item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A link with no stored row leads to zero changed rows. That count is not returned to the
      // caller.
      __updateAdapterOfLinkETag.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LinkETag getLinkETagById(String url) {
    final String _sql = "select *from linketag where link=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds SQL NULL, which equals nothing, so the lookup returns null.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfEtag = CursorUtil.getColumnIndexOrThrow(_cursor, "etag");
      final LinkETag _result;
      // link is the primary key, so at most one row can match. An empty cursor gives null.
      if(_cursor.moveToFirst()) {
        _result = new LinkETag();
        _result.link = _cursor.getString(_cursorIndexOfLink);
        _result.etag = _cursor.getString(_cursorIndexOfEtag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released in finally, so both happen even
      // when mapping a column throws.
      _cursor.close();
      _statement.release();
    }
  }
}
