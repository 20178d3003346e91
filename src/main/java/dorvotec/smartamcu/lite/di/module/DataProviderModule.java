/*
 * Supplies the app's data layer to dependency injection: the Room database with its chain of
 * schema migrations, the records DAO drawn from it, a preferences manager, name and version
 * constants, and interface bindings for the API, DB and data managers. Each migration is exposed
 * under its own qualifier, and all five are handed to providesSmartAMCULiteDatabase, which
 * registers them on the Room builder so an older installed database can be stepped forward one
 * version at a time. Names and the version come from AppConstants.
 */
package dorvotec.smartamcu.lite.di.module;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import timber.log.Timber;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.DataManagerImpl;
import dorvotec.smartamcu.lite.data.local.database.DBManager;
import dorvotec.smartamcu.lite.data.local.database.DBManagerImpl;
import dorvotec.smartamcu.lite.data.local.pref.PrefManager;
import dorvotec.smartamcu.lite.data.local.pref.PrefManagerImpl;
import dorvotec.smartamcu.lite.data.provider.database.MooLiteDatabase;
import dorvotec.smartamcu.lite.data.provider.database.dao.RecordsDao;
import dorvotec.smartamcu.lite.data.remote.ApiManager;
import dorvotec.smartamcu.lite.data.remote.ApiManagerImpl;
import dorvotec.smartamcu.lite.di.qualifier.ApplicationContext;
import dorvotec.smartamcu.lite.di.qualifier.DatabaseInfo;
import dorvotec.smartamcu.lite.di.qualifier.PreferenceInfo;
import dorvotec.smartamcu.lite.di.qualifier.Room_Migration_1_2;
import dorvotec.smartamcu.lite.di.qualifier.Room_Migration_2_3;
import dorvotec.smartamcu.lite.di.qualifier.Room_Migration_3_4;
import dorvotec.smartamcu.lite.di.qualifier.Room_Migration_4_5;
import dorvotec.smartamcu.lite.di.qualifier.Room_Migration_5_6;
import dorvotec.smartamcu.lite.utils.AppConstants;

public class DataProviderModule {

    @Room_Migration_1_2
    Migration providesMigration_1_2() {
        return new Migration(1, 2) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                try {
                    // Builds the version-2 Record layout under a temporary name; the old table is
                    // then dropped and this one renamed into place, with no INSERT between them,
                    // so Record holds no rows after this step.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `Record_2` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `org` TEXT, `cc` TEXT, `route` TEXT, `societyCode` TEXT, `societyName` TEXT, `customerCode` TEXT, `imei` TEXT, `realFileName` TEXT, `recordCount` INTEGER NOT NULL, `ackCloudStatus` INTEGER NOT NULL, `ackTabStatus` INTEGER NOT NULL, `encDataSizeBeforeCompression` INTEGER NOT NULL, `encFileSizeAfterCompression` INTEGER NOT NULL, `ackCloudAt` INTEGER, `fromTabAt` INTEGER, `updateTabAt` INTEGER)");
                    // The drop must precede the rename, because Record_2 cannot take the name
                    // Record while a table of that name still exists.
                    database.execSQL("DROP TABLE IF EXISTS Record");
                    database.execSQL("ALTER TABLE Record_2 RENAME TO Record");
                    Timber.i("Migration completed : 1_2");
                } catch (Exception e) {
                    // SQL failures are logged and swallowed, so migrate returns normally and Room
                    // continues as if this step had succeeded.
                    Timber.e(e);
                }
            }
        };
    }

    @Room_Migration_2_3
    Migration providesMigration_2_3() {
        return new Migration(2, 3) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // No tables change from 2 to 3; registering this step still gives Room a path
                // through version 3 to the later steps.
                Timber.i("Migration completed : 2_3");
            }
        };
    }

    @Room_Migration_3_4
    Migration providesMigration_3_4() {
        return new Migration(3, 4) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                try {
                    // Compared with the version-2 layout, the new Record loses cc, route and
                    // customerCode and gains a nullable metaData column.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `Record_2` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `org` TEXT, `societyCode` TEXT, `societyName` TEXT, `imei` TEXT, `realFileName` TEXT, `recordCount` INTEGER NOT NULL, `ackCloudStatus` INTEGER NOT NULL, `ackTabStatus` INTEGER NOT NULL, `encDataSizeBeforeCompression` INTEGER NOT NULL, `encFileSizeAfterCompression` INTEGER NOT NULL, `ackCloudAt` INTEGER, `fromTabAt` INTEGER, `updateTabAt` INTEGER, `metaData` TEXT)");
                    // Only columns present in both layouts are copied, named explicitly; each row
                    // keeps its _id (a row with _id 7 is still 7) and metaData starts null.
                    database.execSQL("INSERT INTO Record_2 (_id,org,societyCode, societyName, imei, realFileName, recordCount, ackCloudStatus, ackTabStatus, encDataSizeBeforeCompression, encFileSizeAfterCompression , ackCloudAt, fromTabAt , updateTabAt) " +
                            "SELECT _id,org,societyCode, societyName, imei, realFileName, recordCount, ackCloudStatus, ackTabStatus, encDataSizeBeforeCompression, encFileSizeAfterCompression , ackCloudAt, fromTabAt , updateTabAt FROM Record");
                    database.execSQL("DROP TABLE IF EXISTS Record;");
                    database.execSQL("ALTER TABLE Record_2 RENAME TO Record");

                    // CustomerCode is dropped outright; none of its data moves elsewhere.
                    database.execSQL("DROP TABLE IF EXISTS CustomerCode");

                    // SocietyLocation first appears at version 4, with sentStatus required and the
                    // other fields nullable.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `SocietyLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `societyCode` TEXT, `latitude` TEXT, `longitude` TEXT, `visitTime` INTEGER, `sentStatus` INTEGER NOT NULL)");

                    Timber.i("Migration completed : 3_4");
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        };
    }


    @Room_Migration_4_5
    Migration providesMigration_4_5() {
        return new Migration(4, 5) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                try {
                    // Record gains the required tabApkVersionCode column; as in step 1 to 2, the
                    // new table replaces Record without copying rows.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `Record_2` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `org` TEXT, `societyCode` TEXT, `societyName` TEXT, `imei` TEXT, `realFileName` TEXT, `recordCount` INTEGER NOT NULL, " +
                                    "`tabApkVersionCode` INTEGER NOT NULL, `ackCloudStatus` INTEGER NOT NULL, `ackTabStatus` INTEGER NOT NULL, `encDataSizeBeforeCompression` INTEGER NOT NULL, " +
                                    "`encFileSizeAfterCompression` INTEGER NOT NULL, `ackCloudAt` INTEGER, `fromTabAt` INTEGER, `updateTabAt` INTEGER, `metaData` TEXT)");


                    database.execSQL("DROP TABLE IF EXISTS Record;");
                    database.execSQL("ALTER TABLE Record_2 RENAME TO Record");

                    // SocietyLocation is rebuilt to add orgCode rather than altered, so rows
                    // stored under version 4 are not kept.
                    database.execSQL("DROP TABLE IF EXISTS SocietyLocation;");
                    database.execSQL("CREATE TABLE IF NOT EXISTS `SocietyLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orgCode` TEXT, `societyCode` TEXT, `latitude` TEXT, `longitude` TEXT, `visitTime` INTEGER, `sentStatus` INTEGER NOT NULL)");

                    // TabConfigEntity is created here and rebuilt again in the next step.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `TabConfigEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tabImei` TEXT, `configType` TEXT, `configUri` TEXT, `fileName` TEXT, `sentToTabStatus` INTEGER NOT NULL, " +
                                    "`sentToTabTime` INTEGER, `receivedFromCloudTime` INTEGER, `ackToCloudStatus` INTEGER NOT NULL, `ackToCloudTime` INTEGER)");

                    Timber.i("Migration completed : 4_5");
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        };
    }


    @Room_Migration_5_6
    Migration providesMigration_5_6() {
        return new Migration(5, 6) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                try {
                    // FarmerEntity is new at version 6; aboutData and status are required
                    // integers.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `FarmerEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `societyCode` TEXT, `societyName` TEXT, `imei` TEXT, `fileName` TEXT, `aboutData` INTEGER NOT NULL, `status` INTEGER NOT NULL)");

                    // The drop is needed before recreating with societyCode, since CREATE TABLE IF
                    // NOT EXISTS would leave the existing version-5 table as it is.
                    database.execSQL("DROP TABLE IF EXISTS TabConfigEntity;");


                    database.execSQL("CREATE TABLE IF NOT EXISTS `TabConfigEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tabImei` TEXT, `societyCode` TEXT, `configType` TEXT, `configUri` TEXT, `fileName` TEXT, `sentToTabStatus` INTEGER NOT NULL, " +
                            "`sentToTabTime` INTEGER, `receivedFromCloudTime` INTEGER, `ackToCloudStatus` INTEGER NOT NULL, `ackToCloudTime` INTEGER)");

                    Timber.i("Migration completed : 5_6");
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        };
    }

    PrefManager providesPrefManager(@ApplicationContext Context context,
                                    @PreferenceInfo String prefName) {
        return new PrefManagerImpl(context, prefName);
    }

    /**
     * The DAO is fetched from the injected database, so it works on that same database instance.
     */
    RecordsDao providesRecordDAO(MooLiteDatabase mooLiteDatabase) {
        return mooLiteDatabase.recordsDao();
    }

    /**
     * Room picks the steps to run from the version stored on disk: a version-3 database runs 3 to
     * 4, then 4 to 5, then 5 to 6.
     */
    MooLiteDatabase providesSmartAMCULiteDatabase(@ApplicationContext Context context,
                                                  @Room_Migration_1_2 Migration migration_1_2,
                                                  @Room_Migration_2_3 Migration migration_2_3,
                                                  @Room_Migration_3_4 Migration migration_3_4,
                                                  @Room_Migration_4_5 Migration migration_4_5,
                                                  @Room_Migration_5_6 Migration migration_5_6) {
        // The name is read from AppConstants.DB_NAME here, not through provideDatabaseName, which
        // returns the same constant.
        RoomDatabase.Builder builder = Room.databaseBuilder(context, MooLiteDatabase.class, AppConstants.DB_NAME);
        builder.addMigrations(migration_1_2, migration_2_3, migration_3_4, migration_4_5, migration_5_6);
        // The builder is used as a raw type, so the built RoomDatabase is cast back to
        // MooLiteDatabase.
        return (MooLiteDatabase) builder.build();
    }

    @DatabaseInfo
    String provideDatabaseName() {
        return AppConstants.DB_NAME;
    }

    @DatabaseInfo
    Integer provideDatabaseVersion() {
        return AppConstants.DB_VERSION;
    }

    @PreferenceInfo
    String providePreferenceName() {
        return AppConstants.PREF_NAME;
    }

    /**
     * The implementation is built elsewhere in the graph and returned unchanged, so anyone asking
     * for ApiManager gets that object.
     */
    ApiManager providesApiHelper(ApiManagerImpl apiManager) {
        return apiManager;
    }

    /**
     * The same pattern as above: consumers of DBManager receive the injected DBManagerImpl itself.
     */
    DBManager providesDBManager(DBManagerImpl dbHelper) {
        return dbHelper;
    }

    DataManager providesDataManager(DataManagerImpl dataManager) {
        return dataManager;
    }
}
