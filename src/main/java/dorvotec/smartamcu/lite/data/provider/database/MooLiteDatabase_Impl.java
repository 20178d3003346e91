/*
 * Implements the database on Room's RoomOpenHelper. The helper's delegate creates or drops the
 * four tables, and on each open it checks the live schema against the expected definitions.
 * createOpenHelper wires that delegate into a SupportSQLiteOpenHelper. The invalidation tracker
 * watches the same four tables so that observers learn of writes. clearAllTables empties every
 * table in one transaction and then compacts the file. Each DAO accessor lazily builds a single
 * DAO per database object, guarded by a lock on this.
 */
package dorvotec.smartamcu.lite.data.provider.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import dorvotec.smartamcu.lite.data.provider.database.dao.FarmerEntityDao;
import dorvotec.smartamcu.lite.data.provider.database.dao.FarmerEntityDao_Impl;
import dorvotec.smartamcu.lite.data.provider.database.dao.RecordsDao;
import dorvotec.smartamcu.lite.data.provider.database.dao.RecordsDao_Impl;
import dorvotec.smartamcu.lite.data.provider.database.dao.SocietyLocationDao;
import dorvotec.smartamcu.lite.data.provider.database.dao.SocietyLocationDao_Impl;
import dorvotec.smartamcu.lite.data.provider.database.dao.TabConfigDao;
import dorvotec.smartamcu.lite.data.provider.database.dao.TabConfigDao_Impl;

@SuppressWarnings("unchecked")
public final class MooLiteDatabase_Impl extends MooLiteDatabase {
  /**
   * Volatile so that the unlocked first check in the accessor sees either null or a fully
   * constructed DAO, which makes the double-checked locking below sound. The same holds for the
   * other three DAO fields.
   */
  private volatile FarmerEntityDao _farmerEntityDao;

  private volatile RecordsDao _recordsDao;

  private volatile SocietyLocationDao _societyLocationDao;

  private volatile TabConfigDao _tabConfigDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 6 is the schema version. Room compares it with the version stored in the file to decide
    // whether to create the tables, run migrations or fall back to dropAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Primitive entity fields map to INTEGER NOT NULL, and nullable ones such as the three
        // timestamps map to plain INTEGER. This column list must agree exactly with the Record
        // checks in onValidateSchema, or every open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Record` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `org` TEXT, `societyCode` TEXT, `societyName` TEXT, `imei` TEXT, `realFileName` TEXT, `recordCount` INTEGER NOT NULL, `tabApkVersionCode` INTEGER NOT NULL, `ackCloudStatus` INTEGER NOT NULL, `ackTabStatus` INTEGER NOT NULL, `encDataSizeBeforeCompression` INTEGER NOT NULL, `encFileSizeAfterCompression` INTEGER NOT NULL, `ackCloudAt` INTEGER, `fromTabAt` INTEGER, `updateTabAt` INTEGER, `metaData` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SocietyLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orgCode` TEXT, `societyCode` TEXT, `latitude` TEXT, `longitude` TEXT, `visitTime` INTEGER, `sentStatus` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TabConfigEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tabImei` TEXT, `societyCode` TEXT, `configType` TEXT, `configUri` TEXT, `fileName` TEXT, `sentToTabStatus` INTEGER NOT NULL, `sentToTabTime` INTEGER, `receivedFromCloudTime` INTEGER, `ackToCloudStatus` INTEGER NOT NULL, `ackToCloudTime` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FarmerEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `societyCode` TEXT, `societyName` TEXT, `imei` TEXT, `fileName` TEXT, `aboutData` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
        // Room keeps its identity hash in room_master_table, so a schema change made without a
        // version bump is detected on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash string is the same one passed as the first hash argument of RoomOpenHelper
        // below, and the two must stay identical.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a74f3b77f60d0140d42800992117e85a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs during destructive migration. The tables are dropped first and the callbacks are
        // notified afterwards, so callbacks see a database with none of the four tables.
        _db.execSQL("DROP TABLE IF EXISTS `Record`");
        _db.execSQL("DROP TABLE IF EXISTS `SocietyLocation`");
        _db.execSQL("DROP TABLE IF EXISTS `TabConfigEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FarmerEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs once, after createAllTables, when the file is first created; it only forwards to
        // the registered callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle and the invalidation tracker are set up before the callbacks run, so a
        // callback that queries or observes already has a working tracker.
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
        // Removes Room's FTS content sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty, because nothing has to be restored after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the four tables in order. For each one it builds the expected TableInfo, reads the
      // actual structure from the file with TableInfo.read and compares the two. The first
      // mismatch returns an invalid result carrying both descriptions, and Room then refuses to
      // open the database with that message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 16 equals the number of Record columns. Column arguments are name, type,
        // notNull, primary key position, default value and origin. For example, _id is NOT NULL at
        // key position 1, while org is nullable with 0, meaning not part of the key.
        final HashMap<String, TableInfo.Column> _columnsRecord = new HashMap<String, TableInfo.Column>(16);
        _columnsRecord.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("org", new TableInfo.Column("org", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("societyCode", new TableInfo.Column("societyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("societyName", new TableInfo.Column("societyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("realFileName", new TableInfo.Column("realFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("recordCount", new TableInfo.Column("recordCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("tabApkVersionCode", new TableInfo.Column("tabApkVersionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("ackCloudStatus", new TableInfo.Column("ackCloudStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("ackTabStatus", new TableInfo.Column("ackTabStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("encDataSizeBeforeCompression", new TableInfo.Column("encDataSizeBeforeCompression", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("encFileSizeAfterCompression", new TableInfo.Column("encFileSizeAfterCompression", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("ackCloudAt", new TableInfo.Column("ackCloudAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("fromTabAt", new TableInfo.Column("fromTabAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("updateTabAt", new TableInfo.Column("updateTabAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecord.put("metaData", new TableInfo.Column("metaData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets declare no foreign keys or indices. An index added to an entity needs a
        // matching entry here and in the CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecord = new TableInfo("Record", _columnsRecord, _foreignKeysRecord, _indicesRecord);
        final TableInfo _existingRecord = TableInfo.read(_db, "Record");
        // Any difference in a column's type, nullability or key position makes the TableInfo
        // objects unequal and stops validation at this table.
        if (! _infoRecord.equals(_existingRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "Record(dorvotec.smartamcu.lite.data.provider.database.entity.Record).\n"
                  + " Expected:\n" + _infoRecord + "\n"
                  + " Found:\n" + _existingRecord);
        }
        // SocietyLocation keys on id rather than _id. sentStatus is the only NOT NULL column
        // besides the key.
        final HashMap<String, TableInfo.Column> _columnsSocietyLocation = new HashMap<String, TableInfo.Column>(7);
        _columnsSocietyLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocietyLocation.put("orgCode", new TableInfo.Column("orgCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocietyLocation.put("societyCode", new TableInfo.Column("societyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocietyLocation.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocietyLocation.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocietyLocation.put("visitTime", new TableInfo.Column("visitTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocietyLocation.put("sentStatus", new TableInfo.Column("sentStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSocietyLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSocietyLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSocietyLocation = new TableInfo("SocietyLocation", _columnsSocietyLocation, _foreignKeysSocietyLocation, _indicesSocietyLocation);
        final TableInfo _existingSocietyLocation = TableInfo.read(_db, "SocietyLocation");
        if (! _infoSocietyLocation.equals(_existingSocietyLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "SocietyLocation(dorvotec.smartamcu.lite.data.provider.database.entity.SocietyLocation).\n"
                  + " Expected:\n" + _infoSocietyLocation + "\n"
                  + " Found:\n" + _existingSocietyLocation);
        }
        // Eleven columns. The two status columns are NOT NULL, while the three time columns stay
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsTabConfigEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsTabConfigEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabConfigEntity.put("tabImei", new TableInfo.Column("tabImei", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabConfigEntity.put("societyCode", new TableInfo.Column("societyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabConfigEntity.put("configType", new TableInfo.Column("configType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabConfigEntity.put("configUri", new TableInfo.Column("configUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabConfigEntity.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabConfigEntity.put("sentToTabStatus", new TableInfo.Column("sentToTabStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabConfigEntity.put("sentToTabTime", new TableInfo.Column("sentToTabTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabConfigEntity.put("receivedFromCloudTime", new TableInfo.Column("receivedFromCloudTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabConfigEntity.put("ackToCloudStatus", new TableInfo.Column("ackToCloudStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabConfigEntity.put("ackToCloudTime", new TableInfo.Column("ackToCloudTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabConfigEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabConfigEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabConfigEntity = new TableInfo("TabConfigEntity", _columnsTabConfigEntity, _foreignKeysTabConfigEntity, _indicesTabConfigEntity);
        final TableInfo _existingTabConfigEntity = TableInfo.read(_db, "TabConfigEntity");
        if (! _infoTabConfigEntity.equals(_existingTabConfigEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TabConfigEntity(dorvotec.smartamcu.lite.data.provider.database.entity.TabConfigEntity).\n"
                  + " Expected:\n" + _infoTabConfigEntity + "\n"
                  + " Found:\n" + _existingTabConfigEntity);
        }
        // Seven columns. aboutData and status are the NOT NULL integers besides _id.
        final HashMap<String, TableInfo.Column> _columnsFarmerEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsFarmerEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFarmerEntity.put("societyCode", new TableInfo.Column("societyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFarmerEntity.put("societyName", new TableInfo.Column("societyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFarmerEntity.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFarmerEntity.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFarmerEntity.put("aboutData", new TableInfo.Column("aboutData", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFarmerEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFarmerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFarmerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFarmerEntity = new TableInfo("FarmerEntity", _columnsFarmerEntity, _foreignKeysFarmerEntity, _indicesFarmerEntity);
        final TableInfo _existingFarmerEntity = TableInfo.read(_db, "FarmerEntity");
        if (! _infoFarmerEntity.equals(_existingFarmerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FarmerEntity(dorvotec.smartamcu.lite.data.provider.database.entity.FarmerEntity).\n"
                  + " Expected:\n" + _infoFarmerEntity + "\n"
                  + " Found:\n" + _existingFarmerEntity);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a74f3b77f60d0140d42800992117e85a", "cd883dc3f0d4f3315d98d67c5f7748b9");
    // The file name comes from the Room configuration. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory comes from the Room configuration, so the SQLite backend is chosen when
    // the database is built, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table is an FTS table with shadow tables and no views are
    // declared. The four names listed must match the created tables, or observers would miss
    // changes to an unlisted one.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Record","SocietyLocation","TabConfigEntity","FarmerEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Record`");
      _db.execSQL("DELETE FROM `SocietyLocation`");
      _db.execSQL("DELETE FROM `TabConfigEntity`");
      _db.execSQL("DELETE FROM `FarmerEntity`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so a failed DELETE rolls back every table and the lock is
      // still released.
      super.endTransaction();
      // A full write-ahead-log checkpoint pushes the deletions into the main file before
      // compaction. The cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one. When it runs, it shrinks the file after the mass delete.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The unlocked check returns the cached DAO quickly on later calls. The check repeated inside
   * synchronized(this) stops two threads that both saw null from creating two instances. The other
   * three accessors follow the same pattern.
   */
  @Override
  public FarmerEntityDao farmerEntityDao() {
    if (_farmerEntityDao != null) {
      return _farmerEntityDao;
    } else {
      synchronized(this) {
        if(_farmerEntityDao == null) {
          _farmerEntityDao = new FarmerEntityDao_Impl(this);
        }
        return _farmerEntityDao;
      }
    }
  }

  /**
   * Lazily creates and caches one RecordsDao_Impl per database object.
   */
  @Override
  public RecordsDao recordsDao() {
    if (_recordsDao != null) {
      return _recordsDao;
    } else {
      synchronized(this) {
        if(_recordsDao == null) {
          _recordsDao = new RecordsDao_Impl(this);
        }
        return _recordsDao;
      }
    }
  }

  /**
   * Lazily creates and caches one SocietyLocationDao_Impl per database object.
   */
  @Override
  public SocietyLocationDao societyLocationDao() {
    if (_societyLocationDao != null) {
      return _societyLocationDao;
    } else {
      synchronized(this) {
        if(_societyLocationDao == null) {
          _societyLocationDao = new SocietyLocationDao_Impl(this);
        }
        return _societyLocationDao;
      }
    }
  }

  /**
   * Lazily creates and caches one TabConfigDao_Impl per database object.
   */
  @Override
  public TabConfigDao tabConfigDao() {
    if (_tabConfigDao != null) {
      return _tabConfigDao;
    } else {
      synchronized(this) {
        if(_tabConfigDao == null) {
          _tabConfigDao = new TabConfigDao_Impl(this);
        }
        return _tabConfigDao;
      }
    }
  }
}
