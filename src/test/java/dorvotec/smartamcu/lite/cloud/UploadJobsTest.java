/*
 * Exercises the app's push-to-cloud run against a local CloudServer through three triggers: the
 * PushToCloudJobService job, a connectivity broadcast and ForegroundService's collection-complete
 * callback. setUp signs the phone in and then has the server expire every session, so the first
 * call of a run meets a 401 and the app must log in again. setUp also registers a local receiver
 * that counts the app's update-from-db broadcasts; that count tells the tests a run has ended.
 * afterATabSession seeds one unsent item of each kind the run uploads: a collection record with
 * its encrypted file, a farmer list, a society location and a DPN already delivered to the tab.
 */
package dorvotec.smartamcu.lite.cloud;

import static dorvotec.smartamcu.lite.AppHost.await;
import static dorvotec.smartamcu.lite.AppHost.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSubscriptionManager;

import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import dorvotec.smartamcu.lite.AppHost;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.entity.FarmerEntity;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;
import dorvotec.smartamcu.lite.data.provider.database.entity.SocietyLocation;
import dorvotec.smartamcu.lite.data.provider.database.entity.TabConfigEntity;
import dorvotec.smartamcu.lite.scheduler.PushToCloudJobService;
import dorvotec.smartamcu.lite.services.ForegroundService;
import peers.cloud.CloudServer;

/**
 * B9 (PushToCloudTask) against the cloud stand-in (E9-E12), as its starters run it: the periodic sync
 * job (B10), a connectivity change (B11) and the end of a tab collection in the foreground service (B2).
 */
@RunWith(RobolectricTestRunner.class)
public class UploadJobsTest {
    private static final String DEVICE = "a1b2c3d4e5f60718";
    private static final String TAB = "TAB-1";
    private static final String SOCIETY = "S001";
    /**
     * The run sends META back unchanged as the meta_data field, and its serverUrl becomes the
     * farmer upload's baseUrl.
     */
    private static final String META = "{\"appGroup\":\"SMART_AMCU\",\"subGroup\":\"GENERIC\",\"imei\":\"TAB-1\","
            + "\"orgCode\":\"DEMO01\",\"serverUrl\":\"http://tab-cloud.example/\",\"tabApkVersion\":42}";
    /**
     * Written as the record's enc file; the upload's file text must equal it exactly.
     */
    private static final String ENC_DATA = "eyJyZWNvcmRzIjpbMSwyLDNdfQ==";
    private static final String FARMERS = "[{\"id\":\"F1\",\"name\":\"Asha\"}]";

    private CloudServer cloud;
    private DataManager dataManager;
    /**
     * Counts update-from-db broadcasts. runSyncJob resets it to zero so that awaitUploadRun waits
     * for that run's own broadcast.
     */
    private final AtomicInteger dbUpdates = new AtomicInteger();

    @BeforeClass
    public static void pointAppAtCloud() throws Exception {
        CloudRun.pointAppAtCloud();
    }

    @AfterClass
    public static void restoreBaseUrl() {
        CloudRun.restoreBaseUrl();
    }

    @Before
    public void setUp() throws Exception {
        cloud = CloudRun.startCloud();
        dataManager = AppHost.dataManager();
        // a registered phone that signed in some time ago: the cloud has ended its session since
        String password = cloud.addDevice(DEVICE, "9876543210", "WILD", "DEMO01");
        dataManager.setImei(DEVICE);
        dataManager.setPassword(password);
        dataManager.login(DEVICE, password).blockingGet();
        // Expiring the sessions after login leaves the stored cookie stale. The 401-and-retry
        // sequence in syncJobUploadsEverythingUnsentAndMarksItSent depends on this.
        cloud.expireSessions();
        LocalBroadcastManager.getInstance(AppHost.app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                dbUpdates.incrementAndGet();
            }
        }, new IntentFilter("dorvotec.smartamcu.lite.update.from.db"));
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /** What a tab session leaves behind: a record with its enc.dat, a farmer list, the centre's location, a delivered DPN. */
    private void afterATabSession() throws Exception {
        DBFileUtils files = new DBFileUtils(AppHost.app());
        off(() -> {
            Record record = new Record();
            record.setSocietyCode(SOCIETY);
            record.setSocietyName("Village 12");
            record.setImei(TAB);
            // This name is what the collection upload carries as its file name.
            record.setRealFileName("S001_TAB-1_3.jstpl");
            record.setRecordCount(3);
            record.setMetaData(META);
            record.setFromTabAt(new Date());
            files.createPrivateCollectionRecordEncFile(record, ENC_DATA);
            dataManager.insertRecord(record);

            FarmerEntity farmers = new FarmerEntity();
            farmers.setImei(TAB);
            farmers.setSocietyCode(SOCIETY);
            farmers.setAboutData(1);
            farmers.setFileName("farmers.json");
            files.createPrivateFile(TAB, "farmers.json", FARMERS);
            dataManager.insertFarmerDetails(farmers);

            SocietyLocation location = new SocietyLocation();
            location.setSocietyCode(SOCIETY);
            location.setOrgCode("DEMO01");
            location.setLatitude("12.9716");
            location.setLongitude("77.5946");
            location.setVisitTime(new Date());
            dataManager.insertSocietyLocation(location);

            TabConfigEntity dpn = new TabConfigEntity(TAB, SOCIETY, "CONFIG", "dpn/config/7", "TAB-1dpn_config_7.json");
            // Marking the DPN as sent to the tab makes the run report DOWNLOAD_SUCCESS for it. Its
            // ack-to-cloud status starts at zero.
            dpn.setSentToTabStatus(1);
            dataManager.insertTabConfig(dpn);
            return null;
        });
    }

    private Record record() throws Exception {
        return off(() -> dataManager.getRecordForCenter(SOCIETY));
    }

    private void awaitUploadRun() throws InterruptedException {
        await("upload run finished", () -> dbUpdates.get() > 0);
    }

    private void runSyncJob() throws InterruptedException {
        dbUpdates.set(0);
        // Only onCreate runs here, and onStartJob is called directly.
        PushToCloudJobService job = Robolectric.buildService(PushToCloudJobService.class).create().get();
        job.onStartJob(null); // the job only hands its parameters back to jobFinished
        awaitUploadRun();
        // The job's finish is awaited separately, because it may be reported after the broadcast
        // that ends the upload run.
        await("the job to tell the system it is finished", () -> shadowOf(job).getIsJobFinished());
    }

    @Test
    public void syncJobUploadsEverythingUnsentAndMarksItSent() throws Exception {
        afterATabSession();
        // This S002 location has no latitude, which the run needs before it sends a location.
        SocietyLocation noLatitude = new SocietyLocation();
        noLatitude.setSocietyCode("S002");
        noLatitude.setOrgCode("DEMO01");
        noLatitude.setLongitude("77.6");
        off(() -> {
            dataManager.insertSocietyLocation(noLatitude);
            return null;
        });
        // Captured before the run, to show that the retry login replaced the cookie.
        String staleCookie = dataManager.getCookie();

        runSyncJob();

        // the first call meets the ended session: one login, one retry, then the new cookie serves
        assertEquals(List.of("POST /moolite/login -> 200",
                "PUT /moolite/android/device/push-farmers-to-cloud -> 401", "POST /moolite/login -> 200",
                "PUT /moolite/android/device/push-farmers-to-cloud -> 200", "POST /moolite/android/upload/collections -> 200",
                "POST /moolite/android/device/update-society-location -> 200",
                "PUT /moolite/android/device/update-dpn-status -> 200"), cloud.requests());
        assertNotEquals(staleCookie, dataManager.getCookie());

        assertEquals(1, cloud.uploads().size());
        CloudServer.Upload upload = cloud.uploads().get(0);
        assertEquals(SOCIETY, upload.fields.get("society_code"));
        // Numbers arrive as form text: the record count of 3 is sent as "3". The latitude and
        // longitude come from SOCIETY's stored location.
        assertEquals("3", upload.fields.get("record_count"));
        assertEquals(META, upload.fields.get("meta_data"));
        assertEquals("12.9716", upload.fields.get("society_latitude"));
        assertEquals("77.5946", upload.fields.get("society_longitude"));
        assertEquals("S001_TAB-1_3.jstpl", upload.fileName);
        assertEquals(ENC_DATA, upload.fileText());

        JsonNode farmers = cloud.farmerUploads().get(0);
        assertEquals(TAB, farmers.path("tabImei").asText());
        assertEquals("http://tab-cloud.example/", farmers.path("baseUrl").asText());
        assertEquals("Asha", farmers.path("farmerJson").path(0).path("name").asText());
        JsonNode location = cloud.locations().get(0);
        assertEquals("DEMO01", location.path("orgCode").asText());
        assertEquals("12.9716", location.path("latitude").asText());
        JsonNode dpnStatus = cloud.dpnStatuses().get(0);
        assertEquals("DOWNLOAD_SUCCESS", dpnStatus.path("status").asText());
        assertEquals("dpn/config/7", dpnStatus.path("configUri").asText());

        // Every item the cloud accepted now has its sent or acked flag set to 1.
        assertEquals(1, record().getAckCloudStatus());
        assertEquals(1, off(() -> dataManager.getFarmersEntryForImei(TAB)).get(0).getStatus());
        assertEquals(1, off(() -> dataManager.getSocietyLocation(SOCIETY)).getSentStatus());
        // the location without a latitude was not sent, so it stays unsent
        assertEquals(1, cloud.locations().size());
        assertEquals(0, off(() -> dataManager.getSocietyLocation("S002")).getSentStatus());
        assertEquals(1, off(() -> dataManager.getAllTabDPNConfigBySocietyCodeFromDB(SOCIETY)).get(0).getAckToCloudStatus());
    }

    @Test
    public void restrictedUploadStaysUnsentForTheNextRun() throws Exception {
        afterATabSession();
        // While restricted, the collections upload is answered 406 and the record keeps ack status
        // 0. The unsent status is what lets the next run upload it again.
        cloud.setRestrictUploads(true);

        runSyncJob();
        assertTrue(cloud.requests().contains("POST /moolite/android/upload/collections -> 406"));
        assertEquals(List.of(), cloud.uploads());
        assertEquals(0, record().getAckCloudStatus());

        cloud.setRestrictUploads(false);
        runSyncJob();
        assertEquals(1, cloud.uploads().size());
        assertEquals(1, record().getAckCloudStatus());
    }

    @Test
    public void offlineSyncJobUploadsNothingAndFinishes() throws Exception {
        afterATabSession();
        // A null active network makes the run treat the phone as offline. runSyncJob still
        // requires both the broadcast and the job finish.
        shadowOf(AppHost.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        runSyncJob();
        assertEquals(List.of(), cloud.uploads());
        assertEquals(0, record().getAckCloudStatus());
    }

    @Test
    public void connectivityChangeUploads() throws Exception {
        afterATabSession();

        // the system's broadcast reaches InternetReceiver (the active network is mobile data)
        AppHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        awaitUploadRun();

        assertEquals(1, cloud.uploads().size());
        assertEquals(1, record().getAckCloudStatus());
    }

    @Test
    public void endOfACollectionUploads() throws Exception {
        // the phone's SIM has mobile data switched on
        TelephonyManager telephony = AppHost.app().getSystemService(TelephonyManager.class);
        // Default data subscription 1 maps to this TelephonyManager with data enabled, so the
        // service sees mobile data as switched on.
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(1);
        shadowOf(telephony).setTelephonyManagerForSubscriptionId(1, telephony);
        shadowOf(telephony).setDataEnabled(true);
        // The service is created and started before the session data exists; only
        // OnCollectionComplete triggers the upload.
        ForegroundService service = Robolectric.buildService(ForegroundService.class).create().startCommand(0, 1).get();
        afterATabSession();

        // the tab session over Wi-Fi ended well; on mobile data the service uploads 4 s later
        service.OnCollectionComplete();
        // Advancing the main looper four seconds runs the delayed upload. The upload itself
        // finishes asynchronously, so the upload count is then awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await("record uploaded", () -> cloud.uploads().size() == 1);

        assertEquals(ENC_DATA, cloud.uploads().get(0).fileText());
    }
}
