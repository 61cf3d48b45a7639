/*
 * createOpenHelper gives Room's open helper a delegate that creates, drops, opens and validates
 * the three tables FileLength, FileMd5 and LinkETag, plus the master table holding the schema
 * hash. createInvalidationTracker registers the same three tables for change notification, and
 * clearAllTables empties them in one transaction. The DAO getters build each DAO once and cache
 * it. Table and column definitions appear three times (create, validate, tracker) and must be
 * changed together with the entity classes.
 */
package com.brareto.network.optional;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.brareto.network.model.FileLengthDao;
import com.brareto.network.model.FileLengthDao_Impl;
import com.brareto.network.model.FileMd5Dao;
import com.brareto.network.model.FileMd5Dao_Impl;
import com.brareto.network.model.LinkETagDao;
import com.brareto.network.model.LinkETagDao_Impl;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Written by hand in the form Room 2.3.0's compiler gives a database (the *Dao_Impl classes beside
 * the DAOs are its output); Room.databaseBuilder finds it by the name NetDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NetDatabase_Impl extends NetDatabase {
  // Each DAO field starts null and is filled once by its getter. Volatile makes the unsynchronized
  // first check see a fully built DAO.
  private volatile FileLengthDao _fileLengthDao;

  private volatile FileMd5Dao _fileMd5Dao;

  private volatile LinkETagDao _linkETagDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version and must equal the version on NetDatabase. The two strings after
    // the delegate are the identity hash and the legacy hash, which RoomOpenHelper checks against
    // the hash stored in room_master_table when the file opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types, NOT NULL flags and keys here must match the TableInfo built in
        // onValidateSchema, since validation compares the live table with that description.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FileLength` (`filePath` TEXT NOT NULL, `length` INTEGER NOT NULL, `link` TEXT, PRIMARY KEY(`filePath`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FileMd5` (`filePath` TEXT NOT NULL, `md5` TEXT, `link` TEXT, PRIMARY KEY(`filePath`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LinkETag` (`link` TEXT NOT NULL, `etag` TEXT, PRIMARY KEY(`link`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash stored here must equal the first hash string passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20ad72e0f287b8d118a30769096a59b8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration, and each registered callback is then told of it.
        _db.execSQL("DROP TABLE IF EXISTS `FileLength`");
        _db.execSQL("DROP TABLE IF EXISTS `FileMd5`");
        _db.execSQL("DROP TABLE IF EXISTS `LinkETag`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is set and the invalidation tracker started before user callbacks run, so a
        // callback that queries or observes already works.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any FTS content sync triggers before migrating; the tables here declare no FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of FileLength. The Column arguments are name, type, not-null, position in
        // the primary key (1 is the first key column, 0 is not in the key), default value and
        // origin. So filePath is the sole key, and link may be null.
        final HashMap<String, TableInfo.Column> _columnsFileLength = new HashMap<String, TableInfo.Column>(3);
        _columnsFileLength.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileLength.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileLength.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileLength = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileLength = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileLength = new TableInfo("FileLength", _columnsFileLength, _foreignKeysFileLength, _indicesFileLength);
        final TableInfo _existingFileLength = TableInfo.read(_db, "FileLength");
        // TableInfo.read describes the live table. Any difference in columns, keys or indices
        // returns a failed result carrying both descriptions, and Room refuses to open the
        // database.
        if (! _infoFileLength.equals(_existingFileLength)) {
          return new RoomOpenHelper.ValidationResult(false, "FileLength(com.brareto.network.model.FileLength).\n"
                  + " Expected:\n" + _infoFileLength + "\n"
                  + " Found:\n" + _existingFileLength);
        }
        final HashMap<String, TableInfo.Column> _columnsFileMd5 = new HashMap<String, TableInfo.Column>(3);
        _columnsFileMd5.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileMd5.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileMd5.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileMd5 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileMd5 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileMd5 = new TableInfo("FileMd5", _columnsFileMd5, _foreignKeysFileMd5, _indicesFileMd5);
        final TableInfo _existingFileMd5 = TableInfo.read(_db, "FileMd5");
        if (! _infoFileMd5.equals(_existingFileMd5)) {
          return new RoomOpenHelper.ValidationResult(false, "FileMd5(com.brareto.network.model.FileMd5).\n"
                  + " Expected:\n" + _infoFileMd5 + "\n"
                  + " Found:\n" + _existingFileMd5);
        }
        // Two columns: link is the key, so each link holds at most one ETag.
        final HashMap<String, TableInfo.Column> _columnsLinkETag = new HashMap<String, TableInfo.Column>(2);
        _columnsLinkETag.put("link", new TableInfo.Column("link", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLinkETag.put("etag", new TableInfo.Column("etag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLinkETag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLinkETag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLinkETag = new TableInfo("LinkETag", _columnsLinkETag, _foreignKeysLinkETag, _indicesLinkETag);
        final TableInfo _existingLinkETag = TableInfo.read(_db, "LinkETag");
        if (! _infoLinkETag.equals(_existingLinkETag)) {
          return new RoomOpenHelper.ValidationResult(false, "LinkETag(com.brareto.network.model.LinkETag).\n"
                  + " Expected:\n" + _infoLinkETag + "\n"
                  + " Found:\n" + _existingLinkETag);
        }
        // All three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "20ad72e0f287b8d118a30769096a59b8", "a3883faa8a02ca868a40dd8815d669d6");
    // The file name comes from the builder's configuration; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so only the three named tables are tracked.
    // Writes to them notify observers registered on those names.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FileLength","FileMd5","LinkETag");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FileLength`");
      _db.execSQL("DELETE FROM `FileMd5`");
      _db.execSQL("DELETE FROM `LinkETag`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the changes into the main file,
      // and then VACUUM shrinks it. SQLite forbids VACUUM inside a transaction, so when
      // clearAllTables runs within an outer transaction, VACUUM is skipped.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FileLengthDao getFileLengthDoa() {
    // Double-checked lazy init: the common path reads the volatile field without locking. Only the
    // first callers lock, and the second null check keeps two racing threads from building two
    // DAOs.
    if (_fileLengthDao != null) {
      return _fileLengthDao;
    } else {
      synchronized(this) {
        if(_fileLengthDao == null) {
          _fileLengthDao = new FileLengthDao_Impl(this);
        }
        return _fileLengthDao;
      }
    }
  }

  @Override
  public FileMd5Dao getFileMd5Doa() {
    if (_fileMd5Dao != null) {
      return _fileMd5Dao;
    } else {
      synchronized(this) {
        if(_fileMd5Dao == null) {
          _fileMd5Dao = new FileMd5Dao_Impl(this);
        }
        return _fileMd5Dao;
      }
    }
  }

  @Override
  public LinkETagDao getLinkETagDao() {
    if (_linkETagDao != null) {
      return _linkETagDao;
    } else {
      synchronized(this) {
        if(_linkETagDao == null) {
          _linkETagDao = new LinkETagDao_Impl(this);
        }
        return _linkETagDao;
      }
    }
  }
}
