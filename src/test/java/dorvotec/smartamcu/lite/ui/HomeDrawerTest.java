/*
 * Opens HomeActivity against a local CloudServer and drives its navigation drawer. It checks which
 * activity each item starts, that the QR item launches a zxing scan for result, and that logout
 * sends a local broadcast and finishes the activity. It also checks that only a scan result shaped
 * like a center's JSON leads to the manual-nearby broadcast. One receiver, registered before the
 * activity is built, records both local broadcasts in arrival order for the tests to compare.
 */
package dorvotec.smartamcu.lite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.navigation.NavigationView;
import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import dorvotec.smartamcu.lite.AppHost;
import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.ui.home.HomeActivity;
import dorvotec.smartamcu.lite.ui.org_details.OrgDetailsActivity;
import dorvotec.smartamcu.lite.ui.report.RecordListActivity;
import dorvotec.smartamcu.lite.ui.tab_dpn_config.TabDPNConfigActivity;
import dorvotec.smartamcu.lite.ui.tab_location.CenterLocationCaptureActivity;
import peers.cloud.CloudServer;

/**
 * S3 drawer: each item of HomeActivity's NavigationView opens its screen; the QR scan result goes
 * to HomeViewModel.onActivityResult.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {
    /**
     * Action strings matched against the local broadcasts the activity sends.
     */
    private static final String LOGOUT = "dorvotec.smartamcu.lite.logout";
    private static final String MANUAL_NEARBY = "dorvotec.smartamcu.lite.mannual.nearby";

    private final List<String> broadcasts = new ArrayList<>();
    private CloudServer cloud;
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        // Port 0 lets the cloud pick a free port, and baseUrl is set before the activity is built
        // so the app uses this cloud.
        cloud = CloudServer.start(0);
        System.setProperty("moolite.baseUrl", cloud.baseUrl());
        // HomeActivity is built after these calls, so it starts with Play services installed,
        // every permission granted, and the user marked logged in.
        AppHost.installPlayServices();
        AppHost.grantAllPermissions();
        AppHost.dataManager().setUserLoggedIn(true);
        BroadcastReceiver recorder = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        };
        // The same receiver is registered for both actions, so one list shows their relative
        // order.
        LocalBroadcastManager.getInstance(AppHost.app()).registerReceiver(recorder, new IntentFilter(LOGOUT));
        LocalBroadcastManager.getInstance(AppHost.app()).registerReceiver(recorder, new IntentFilter(MANUAL_NEARBY));
        // setup takes the activity through create, start and resume; settling then lets posted
        // work finish before a test taps anything.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppHost.settle(200);
    }

    @After
    public void tearDown() {
        cloud.stop();
        // Cleared so that later tests in the same JVM don't inherit this cloud's URL.
        System.clearProperty("moolite.baseUrl");
    }

    /** The user taps a drawer item. */
    private void select(int itemId) throws InterruptedException {
        NavigationView nav = home.findViewById(R.id.nav_view);
        // The test fails if the menu did not handle the item id; settling then delivers whatever
        // the tap posted.
        assertTrue(nav.getMenu().performIdentifierAction(itemId, 0));
        AppHost.settle(50);
    }

    @Test
    public void eachDrawerItemOpensItsScreen() throws Exception {
        Object[][] items = {
                {R.id.nav_pending, RecordListActivity.class},
                {R.id.nav_org_details, OrgDetailsActivity.class},
                {R.id.nav_center_location, CenterLocationCaptureActivity.class},
                {R.id.nav_dpn_config, TabDPNConfigActivity.class},
        };
        for (Object[] item : items) {
            select((Integer) item[0]);
            // getNextStartedActivity consumes started intents in order, so each pass sees only the
            // activity its own tap started.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) item[1]).getName(), started.getComponent().getClassName());
        }

        select(R.id.nav_qr_code);
        // The scan must be started for result with the zxing scan action and IntentIntegrator's
        // request code, so its result comes back to Home.
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.getAction());
        assertEquals(IntentIntegrator.REQUEST_CODE, scan.requestCode);

        // Home is checked to be open before logout, so isFinishing afterwards shows that logout
        // finished it.
        assertFalse(home.isFinishing());
        select(R.id.nav_logout);
        assertEquals(List.of(LOGOUT), broadcasts);
        assertTrue(home.isFinishing());
    }

    /** zxing hands the scan back to Home; a center's QR (a QRModel) asks the service to connect to that tab now. */
    @Test
    public void scannedCenterQrTriggersManualNearby() throws Exception {
        select(R.id.nav_qr_code);
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;

        // Plain text that is not a center's JSON and a cancelled scan must both produce no
        // broadcast.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, scanResult("just some text"));
        shadowOf(home).receiveResult(scan, Activity.RESULT_CANCELED, new Intent());
        AppHost.settle(50);
        assertEquals(List.of(), broadcasts);

        // A JSON center description with centerId, imei and the other fields is expected to
        // produce exactly one MANUAL_NEARBY broadcast.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, scanResult("{\"centerId\":\"C12\",\"centerName\":\"Village 12\","
                + "\"imei\":\"TAB-12\",\"mooLiteHash\":\"abc\",\"mooLiteCodeBaseVersion\":3}"));
        AppHost.settle(50);
        assertEquals(List.of(MANUAL_NEARBY), broadcasts);
    }

    /**
     * Builds the result intent a zxing scan returns, with the scanned text under SCAN_RESULT and
     * the format QR_CODE.
     */
    private static Intent scanResult(String contents) {
        return new Intent("com.google.zxing.client.android.SCAN")
                .putExtra("SCAN_RESULT", contents)
                .putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
    }
}
