/*
 * Implements the expert-opinion DAO on a RoomDatabase. Each write is paired with a
 * prepared-statement adapter and each read with a mapping from cursor columns to a new
 * SavedExpertOpinion. The constructor builds the three adapters once. Each write method wraps its
 * adapter call in a transaction that commits only if the call returns normally. Reads acquire a
 * RoomSQLiteQuery, run it through the database and copy each row into an object. In finally they
 * close the cursor and release the statement.
 */
package com.talbetor.babyacademy.android.models.roomDatabase;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class ExpertOpinionDao_Impl implements ExpertOpinionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSavedExpertOpinion;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSavedExpertOpinion;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSavedExpertOpinion;

  public ExpertOpinionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns an eid of 0 into NULL, so SQLite picks the next autoincrement key. For
    // example, a new opinion with eid 0 gets the next free id, while eid 7 is inserted as 7. With
    // OR ABORT, inserting an eid that already exists fails with a constraint error.
    this.__insertionAdapterOfSavedExpertOpinion = new EntityInsertionAdapter<SavedExpertOpinion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `SavedExpertOpinion`(`eid`,`title`,`content`,`saveDate`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedExpertOpinion value) {
        stmt.bindLong(1, value.getEid());
        // Each nullable String column binds SQL NULL explicitly when the field is null instead of
        // passing null to bindString.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        if (value.saveDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.saveDate);
        }
      }
    };
    // Deletes match on eid alone, and the object's other fields are ignored. An eid with no row
    // deletes nothing.
    this.__deletionAdapterOfSavedExpertOpinion = new EntityDeletionOrUpdateAdapter<SavedExpertOpinion>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SavedExpertOpinion` WHERE `eid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedExpertOpinion value) {
        stmt.bindLong(1, value.getEid());
      }
    };
    this.__updateAdapterOfSavedExpertOpinion = new EntityDeletionOrUpdateAdapter<SavedExpertOpinion>(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 sets eid and parameter 5 matches it, both from getEid, so an update rewrites
        // title, content and saveDate but never moves a row to a new key.
        return "UPDATE OR ABORT `SavedExpertOpinion` SET `eid` = ?,`title` = ?,`content` = ?,`saveDate` = ? WHERE `eid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedExpertOpinion value) {
        stmt.bindLong(1, value.getEid());
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.content);
        }
        if (value.saveDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.saveDate);
        }
        // Binds the WHERE key. An object whose eid matches no row updates nothing and raises no
        // error.
        stmt.bindLong(5, value.getEid());
      }
    };
  }

  @Override
  public void insertExpertOpinion(SavedExpertOpinion... opinions) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back. So
    // either every opinion in the varargs is stored or none is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSavedExpertOpinion.insert(opinions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExpertOpinion(SavedExpertOpinion opinion) {
    __db.beginTransaction();
    try {
      // handle runs the single DELETE once for this object.
      __deletionAdapterOfSavedExpertOpinion.handle(opinion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteExpertOpinion(SavedExpertOpinion... opinions) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once per element, all inside this one
      // transaction.
      __deletionAdapterOfSavedExpertOpinion.handleMultiple(opinions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateExpertOpinion(SavedExpertOpinion opinion) {
    __db.beginTransaction();
    try {
      // Update runs in its own transaction, like the other writes, so a failure leaves the row
      // unchanged.
      __updateAdapterOfSavedExpertOpinion.handle(opinion);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SavedExpertOpinion> getSavedExpertOpinions() {
    final String _sql = "SELECT * FROM  SavedExpertOpinion";
    // The second argument is the number of bind parameters, zero here. The acquired statement must
    // be released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is absent.
      final int _cursorIndexOfEid = _cursor.getColumnIndexOrThrow("eid");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfSaveDate = _cursor.getColumnIndexOrThrow("saveDate");
      // The list is sized from the row count. An empty table returns an empty list, not null.
      final List<SavedExpertOpinion> _result = new ArrayList<SavedExpertOpinion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SavedExpertOpinion _item;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpSaveDate;
        _tmpSaveDate = _cursor.getString(_cursorIndexOfSaveDate);
        // The constructor takes only title, content and saveDate, so eid has to be set afterwards
        // from its own column.
        _item = new SavedExpertOpinion(_tmpTitle,_tmpContent,_tmpSaveDate);
        final long _tmpEid;
        _tmpEid = _cursor.getLong(_cursorIndexOfEid);
        _item.setEid(_tmpEid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SavedExpertOpinion getExpertOpinionById(int eid) {
    final String _sql = "SELECT * FROM savedexpertopinion WHERE eid = ?";
    // One bind slot for the eid placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened and bound as a long at index 1.
    _statement.bindLong(_argIndex, eid);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfEid = _cursor.getColumnIndexOrThrow("eid");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfSaveDate = _cursor.getColumnIndexOrThrow("saveDate");
      final SavedExpertOpinion _result;
      // Only the first row is read. eid is the primary key, so at most one row can match.
      if(_cursor.moveToFirst()) {
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpSaveDate;
        _tmpSaveDate = _cursor.getString(_cursorIndexOfSaveDate);
        _result = new SavedExpertOpinion(_tmpTitle,_tmpContent,_tmpSaveDate);
        final long _tmpEid;
        _tmpEid = _cursor.getLong(_cursorIndexOfEid);
        _result.setEid(_tmpEid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing after closing the cursor follows the same cleanup order as
      // getSavedExpertOpinions.
      _statement.release();
    }
  }
}
