/*
 * Provides the concrete wiring for ExpertOpinionDatabase: opening, creating and checking the
 * SQLite file, change tracking, wiping data and handing out the DAO. createOpenHelper builds a
 * RoomOpenHelper whose delegate does several things: creates the schema, forwards create and open
 * events to registered callbacks, and compares the live table with the expected columns after a
 * migration. The DAO is created at most once per database object and cached in a volatile field.
 */
package com.talbetor.babyacademy.android.models.roomDatabase;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class ExpertOpinionDatabase_Impl extends ExpertOpinionDatabase {
  /**
   * volatile lets the unlocked first read in expertOpinionDao see a DAO fully published by another
   * thread.
   */
  private volatile ExpertOpinionDao _expertOpinionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate matches version = 1 on the @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT works with the insert's nullif so that an eid of 0 receives a fresh key.
        // SQLite does not reuse keys of deleted rows in such a column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedExpertOpinion` (`eid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `content` TEXT, `saveDate` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed first to RoomOpenHelper below, which
        // compares the stored value against it when opening.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6a8c1e53ad382436b6db4f84208ec6c5\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the entity table; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `SavedExpertOpinion`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is checked for null before looping over registered callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored and change tracking is set up on it before user callbacks
        // see it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape: eid is INTEGER, not null, at primary-key position 1; title, content and
        // saveDate are nullable TEXT. There are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsSavedExpertOpinion = new HashMap<String, TableInfo.Column>(4);
        _columnsSavedExpertOpinion.put("eid", new TableInfo.Column("eid", "INTEGER", true, 1));
        _columnsSavedExpertOpinion.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsSavedExpertOpinion.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsSavedExpertOpinion.put("saveDate", new TableInfo.Column("saveDate", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedExpertOpinion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedExpertOpinion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedExpertOpinion = new TableInfo("SavedExpertOpinion", _columnsSavedExpertOpinion, _foreignKeysSavedExpertOpinion, _indicesSavedExpertOpinion);
        // Reads the actual table schema. Any difference throws, listing both the expected and
        // found descriptions.
        final TableInfo _existingSavedExpertOpinion = TableInfo.read(_db, "SavedExpertOpinion");
        if (! _infoSavedExpertOpinion.equals(_existingSavedExpertOpinion)) {
          throw new IllegalStateException("Migration didn't properly handle SavedExpertOpinion(com.talbetor.babyacademy.android.models.roomDatabase.SavedExpertOpinion).\n"
                  + " Expected:\n" + _infoSavedExpertOpinion + "\n"
                  + " Found:\n" + _existingSavedExpertOpinion);
        }
      }
    }, "6a8c1e53ad382436b6db4f84208ec6c5", "11199975cef956772ec68204b6709e59");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration picks the concrete helper; only the file name and
    // callback are set here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are told about writes to SavedExpertOpinion only.
    return new InvalidationTracker(this, "SavedExpertOpinion");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread even though the builder allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SavedExpertOpinion`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint is run. VACUUM follows only when no
      // enclosing transaction remains, because SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ExpertOpinionDao expertOpinionDao() {
    // The fast path skips the lock once the DAO exists. The second check inside synchronized stops
    // two threads from each building one.
    if (_expertOpinionDao != null) {
      return _expertOpinionDao;
    } else {
      synchronized(this) {
        if(_expertOpinionDao == null) {
          _expertOpinionDao = new ExpertOpinionDao_Impl(this);
        }
        return _expertOpinionDao;
      }
    }
  }
}
