/*
 * Opens the Room database the same way the app's DataProviderModule provides it, and checks the
 * version, the migration from an old on-disk schema and the DAO queries that decide what is
 * uploaded, counted or deleted. openAsApp builds the database by calling the generated provider
 * factories directly with the module's migrations, and stores it so tearDown can close it. The
 * helpers build rows whose status fields pick which query should return them. DAO calls go through
 * off, and the tests compare its return values. The last test checks only Parcel round-tripping of
 * Record and opens no database.
 */
package dorvotec.smartamcu.lite.data;

import static dorvotec.smartamcu.lite.AppHost.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import dorvotec.smartamcu.lite.AppHost;
import dorvotec.smartamcu.lite.data.provider.database.MooLiteDatabase;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;
import dorvotec.smartamcu.lite.data.provider.database.entity.SocietyLocation;
import dorvotec.smartamcu.lite.data.provider.database.entity.TabConfigEntity;
import dorvotec.smartamcu.lite.di.module.DataProviderModule;
import dorvotec.smartamcu.lite.di.module.DataProviderModule_ProvidesMigration_1_2Factory;
import dorvotec.smartamcu.lite.di.module.DataProviderModule_ProvidesMigration_2_3Factory;
import dorvotec.smartamcu.lite.di.module.DataProviderModule_ProvidesMigration_3_4Factory;
import dorvotec.smartamcu.lite.di.module.DataProviderModule_ProvidesMigration_4_5Factory;
import dorvotec.smartamcu.lite.di.module.DataProviderModule_ProvidesMigration_5_6Factory;
import dorvotec.smartamcu.lite.di.module.DataProviderModule_ProvidesSmartAMCULiteDatabaseFactory;

/**
 * The Room database as DataProviderModule builds it for the app (file SmartAMCULite, migrations 1-6),
 * and the queries the upload, notification and DPN jobs read from it.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private MooLiteDatabase db;

    @After
    public void tearDown() throws Exception {
        // Null when a test never opened the database, such as the Parcel test.
        if (db != null) {
            db.close();
        }
    }

    /** The database the app's graph builds: same module, same migrations, same file. */
    private MooLiteDatabase openAsApp() {
        DataProviderModule m = new DataProviderModule();
        // Calls the same provider and migration factories the graph uses, but builds a new
        // instance per call.
        db = DataProviderModule_ProvidesSmartAMCULiteDatabaseFactory.providesSmartAMCULiteDatabase(m, AppHost.app(),
                DataProviderModule_ProvidesMigration_1_2Factory.providesMigration_1_2(m),
                DataProviderModule_ProvidesMigration_2_3Factory.providesMigration_2_3(m),
                DataProviderModule_ProvidesMigration_3_4Factory.providesMigration_3_4(m),
                DataProviderModule_ProvidesMigration_4_5Factory.providesMigration_4_5(m),
                DataProviderModule_ProvidesMigration_5_6Factory.providesMigration_5_6(m));
        return db;
    }

    /**
     * The IMEI is derived from the society code; in these tests ackCloud 0 means not yet acked by
     * the cloud and 1 means acked.
     */
    private static Record record(String society, int count, int ackCloud) {
        Record r = new Record();
        r.setSocietyCode(society);
        r.setImei("TAB-" + society);
        r.setRecordCount(count);
        r.setAckCloudStatus(ackCloud);
        return r;
    }

    /**
     * In these tests sentToTab 0 means not sent, 1 delivered and 2 failed; the file name is the
     * URI plus ".json".
     */
    private static TabConfigEntity dpn(String uri, int sentToTab, int ackToCloud, Date received, String society) {
        TabConfigEntity e = new TabConfigEntity("TAB-" + society, society, "CONFIG", uri, uri + ".json");
        e.setSentToTabStatus(sentToTab);
        e.setAckToCloudStatus(ackToCloud);
        e.setReceivedFromCloudTime(received);
        return e;
    }

    private static List<String> uris(List<TabConfigEntity> list) {
        List<String> out = new ArrayList<>();
        for (TabConfigEntity e : list) {
            out.add(e.getConfigUri());
        }
        // Sorting with a null comparator uses natural String order, so the comparison does not
        // depend on the query's row order.
        out.sort(null);
        return out;
    }

    @Test
    public void freshInstallOpensAtVersion6WithAllTables() throws Exception {
        MooLiteDatabase db = openAsApp();
        // The user version must be 6 for a fresh install, and the empty queries show the tables
        // exist.
        assertEquals(6, (int) off(() -> db.getOpenHelper().getWritableDatabase().getVersion()));
        assertEquals(0, (int) off(() -> db.recordsDao().getAllUnsentRecords().size()));
        assertEquals(0, (int) off(() -> db.farmerEntityDao().getFarmersToBePushedToCloud().size()));
        assertTrue(AppHost.app().getDatabasePath("SmartAMCULite").exists());
    }

    @Test
    public void version2DatabaseMigratesTo6AndPassesRoomValidation() throws Exception {
        // The schema migration 1->2 leaves on the device (Record) at user version 2.
        File file = AppHost.app().getDatabasePath("SmartAMCULite");
        // The databases directory may not exist before the first open, and openOrCreateDatabase
        // would then fail.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // A version 2 file holds only the Record table, so migrations 2-3 through 5-6 must create
        // every other table.
        old.execSQL("CREATE TABLE `Record` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `org` TEXT, `cc` TEXT, `route` TEXT, `societyCode` TEXT, `societyName` TEXT, `customerCode` TEXT, `imei` TEXT, `realFileName` TEXT, `recordCount` INTEGER NOT NULL, `ackCloudStatus` INTEGER NOT NULL, `ackTabStatus` INTEGER NOT NULL, `encDataSizeBeforeCompression` INTEGER NOT NULL, `encFileSizeAfterCompression` INTEGER NOT NULL, `ackCloudAt` INTEGER, `fromTabAt` INTEGER, `updateTabAt` INTEGER)");
        // Setting user version 2 makes Room run only the migrations from 2 upward, not the 1-2
        // migration.
        old.setVersion(2);
        old.close();

        MooLiteDatabase db = openAsApp();
        // Room checks every table against the entities after migrating; a mismatch throws here.
        assertEquals(6, (int) off(() -> db.getOpenHelper().getWritableDatabase().getVersion()));
        off(() -> {
            // Writing to a migrated table and to a table the migrations created shows both accept
            // rows.
            db.recordsDao().insertRecord(record("S1", 3, 0));
            db.tabConfigDao().insertTabConfig(dpn("u1", 0, 0, new Date(), "S1"));
            return null;
        });
        assertEquals(1, (int) off(() -> db.recordsDao().getAllUnsentRecords().size()));
        assertEquals("S1", off(() -> db.tabConfigDao().getAllTabDPNConfigBySocietyCodeFromDB("S1").get(0).getSocietyCode()));
    }

    @Test
    public void unsentRecordsAreThoseNotAckedByCloudWithRecords() throws Exception {
        MooLiteDatabase db = openAsApp();
        off(() -> {
            db.recordsDao().insertRecord(record("UNSENT", 5, 0));
            db.recordsDao().insertRecord(record("SENT", 7, 1));
            // This row is unacked but holds no records, so it must be left out.
            db.recordsDao().insertRecord(record("EMPTY", 0, 0));
            return null;
        });
        // Of the three rows only UNSENT is both unacked and non-empty; the sum below is 5 + 0 from
        // EMPTY, and SENT is excluded.
        List<Record> unsent = off(() -> db.recordsDao().getAllUnsentRecords());
        assertEquals(1, unsent.size());
        assertEquals("UNSENT", unsent.get(0).getSocietyCode());
        assertEquals(5, unsent.get(0).getRecordCount());
        // The notification's unsent count sums recordCount over rows the cloud has not acked.
        assertEquals(5, (int) off(() -> db.recordsDao().getTotalUnsentRecordsCount()));
    }

    @Test
    public void dpnsAwaitingCloudAckAreTabOutcomesNotYetAcked() throws Exception {
        MooLiteDatabase db = openAsApp();
        Date now = new Date();
        off(() -> {
            db.tabConfigDao().insertTabConfig(dpn("delivered", 1, 0, now, "S1"));
            db.tabConfigDao().insertTabConfig(dpn("failed", 2, 0, now, "S1"));
            db.tabConfigDao().insertTabConfig(dpn("delivered-acked", 1, 1, now, "S1"));
            db.tabConfigDao().insertTabConfig(dpn("failed-acked", 2, 1, now, "S1"));
            // A DPN the tab has not yet consumed (status 0) is not reported even though it is
            // unacked.
            db.tabConfigDao().insertTabConfig(dpn("not-sent", 0, 0, now, "S1"));
            return null;
        });
        // A DPN already acked to the cloud must not be reported again on the next upload run.
        assertEquals(List.of("delivered", "failed"), uris(off(() -> db.tabConfigDao().getConsumedTabDPNConfigFromDB())));
    }

    @Test
    public void olderThan7DaysDpnsAreThoseOfTheSocietyReceivedBeforeTheCutoff() throws Exception {
        MooLiteDatabase db = openAsApp();
        long now = System.currentTimeMillis();
        off(() -> {
            // With cutoff = now − 7 days, a row at now − 8 days falls before it and is returned.
            db.tabConfigDao().insertTabConfig(dpn("old", 1, 1, new Date(now - 8 * DAY), "S1"));
            // At now − 6 days the row is after the cutoff and is kept.
            db.tabConfigDao().insertTabConfig(dpn("recent", 1, 1, new Date(now - 6 * DAY), "S1"));
            // Old enough, but it belongs to S2, so the S1 query must not return it.
            db.tabConfigDao().insertTabConfig(dpn("old-other-society", 1, 1, new Date(now - 8 * DAY), "S2"));
            // A row with no receive time is expected to be left out, not treated as older than the
            // cutoff.
            db.tabConfigDao().insertTabConfig(dpn("no-time", 1, 1, null, "S1"));
            return null;
        });
        // DeviceUtils.delete7OldDPNs passes now - 7 days and a society code.
        Date cutoff = new Date(now - 7 * DAY);
        assertEquals(List.of("old"), uris(off(() -> db.tabConfigDao().getOlderThan7DaysDPN(cutoff, "S1"))));
    }

    @Test
    public void unsentSocietyLocationsAreThoseWithSentStatus0() throws Exception {
        MooLiteDatabase db = openAsApp();
        off(() -> {
            // sentStatus is left at its default here; the test expects that default to count as
            // unsent.
            SocietyLocation unsent = new SocietyLocation();
            unsent.setSocietyCode("S1");
            unsent.setOrgCode("ORG");
            unsent.setLatitude("12.97");
            unsent.setLongitude("77.59");
            unsent.setVisitTime(new Date());
            db.societyLocationDao().insertSocietyLocation(unsent);
            SocietyLocation sent = new SocietyLocation();
            sent.setSocietyCode("S2");
            sent.setSentStatus(1);
            db.societyLocationDao().insertSocietyLocation(sent);
            return null;
        });
        List<SocietyLocation> unsent = off(() -> db.societyLocationDao().getUnsentSocietyLocationList());
        assertEquals(1, unsent.size());
        assertEquals("S1", unsent.get(0).getSocietyCode());
        assertEquals("12.97", unsent.get(0).getLatitude());
    }

    @Test
    public void recordKeepsItsTimesThroughAParcel() {
        Record r = record("S1", 3, 1);
        r.setFromTabAt(new Date(1_000_000L));
        r.setAckCloudAt(new Date(2_000_000L));
        Parcel p = Parcel.obtain();
        r.writeToParcel(p, 0);
        // The write leaves the position at the end; rewinding to 0 lets createFromParcel read from
        // the start.
        p.setDataPosition(0);
        Record back = Record.CREATOR.createFromParcel(p);
        p.recycle();
        assertEquals("S1", back.getSocietyCode());
        assertEquals(new Date(1_000_000L), back.getFromTabAt());
        assertEquals(new Date(2_000_000L), back.getAckCloudAt());
        // updateTabAt was never set; null must survive the parcel rather than come back as some
        // date.
        assertNull(back.getUpdateTabAt());
    }
}
