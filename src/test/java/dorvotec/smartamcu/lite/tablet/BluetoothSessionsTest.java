/*
 * Plays a scripted tablet against the phone's Bluetooth side, then inspects three things: the
 * tablet's record of the exchange, the app database, and a fake CloudServer. Each test starts the
 * cloud, logs in through TabletRig, and seeds state: DPN files with their TabConfig rows, Record
 * rows with their encrypted files, and tablet batches. TabletRig starts ForegroundService, reads a
 * listener runnable by field name, and connects the tablet to that runnable's server socket.
 * tabletPlays runs the tablet's protocol as a Future, which the test awaits before settling the
 * main looper. For the pre-Q path the test instead joins the tablet to
 * PcamcuBluetoothTransmission.askTab through piped streams.
 */
package dorvotec.smartamcu.lite.tablet;

import static dorvotec.smartamcu.lite.AppHost.await;
import static dorvotec.smartamcu.lite.tablet.TabletRig.field;
import static dorvotec.smartamcu.lite.AppHost.off;
import static dorvotec.smartamcu.lite.tablet.TabletRig.tabletConnects;
import static dorvotec.smartamcu.lite.tablet.TabletRig.tabletPlays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.bluetooth.BluetoothSocket;

import androidx.lifecycle.MutableLiveData;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import dorvotec.smartamcu.lite.AppHost;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;
import dorvotec.smartamcu.lite.data.provider.database.entity.SocietyLocation;
import dorvotec.smartamcu.lite.data.provider.database.entity.TabConfigEntity;
import dorvotec.smartamcu.lite.services.BaseForegroundService;
import dorvotec.smartamcu.lite.services.ForegroundService;
import dorvotec.smartamcu.lite.task.PcamcuBluetoothTransmission;
import peers.cloud.CloudServer;
import peers.tablet.CommonBtHandshake;
import peers.tablet.CommonSession;
import peers.tablet.OldPcamcuSession;
import peers.tablet.TabletState;

/**
 * Tablet sessions over Bluetooth, as the running ForegroundService's listener threads serve them:
 * the COMMON session of Android Q+ (B4), the old PCAMCU session (B6), and the PCAMCU subset that
 * the COMMON listener hands to PcamcuBluetoothTransmission on older phones (B8).
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothSessionsTest {
    /**
     * Shared mapper for reading metadata, upload fields and tablet input as JSON trees.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * A new instance per test; tests change its imei, subGroup, medium and dpnStatus before the
     * session starts.
     */
    private final TabletState tablet = new TabletState();
    /**
     * Started in setUp and stopped in tearDown, so each test sees only its own uploads and
     * statuses.
     */
    private CloudServer cloud;
    private DataManager dm;

    @BeforeClass
    public static void pointAtCloud() {
        TabletRig.pointAppAtCloud();
    }

    @Before
    public void setUp() throws Exception {
        cloud = TabletRig.startCloud();
        TabletRig.loggedIn(cloud);
        dm = AppHost.dataManager();
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /** A DPN fetched from the cloud earlier (S6) and not yet given to the tablet, stored as S6 stores it. */
    private void pendingDpn(String type, String uri, String data) throws Exception {
        // Built by concatenation, so data must already be valid JSON; type CONFIG, uri
        // dpn/config/1 and data [..] give
        // {"payload":{"updateType":"CONFIG","uri":"dpn/config/1","data":[..]}}.
        String item = "{\"payload\":{\"updateType\":\"" + type + "\",\"uri\":\"" + uri + "\",\"data\":" + data + "}}";
        // Slashes in the uri become underscores, so dpn/config/1 gives the imei followed by
        // dpn_config_1.json.
        String fileName = tablet.imei + uri.replace('/', '_') + ".json";
        // The file is written before the row that names it is inserted, so the row never points at
        // a missing file.
        new DBFileUtils(AppHost.app()).createPrivateFile(tablet.imei, fileName, item);
        // The insert runs inside AppHost.off, as every database call in these tests does; the
        // lambda returns null because off expects a result.
        off(() -> {
            dm.insertTabConfig(new TabConfigEntity(tablet.imei, tablet.societyCode, type, uri, fileName));
            return null;
        });
    }

    /** The service's proximity flag (it drives the notification's dot). */
    @SuppressWarnings("unchecked")
    private static MutableLiveData<Boolean> proximityLiveData(BaseForegroundService service) throws Exception {
        // getDeclaredMethod plus setAccessible reaches the method whatever its access, so the test
        // can watch the same LiveData the service updates.
        Method m = BaseForegroundService.class.getDeclaredMethod("getIsInProximity");
        m.setAccessible(true);
        return (MutableLiveData<Boolean>) m.invoke(service);
    }

    /**
     * The tablet connects to the phone's COMMON listener and plays the whole session; the phone
     * uploads and broadcasts before it closes the link, so the tablet's end is the session's end.
     * Records the proximity flag's values into proximity.
     */
    private void commonSessionOverBluetooth(List<Boolean> proximity) throws Exception {
        ForegroundService service = TabletRig.startForegroundService();
        // observeForever needs no lifecycle owner, and it also delivers a value that is already
        // set, so the list can start with an older value.
        proximityLiveData(service).observeForever(proximity::add);
        // Connects the tablet to the server socket held in the runnable's
        // bluetoothServerSocketCommon field.
        BluetoothSocket link = tabletConnects(field(service, "commonBtWaitRunnable"), "bluetoothServerSocketCommon");
        Future<?> tab = tabletPlays(link, (in, out) -> new CommonBtHandshake(tablet).run(in, out));
        await("the Bluetooth session and its upload", tab::isDone);
        // Once the Future is done, get rethrows any failure on the tablet's side as an
        // ExecutionException, so a protocol error fails the test instead of passing silently.
        tab.get();
        // Lets main-looper work posted at the session's end, such as the last proximity change,
        // run before the asserts.
        AppHost.settle(100);
    }

    @Test
    public void commonSessionOverBluetoothExchangesEverythingAndUploads() throws Exception {
        List<String> dpnData = List.of("[{\"name\":\"fatMin\",\"value\":\"3.0\"}]",
                "[{\"producerProfile\":{\"name\":\"Asha\",\"id\":\"F100\"}}]",
                "[{\"rateChartName\":\"RC1\",\"milkType\":\"COW\"}]",
                "[{\"name\":\"INC1\",\"milkType\":\"BUFFALO\"}]");
        pendingDpn("CONFIG", "dpn/config/1", dpnData.get(0));
        pendingDpn("FARMER", "dpn/farmer/1", dpnData.get(1));
        pendingDpn("RATECHART_ADD", "dpn/ratechart/1", dpnData.get(2));
        pendingDpn("INCENTIVE_RATECHART_ADD", "dpn/incentive/1", dpnData.get(3));
        // A batch of three records with two UUIDs; that count of 3 must show up in the stored
        // Record and in the upload's record_count.
        tablet.addBatch("smartAMCU/collection_S001.dat", "ENC-BATCH-ONE", 3, List.of(UUID.randomUUID(), UUID.randomUUID()));
        // A farmer the tablet has not sent yet; its id F001 must appear in the single farmer
        // upload.
        tablet.addUnsentFarmer(JSON.readTree("{\"farmerId\":\"F001\",\"name\":\"Ravi\"}"));

        List<Boolean> proximity = new CopyOnWriteArrayList<>();
        commonSessionOverBluetooth(proximity);

        // handshake: the phone asks for the session on this link
        JsonNode agent = tablet.phoneAgentInfos().get(0);
        assertTrue(agent.get("wantToPullDataOverBluetooth").asBoolean());
        assertEquals(TabletRig.USER, agent.get("deviceId").asText());
        // The exact order of requests the tablet saw; the four PUSH writes correspond to the four
        // pending DPN types seeded above.
        assertEquals(List.of("SIGNAL/START", "WRITE/RECORDS_SENT", "WRITE/PUSH_CONFIGURATION",
                "WRITE/PUSH_FARMERS_FROM_CLOUD", "WRITE/PUSH_RATE_CHART_FROM_CLOUD",
                "WRITE/PUSH_INCENTIVE_RATE_CHART_FROM_CLOUD", "WRITE/FARMERS_SENT", "READ/METADATA",
                "READ/RECORDS_UNSENT", "READ/FARMERS_UNSENT", "SIGNAL/END"), tablet.requests());
        // pending DPNs reached the tablet, and their delivery went on to the cloud
        List<String> delivered = new ArrayList<>();
        tablet.dpnsReceived().forEach(d -> delivered.add(d.data));
        // The DPN data must reach the tablet unchanged and in the order it was stored.
        assertEquals(dpnData, delivered);
        for (TabConfigEntity e : off(() -> dm.getAllTabDPNConfigBySocietyCodeFromDB("S001"))) {
            // Each row's uri is the assert message, so a failure names the DPN.
            assertEquals(e.getConfigUri(), 1, e.getSentToTabStatus());
            assertEquals(e.getConfigUri(), 1, e.getAckToCloudStatus());
        }
        assertEquals(4, cloud.dpnStatuses().size());
        cloud.dpnStatuses().forEach(s -> assertEquals("DOWNLOAD_SUCCESS", s.get("status").asText()));
        // records and metadata stored, then uploaded
        Record record = off(() -> dm.getRecordForCenter("S001"));
        assertEquals(3, record.getRecordCount());
        assertEquals(1, record.getAckCloudStatus());
        assertEquals("TAB0001", JSON.readTree(record.getMetaData()).get("imei").asText());
        assertEquals(1, cloud.uploads().size());
        CloudServer.Upload upload = cloud.uploads().get(0);
        assertEquals("ENC-BATCH-ONE", upload.fileText());
        assertEquals("S001", upload.fields.get("society_code"));
        assertEquals("3", upload.fields.get("record_count"));
        // the tablet's unsent farmers went to the cloud
        assertEquals(1, cloud.farmerUploads().size());
        assertTrue(cloud.farmerUploads().get(0).toString().contains("F001"));
        // the notification's proximity dot: near during the session, then gone
        assertEquals(List.of(Boolean.TRUE, Boolean.FALSE), proximity.subList(proximity.size() - 2, proximity.size()));
    }

    @Test
    public void oldPcamcuSessionGivesBackAckedRecordsAndTakesNewOnes() throws Exception {
        // A PCAMCU tablet over BLUETOOTH is what the old session announces in its first line
        // below.
        tablet.subGroup = "PCAMCU";
        tablet.medium = "BLUETOOTH";
        tablet.addBatch("pcamcu/collection_1.dat", "ENC-OLD", 2, List.of());
        tablet.addBatch("pcamcu/collection_2.dat", "ENC-NEW", 4, List.of());
        // what an earlier session and upload left: the first batch, acked by the cloud, not yet by the tab
        Record earlier = new Record();
        earlier.setImei(tablet.imei);
        earlier.setSocietyCode(tablet.societyCode);
        earlier.setRecordCount(2);
        earlier.setAckCloudStatus(1);
        DBFileUtils files = new DBFileUtils(AppHost.app());
        files.createPrivateCollectionRecordEncFile(earlier, "ENC-OLD");
        off(() -> {
            dm.insertRecord(earlier);
            return null;
        });

        ForegroundService service = TabletRig.startForegroundService();
        // The old session uses a separate listener and server socket from the COMMON one.
        BluetoothSocket link = tabletConnects(field(service, "backwardPcamcuBTWaitRunnable"), "bluetoothServerSocketPcamcuBC");
        Future<?> tab = tabletPlays(link, (in, out) -> new OldPcamcuSession(tablet).run(in, out));
        await("the PCAMCU session", tab::isDone);
        tab.get();
        AppHost.settle(100);

        // The session must set the service's tab type to PCAMCU_BC.
        assertEquals(BaseForegroundService.TAB_APK.PCAMCU_BC, service.getTabType().getValue());
        List<String> lines = tablet.textLines();
        // Each line is its own assert message, so a failure shows the text that actually arrived.
        assertTrue(lines.get(0), lines.get(0).startsWith("mooLite 3.1.0 connecting to PCAMCU over BLUETOOTH"));
        assertTrue(lines.get(1), lines.get(1).startsWith("thank you...confirmation received from mooLite"));
        assertEquals(TabletRig.USER, tablet.phoneIdentities().get(0).get("imei").asText());
        // the old batch went back and the tablet took it; the new batch replaced the record
        assertEquals(List.of("ENC-OLD"), tablet.recordsSentReceived());
        assertEquals(1, tablet.ackedBatches().size());
        Record record = off(() -> dm.getRecordForCenter("S001"));
        // The count of 4 and cloud ack 0 come from the ENC-NEW batch, which replaced the earlier
        // row's values of 2 and 1.
        assertEquals(4, record.getRecordCount());
        assertEquals(0, record.getAckCloudStatus());
        assertEquals("PCAMCU", JSON.readTree(record.getMetaData()).get("subGroup").asText());
        assertEquals("ENC-NEW", files.getPrivateCollectionRecordEncFile(tablet.imei));
        // and the society's location is to be captured
        assertTrue(AppHost.app().getSystemService(JobScheduler.class).getAllPendingJobs().stream()
                .anyMatch(job -> job.getId() == 2 && job.getService().getClassName().endsWith("LocationCaptureIntentService")));
    }

    @Test
    public void pcamcuSubsetOverBluetoothStoresUploadsAndThanksTheTablet() throws Exception {
        tablet.subGroup = "PCAMCU";
        tablet.medium = "BLUETOOTH";
        tablet.addBatch("pcamcu/collection_1.dat", "ENC-PC-1", 5, List.of());
        ForegroundService service = TabletRig.startForegroundService();
        // Uses the service's own transmission object, so askTab runs with whatever the service set
        // up in it.
        PcamcuBluetoothTransmission transmission = field(service, "pcamcuBluetoothTransmission");

        // the COMMON listener's caller on a pre-Q phone: askTab on the link's reader and writer, then close
        PipedInputStream phoneIn = new PipedInputStream();
        PipedOutputStream toPhone = new PipedOutputStream(phoneIn);
        PipedInputStream tabletIn = new PipedInputStream();
        PipedOutputStream fromPhone = new PipedOutputStream(tabletIn);
        Future<?> tab = TabletRig.tabletPlays(tabletIn, toPhone, (in, out) -> new CommonSession(tablet).run(in, out));
        // askTab blocks on the pipes while the tablet's Future answers on another thread, so it
        // runs inside off rather than on the test thread.
        off(() -> {
            BufferedReader br = new BufferedReader(new InputStreamReader(phoneIn));
            PrintWriter pw = new PrintWriter(fromPhone, true);
            transmission.askTab(br, pw);
            // Closing both ends lets the tablet's streams reach end of input; get then waits at
            // most ten seconds for the tablet to finish.
            pw.close();
            br.close();
            return null;
        });
        tab.get(10, TimeUnit.SECONDS);

        // Unlike the COMMON session there are no cloud PUSH writes for farmers, rate charts or
        // incentives, and no READ/FARMERS_UNSENT.
        assertEquals(List.of("SIGNAL/START", "WRITE/RECORDS_SENT", "WRITE/PUSH_CONFIGURATION", "WRITE/FARMERS_SENT",
                "READ/METADATA", "READ/RECORDS_UNSENT", "SIGNAL/END"), tablet.requests());
        assertEquals(List.of("thank you....records uploaded successfully"), tablet.textLines());
        Record record = off(() -> dm.getRecordForCenter("S001"));
        assertEquals(5, record.getRecordCount());
        assertEquals(1, record.getAckCloudStatus());
        assertEquals(1, cloud.uploads().size());
        assertEquals("ENC-PC-1", cloud.uploads().get(0).fileText());
        assertEquals("PCAMCU", JSON.readTree(cloud.uploads().get(0).fields.get("meta_data")).get("subGroup").asText());
    }

    @Test
    public void tabletWithoutIdentityEndsTheSessionAtStart() throws Exception {
        // With no imei the session must stop right after SIGNAL/START, leaving no record and no
        // upload, even though a batch is waiting.
        tablet.imei = null;
        tablet.addBatch("smartAMCU/collection_S001.dat", "ENC-NOBODY", 1, List.of(UUID.randomUUID()));

        commonSessionOverBluetooth(new ArrayList<>());

        assertEquals(List.of("SIGNAL/START"), tablet.requests());
        assertNull(off(() -> dm.getRecordForCenter("S001")));
        assertEquals(List.of(), cloud.uploads());
    }

    @Test
    public void dpnTheTabletCannotConsumeIsReportedAsFailed() throws Exception {
        pendingDpn("CONFIG", "dpn/config/9", "[{\"name\":\"fatMax\",\"value\":\"9.5\"}]");
        // The tablet answers this DPN with DPN_CONSUME_ERROR, which must reach the cloud as
        // DOWNLOAD_FAILED for its configUri.
        tablet.dpnStatus = "DPN_CONSUME_ERROR";
        tablet.addBatch("smartAMCU/collection_S001.dat", "ENC-DPN", 1, List.of(UUID.randomUUID()));

        commonSessionOverBluetooth(new ArrayList<>());

        TabConfigEntity dpn = off(() -> dm.getAllTabDPNConfigBySocietyCodeFromDB("S001")).get(0);
        // The failed delivery leaves sent-to-tab status 2, against 1 for the delivered DPNs in the
        // first test, while the cloud ack is still 1.
        assertEquals(2, dpn.getSentToTabStatus());
        assertEquals(1, dpn.getAckToCloudStatus());
        assertEquals(1, cloud.dpnStatuses().size());
        assertEquals("DOWNLOAD_FAILED", cloud.dpnStatuses().get(0).get("status").asText());
        assertEquals("dpn/config/9", cloud.dpnStatuses().get(0).get("configUri").asText());
    }

    @Test
    public void refusedSentRecordsAndNoNewRecordsLeaveNothingToUpload() throws Exception {
        tablet.subGroup = "MOOMARK"; // gives back encData, not a UUID list
        Record earlier = new Record();
        earlier.setImei(tablet.imei);
        earlier.setSocietyCode(tablet.societyCode);
        earlier.setRecordCount(2);
        earlier.setAckCloudStatus(1);
        // The stored file's content is not among the tablet's batches, so the tablet refuses it.
        new DBFileUtils(AppHost.app()).createPrivateCollectionRecordEncFile(earlier, "ENC-NOT-THIS-TABLETS");
        off(() -> {
            dm.insertRecord(earlier);
            return null;
        });

        commonSessionOverBluetooth(new ArrayList<>());

        // the tablet answers NACK; the session goes on to its end
        assertEquals(List.of("ENC-NOT-THIS-TABLETS"), tablet.recordsSentReceived());
        assertEquals("SIGNAL/END", tablet.requests().get(tablet.requests().size() - 1));
        Record record = off(() -> dm.getRecordForCenter("S001"));
        // After the refusal, with no new batch, the row is left with tab ack 0 and record count 0,
        // and nothing is uploaded.
        assertEquals(0, record.getAckTabStatus());
        assertEquals(0, record.getRecordCount());
        assertEquals(List.of(), cloud.uploads());
    }

    @Test
    public void societyWhoseLocationFixNeverCameStillHasItsSessionUploaded() throws Exception {
        // the centre search (B14) stored the society and its org, but no fix followed
        SocietyLocation searched = new SocietyLocation();
        // The row has only a society code and org code, and no coordinates.
        searched.setSocietyCode(tablet.societyCode);
        searched.setOrgCode(tablet.orgCode);
        off(() -> {
            dm.insertSocietyLocation(searched);
            return null;
        });
        tablet.addBatch("smartAMCU/collection_S001.dat", "ENC-AFTER-SEARCH", 2, List.of(UUID.randomUUID()));
        List<Boolean> proximity = new CopyOnWriteArrayList<>();

        commonSessionOverBluetooth(proximity);

        assertEquals(1, cloud.uploads().size());
        // Proximity still ends false, and a location job (id 2) is queued for the society.
        assertEquals(Boolean.FALSE, proximity.get(proximity.size() - 1));
        assertTrue(AppHost.app().getSystemService(JobScheduler.class).getAllPendingJobs().stream()
                .anyMatch(job -> job.getId() == 2));
    }
}
