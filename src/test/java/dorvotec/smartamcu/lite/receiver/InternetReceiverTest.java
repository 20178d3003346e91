/*
 * Drives the app's connectivity receiver under Robolectric. Each test sets the shadowed active
 * network and Wi-Fi SSID, then sends the system CONNECTIVITY_ACTION broadcast. Two local-broadcast
 * listeners, registered before each test, collect the CONNECTIVITY_EXTRA values the receiver
 * reports and any UPDATE_FROM_DB action. ShadowLog shows whether an upload began. Tests that
 * expect an upload wait up to ten seconds for the single UPDATE_FROM_DB broadcast that follows it.
 * For the whole class, the cloud base-URL system property points at the local machine, and it is
 * restored afterwards.
 */
package dorvotec.smartamcu.lite.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

import dorvotec.smartamcu.lite.AppHost;
import dorvotec.smartamcu.lite.MooLiteApplication;
import dorvotec.smartamcu.lite.R;

/**
 * InternetReceiver as the manifest registers it for CONNECTIVITY_CHANGE: it tells the foreground
 * service (local CONNECTIVITY_ACTION) which network is up and starts an upload when it has internet.
 */
@RunWith(RobolectricTestRunner.class)
public class InternetReceiverTest {
    /**
     * The local broadcast action the second listener collects; each test that uploads expects
     * exactly one such broadcast.
     */
    private static final String UPDATE_FROM_DB = "dorvotec.smartamcu.lite.update.from.db";
    /**
     * The property as it was before the class ran, or null when it was unset, so that
     * restoreBaseUrl can put it back.
     */
    private static String previousBaseUrl;

    /**
     * These are instance fields, so each test starts with empty lists, because JUnit builds a new
     * instance per test; the listeners fill them on the main looper.
     */
    private final List<String> connectivity = new ArrayList<>();
    private final List<String> dbUpdates = new ArrayList<>();

    @BeforeClass
    public static void noCloudHost() {
        // The uploads started here find nothing to send; should one call out, it stays on this machine.
        previousBaseUrl = System.getProperty("moolite.baseUrl");
        System.setProperty("moolite.baseUrl", "http://127.0.0.1:9/moolite/");
    }

    @AfterClass
    public static void restoreBaseUrl() {
        // System.setProperty throws NullPointerException for a null value, so an unset property is
        // cleared instead.
        if (previousBaseUrl == null) {
            System.clearProperty("moolite.baseUrl");
        } else {
            System.setProperty("moolite.baseUrl", previousBaseUrl);
        }
    }

    @Before
    public void listen() {
        // getInstance returns one manager per application, so these listeners hear any local
        // broadcast sent through it.
        LocalBroadcastManager local = LocalBroadcastManager.getInstance(AppHost.app());
        local.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                connectivity.add(intent.getStringExtra("CONNECTIVITY_EXTRA"));
            }
        }, new IntentFilter("CONNECTIVITY_ACTION"));
        local.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                dbUpdates.add(intent.getAction());
            }
        }, new IntentFilter(UPDATE_FROM_DB));
    }

    /** The system reports a connectivity change with this active network (type -1: none). */
    private void networkChanges(int type, String ssid) throws InterruptedException {
        MooLiteApplication app = AppHost.app();
        // A type below zero leaves no active network; any other type gives a connected, available
        // NetworkInfo with subtype 0.
        NetworkInfo active = type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(active);
        // Only the Wi-Fi tests pass an SSID; otherwise the Wi-Fi connection info is left as the
        // shadow has it.
        if (ssid != null) {
            WifiInfo wifi = ShadowWifiInfo.newInstance();
            shadowOf(wifi).setSSID(ssid);
            shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        }
        // This is sent as an ordinary broadcast so that the manifest-registered receiver gets it;
        // settle then lets the main looper deliver it and the local broadcasts it causes.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.settle(50);
    }

    /** PushToCloudTask.performUpload logs this as it subscribes, on the caller's thread. */
    private static boolean uploadStarted() {
        // Matches the exact message text, so a change to that log line makes this return false
        // even when an upload runs.
        return ShadowLog.getLogs().stream().anyMatch(l -> "Posting records to clouds.".equals(l.msg));
    }

    private void awaitUploadDone() throws InterruptedException {
        // Polls in 50 ms steps until a DB update arrives or ten seconds pass; the assert then
        // needs exactly one, so a timeout and a second broadcast both fail.
        for (long end = System.currentTimeMillis() + 10_000; dbUpdates.isEmpty() && System.currentTimeMillis() < end; ) {
            AppHost.settle(50);
        }
        assertEquals(List.of(UPDATE_FROM_DB), dbUpdates);
    }

    @Test
    public void amcuWifiIsReportedWithoutUpload() throws Exception {
        // Index 2 of ssid_array is treated as an AMCU network; joining it must be reported as
        // EXTRA_AMCU_WIFI with no upload.
        String amcuSsid = AppHost.app().getResources().getStringArray(R.array.ssid_array)[2];

        networkChanges(ConnectivityManager.TYPE_WIFI, amcuSsid);

        assertEquals(List.of("EXTRA_AMCU_WIFI"), connectivity);
        assertFalse(uploadStarted());
    }

    @Test
    public void otherWifiIsReportedAndUploads() throws Exception {
        // A name that is not in ssid_array counts as other Wi-Fi.
        networkChanges(ConnectivityManager.TYPE_WIFI, "HomeNet");

        assertEquals(List.of("EXTRA_OTHER_WIFI"), connectivity);
        assertTrue(uploadStarted());
        awaitUploadDone();
    }

    @Test
    public void mobileDataIsReportedAndUploads() throws Exception {
        // Mobile data needs no SSID, so the Wi-Fi info is left unset.
        networkChanges(ConnectivityManager.TYPE_MOBILE, null);

        assertEquals(List.of("EXTRA_MOBILE"), connectivity);
        assertTrue(uploadStarted());
        awaitUploadDone();
    }

    @Test
    public void noNetworkIsReportedWithoutUpload() throws Exception {
        // A negative type makes the active network null.
        networkChanges(-1, null);

        assertEquals(List.of("EXTRA_NO_INTERNET"), connectivity);
        assertFalse(uploadStarted());
    }
}
