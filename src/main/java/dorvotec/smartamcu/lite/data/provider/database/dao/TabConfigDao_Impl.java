/*
 * Persists and reads tab configuration rows in the TabConfigEntity table through Room. The
 * constructor builds three statement adapters, for insert, delete and update, once per database
 * instance, and the three write methods each run a single adapter call inside its own transaction.
 * The five read methods share one pattern: build or acquire a pooled query, bind the arguments in
 * placeholder order, open a cursor, copy every row into a new TabConfigEntity, and close the
 * cursor and release the query in a finally block. All three Date fields cross the boundary as
 * nullable Long values through DateConverter, in both directions.
 */
package dorvotec.smartamcu.lite.data.provider.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import dorvotec.smartamcu.lite.data.provider.database.converters.DateConverter;
import dorvotec.smartamcu.lite.data.provider.database.entity.TabConfigEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TabConfigDao_Impl implements TabConfigDao {
  // Shared by every method here: it opens the transactions and runs the queries, and each adapter
  // below is built against it.
  private final RoomDatabase __db;

  // Writes a whole entity with INSERT OR REPLACE. Callers reach it only through insertTabConfig,
  // which supplies the transaction.
  private final EntityInsertionAdapter<TabConfigEntity> __insertionAdapterOfTabConfigEntity;

  // Deletes by primary key only. Used by delete().
  private final EntityDeletionOrUpdateAdapter<TabConfigEntity> __deletionAdapterOfTabConfigEntity;

  // Rewrites every column of the row whose _id matches the entity. Used by updateTabConfig().
  private final EntityDeletionOrUpdateAdapter<TabConfigEntity> __updateAdapterOfTabConfigEntity;

  // The adapters are created eagerly so their SQL text is fixed before any method runs. Each
  // adapter's bind() must stay in step with its createQuery() column list.
  public TabConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTabConfigEntity = new EntityInsertionAdapter<TabConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL, so 0 acts as "no id yet" and the database
        // supplies the key. A nonzero _id that already exists makes OR REPLACE remove the old row
        // and store this one in its place. The eleven placeholders follow the column list order,
        // and bind() fills them by that same position.
        return "INSERT OR REPLACE INTO `TabConfigEntity` (`_id`,`tabImei`,`societyCode`,`configType`,`configUri`,`fileName`,`sentToTabStatus`,`sentToTabTime`,`receivedFromCloudTime`,`ackToCloudStatus`,`ackToCloudTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabConfigEntity entity) {
        // Index 1 is _id. It is bound as a plain number; the nullif in the SQL does the zero
        // check, not this code.
        stmt.bindLong(1, entity.get_id());
        // Nullable text columns get an explicit bindNull, so a null field is stored as SQL NULL.
        if (entity.getTabImei() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTabImei());
        }
        if (entity.getSocietyCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getSocietyCode());
        }
        if (entity.getConfigType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getConfigType());
        }
        if (entity.getConfigUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getConfigUri());
        }
        if (entity.getFileName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getFileName());
        }
        // The two status fields are bound straight as numbers, with no null branch. Only the Date
        // fields and the strings get one.
        stmt.bindLong(7, entity.getSentToTabStatus());
        // A Date goes through DateConverter first. When the converter gives null, the column is
        // bound as NULL rather than as a number. The same pattern repeats for positions 9 and 11.
        final Long _tmp = DateConverter.dateToTimestamp(entity.getSentToTabTime());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final Long _tmp_1 = DateConverter.dateToTimestamp(entity.getReceivedFromCloudTime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        stmt.bindLong(10, entity.getAckToCloudStatus());
        final Long _tmp_2 = DateConverter.dateToTimestamp(entity.getAckToCloudTime());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
      }
    };
    // The delete adapter binds only the key, so every other field of the passed entity is ignored.
    this.__deletionAdapterOfTabConfigEntity = new EntityDeletionOrUpdateAdapter<TabConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // A missing _id matches no row. The delete then changes nothing and raises no error.
        return "DELETE FROM `TabConfigEntity` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabConfigEntity entity) {
        stmt.bindLong(1, entity.get_id());
      }
    };
    // The update adapter uses twelve placeholders: eleven for the SET list and a twelfth for the
    // WHERE key.
    this.__updateAdapterOfTabConfigEntity = new EntityDeletionOrUpdateAdapter<TabConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values break a uniqueness constraint, the conflicting
        // rows are deleted so this update can go through. Because _id is set to the same value it
        // is matched on, the row keeps its key.
        return "UPDATE OR REPLACE `TabConfigEntity` SET `_id` = ?,`tabImei` = ?,`societyCode` = ?,`configType` = ?,`configUri` = ?,`fileName` = ?,`sentToTabStatus` = ?,`sentToTabTime` = ?,`receivedFromCloudTime` = ?,`ackToCloudStatus` = ?,`ackToCloudTime` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TabConfigEntity entity) {
        // Positions 1 to 11 mirror the insert adapter's bind exactly. Any new column has to be
        // added to both bind() methods and to both SQL strings.
        stmt.bindLong(1, entity.get_id());
        if (entity.getTabImei() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTabImei());
        }
        if (entity.getSocietyCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getSocietyCode());
        }
        if (entity.getConfigType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getConfigType());
        }
        if (entity.getConfigUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getConfigUri());
        }
        if (entity.getFileName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getFileName());
        }
        stmt.bindLong(7, entity.getSentToTabStatus());
        final Long _tmp = DateConverter.dateToTimestamp(entity.getSentToTabTime());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        final Long _tmp_1 = DateConverter.dateToTimestamp(entity.getReceivedFromCloudTime());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        stmt.bindLong(10, entity.getAckToCloudStatus());
        final Long _tmp_2 = DateConverter.dateToTimestamp(entity.getAckToCloudTime());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        // Position 12 feeds WHERE `_id` = ?. An entity whose _id is 0 or absent from the table
        // updates nothing.
        stmt.bindLong(12, entity.get_id());
      }
    };
  }

  @Override
  public void delete(final TabConfigEntity tabConfigEntity) {
    // Room throws here if the call runs inside a suspending transaction on another coroutine
    // context. That prevents blocking database access from inside such a transaction.
    __db.assertNotSuspendingTransaction();
    // The single-row delete runs in its own transaction, so it either commits fully or rolls back.
    __db.beginTransaction();
    try {
      // handle() returns the affected-row count, which is discarded, so the caller cannot tell
      // whether a row was actually removed.
      __deletionAdapterOfTabConfigEntity.handle(tabConfigEntity);
      // If handle() throws, this line is skipped and endTransaction in the finally block rolls the
      // delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns rows for one society whose configType is any value in configTypes. The SQL is
  // assembled on each call because the length of the IN list depends on the array.
  @Override
  public List<TabConfigEntity> getAllTabDPNConfigBySocietyCodeAndDPNTypeFromDB(String societyCode,
      String[] configTypes) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM TabConfigEntity WHERE societyCode = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND configType IN (");
    // configTypes must not be null, since reading .length would throw. A zero-length array gives
    // "IN ()", which SQLite treats as matching nothing, so the result list is empty.
    final int _inputSize = configTypes.length;
    // Appends one "?" per element, separated by commas. For example, three types produce "IN
    // (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One placeholder for societyCode plus one per type. With three types the count is 4:
    // societyCode binds at 1 and the types bind at 2, 3 and 4.
    final int _argCount = 1 + _inputSize;
    // Takes a query object from Room's shared pool. It must be returned with release() in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null societyCode binds NULL. Because "societyCode = NULL" is never true in SQL, such a
    // call returns no rows.
    if (societyCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, societyCode);
    }
    // The types start at index 2 because index 1 holds societyCode. A null element binds NULL and
    // can never match.
    _argIndex = 2;
    for (String _item : configTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Read methods make the same coroutine-context check as the writes, but they open no
    // transaction.
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal. The rows are read straight from the live cursor.
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, because SELECT * does not
      // fix an order in this code. A missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTabImei = CursorUtil.getColumnIndexOrThrow(_cursor, "tabImei");
      final int _cursorIndexOfSocietyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "societyCode");
      final int _cursorIndexOfConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "configType");
      final int _cursorIndexOfConfigUri = CursorUtil.getColumnIndexOrThrow(_cursor, "configUri");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSentToTabStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToTabStatus");
      final int _cursorIndexOfSentToTabTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToTabTime");
      final int _cursorIndexOfReceivedFromCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedFromCloudTime");
      final int _cursorIndexOfAckToCloudStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ackToCloudStatus");
      final int _cursorIndexOfAckToCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ackToCloudTime");
      // The list is presized to the cursor's row count, so adding the rows does not grow it.
      final List<TabConfigEntity> _result = new ArrayList<TabConfigEntity>(_cursor.getCount());
      // moveToNext starts before the first row and returns false once the rows run out. An empty
      // result skips the loop and returns an empty list.
      while(_cursor.moveToNext()) {
        final String _tmpTabImei;
        // getString returns null for a NULL column, so null text columns come back as null fields.
        _tmpTabImei = _cursor.getString(_cursorIndexOfTabImei);
        final String _tmpSocietyCode;
        _tmpSocietyCode = _cursor.getString(_cursorIndexOfSocietyCode);
        final String _tmpConfigType;
        _tmpConfigType = _cursor.getString(_cursorIndexOfConfigType);
        final String _tmpConfigUri;
        _tmpConfigUri = _cursor.getString(_cursorIndexOfConfigUri);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        // The five text columns go through the constructor, and all the other fields are set
        // afterwards through setters.
        final TabConfigEntity _item_1 = new TabConfigEntity(_tmpTabImei,_tmpSocietyCode,_tmpConfigType,_tmpConfigUri,_tmpFileName);
        final int _tmp;
        // _id is read with getInt, so the key is handled as an int on the way out of the database.
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item_1.set_id(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSentToTabStatus);
        _item_1.setSentToTabStatus(_tmp_1);
        final Date _tmp_2;
        final Long _tmp_3;
        // The isNull test is needed because getLong returns 0 for NULL. Without it, a missing time
        // would turn into a real timestamp of 0 instead of a null Date.
        if (_cursor.isNull(_cursorIndexOfSentToTabTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfSentToTabTime);
        }
        // The Long, or null, goes back through DateConverter to become the entity's Date, the
        // reverse of the conversion used in bind().
        _tmp_2 = DateConverter.fromTimestamp(_tmp_3);
        _item_1.setSentToTabTime(_tmp_2);
        final Date _tmp_4;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfReceivedFromCloudTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfReceivedFromCloudTime);
        }
        _tmp_4 = DateConverter.fromTimestamp(_tmp_5);
        _item_1.setReceivedFromCloudTime(_tmp_4);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAckToCloudStatus);
        _item_1.setAckToCloudStatus(_tmp_6);
        final Date _tmp_7;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfAckToCloudTime)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfAckToCloudTime);
        }
        _tmp_7 = DateConverter.fromTimestamp(_tmp_8);
        _item_1.setAckToCloudTime(_tmp_7);
        _result.add(_item_1);
      }
      // The cursor is closed and the query returned to the pool by the finally block, even on this
      // normal return.
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released after it, on every path,
      // including when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same row mapping as the method above, but filtered only by society, with a fixed
  // single-argument query instead of a built one.
  @Override
  public List<TabConfigEntity> getAllTabDPNConfigBySocietyCodeFromDB(String scoietyCode) {
    // The SQL is constant, so the query is acquired with exactly one argument slot.
    final String _sql = "SELECT * FROM TabConfigEntity WHERE societyCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the other society filters, a null code binds NULL and matches no rows.
    if (scoietyCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scoietyCode);
    }
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTabImei = CursorUtil.getColumnIndexOrThrow(_cursor, "tabImei");
      final int _cursorIndexOfSocietyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "societyCode");
      final int _cursorIndexOfConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "configType");
      final int _cursorIndexOfConfigUri = CursorUtil.getColumnIndexOrThrow(_cursor, "configUri");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSentToTabStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToTabStatus");
      final int _cursorIndexOfSentToTabTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToTabTime");
      final int _cursorIndexOfReceivedFromCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedFromCloudTime");
      final int _cursorIndexOfAckToCloudStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ackToCloudStatus");
      final int _cursorIndexOfAckToCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ackToCloudTime");
      final List<TabConfigEntity> _result = new ArrayList<TabConfigEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpTabImei;
        _tmpTabImei = _cursor.getString(_cursorIndexOfTabImei);
        final String _tmpSocietyCode;
        _tmpSocietyCode = _cursor.getString(_cursorIndexOfSocietyCode);
        final String _tmpConfigType;
        _tmpConfigType = _cursor.getString(_cursorIndexOfConfigType);
        final String _tmpConfigUri;
        _tmpConfigUri = _cursor.getString(_cursorIndexOfConfigUri);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final TabConfigEntity _item = new TabConfigEntity(_tmpTabImei,_tmpSocietyCode,_tmpConfigType,_tmpConfigUri,_tmpFileName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSentToTabStatus);
        _item.setSentToTabStatus(_tmp_1);
        final Date _tmp_2;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSentToTabTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfSentToTabTime);
        }
        _tmp_2 = DateConverter.fromTimestamp(_tmp_3);
        _item.setSentToTabTime(_tmp_2);
        final Date _tmp_4;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfReceivedFromCloudTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfReceivedFromCloudTime);
        }
        _tmp_4 = DateConverter.fromTimestamp(_tmp_5);
        _item.setReceivedFromCloudTime(_tmp_4);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAckToCloudStatus);
        _item.setAckToCloudStatus(_tmp_6);
        final Date _tmp_7;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfAckToCloudTime)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfAckToCloudTime);
        }
        _tmp_7 = DateConverter.fromTimestamp(_tmp_8);
        _item.setAckToCloudTime(_tmp_7);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Rows whose tab outcome (sentToTabStatus 1 or 2) is not yet acked to the cloud. The parentheses
  // are needed because AND binds tighter than OR.
  @Override
  public List<TabConfigEntity> getConsumedTabDPNConfigFromDB() {
    final String _sql = "SELECT * FROM TabConfigEntity WHERE (sentToTabStatus = 1 OR sentToTabStatus = 2) AND ackToCloudStatus = 0";
    // The query has no placeholders, so it is acquired with zero argument slots and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTabImei = CursorUtil.getColumnIndexOrThrow(_cursor, "tabImei");
      final int _cursorIndexOfSocietyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "societyCode");
      final int _cursorIndexOfConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "configType");
      final int _cursorIndexOfConfigUri = CursorUtil.getColumnIndexOrThrow(_cursor, "configUri");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSentToTabStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToTabStatus");
      final int _cursorIndexOfSentToTabTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToTabTime");
      final int _cursorIndexOfReceivedFromCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedFromCloudTime");
      final int _cursorIndexOfAckToCloudStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ackToCloudStatus");
      final int _cursorIndexOfAckToCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ackToCloudTime");
      // Rows whose tab or ack timestamps are NULL still match here, since the filter looks only at
      // the two status columns.
      final List<TabConfigEntity> _result = new ArrayList<TabConfigEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpTabImei;
        _tmpTabImei = _cursor.getString(_cursorIndexOfTabImei);
        final String _tmpSocietyCode;
        _tmpSocietyCode = _cursor.getString(_cursorIndexOfSocietyCode);
        final String _tmpConfigType;
        _tmpConfigType = _cursor.getString(_cursorIndexOfConfigType);
        final String _tmpConfigUri;
        _tmpConfigUri = _cursor.getString(_cursorIndexOfConfigUri);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final TabConfigEntity _item = new TabConfigEntity(_tmpTabImei,_tmpSocietyCode,_tmpConfigType,_tmpConfigUri,_tmpFileName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSentToTabStatus);
        _item.setSentToTabStatus(_tmp_1);
        final Date _tmp_2;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSentToTabTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfSentToTabTime);
        }
        _tmp_2 = DateConverter.fromTimestamp(_tmp_3);
        _item.setSentToTabTime(_tmp_2);
        final Date _tmp_4;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfReceivedFromCloudTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfReceivedFromCloudTime);
        }
        _tmp_4 = DateConverter.fromTimestamp(_tmp_5);
        _item.setReceivedFromCloudTime(_tmp_4);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAckToCloudStatus);
        _item.setAckToCloudStatus(_tmp_6);
        final Date _tmp_7;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfAckToCloudTime)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfAckToCloudTime);
        }
        _tmp_7 = DateConverter.fromTimestamp(_tmp_8);
        _item.setAckToCloudTime(_tmp_7);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same IN-list construction as getAllTabDPNConfigBySocietyCodeAndDPNTypeFromDB, narrowed to rows
  // whose sentToTabStatus is still 0.
  @Override
  public List<TabConfigEntity> getNotConsumedTabDPNConfigBySocietyCodeAndConfigTypeFromDB(
      String scoietyCode, String[] configTypes) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM TabConfigEntity WHERE societyCode = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND configType IN (");
    final int _inputSize = configTypes.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The closing parenthesis of the IN list and the extra status condition are appended together.
    // The literal 0 needs no placeholder, so it adds nothing to the argument count.
    _stringBuilder.append(") AND sentToTabStatus = 0");
    final String _sql = _stringBuilder.toString();
    // Only societyCode and the types take arguments. For example, two types give 3 slots, and the
    // status literal adds none.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (scoietyCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scoietyCode);
    }
    // Types bind from index 2 onward, after scoietyCode at index 1, in array order.
    _argIndex = 2;
    for (String _item : configTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTabImei = CursorUtil.getColumnIndexOrThrow(_cursor, "tabImei");
      final int _cursorIndexOfSocietyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "societyCode");
      final int _cursorIndexOfConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "configType");
      final int _cursorIndexOfConfigUri = CursorUtil.getColumnIndexOrThrow(_cursor, "configUri");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSentToTabStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToTabStatus");
      final int _cursorIndexOfSentToTabTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToTabTime");
      final int _cursorIndexOfReceivedFromCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedFromCloudTime");
      final int _cursorIndexOfAckToCloudStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ackToCloudStatus");
      final int _cursorIndexOfAckToCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ackToCloudTime");
      final List<TabConfigEntity> _result = new ArrayList<TabConfigEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpTabImei;
        _tmpTabImei = _cursor.getString(_cursorIndexOfTabImei);
        final String _tmpSocietyCode;
        _tmpSocietyCode = _cursor.getString(_cursorIndexOfSocietyCode);
        final String _tmpConfigType;
        _tmpConfigType = _cursor.getString(_cursorIndexOfConfigType);
        final String _tmpConfigUri;
        _tmpConfigUri = _cursor.getString(_cursorIndexOfConfigUri);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        final TabConfigEntity _item_1 = new TabConfigEntity(_tmpTabImei,_tmpSocietyCode,_tmpConfigType,_tmpConfigUri,_tmpFileName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _item_1.set_id(_tmp);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSentToTabStatus);
        _item_1.setSentToTabStatus(_tmp_1);
        final Date _tmp_2;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSentToTabTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfSentToTabTime);
        }
        _tmp_2 = DateConverter.fromTimestamp(_tmp_3);
        _item_1.setSentToTabTime(_tmp_2);
        final Date _tmp_4;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfReceivedFromCloudTime)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfReceivedFromCloudTime);
        }
        _tmp_4 = DateConverter.fromTimestamp(_tmp_5);
        _item_1.setReceivedFromCloudTime(_tmp_4);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAckToCloudStatus);
        _item_1.setAckToCloudStatus(_tmp_6);
        final Date _tmp_7;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfAckToCloudTime)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfAckToCloudTime);
        }
        _tmp_7 = DateConverter.fromTimestamp(_tmp_8);
        _item_1.setAckToCloudTime(_tmp_7);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows of one society whose receivedFromCloudTime is strictly earlier than
  // receivedTime. The cutoff comes entirely from the caller; this method computes no age itself.
  @Override
  public List<TabConfigEntity> getOlderThan7DaysDPN(Date receivedTime, String scoietyCode) {
    // Argument order is the time first, then the society. The "<" excludes a row whose time equals
    // the cutoff exactly, and a row with a NULL receivedFromCloudTime never matches, because
    // comparing with NULL is never true.
    final String _sql = "SELECT * FROM TabConfigEntity WHERE receivedFromCloudTime < ? AND societyCode =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The cutoff is converted with the same DateConverter used when storing, so both sides of "<"
    // are in the same Long form. A null receivedTime binds NULL and the method returns no rows.
    final Long _tmp = DateConverter.dateToTimestamp(receivedTime);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Index 2 is the society code, which matches the second "?" in the SQL.
    _argIndex = 2;
    if (scoietyCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scoietyCode);
    }
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTabImei = CursorUtil.getColumnIndexOrThrow(_cursor, "tabImei");
      final int _cursorIndexOfSocietyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "societyCode");
      final int _cursorIndexOfConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "configType");
      final int _cursorIndexOfConfigUri = CursorUtil.getColumnIndexOrThrow(_cursor, "configUri");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSentToTabStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToTabStatus");
      final int _cursorIndexOfSentToTabTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sentToTabTime");
      final int _cursorIndexOfReceivedFromCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedFromCloudTime");
      final int _cursorIndexOfAckToCloudStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ackToCloudStatus");
      final int _cursorIndexOfAckToCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ackToCloudTime");
      final List<TabConfigEntity> _result = new ArrayList<TabConfigEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpTabImei;
        _tmpTabImei = _cursor.getString(_cursorIndexOfTabImei);
        final String _tmpSocietyCode;
        _tmpSocietyCode = _cursor.getString(_cursorIndexOfSocietyCode);
        final String _tmpConfigType;
        _tmpConfigType = _cursor.getString(_cursorIndexOfConfigType);
        final String _tmpConfigUri;
        _tmpConfigUri = _cursor.getString(_cursorIndexOfConfigUri);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        // The row mapping is the same as in the other reads. Its temporaries start at _tmp_1 only
        // because _tmp already holds the converted cutoff.
        final TabConfigEntity _item = new TabConfigEntity(_tmpTabImei,_tmpSocietyCode,_tmpConfigType,_tmpConfigUri,_tmpFileName);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfId);
        _item.set_id(_tmp_1);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSentToTabStatus);
        _item.setSentToTabStatus(_tmp_2);
        final Date _tmp_3;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSentToTabTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfSentToTabTime);
        }
        _tmp_3 = DateConverter.fromTimestamp(_tmp_4);
        _item.setSentToTabTime(_tmp_3);
        final Date _tmp_5;
        final Long _tmp_6;
        // A NULL receivedFromCloudTime cannot reach this point given the WHERE clause, but the
        // null branch still maps it safely to a null Date.
        if (_cursor.isNull(_cursorIndexOfReceivedFromCloudTime)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfReceivedFromCloudTime);
        }
        _tmp_5 = DateConverter.fromTimestamp(_tmp_6);
        _item.setReceivedFromCloudTime(_tmp_5);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfAckToCloudStatus);
        _item.setAckToCloudStatus(_tmp_7);
        final Date _tmp_8;
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfAckToCloudTime)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfAckToCloudTime);
        }
        _tmp_8 = DateConverter.fromTimestamp(_tmp_9);
        _item.setAckToCloudTime(_tmp_8);
        _result.add(_item);
      }
      // The list holds new entity objects built from the cursor. Changing them does not touch the
      // table until they are passed to updateTabConfig or insertTabConfig.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Stores one entity through the INSERT OR REPLACE adapter. An _id of 0 makes a new row, and an
  // existing _id replaces that row.
  @Override
  public void insertTabConfig(final TabConfigEntity tabConfigEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert() discards the new row id, so the passed entity's _id field is not updated by this
      // call. A caller needing the key has to read the row back.
      __insertionAdapterOfTabConfigEntity.insert(tabConfigEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row matching the entity's _id, inside its own transaction.
  @Override
  public void updateTabConfig(final TabConfigEntity tabConfigEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds all twelve positions and runs the update. The affected-row count is
      // dropped, so an update that matches no row passes silently.
      __updateAdapterOfTabConfigEntity.handle(tabConfigEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
