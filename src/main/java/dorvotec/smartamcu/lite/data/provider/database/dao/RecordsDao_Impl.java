/*
 * Stores Record rows in a Room table named Record and turns query results back into Record
 * objects. The constructor prepares insert, delete, update and two bulk-delete statements against
 * one RoomDatabase, and each write method wraps its statement in a begin/success/end transaction.
 * The blocking reads bind their argument to a pooled RoomSQLiteQuery, read columns by name into a
 * fresh Record, turn nullable Long columns into Date through DateConverter, and release the query
 * in a finally block. The LiveData and Single readers defer the same mapping into a Callable that
 * runs later and keeps its query until that Callable is finalized.
 */
package dorvotec.smartamcu.lite.data.provider.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import dorvotec.smartamcu.lite.data.provider.database.converters.DateConverter;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;

/**
 * Implements RecordsDao with plain SQL against the Record table. Writes reuse the adapters and
 * shared statements built once in the constructor, while each read acquires a new pooled query per
 * call, so the only state kept between calls is in the fields below.
 */
@SuppressWarnings("unchecked")
public final class RecordsDao_Impl implements RecordsDao {
  /**
   * Database handle used for every transaction, query and invalidation-tracker lookup in this
   * class; all adapters and shared statements below are bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Prepares and binds the 16-column INSERT OR REPLACE statement that insertRecord runs.
   */
  private final EntityInsertionAdapter<Record> __insertionAdapterOfRecord;

  /**
   * Binds only the record's _id into a DELETE by key, run by deleteRecord.
   */
  private final EntityDeletionOrUpdateAdapter<Record> __deletionAdapterOfRecord;

  /**
   * Rewrites all 16 columns of the row whose _id matches, run by update.
   */
  private final EntityDeletionOrUpdateAdapter<Record> __updateAdapterOfRecord;

  /**
   * Reusable DELETE whose single parameter is a cutoff timestamp; it is acquired and released
   * around each call of deleteOlderThan30DaysUnwantedRecords so the compiled statement can be
   * shared between calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan30DaysUnwantedRecords;

  /**
   * Reusable parameterless DELETE that empties the table, acquired and released inside
   * deleteAllRecords.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecords;

  public RecordsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are numbered from 1 in column-list order, so bind must use exactly the same
    // positions; adding a column means changing the column list and bind together. nullif(?, 0)
    // writes NULL instead of an _id of 0, so a Record with id 0 is stored with a NULL key, while
    // one with id 42 is stored as 42 and, through OR REPLACE, overwrites any row already holding
    // 42.
    this.__insertionAdapterOfRecord = new EntityInsertionAdapter<Record>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Record` (`_id`,`org`,`societyCode`,`societyName`,`imei`,`realFileName`,`recordCount`,`tabApkVersionCode`,`ackCloudStatus`,`ackTabStatus`,`encDataSizeBeforeCompression`,`encFileSizeAfterCompression`,`ackCloudAt`,`fromTabAt`,`updateTabAt`,`metaData`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Record value) {
        // The id, counts, statuses and sizes are bound without a null check; each String getter is
        // tested first so a null field is stored through bindNull as SQL NULL.
        stmt.bindLong(1, value.get_id());
        if (value.getOrg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrg());
        }
        if (value.getSocietyCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSocietyCode());
        }
        if (value.getSocietyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSocietyName());
        }
        if (value.getImei() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImei());
        }
        if (value.getRealFileName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRealFileName());
        }
        // Positions 7 to 12 are integer columns read back later with getInt or getLong, so their
        // order here must match the column list above.
        stmt.bindLong(7, value.getRecordCount());
        stmt.bindLong(8, value.getTabApkVersionCode());
        stmt.bindLong(9, value.getAckCloudStatus());
        stmt.bindLong(10, value.getAckTabStatus());
        stmt.bindLong(11, value.getEncDataSizeBeforeCompression());
        stmt.bindLong(12, value.getEncFileSizeAfterCompression());
        // Dates go through DateConverter.dateToTimestamp; whenever that yields null the column
        // gets NULL, and the readers turn it back into a null Date only because they test isNull
        // before calling getLong.
        final Long _tmp;
        _tmp = DateConverter.dateToTimestamp(value.getAckCloudAt());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToTimestamp(value.getFromTabAt());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = DateConverter.dateToTimestamp(value.getUpdateTabAt());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        if (value.getMetaData() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMetaData());
        }
      }
    };
    // Only the primary key is bound, so the other fields of the passed Record are ignored; a
    // record whose _id matches no row deletes nothing and raises no error.
    this.__deletionAdapterOfRecord = new EntityDeletionOrUpdateAdapter<Record>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Record` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Record value) {
        stmt.bindLong(1, value.get_id());
      }
    };
    // The statement has 17 placeholders: 1 to 16 set the columns in the same order as the insert,
    // and 17 selects the row by its current _id. Because both 1 and 17 come from get_id, an update
    // never moves a row to a new key, and a Record whose _id has no row changes nothing. OR
    // REPLACE means a uniqueness conflict caused by the new values removes the conflicting row
    // instead of aborting.
    this.__updateAdapterOfRecord = new EntityDeletionOrUpdateAdapter<Record>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `Record` SET `_id` = ?,`org` = ?,`societyCode` = ?,`societyName` = ?,`imei` = ?,`realFileName` = ?,`recordCount` = ?,`tabApkVersionCode` = ?,`ackCloudStatus` = ?,`ackTabStatus` = ?,`encDataSizeBeforeCompression` = ?,`encFileSizeAfterCompression` = ?,`ackCloudAt` = ?,`fromTabAt` = ?,`updateTabAt` = ?,`metaData` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Record value) {
        stmt.bindLong(1, value.get_id());
        if (value.getOrg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrg());
        }
        if (value.getSocietyCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSocietyCode());
        }
        if (value.getSocietyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSocietyName());
        }
        if (value.getImei() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImei());
        }
        if (value.getRealFileName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRealFileName());
        }
        stmt.bindLong(7, value.getRecordCount());
        stmt.bindLong(8, value.getTabApkVersionCode());
        stmt.bindLong(9, value.getAckCloudStatus());
        stmt.bindLong(10, value.getAckTabStatus());
        stmt.bindLong(11, value.getEncDataSizeBeforeCompression());
        stmt.bindLong(12, value.getEncFileSizeAfterCompression());
        final Long _tmp;
        _tmp = DateConverter.dateToTimestamp(value.getAckCloudAt());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToTimestamp(value.getFromTabAt());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = DateConverter.dateToTimestamp(value.getUpdateTabAt());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_2);
        }
        if (value.getMetaData() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMetaData());
        }
        // This seventeenth value is the WHERE key, not a column value.
        stmt.bindLong(17, value.get_id());
      }
    };
    // The cutoff is whatever timestamp the caller binds; the SQL holds no day count itself. Only
    // rows with both acknowledgement flags equal to 1 are removed, and a row whose ackCloudAt is
    // NULL never matches because a comparison with NULL is not true.
    this.__preparedStmtOfDeleteOlderThan30DaysUnwantedRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Record WHERE ackCloudAt < ? AND ackCloudStatus = 1 AND ackTabStatus = 1";
        return _query;
      }
    };
    // Removes every row with no WHERE clause; the method that runs it discards the affected-row
    // count.
    this.__preparedStmtOfDeleteAllRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Record";
        return _query;
      }
    };
  }

  /**
   * Runs the insert inside its own transaction: setTransactionSuccessful is reached only when
   * insert returns normally, and endTransaction in finally then commits; if insert throws,
   * endTransaction rolls back and the exception propagates to the caller. Called inside an outer
   * transaction, it joins that one, so the outer transaction decides the final commit.
   */
  @Override
  public void insertRecord(final Record record) {
    // Rejects access from a coroutine context inherited from a suspending transaction that this
    // thread is not actually part of; each blocking method here makes this check before touching
    // the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction wrapper as insertRecord around the delete-by-_id adapter; handle returns the
   * number of deleted rows, which is dropped here, so callers cannot tell whether a row existed.
   */
  @Override
  public void deleteRecord(final Record record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction wrapper around the update adapter; the single Record passed in picks the row
   * to overwrite through its _id and supplies every column value.
   */
  @Override
  public void update(final Record records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecord.handle(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds the cutoff, deletes inside a transaction and returns how many rows went. Example: if the
   * cutoff converts to 1000 and the table holds (ackCloudAt 900, flags 1/1), (900, 1/0) and (1100,
   * 1/1), only the first row is deleted and 1 is returned. A null Date binds NULL, so "ackCloudAt
   * < NULL" matches nothing and the result is 0.
   */
  @Override
  public int deleteOlderThan30DaysUnwantedRecords(final Date tobeCleared) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; it must go back through release in finally
    // so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan30DaysUnwantedRecords.acquire();
    int _argIndex = 1;
    final Long _tmp;
    _tmp = DateConverter.dateToTimestamp(tobeCleared);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    // Binding happens before the transaction starts; the transaction only covers
    // executeUpdateDelete, so a failed delete rolls back and nothing partial remains.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and inside finally, so the statement is handed back
      // whether the delete succeeds or throws.
      __preparedStmtOfDeleteOlderThan30DaysUnwantedRecords.release(_stmt);
    }
  }

  /**
   * Empties the table in one transaction using the shared statement; the row count from
   * executeUpdateDelete is discarded, and the statement is released in finally for the next call.
   */
  @Override
  public void deleteAllRecords() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecords.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRecords.release(_stmt);
    }
  }

  /**
   * Returns the first row for the society whose cloud flag is 1 and tab flag is 0, or null when
   * none match. With no ORDER BY, which row comes first among several matches is left to SQLite. A
   * null societyCode is bound as NULL, and "societyCode = NULL" is never true, so it returns null.
   */
  @Override
  public Record getSentRecordForCenter(String societyCode) {
    final String _sql = "SELECT * FROM Record WHERE societyCode = ? AND ackCloudStatus = 1 AND ackTabStatus = 0";
    // acquire takes a query object from Room's pool sized for one argument; it must be released,
    // which the finally block does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (societyCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, societyCode);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread, without copying the cursor and with no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading, so the column order of SELECT
      // * does not matter; getColumnIndexOrThrow throws if a column the mapping needs is missing
      // from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
      final int _cursorIndexOfSocietyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "societyCode");
      final int _cursorIndexOfSocietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "societyName");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "realFileName");
      final int _cursorIndexOfRecordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recordCount");
      final int _cursorIndexOfTabApkVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tabApkVersionCode");
      final int _cursorIndexOfAckCloudStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ackCloudStatus");
      final int _cursorIndexOfAckTabStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ackTabStatus");
      final int _cursorIndexOfEncDataSizeBeforeCompression = CursorUtil.getColumnIndexOrThrow(_cursor, "encDataSizeBeforeCompression");
      final int _cursorIndexOfEncFileSizeAfterCompression = CursorUtil.getColumnIndexOrThrow(_cursor, "encFileSizeAfterCompression");
      final int _cursorIndexOfAckCloudAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ackCloudAt");
      final int _cursorIndexOfFromTabAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTabAt");
      final int _cursorIndexOfUpdateTabAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTabAt");
      final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
      final Record _result;
      // Only the first row is read; any further matching rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Record();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _result.set_id(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOrg);
        _result.setOrg(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfSocietyCode);
        _result.setSocietyCode(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSocietyName);
        _result.setSocietyName(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfImei);
        _result.setImei(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfRealFileName);
        _result.setRealFileName(_tmp_5);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfRecordCount);
        _result.setRecordCount(_tmp_6);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfTabApkVersionCode);
        _result.setTabApkVersionCode(_tmp_7);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfAckCloudStatus);
        _result.setAckCloudStatus(_tmp_8);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAckTabStatus);
        _result.setAckTabStatus(_tmp_9);
        final long _tmp_10;
        _tmp_10 = _cursor.getLong(_cursorIndexOfEncDataSizeBeforeCompression);
        _result.setEncDataSizeBeforeCompression(_tmp_10);
        final long _tmp_11;
        _tmp_11 = _cursor.getLong(_cursorIndexOfEncFileSizeAfterCompression);
        _result.setEncFileSizeAfterCompression(_tmp_11);
        final Date _tmp_12;
        final Long _tmp_13;
        // The isNull test matters because getLong on a NULL column returns 0 on Android's SQLite
        // cursors; without it a missing date would become whatever DateConverter makes of 0
        // instead of staying null.
        if (_cursor.isNull(_cursorIndexOfAckCloudAt)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getLong(_cursorIndexOfAckCloudAt);
        }
        _tmp_12 = DateConverter.fromTimestamp(_tmp_13);
        _result.setAckCloudAt(_tmp_12);
        final Date _tmp_14;
        final Long _tmp_15;
        if (_cursor.isNull(_cursorIndexOfFromTabAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getLong(_cursorIndexOfFromTabAt);
        }
        _tmp_14 = DateConverter.fromTimestamp(_tmp_15);
        _result.setFromTabAt(_tmp_14);
        final Date _tmp_16;
        final Long _tmp_17;
        if (_cursor.isNull(_cursorIndexOfUpdateTabAt)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getLong(_cursorIndexOfUpdateTabAt);
        }
        _tmp_16 = DateConverter.fromTimestamp(_tmp_17);
        _result.setUpdateTabAt(_tmp_16);
        final String _tmp_18;
        _tmp_18 = _cursor.getString(_cursorIndexOfMetaData);
        _result.setMetaData(_tmp_18);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query in finally frees both even when mapping
      // throws, for example from getColumnIndexOrThrow.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like getSentRecordForCenter but without the acknowledgement filters: the first row with this
   * societyCode in whatever order SQLite returns, or null when none exists or the code is null.
   */
  @Override
  public Record getRecordForCenter(String societyCode) {
    final String _sql = "SELECT * FROM Record WHERE societyCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (societyCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, societyCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
      final int _cursorIndexOfSocietyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "societyCode");
      final int _cursorIndexOfSocietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "societyName");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "realFileName");
      final int _cursorIndexOfRecordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recordCount");
      final int _cursorIndexOfTabApkVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tabApkVersionCode");
      final int _cursorIndexOfAckCloudStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ackCloudStatus");
      final int _cursorIndexOfAckTabStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ackTabStatus");
      final int _cursorIndexOfEncDataSizeBeforeCompression = CursorUtil.getColumnIndexOrThrow(_cursor, "encDataSizeBeforeCompression");
      final int _cursorIndexOfEncFileSizeAfterCompression = CursorUtil.getColumnIndexOrThrow(_cursor, "encFileSizeAfterCompression");
      final int _cursorIndexOfAckCloudAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ackCloudAt");
      final int _cursorIndexOfFromTabAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTabAt");
      final int _cursorIndexOfUpdateTabAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTabAt");
      final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
      final Record _result;
      // If several rows share the code, only the first is mapped into the result.
      if(_cursor.moveToFirst()) {
        _result = new Record();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _result.set_id(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOrg);
        _result.setOrg(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfSocietyCode);
        _result.setSocietyCode(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSocietyName);
        _result.setSocietyName(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfImei);
        _result.setImei(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfRealFileName);
        _result.setRealFileName(_tmp_5);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfRecordCount);
        _result.setRecordCount(_tmp_6);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfTabApkVersionCode);
        _result.setTabApkVersionCode(_tmp_7);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfAckCloudStatus);
        _result.setAckCloudStatus(_tmp_8);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAckTabStatus);
        _result.setAckTabStatus(_tmp_9);
        final long _tmp_10;
        _tmp_10 = _cursor.getLong(_cursorIndexOfEncDataSizeBeforeCompression);
        _result.setEncDataSizeBeforeCompression(_tmp_10);
        final long _tmp_11;
        _tmp_11 = _cursor.getLong(_cursorIndexOfEncFileSizeAfterCompression);
        _result.setEncFileSizeAfterCompression(_tmp_11);
        final Date _tmp_12;
        final Long _tmp_13;
        if (_cursor.isNull(_cursorIndexOfAckCloudAt)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getLong(_cursorIndexOfAckCloudAt);
        }
        _tmp_12 = DateConverter.fromTimestamp(_tmp_13);
        _result.setAckCloudAt(_tmp_12);
        final Date _tmp_14;
        final Long _tmp_15;
        if (_cursor.isNull(_cursorIndexOfFromTabAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getLong(_cursorIndexOfFromTabAt);
        }
        _tmp_14 = DateConverter.fromTimestamp(_tmp_15);
        _result.setFromTabAt(_tmp_14);
        final Date _tmp_16;
        final Long _tmp_17;
        if (_cursor.isNull(_cursorIndexOfUpdateTabAt)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getLong(_cursorIndexOfUpdateTabAt);
        }
        _tmp_16 = DateConverter.fromTimestamp(_tmp_17);
        _result.setUpdateTabAt(_tmp_16);
        final String _tmp_18;
        _tmp_18 = _cursor.getString(_cursorIndexOfMetaData);
        _result.setMetaData(_tmp_18);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks a row up by imei instead of society code, with the same first-row-or-null result; a null
   * imei is bound as NULL and so matches no row.
   */
  @Override
  public Record getRecordForCenterByImei(String imei) {
    final String _sql = "SELECT * FROM Record WHERE imei = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (imei == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imei);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
      final int _cursorIndexOfSocietyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "societyCode");
      final int _cursorIndexOfSocietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "societyName");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "realFileName");
      final int _cursorIndexOfRecordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recordCount");
      final int _cursorIndexOfTabApkVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tabApkVersionCode");
      final int _cursorIndexOfAckCloudStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ackCloudStatus");
      final int _cursorIndexOfAckTabStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ackTabStatus");
      final int _cursorIndexOfEncDataSizeBeforeCompression = CursorUtil.getColumnIndexOrThrow(_cursor, "encDataSizeBeforeCompression");
      final int _cursorIndexOfEncFileSizeAfterCompression = CursorUtil.getColumnIndexOrThrow(_cursor, "encFileSizeAfterCompression");
      final int _cursorIndexOfAckCloudAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ackCloudAt");
      final int _cursorIndexOfFromTabAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTabAt");
      final int _cursorIndexOfUpdateTabAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTabAt");
      final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
      final Record _result;
      if(_cursor.moveToFirst()) {
        _result = new Record();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _result.set_id(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOrg);
        _result.setOrg(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfSocietyCode);
        _result.setSocietyCode(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSocietyName);
        _result.setSocietyName(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfImei);
        _result.setImei(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfRealFileName);
        _result.setRealFileName(_tmp_5);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfRecordCount);
        _result.setRecordCount(_tmp_6);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfTabApkVersionCode);
        _result.setTabApkVersionCode(_tmp_7);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfAckCloudStatus);
        _result.setAckCloudStatus(_tmp_8);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAckTabStatus);
        _result.setAckTabStatus(_tmp_9);
        final long _tmp_10;
        _tmp_10 = _cursor.getLong(_cursorIndexOfEncDataSizeBeforeCompression);
        _result.setEncDataSizeBeforeCompression(_tmp_10);
        final long _tmp_11;
        _tmp_11 = _cursor.getLong(_cursorIndexOfEncFileSizeAfterCompression);
        _result.setEncFileSizeAfterCompression(_tmp_11);
        final Date _tmp_12;
        final Long _tmp_13;
        if (_cursor.isNull(_cursorIndexOfAckCloudAt)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getLong(_cursorIndexOfAckCloudAt);
        }
        _tmp_12 = DateConverter.fromTimestamp(_tmp_13);
        _result.setAckCloudAt(_tmp_12);
        final Date _tmp_14;
        final Long _tmp_15;
        if (_cursor.isNull(_cursorIndexOfFromTabAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getLong(_cursorIndexOfFromTabAt);
        }
        _tmp_14 = DateConverter.fromTimestamp(_tmp_15);
        _result.setFromTabAt(_tmp_14);
        final Date _tmp_16;
        final Long _tmp_17;
        if (_cursor.isNull(_cursorIndexOfUpdateTabAt)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getLong(_cursorIndexOfUpdateTabAt);
        }
        _tmp_16 = DateConverter.fromTimestamp(_tmp_17);
        _result.setUpdateTabAt(_tmp_16);
        final String _tmp_18;
        _tmp_18 = _cursor.getString(_cursorIndexOfMetaData);
        _result.setMetaData(_tmp_18);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData that reruns the query whenever the Record table is reported changed while it
   * has observers, emitting every row with the newest _id first. The query object is acquired once
   * here and reused on every rerun, so it is released only in the Callable's finalize once the
   * LiveData and its Callable are garbage-collected.
   */
  @Override
  public LiveData<List<Record>> getLiveRecordList() {
    final String _sql = "SELECT * FROM Record ORDER BY _id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which writes trigger a recompute; every
    // write method above touches Record and so causes a reload. The false flag means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Record"}, false, new Callable<List<Record>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Record> call() throws Exception {
        // call runs on Room's query executor each time the LiveData recomputes rather than on the
        // caller's thread; unlike the blocking readers it skips assertNotSuspendingTransaction,
        // and it closes only the cursor, keeping the statement for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
          final int _cursorIndexOfSocietyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "societyCode");
          final int _cursorIndexOfSocietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "societyName");
          final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "realFileName");
          final int _cursorIndexOfRecordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recordCount");
          final int _cursorIndexOfTabApkVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tabApkVersionCode");
          final int _cursorIndexOfAckCloudStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ackCloudStatus");
          final int _cursorIndexOfAckTabStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ackTabStatus");
          final int _cursorIndexOfEncDataSizeBeforeCompression = CursorUtil.getColumnIndexOrThrow(_cursor, "encDataSizeBeforeCompression");
          final int _cursorIndexOfEncFileSizeAfterCompression = CursorUtil.getColumnIndexOrThrow(_cursor, "encFileSizeAfterCompression");
          final int _cursorIndexOfAckCloudAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ackCloudAt");
          final int _cursorIndexOfFromTabAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTabAt");
          final int _cursorIndexOfUpdateTabAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTabAt");
          final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
          // The list is sized to the cursor's row count, and an empty table yields an empty list
          // rather than null.
          final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
          // moveToNext starts from the position before the first row, so the loop visits every row
          // exactly once in descending _id order.
          while(_cursor.moveToNext()) {
            final Record _item;
            _item = new Record();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOrg);
            _item.setOrg(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSocietyCode);
            _item.setSocietyCode(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSocietyName);
            _item.setSocietyName(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfImei);
            _item.setImei(_tmp_4);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfRealFileName);
            _item.setRealFileName(_tmp_5);
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfRecordCount);
            _item.setRecordCount(_tmp_6);
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfTabApkVersionCode);
            _item.setTabApkVersionCode(_tmp_7);
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfAckCloudStatus);
            _item.setAckCloudStatus(_tmp_8);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfAckTabStatus);
            _item.setAckTabStatus(_tmp_9);
            final long _tmp_10;
            _tmp_10 = _cursor.getLong(_cursorIndexOfEncDataSizeBeforeCompression);
            _item.setEncDataSizeBeforeCompression(_tmp_10);
            final long _tmp_11;
            _tmp_11 = _cursor.getLong(_cursorIndexOfEncFileSizeAfterCompression);
            _item.setEncFileSizeAfterCompression(_tmp_11);
            final Date _tmp_12;
            final Long _tmp_13;
            if (_cursor.isNull(_cursorIndexOfAckCloudAt)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getLong(_cursorIndexOfAckCloudAt);
            }
            _tmp_12 = DateConverter.fromTimestamp(_tmp_13);
            _item.setAckCloudAt(_tmp_12);
            final Date _tmp_14;
            final Long _tmp_15;
            if (_cursor.isNull(_cursorIndexOfFromTabAt)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getLong(_cursorIndexOfFromTabAt);
            }
            _tmp_14 = DateConverter.fromTimestamp(_tmp_15);
            _item.setFromTabAt(_tmp_14);
            final Date _tmp_16;
            final Long _tmp_17;
            if (_cursor.isNull(_cursorIndexOfUpdateTabAt)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getLong(_cursorIndexOfUpdateTabAt);
            }
            _tmp_16 = DateConverter.fromTimestamp(_tmp_17);
            _item.setUpdateTabAt(_tmp_16);
            final String _tmp_18;
            _tmp_18 = _cursor.getString(_cursorIndexOfMetaData);
            _item.setMetaData(_tmp_18);
            // Each row becomes a new Record object, so an emitted list shares no instances with
            // earlier emissions.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Eagerly returns every row with cloud flag 0 and recordCount above 0; rows with a count of 0 or
   * less are left out even while unacknowledged. No match gives an empty list, and without ORDER
   * BY the order is whatever SQLite returns.
   */
  @Override
  public List<Record> getAllUnsentRecords() {
    final String _sql = "SELECT * FROM Record WHERE ackCloudStatus = 0 AND recordCount > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
      final int _cursorIndexOfSocietyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "societyCode");
      final int _cursorIndexOfSocietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "societyName");
      final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "realFileName");
      final int _cursorIndexOfRecordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recordCount");
      final int _cursorIndexOfTabApkVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tabApkVersionCode");
      final int _cursorIndexOfAckCloudStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ackCloudStatus");
      final int _cursorIndexOfAckTabStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ackTabStatus");
      final int _cursorIndexOfEncDataSizeBeforeCompression = CursorUtil.getColumnIndexOrThrow(_cursor, "encDataSizeBeforeCompression");
      final int _cursorIndexOfEncFileSizeAfterCompression = CursorUtil.getColumnIndexOrThrow(_cursor, "encFileSizeAfterCompression");
      final int _cursorIndexOfAckCloudAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ackCloudAt");
      final int _cursorIndexOfFromTabAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTabAt");
      final int _cursorIndexOfUpdateTabAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTabAt");
      final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
      // Presizing from getCount avoids regrowth; the list stays empty when no row passes the
      // filter.
      final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Record _item;
        _item = new Record();
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmp);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfOrg);
        _item.setOrg(_tmp_1);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfSocietyCode);
        _item.setSocietyCode(_tmp_2);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSocietyName);
        _item.setSocietyName(_tmp_3);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfImei);
        _item.setImei(_tmp_4);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfRealFileName);
        _item.setRealFileName(_tmp_5);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfRecordCount);
        _item.setRecordCount(_tmp_6);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfTabApkVersionCode);
        _item.setTabApkVersionCode(_tmp_7);
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfAckCloudStatus);
        _item.setAckCloudStatus(_tmp_8);
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfAckTabStatus);
        _item.setAckTabStatus(_tmp_9);
        final long _tmp_10;
        _tmp_10 = _cursor.getLong(_cursorIndexOfEncDataSizeBeforeCompression);
        _item.setEncDataSizeBeforeCompression(_tmp_10);
        final long _tmp_11;
        _tmp_11 = _cursor.getLong(_cursorIndexOfEncFileSizeAfterCompression);
        _item.setEncFileSizeAfterCompression(_tmp_11);
        final Date _tmp_12;
        final Long _tmp_13;
        if (_cursor.isNull(_cursorIndexOfAckCloudAt)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getLong(_cursorIndexOfAckCloudAt);
        }
        _tmp_12 = DateConverter.fromTimestamp(_tmp_13);
        _item.setAckCloudAt(_tmp_12);
        final Date _tmp_14;
        final Long _tmp_15;
        if (_cursor.isNull(_cursorIndexOfFromTabAt)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getLong(_cursorIndexOfFromTabAt);
        }
        _tmp_14 = DateConverter.fromTimestamp(_tmp_15);
        _item.setFromTabAt(_tmp_14);
        final Date _tmp_16;
        final Long _tmp_17;
        if (_cursor.isNull(_cursorIndexOfUpdateTabAt)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getLong(_cursorIndexOfUpdateTabAt);
        }
        _tmp_16 = DateConverter.fromTimestamp(_tmp_17);
        _item.setUpdateTabAt(_tmp_16);
        final String _tmp_18;
        _tmp_18 = _cursor.getString(_cursorIndexOfMetaData);
        _item.setMetaData(_tmp_18);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deferred version of getAllUnsentRecords: nothing runs until subscription, each subscription
   * reruns the same query, and an empty result is emitted as an empty list rather than an error.
   * Because subscriptions can repeat, the query object is kept and released in finalize instead of
   * after call.
   */
  @Override
  public Single<List<Record>> getAllUnsentRecordsRx() {
    final String _sql = "SELECT * FROM Record WHERE ackCloudStatus = 0 AND recordCount > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle wraps the Callable so call runs on subscribe, and its returned list or
    // thrown exception becomes the Single's success or error.
    return RxRoom.createSingle(new Callable<List<Record>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Record> call() throws Exception {
        // Only the cursor is closed after each run; releasing the statement here would return it
        // to the pool while this Callable can still run again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
          final int _cursorIndexOfSocietyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "societyCode");
          final int _cursorIndexOfSocietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "societyName");
          final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "realFileName");
          final int _cursorIndexOfRecordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recordCount");
          final int _cursorIndexOfTabApkVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tabApkVersionCode");
          final int _cursorIndexOfAckCloudStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ackCloudStatus");
          final int _cursorIndexOfAckTabStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ackTabStatus");
          final int _cursorIndexOfEncDataSizeBeforeCompression = CursorUtil.getColumnIndexOrThrow(_cursor, "encDataSizeBeforeCompression");
          final int _cursorIndexOfEncFileSizeAfterCompression = CursorUtil.getColumnIndexOrThrow(_cursor, "encFileSizeAfterCompression");
          final int _cursorIndexOfAckCloudAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ackCloudAt");
          final int _cursorIndexOfFromTabAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTabAt");
          final int _cursorIndexOfUpdateTabAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTabAt");
          final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
          final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Record _item;
            _item = new Record();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _item.set_id(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOrg);
            _item.setOrg(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSocietyCode);
            _item.setSocietyCode(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSocietyName);
            _item.setSocietyName(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfImei);
            _item.setImei(_tmp_4);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfRealFileName);
            _item.setRealFileName(_tmp_5);
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfRecordCount);
            _item.setRecordCount(_tmp_6);
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfTabApkVersionCode);
            _item.setTabApkVersionCode(_tmp_7);
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfAckCloudStatus);
            _item.setAckCloudStatus(_tmp_8);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfAckTabStatus);
            _item.setAckTabStatus(_tmp_9);
            final long _tmp_10;
            _tmp_10 = _cursor.getLong(_cursorIndexOfEncDataSizeBeforeCompression);
            _item.setEncDataSizeBeforeCompression(_tmp_10);
            final long _tmp_11;
            _tmp_11 = _cursor.getLong(_cursorIndexOfEncFileSizeAfterCompression);
            _item.setEncFileSizeAfterCompression(_tmp_11);
            final Date _tmp_12;
            final Long _tmp_13;
            if (_cursor.isNull(_cursorIndexOfAckCloudAt)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getLong(_cursorIndexOfAckCloudAt);
            }
            _tmp_12 = DateConverter.fromTimestamp(_tmp_13);
            _item.setAckCloudAt(_tmp_12);
            final Date _tmp_14;
            final Long _tmp_15;
            if (_cursor.isNull(_cursorIndexOfFromTabAt)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getLong(_cursorIndexOfFromTabAt);
            }
            _tmp_14 = DateConverter.fromTimestamp(_tmp_15);
            _item.setFromTabAt(_tmp_14);
            final Date _tmp_16;
            final Long _tmp_17;
            if (_cursor.isNull(_cursorIndexOfUpdateTabAt)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getLong(_cursorIndexOfUpdateTabAt);
            }
            _tmp_16 = DateConverter.fromTimestamp(_tmp_17);
            _item.setUpdateTabAt(_tmp_16);
            final String _tmp_18;
            _tmp_18 = _cursor.getString(_cursorIndexOfMetaData);
            _item.setMetaData(_tmp_18);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Reads the first row for the society as a Single. The code is bound now, at call time rather
   * than at subscription, so every subscription queries the same code. No matching row makes the
   * Single fail with EmptyResultSetException carrying the SQL text, since an RxJava Single cannot
   * emit null; callers must handle that error.
   */
  @Override
  public Single<Record> getRecordForCenterSingle(String societyCode) {
    final String _sql = "SELECT * FROM Record WHERE societyCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (societyCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, societyCode);
    }
    return RxRoom.createSingle(new Callable<Record>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Record call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "org");
          final int _cursorIndexOfSocietyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "societyCode");
          final int _cursorIndexOfSocietyName = CursorUtil.getColumnIndexOrThrow(_cursor, "societyName");
          final int _cursorIndexOfImei = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
          final int _cursorIndexOfRealFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "realFileName");
          final int _cursorIndexOfRecordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "recordCount");
          final int _cursorIndexOfTabApkVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tabApkVersionCode");
          final int _cursorIndexOfAckCloudStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ackCloudStatus");
          final int _cursorIndexOfAckTabStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ackTabStatus");
          final int _cursorIndexOfEncDataSizeBeforeCompression = CursorUtil.getColumnIndexOrThrow(_cursor, "encDataSizeBeforeCompression");
          final int _cursorIndexOfEncFileSizeAfterCompression = CursorUtil.getColumnIndexOrThrow(_cursor, "encFileSizeAfterCompression");
          final int _cursorIndexOfAckCloudAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ackCloudAt");
          final int _cursorIndexOfFromTabAt = CursorUtil.getColumnIndexOrThrow(_cursor, "fromTabAt");
          final int _cursorIndexOfUpdateTabAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTabAt");
          final int _cursorIndexOfMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "metaData");
          final Record _result;
          if(_cursor.moveToFirst()) {
            _result = new Record();
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfId);
            _result.set_id(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOrg);
            _result.setOrg(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSocietyCode);
            _result.setSocietyCode(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfSocietyName);
            _result.setSocietyName(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfImei);
            _result.setImei(_tmp_4);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfRealFileName);
            _result.setRealFileName(_tmp_5);
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfRecordCount);
            _result.setRecordCount(_tmp_6);
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfTabApkVersionCode);
            _result.setTabApkVersionCode(_tmp_7);
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfAckCloudStatus);
            _result.setAckCloudStatus(_tmp_8);
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfAckTabStatus);
            _result.setAckTabStatus(_tmp_9);
            final long _tmp_10;
            _tmp_10 = _cursor.getLong(_cursorIndexOfEncDataSizeBeforeCompression);
            _result.setEncDataSizeBeforeCompression(_tmp_10);
            final long _tmp_11;
            _tmp_11 = _cursor.getLong(_cursorIndexOfEncFileSizeAfterCompression);
            _result.setEncFileSizeAfterCompression(_tmp_11);
            final Date _tmp_12;
            final Long _tmp_13;
            if (_cursor.isNull(_cursorIndexOfAckCloudAt)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getLong(_cursorIndexOfAckCloudAt);
            }
            _tmp_12 = DateConverter.fromTimestamp(_tmp_13);
            _result.setAckCloudAt(_tmp_12);
            final Date _tmp_14;
            final Long _tmp_15;
            if (_cursor.isNull(_cursorIndexOfFromTabAt)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getLong(_cursorIndexOfFromTabAt);
            }
            _tmp_14 = DateConverter.fromTimestamp(_tmp_15);
            _result.setFromTabAt(_tmp_14);
            final Date _tmp_16;
            final Long _tmp_17;
            if (_cursor.isNull(_cursorIndexOfUpdateTabAt)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getLong(_cursorIndexOfUpdateTabAt);
            }
            _tmp_16 = DateConverter.fromTimestamp(_tmp_17);
            _result.setUpdateTabAt(_tmp_16);
            final String _tmp_18;
            _tmp_18 = _cursor.getString(_cursorIndexOfMetaData);
            _result.setMetaData(_tmp_18);
          } else {
            _result = null;
          }
          // The null from the empty-cursor branch is turned into this exception here, so
          // subscribers see an error and never a null Record.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Sums recordCount over rows with cloud flag 0. Example: unacknowledged rows with counts 5, 0
   * and 7 give 12. Unlike getAllUnsentRecords there is no recordCount > 0 filter, so a row with
   * count 0 is included but adds nothing.
   */
  @Override
  public int getTotalUnsentRecordsCount() {
    // SUM always returns exactly one row; with no matching rows its value is NULL, which getInt
    // reads as 0 on Android cursors, so an empty table also gives 0.
    final String _sql = "SELECT SUM(recordCount) FROM Record WHERE ackCloudStatus = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column in the result, the SUM value.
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

  /**
   * Returns metaData of the first row with this society code, or null when no row matches; a
   * stored NULL metaData also comes back as null, so callers cannot tell the two cases apart. A
   * null code is bound as NULL and matches nothing.
   */
  @Override
  public String getMetaDataForTab(String SocietyCode) {
    final String _sql = "SELECT metaData FROM Record WHERE societyCode =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (SocietyCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, SocietyCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Only the single selected column is read, at position 0; getString returns null for a
        // NULL value.
        _result = _cursor.getString(0);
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
