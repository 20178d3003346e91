/*
 * Drives the DPN configuration screen under Robolectric against a local CloudServer. setUp signs
 * the phone in, and each test then inserts a tab record whose MetaData names the tab's subGroup,
 * opens the activity and presses the society row's fetch button. Results are read back in three
 * ways: the lines the row's nested list shows, the rows and files the app stored, and the server's
 * log of "METHOD path -> status" lines. The static hooks point the app's base URL at the server
 * and later restore it. tearDown destroys any activity still open and then stops the server, so
 * each test begins with a fresh server.
 */
package dorvotec.smartamcu.lite.cloud;

import static dorvotec.smartamcu.lite.AppHost.await;
import static dorvotec.smartamcu.lite.AppHost.off;
import static dorvotec.smartamcu.lite.cloud.CloudRun.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import dorvotec.smartamcu.lite.AppHost;
import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;
import dorvotec.smartamcu.lite.data.provider.database.entity.TabConfigEntity;
import dorvotec.smartamcu.lite.ui.tab_dpn_config.TabDPNConfigActivity;
import peers.cloud.CloudServer;

/**
 * S6: the DPN configuration screen pulls a society's CONFIG, FARMER and rate-chart DPNs from the
 * cloud stand-in (E8), stores them as files and rows, and lists them with their delivery statuses.
 */
@RunWith(RobolectricTestRunner.class)
public class DpnConfigTest {
    /**
     * DEVICE is the phone registered with the cloud in setUp. TAB is the tab whose DPNs are
     * pulled, and SOCIETY is the code that the record and the stored DPN rows share.
     */
    private static final String DEVICE = "a1b2c3d4e5f60718";
    private static final String TAB = "TAB-1";
    private static final String SOCIETY = "S001";

    private CloudServer cloud;
    private DataManager dataManager;
    /**
     * Stays null until openSocietyRow builds the activity; tearDown only destroys it when it is
     * non-null.
     */
    private ActivityController<TabDPNConfigActivity> controller;

    @BeforeClass
    public static void pointAppAtCloud() throws Exception {
        CloudRun.pointAppAtCloud();
    }

    @AfterClass
    public static void restoreBaseUrl() {
        CloudRun.restoreBaseUrl();
    }

    @Before
    public void setUp() {
        cloud = CloudRun.startCloud();
        dataManager = AppHost.dataManager();
        // addDevice returns the password the cloud generated for this phone. Storing it with the
        // id and logging in with blockingGet means later requests run in a session that already
        // exists.
        String password = cloud.addDevice(DEVICE, "9876543210", "WILD", "DEMO01");
        dataManager.setImei(DEVICE);
        dataManager.setPassword(password);
        dataManager.login(DEVICE, password).blockingGet();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // leavingTheScreenStopsTheRemainingPulls destroys its own activity and then nulls
            // controller, so that activity is not destroyed a second time here.
            controller.pause().stop().destroy();
        }
        cloud.stop();
    }

    /** The record a tab session stored, with the tab's MetaData. */
    private void recordFromATab(String subGroup) throws Exception {
        Record record = new Record();
        record.setSocietyCode(SOCIETY);
        record.setSocietyName("Village 12");
        record.setImei(TAB);
        record.setRecordCount(3);
        record.setFromTabAt(new Date());
        // The subGroup decides whether the screen offers DPNs: GENERIC is pulled and PCAMCU gets
        // the not-supported message. The tabApkVersion of 42 comes back as the tab-apk-version
        // parameter of each pull.
        record.setMetaData("{\"appGroup\":\"SMART_AMCU\",\"subGroup\":\"" + subGroup + "\",\"imei\":\"TAB-1\","
                + "\"orgCode\":\"DEMO01\",\"serverUrl\":\"http://tab-cloud.example/\",\"tabApkVersion\":42}");
        // AppHost.off takes a callable, so the void insert returns null only because a value is
        // required.
        off(() -> {
            dataManager.insertRecord(record);
            return null;
        });
    }

    /** The society's row, once the screen listed it. */
    private View openSocietyRow() throws Exception {
        controller = Robolectric.buildActivity(TabDPNConfigActivity.class).setup();
        RecyclerView societies = controller.get().findViewById(R.id.society_list_recycler_view);
        // The society list fills asynchronously. Exactly one child is expected, the single record
        // inserted for SOCIETY.
        await("society listed", () -> societies.getChildCount() == 1);
        return societies.getChildAt(0);
    }

    /** Each DPN line of the row: type, count, sent-to-tab icon, acked-to-cloud icon. */
    private static List<String> dpnLines(View row) {
        RecyclerView lines = row.findViewById(R.id.listRV);
        List<String> shown = new ArrayList<>();
        // Only the lines the nested RecyclerView has laid out as children are read, so the result
        // reflects what is on screen. Each entry joins the type label, the count and two icon
        // names with single spaces, e.g. "Config 2 pending pending".
        for (int i = 0; i < lines.getChildCount(); i++) {
            View line = lines.getChildAt(i);
            shown.add(((TextView) line.findViewById(R.id.config_type_tv)).getText() + " "
                    + ((TextView) line.findViewById(R.id.dpn_count_tv)).getText() + " "
                    + icon(line.findViewById(R.id.ack_tab_iv)) + " " + icon(line.findViewById(R.id.dpn_status_cloud_iv)));
        }
        return shown;
    }

    private static String icon(ImageView view) {
        // Robolectric's drawable shadow records the resource id the drawable was created from. Any
        // id other than the two known icons maps to "?", so a wrong icon makes the string
        // comparison fail.
        int res = shadowOf(view.getDrawable()).getCreatedFromResId();
        return res == R.drawable.pending_icon ? "pending" : res == R.drawable.right_tick ? "done" : "?";
    }

    @Test
    public void fetchStoresTheSocietysDpnsAndListsThem() throws Exception {
        recordFromATab("GENERIC");
        cloud.addDpnItem(TAB, "CONFIG", "dpn/config/7", "[{\"name\":\"fatMin\",\"value\":\"3.0\"},{\"name\":\"snfMin\",\"value\":\"8.0\"}]");
        cloud.addDpnItem(TAB, "FARMER", "dpn/farmer/3/", "[{\"producerProfile\":{\"name\":\"Asha\",\"id\":\"F1\"}}]");
        // Two rate-chart kinds for the same tab. The screen shows them on one shared line, while
        // the database keeps each as its own row.
        cloud.addDpnItem(TAB, "RATECHART_ADD", "dpn/rc/1", "[{\"rateChartName\":\"RC-COW\",\"milkType\":\"COW\"}]");
        cloud.addDpnItem(TAB, "RATECHART_UPDATE", "dpn/rc/2", "[{\"rateChartName\":\"RC-BUF\",\"milkType\":\"BUFFALO\"}]");
        View row = openSocietyRow();
        assertTrue(shownTexts(row).contains(AppHost.app().getString(R.string.no_dpn_config_found)));

        row.findViewById(R.id.fetch_dpn_btn).performClick();
        // Three lines are expected for four items. The counts follow the payload entries: two
        // name/value pairs give "Config 2", one producer gives "Farmer 1", and one chart from each
        // rate-chart item gives "Ratechart 2".
        await("DPNs listed", () -> dpnLines(row).size() == 3);

        assertEquals(List.of("Config 2 pending pending", "Farmer 1 pending pending", "Ratechart 2 pending pending"), dpnLines(row));
        List<TabConfigEntity> stored = off(() -> dataManager.getAllTabDPNConfigBySocietyCodeFromDB(SOCIETY));
        assertEquals(List.of("CONFIG", "FARMER", "RATECHART_ADD", "RATECHART_UPDATE"),
                stored.stream().map(TabConfigEntity::getConfigType).sorted().collect(Collectors.toList()));
        TabConfigEntity farmer = stored.stream().filter(e -> e.getConfigType().equals("FARMER")).findFirst().get();
        // The name is the tab id followed by the DPN path with slashes turned into underscores and
        // the trailing slash dropped: "dpn/farmer/3/" becomes "TAB-1dpn_farmer_3.json".
        assertEquals("TAB-1dpn_farmer_3.json", farmer.getFileName());
        assertTrue(new DBFileUtils(AppHost.app()).getPrivateFile(TAB, farmer.getFileName()).contains("\"Asha\""));
        // The log shows one pull each for CONFIG, FARMER and RATECHART_ADD, in that order, and no
        // separate RATECHART_UPDATE pull. The first pull carries the tab id and apk version taken
        // from MetaData.
        List<String> pulls = cloud.requests().stream().filter(r -> r.contains("check-for-dpn")).collect(Collectors.toList());
        assertEquals(3, pulls.size());
        assertTrue(pulls.get(0).contains("dpn-type=CONFIG") && pulls.get(0).contains("tab-imei=TAB-1")
                && pulls.get(0).contains("tab-apk-version=42") && pulls.get(0).endsWith("-> 200"));
        assertTrue(pulls.get(1).contains("dpn-type=FARMER"));
        assertTrue(pulls.get(2).contains("dpn-type=RATECHART_ADD"));
    }

    @Test
    public void leavingTheScreenStopsTheRemainingPulls() throws Exception {
        recordFromATab("GENERIC");
        View row = openSocietyRow();
        synchronized (cloud) { // the cloud holds its answer to the first pull until the user has left
            row.findViewById(R.id.fetch_dpn_btn).performClick();
            // The sleep gives the first pull time to reach the server while its answer is held.
            // Destroying the activity inside the block means the screen is gone before any answer
            // can return.
            Thread.sleep(500);
            controller.pause().stop().destroy();
            controller = null;
        }
        // Leaves a second for any later pulls to be sent if the screen had not stopped them.
        AppHost.settle(1000);

        // At most one pull is allowed, since the first pull may or may not have reached the server
        // within the half-second sleep.
        assertTrue(cloud.requests().stream().filter(r -> r.contains("check-for-dpn")).count() <= 1);
    }

    @Test
    public void pcamcuTabIsNotOfferedDpns() throws Exception {
        recordFromATab("PCAMCU");
        View row = openSocietyRow();

        row.findViewById(R.id.fetch_dpn_btn).performClick();
        await("not supported shown", () -> shownTexts(row).contains(AppHost.app().getString(R.string.dpn_not_supported)));

        // No check-for-dpn request at all shows that a PCAMCU tab is turned away before the app
        // contacts the cloud.
        assertTrue(cloud.requests().stream().noneMatch(r -> r.contains("check-for-dpn")));
    }
}
