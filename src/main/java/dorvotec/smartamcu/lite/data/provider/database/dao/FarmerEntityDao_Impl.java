/*
 * Implements FarmerEntityDao over a Room database: three statement adapters built once in the
 * constructor bind an entity's seven fields into INSERT, UPDATE or DELETE SQL, and each write runs
 * inside its own transaction. The four reads bind an optional string argument, run a fixed SELECT
 * and copy each cursor row into a new FarmerEntity through its setters. List reads return every
 * matching row, possibly none; single reads return the first matching row or null. Cursors and
 * pooled query objects are released in finally blocks, so an exception while mapping does not
 * leave them open.
 */
package dorvotec.smartamcu.lite.data.provider.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import dorvotec.smartamcu.lite.data.provider.database.entity.FarmerEntity;

public final class FarmerEntityDao_Impl implements FarmerEntityDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO and used by insertFarmerDetails; its bind fills all seven placeholders in
   * column order.
   */
  private final EntityInsertionAdapter<FarmerEntity> __insertionAdapterOfFarmerEntity;

  /**
   * Matches rows on _id alone, so every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<FarmerEntity> __deletionAdapterOfFarmerEntity;

  /**
   * Rewrites all seven columns of the row whose _id equals the entity's _id.
   */
  private final EntityDeletionOrUpdateAdapter<FarmerEntity> __updateAdapterOfFarmerEntity;

  public FarmerEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFarmerEntity = new EntityInsertionAdapter<FarmerEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL so the database assigns the key, while a
        // nonzero _id already in the table makes OR REPLACE drop that row and insert this one.
        // Example: _id 0 yields a fresh row, _id 5 overwrites row 5.
        return "INSERT OR REPLACE INTO `FarmerEntity` (`_id`,`societyCode`,`societyName`,`imei`,`fileName`,`aboutData`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerEntity value) {
        // Placeholder numbers follow the column list in createQuery; _id is a primitive and always
        // bound, while each string field needs the bindNull branch because bindString does not
        // accept null.
        stmt.bindLong(1, value.get_id());
        if (value.getSocietyCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSocietyCode());
        }
        if (value.getSocietyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSocietyName());
        }
        if (value.getImei() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImei());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        // aboutData and status are bound as plain integers with no null case; the reads below
        // filter on their values 1 and 0.
        stmt.bindLong(6, value.getAboutData());
        stmt.bindLong(7, value.getStatus());
      }
    };
    this.__deletionAdapterOfFarmerEntity = new EntityDeletionOrUpdateAdapter<FarmerEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FarmerEntity` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerEntity value) {
        // Only the key is bound, so the call removes nothing unless some row has exactly this _id.
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__updateAdapterOfFarmerEntity = new EntityDeletionOrUpdateAdapter<FarmerEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE resolves any uniqueness conflict caused by the new values by removing the
        // conflicting row instead of aborting the update.
        return "UPDATE OR REPLACE `FarmerEntity` SET `_id` = ?,`societyCode` = ?,`societyName` = ?,`imei` = ?,`fileName` = ?,`aboutData` = ?,`status` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerEntity value) {
        stmt.bindLong(1, value.get_id());
        if (value.getSocietyCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSocietyCode());
        }
        if (value.getSocietyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSocietyName());
        }
        if (value.getImei() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImei());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        stmt.bindLong(6, value.getAboutData());
        stmt.bindLong(7, value.getStatus());
        // Placeholder 8 is the WHERE key and repeats the _id bound at 1, so the row keeps its key,
        // and an entity whose _id has no row changes nothing.
        stmt.bindLong(8, value.get_id());
      }
    };
  }

  @Override
  public void insertFarmerDetails(FarmerEntity farmerEntity) {
    // Throws if called within a suspending Room transaction, which this blocking method does not
    // support.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFarmerEntity.insert(farmerEntity);
      // Success is marked only after insert returns; if it throws, this line is skipped and
      // endTransaction in finally rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFarmerDetails(FarmerEntity farmerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the UPDATE; an _id that matches no row updates nothing
      // and raises no error.
      __updateAdapterOfFarmerEntity.handle(farmerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFarmerDetails(FarmerEntity farmerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same commit-or-roll-back pattern as insert; deleting an absent _id is not an error.
      __deletionAdapterOfFarmerEntity.handle(farmerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FarmerEntity> getFarmersEntryForImei(String imei) {
    // In SQL, imei = NULL is never true, so a null imei returns an empty list rather than rows
    // whose imei is null.
    final String _sql = "SELECT * FROM FarmerEntity WHERE imei =?";
    // The second argument is the placeholder count; the query object comes from Room's shared pool
    // and goes back via release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (imei == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, imei);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once per query; getColumnIndexOrThrow throws if the table
      // lacks a named column, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfSocietyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "societyCode");
      final int _cursorIndexOfSocietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "societyName");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfAboutData = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutData");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Presized to the matching row count; zero rows give an empty list, never null.
      final List<FarmerEntity> _result = new ArrayList<FarmerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FarmerEntity _item;
        _item = new FarmerEntity();
        // String columns come back null where the row holds NULL, while integer columns read NULL
        // as 0.
        _item.set_id(_cursor.getInt(_cursorIndexOfId));
        _item.setSocietyCode(_cursor.getString(_cursorIndexOfSocietyCode));
        _item.setSocietyName(_cursor.getString(_cursorIndexOfSocietyName));
        _item.setImei(_cursor.getString(_cursorIndexOfImei));
        _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _item.setAboutData(_cursor.getInt(_cursorIndexOfAboutData));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FarmerEntity> getFarmersToBePushedToCloud() {
    final String _sql = "SELECT * FROM FarmerEntity WHERE aboutData =1 AND status = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfSocietyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "societyCode");
      final int _cursorIndexOfSocietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "societyName");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfAboutData = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutData");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<FarmerEntity> _result = new ArrayList<FarmerEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FarmerEntity _item;
        _item = new FarmerEntity();
        _item.set_id(_cursor.getInt(_cursorIndexOfId));
        _item.setSocietyCode(_cursor.getString(_cursorIndexOfSocietyCode));
        _item.setSocietyName(_cursor.getString(_cursorIndexOfSocietyName));
        _item.setImei(_cursor.getString(_cursorIndexOfImei));
        _item.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _item.setAboutData(_cursor.getInt(_cursorIndexOfAboutData));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FarmerEntity getSentFarmerEntityForSociety(String societyCode) {
    // Same filter as getUnsentFarmerEntityForSociety except status is 1; together the two split
    // rows with aboutData 1 by status.
    final String _sql = "SELECT * FROM FarmerEntity WHERE aboutData =1 AND status = 1 AND societyCode =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (societyCode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, societyCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfSocietyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "societyCode");
      final int _cursorIndexOfSocietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "societyName");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfAboutData = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutData");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final FarmerEntity _result;
      // Only the first row is mapped; with several matches the one returned depends on SQLite's
      // row order, as the query has no ORDER BY, and with none the result is null.
      if(_cursor.moveToFirst()) {
        _result = new FarmerEntity();
        _result.set_id(_cursor.getInt(_cursorIndexOfId));
        _result.setSocietyCode(_cursor.getString(_cursorIndexOfSocietyCode));
        _result.setSocietyName(_cursor.getString(_cursorIndexOfSocietyName));
        _result.setImei(_cursor.getString(_cursorIndexOfImei));
        _result.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _result.setAboutData(_cursor.getInt(_cursorIndexOfAboutData));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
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
  public FarmerEntity getUnsentFarmerEntityForSociety(String societyCode) {
    // status 0 pairs this lookup with getFarmersToBePushedToCloud, which lists the same rows
    // without the society filter.
    final String _sql = "SELECT * FROM FarmerEntity WHERE aboutData =1 AND status = 0 AND societyCode =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null society code binds NULL, which matches no row, so the method returns null.
    if (societyCode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, societyCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfSocietyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "societyCode");
      final int _cursorIndexOfSocietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "societyName");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfAboutData = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutData");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final FarmerEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new FarmerEntity();
        _result.set_id(_cursor.getInt(_cursorIndexOfId));
        _result.setSocietyCode(_cursor.getString(_cursorIndexOfSocietyCode));
        _result.setSocietyName(_cursor.getString(_cursorIndexOfSocietyName));
        _result.setImei(_cursor.getString(_cursorIndexOfImei));
        _result.setFileName(_cursor.getString(_cursorIndexOfFileName));
        _result.setAboutData(_cursor.getInt(_cursorIndexOfAboutData));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the pooled query runs on both return paths and when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
