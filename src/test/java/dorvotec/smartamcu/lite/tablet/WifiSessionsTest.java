/*
 * Runs real tablet sessions between the app's ForegroundService and a TabletServer on loopback at
 * its default port. It checks what the phone stores, uploads to the CloudServer and acknowledges
 * back to the tablet. Sessions are triggered as on a device: by a connectivity broadcast naming an
 * AMCU SSID, or by a Bluetooth connection to the generic listener followed by the Wi-Fi network
 * callback. Each test then waits until the server counts completed sessions and the service's
 * CollectionRecordTransmitter has stopped. Two further tests cover a Wi-Fi configuration the
 * system refuses and a tablet that accepts the connection but never answers.
 */
package dorvotec.smartamcu.lite.tablet;

import static dorvotec.smartamcu.lite.AppHost.await;
import static dorvotec.smartamcu.lite.tablet.TabletRig.field;
import static dorvotec.smartamcu.lite.AppHost.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.UUID;

import dorvotec.smartamcu.lite.AppHost;
import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;
import dorvotec.smartamcu.lite.services.BaseForegroundService;
import dorvotec.smartamcu.lite.services.ForegroundService;
import dorvotec.smartamcu.lite.task.CollectionRecordTransmitter;
import dorvotec.smartamcu.lite.utils.AMCUWifiConnector;
import peers.cloud.CloudServer;
import peers.tablet.TabletServer;
import peers.tablet.TabletState;

/**
 * Tablet sessions over the tablet's Wi-Fi (TCP 2023, B7), started by the running ForegroundService
 * as the device starts them: on joining an AMCU Wi-Fi (COMMON via DataTransferIO), and after a generic
 * bill counter's Bluetooth knock (B5), through the Wi-Fi join and its network callback.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiSessionsTest {
    /**
     * Parses farmer JSON and record metadata for the assertions.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Each test instance gets a new TabletState, so batches and acknowledgements never carry over
     * between tests; the server a test builds serves this state.
     */
    private final TabletState tablet = new TabletState();
    private CloudServer cloud;
    private TabletServer server;
    private DataManager dm;

    @BeforeClass
    public static void pointAtPeers() {
        TabletRig.pointAppAtCloud();
        System.setProperty("moolite.tabHost", "127.0.0.1");
    }

    @Before
    public void setUp() throws Exception {
        cloud = TabletRig.startCloud();
        TabletRig.loggedIn(cloud);
        dm = AppHost.dataManager();
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.close();
        }
        cloud.stop();
    }

    /** The system reports the phone's network (InternetReceiver's input). */
    private static void phoneIsOn(int type, String ssid) throws InterruptedException {
        // The shadows hold the active network and its SSID, and the broadcast makes the app's
        // receiver read both.
        NetworkInfo active = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        shadowOf(AppHost.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(active);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // A null SSID becomes the placeholder Android reports when no SSID is known, as on mobile
        // data.
        shadowOf(wifi).setSSID(ssid == null ? "<unknown ssid>" : ssid);
        shadowOf(AppHost.app().getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        AppHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Gives the main looper 50 ms to deliver the broadcast before the caller waits on its
        // outcome.
        AppHost.settle(50);
    }

    /** Waits for the n-th tablet session and for the phone's transmitter to have reported its end. */
    private void awaitSessions(ForegroundService service, int n) throws Exception {
        CollectionRecordTransmitter transmitter = field(service, "collectionRecordTransmitter");
        // Both conditions must hold: the server counts a session at its end, but the phone's
        // transmitter may still be busy, and waiting for it too means the phone's stored state is
        // final when assertions run.
        await(n + " tablet session(s) over Wi-Fi", () -> server.completedSessions() >= n && !transmitter.isRunning());
        // Any error the server logged fails the test, even if the session completed.
        assertEquals(List.of(), server.errors());
    }

    @Test
    public void commonSessionsOnAmcuWifiTakeRecordsAndGiveBackWhatTheCloudTook() throws Exception {
        // Three records with known UUIDs and one unsent farmer are queued, so the second visit can
        // check that exactly these were acknowledged.
        List<UUID> firstUuids = List.of(UUID.randomUUID(), UUID.randomUUID(), UUID.randomUUID());
        tablet.addBatch("smartAMCU/collection_1.dat", "ENC-WIFI-1", 3, firstUuids);
        tablet.addUnsentFarmer(JSON.readTree("{\"farmerId\":\"F007\",\"name\":\"Meena\"}"));
        server = new TabletServer(tablet, TabletServer.Mode.COMMON, TabletServer.DEFAULT_PORT).start();
        ForegroundService service = TabletRig.startForegroundService();
        String amcuSsid = AppHost.app().getResources().getStringArray(R.array.ssid_array)[0];

        phoneIsOn(ConnectivityManager.TYPE_WIFI, amcuSsid);
        awaitSessions(service, 1);
        // off runs the database query on a background thread and returns its result.
        Record record = off(() -> dm.getRecordForCenter("S001"));
        assertEquals(3, record.getRecordCount());
        assertEquals("ENC-WIFI-1", new DBFileUtils(AppHost.app()).getPrivateCollectionRecordEncFile("TAB0001"));
        assertEquals(List.of(), cloud.uploads()); // no mobile data on the AMCU Wi-Fi

        // back on mobile data, the phone uploads what it took
        phoneIsOn(ConnectivityManager.TYPE_MOBILE, null);
        // Switching to mobile data should upload one collection file and one farmer upload.
        await("the upload on mobile data", () -> cloud.uploads().size() == 1 && cloud.farmerUploads().size() == 1);
        assertEquals("ENC-WIFI-1", cloud.uploads().get(0).fileText());
        // The upload reaching the cloud and the local bookkeeping are separate steps, so this
        // waits again until the record's ackCloudStatus is 1 and the farmer is marked sent for
        // S001.
        await("the upload's bookkeeping", () -> {
            try {
                return off(() -> dm.getRecordForCenter("S001").getAckCloudStatus() == 1
                        && dm.getSentFarmerEntityForSociety("S001") != null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        // next visit: the tablet hears which records and farmers reached the cloud, and gives new ones
        tablet.addBatch("smartAMCU/collection_2.dat", "ENC-WIFI-2", 2, List.of(UUID.randomUUID(), UUID.randomUUID()));
        // Rejoining the AMCU Wi-Fi starts the second session, which is expected both to report
        // back what the cloud took and to take the new batch of 2.
        phoneIsOn(ConnectivityManager.TYPE_WIFI, amcuSsid);
        awaitSessions(service, 2);
        // The first batch's three UUIDs, one batch and farmer F007 must reach the tablet as
        // acknowledged.
        assertEquals(firstUuids, List.copyOf(tablet.ackedUuids()));
        assertEquals(1, tablet.ackedBatches().size());
        assertEquals("F007", tablet.ackedFarmers().get(0).get("farmerId").asText());
        // The record now reflects the new batch: a count of 2, and ackCloudStatus back to 0
        // because the new batch has not been uploaded.
        record = off(() -> dm.getRecordForCenter("S001"));
        assertEquals(2, record.getRecordCount());
        assertEquals(0, record.getAckCloudStatus());
    }

    @Test
    public void genericBillCounterKnocksOnBluetoothThenHandsOverRecordsOnWifi() throws Exception {
        // The tablet reports subGroup GENERIC, which the stored record's metadata must carry; its
        // batch of 6 records has an empty UUID list.
        tablet.subGroup = "GENERIC";
        tablet.addBatch("bc/collection_1.dat", "ENC-BC-1", 6, List.of());
        server = new TabletServer(tablet, TabletServer.Mode.GENERIC_BC, TabletServer.DEFAULT_PORT).start();
        ForegroundService service = TabletRig.startForegroundService();
        ConnectivityManager cm = AppHost.app().getSystemService(ConnectivityManager.class);

        // the knock: a connection to the GENERIC UUID, closed by the phone at once
        TabletRig.tabletConnects(field(service, "backwardGenericBTWaitRunnable"), "bluetoothServerSocketGenericBC");
        await("the phone to join the AMCU Wi-Fi", () -> !shadowOf(cm).getNetworkCallbacks().isEmpty());
        // The configured networks must include the SSID at index 5 of ssid_array, wrapped in
        // quotes as WifiConfiguration stores SSIDs.
        String fallbackSsid = AppHost.app().getResources().getStringArray(R.array.ssid_array)[5];
        assertTrue(AppHost.app().getSystemService(WifiManager.class).getConfiguredNetworks().stream()
                .anyMatch(c -> ("\"" + fallbackSsid + "\"").equals(c.SSID)));
        // the system reports the requested Wi-Fi network
        shadowOf(cm).getNetworkCallbacks().iterator().next().onAvailable(ShadowNetwork.newInstance(7));
        awaitSessions(service, 1);

        // The phone's first identity message to the tablet must carry the logged-in user's imei.
        assertEquals(TabletRig.USER, tablet.phoneIdentities().get(0).get("imei").asText());
        Record record = off(() -> dm.getRecordForCenter("S001"));
        assertEquals(6, record.getRecordCount());
        assertEquals("GENERIC", JSON.readTree(record.getMetaData()).get("subGroup").asText());
        assertEquals("ENC-BC-1", new DBFileUtils(AppHost.app()).getPrivateCollectionRecordEncFile("TAB0001"));
        // After the session, a job with id 2 must be pending in the JobScheduler.
        assertTrue(AppHost.app().getSystemService(JobScheduler.class).getAllPendingJobs().stream()
                .anyMatch(job -> job.getId() == 2));
        // the phone leaves the tablet's network when done
        assertNull(cm.getBoundNetworkForProcess());
        assertFalse(AppHost.app().getSystemService(WifiManager.class).isWifiEnabled());
    }

    @Test
    public void refusedAmcuWifiConfigurationIsNotEnabled() throws Exception {
        ForegroundService service = TabletRig.startForegroundService();
        // The connector is taken from the service by reflection so that connectTo can be called
        // directly.
        AMCUWifiConnector connector = field(service, "AMCUWifiConnector");
        WifiManager wifi = AppHost.app().getSystemService(WifiManager.class);
        // the system refuses the new network (addNetwork gives -1)
        shadowOf(wifi).setAddNetworkFailure();
        // connectTo runs on a background thread through off.
        off(() -> {
            connector.connectTo(null, AppHost.app().getResources().getStringArray(R.array.ssid_array)[0], "pwd");
            return null;
        });
        assertNull(shadowOf(wifi).getLastEnabledNetwork());
    }

    @Test
    public void silentTabletEndsTheSessionSoTheNextCanStart() throws Exception {
        ForegroundService service = TabletRig.startForegroundService();
        CollectionRecordTransmitter transmitter = field(service, "collectionRecordTransmitter");
        // a tablet that takes the connection and then sends nothing
        try (ServerSocket silent = new ServerSocket(TabletServer.DEFAULT_PORT)) {
            transmitter.perform(BaseForegroundService.TAB_APK.COMMON);
            // accept runs off the main thread while the transmitter connects; the socket is kept
            // open until after the check.
            Socket accepted = off(silent::accept);
            // Settles the looper 500 ms at a time for at most 90 s; if the transmitter is still
            // running at the deadline, the assertion below fails.
            for (long end = System.currentTimeMillis() + 90_000; transmitter.isRunning()
                    && System.currentTimeMillis() < end; ) {
                AppHost.settle(500);
            }
            assertFalse(transmitter.isRunning());
            // Closing the socket only after the check means the silence, not a closed connection,
            // ended the session.
            accepted.close();
        }
    }
}
