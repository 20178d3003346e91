/*
 * Implements SocietyLocationDao over a Room database with one insert adapter and two reads. Insert
 * binds the seven fields, turning the visit Date into epoch milliseconds through DateConverter,
 * and runs in its own transaction. Reads map each cursor row back into a SocietyLocation,
 * converting stored milliseconds to a Date and keeping NULL as a null Date. getSocietyLocation
 * returns the first row for a society code or null; getUnsentSocietyLocationList returns every row
 * with sentStatus 0, possibly none.
 */
package dorvotec.smartamcu.lite.data.provider.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import dorvotec.smartamcu.lite.data.provider.database.converters.DateConverter;
import dorvotec.smartamcu.lite.data.provider.database.entity.SocietyLocation;

public final class SocietyLocationDao_Impl implements SocietyLocationDao {
  /**
   * Database handle shared by the adapter and both reads; each method asserts that no suspending
   * transaction is active before using it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and used by insertSocietyLocation.
   */
  private final EntityInsertionAdapter<SocietyLocation> __insertionAdapterOfSocietyLocation;

  public SocietyLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSocietyLocation = new EntityInsertionAdapter<SocietyLocation>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the database assigns the key; a nonzero id
        // already in the table is replaced through OR REPLACE.
        return "INSERT OR REPLACE INTO `SocietyLocation` (`id`,`orgCode`,`societyCode`,`latitude`,`longitude`,`visitTime`,`sentStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SocietyLocation value) {
        stmt.bindLong(1, value.getId());
        if (value.getOrgCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrgCode());
        }
        if (value.getSocietyCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSocietyCode());
        }
        // Latitude and longitude are strings and stored as text without parsing; a null coordinate
        // is stored as NULL.
        if (value.getLatitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLongitude());
        }
        final Long _tmp;
        // The Date becomes epoch milliseconds, so new Date(1000) is stored as 1000; a null
        // visitTime gives null and is stored as NULL.
        _tmp = DateConverter.dateToTimestamp(value.getVisitTime());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // sentStatus has no null case; getUnsentSocietyLocationList selects rows where it is 0.
        stmt.bindLong(7, value.getSentStatus());
      }
    };
  }

  @Override
  public void insertSocietyLocation(SocietyLocation societyLocation) {
    __db.assertNotSuspendingTransaction();
    // Commits only if insert returns; an exception skips setTransactionSuccessful and
    // endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSocietyLocation.insert(societyLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SocietyLocation getSocietyLocation(String societyCode) {
    // No ORDER BY, so with several rows for one society the first one SQLite yields is returned; a
    // null code matches nothing.
    final String _sql = "SELECT * FROM SocietyLocation WHERE societyCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (societyCode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, societyCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws when a column is missing, exposing a schema mismatch before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orgCode");
      final int _cursorIndexOfSocietyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "societyCode");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "visitTime");
      final int _cursorIndexOfSentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sentStatus");
      final SocietyLocation _result;
      if(_cursor.moveToFirst()) {
        _result = new SocietyLocation();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpOrgCode;
        _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
        _result.setOrgCode(_tmpOrgCode);
        final String _tmpSocietyCode;
        _tmpSocietyCode = _cursor.getString(_cursorIndexOfSocietyCode);
        _result.setSocietyCode(_tmpSocietyCode);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final Date _tmpVisitTime;
        final Long _tmp;
        // The isNull check is needed because getLong reads NULL as 0, which would turn a missing
        // visit time into an epoch-zero Date instead of null.
        if (_cursor.isNull(_cursorIndexOfVisitTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfVisitTime);
        }
        // Reverses the insert conversion: a stored 1000 becomes new Date(1000).
        _tmpVisitTime = DateConverter.fromTimestamp(_tmp);
        _result.setVisitTime(_tmpVisitTime);
        final int _tmpSentStatus;
        _tmpSentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
        _result.setSentStatus(_tmpSentStatus);
      } else {
        // No matching row returns null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SocietyLocation> getUnsentSocietyLocationList() {
    // Fixed filter with no placeholders; any sentStatus other than 0 excludes the row.
    final String _sql = "SELECT * FROM SocietyLocation WHERE sentStatus = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orgCode");
      final int _cursorIndexOfSocietyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "societyCode");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "visitTime");
      final int _cursorIndexOfSentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sentStatus");
      // Presized to the row count; when no row matches, the result is an empty list.
      final List<SocietyLocation> _result = new ArrayList<SocietyLocation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SocietyLocation _item;
        _item = new SocietyLocation();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpOrgCode;
        _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
        _item.setOrgCode(_tmpOrgCode);
        final String _tmpSocietyCode;
        _tmpSocietyCode = _cursor.getString(_cursorIndexOfSocietyCode);
        _item.setSocietyCode(_tmpSocietyCode);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final Date _tmpVisitTime;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfVisitTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfVisitTime);
        }
        _tmpVisitTime = DateConverter.fromTimestamp(_tmp);
        _item.setVisitTime(_tmpVisitTime);
        final int _tmpSentStatus;
        _tmpSentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
        _item.setSentStatus(_tmpSentStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run on normal return and on mapping
      // exceptions alike.
      _cursor.close();
      _statement.release();
    }
  }
}
