/*
 * Runs the app's ForegroundService under Robolectric against a local CloudServer and, in one test,
 * a TabletServer on its default port. It checks the service's own side effects: the unsent count
 * in its notification, Bluetooth being switched back on after it goes off, its listener threads
 * ending on destroy, and startup on a phone without Bluetooth. The class setup points the app at
 * the cloud and the tablet host before the application builds its network clients. Each test then
 * starts a fresh cloud and logs the user in, and tearDown closes whatever the test opened. Tests
 * act through system broadcasts and shadowed system services, then poll with await or settle the
 * main looper rather than sleeping.
 */
package dorvotec.smartamcu.lite.tablet;

import static dorvotec.smartamcu.lite.AppHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;
import java.util.UUID;

import dorvotec.smartamcu.lite.AppHost;
import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.services.ForegroundService;
import peers.cloud.CloudServer;
import peers.tablet.TabletServer;
import peers.tablet.TabletState;

/** ForegroundService's own jobs (B2): the unsent-count notification, the Bluetooth watchdog, its listener threads. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceTest {
    /**
     * Local broadcast action that the watchdog test expects to arrive exactly once after Bluetooth
     * goes off.
     */
    private static final String NOT_IN_PROXIMITY = "dorvotec.smartamcu.lite.not.in.proximity";

    private CloudServer cloud;
    private TabletServer server;

    @BeforeClass
    public static void pointAtPeers() {
        // This must run before any application starts, because the app reads moolite.baseUrl while
        // starting; the port is chosen once per JVM so every test's cloud can reuse it.
        TabletRig.pointAppAtCloud();
        // The tablet server in these tests listens on loopback, so the app's tablet host points
        // there.
        System.setProperty("moolite.tabHost", "127.0.0.1");
    }

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh cloud on the port fixed in pointAppAtCloud. loggedIn then clears
        // library statics left by earlier tests, registers the device and stores its credentials
        // in the prefs.
        cloud = TabletRig.startCloud();
        TabletRig.loggedIn(cloud);
    }

    @After
    public void tearDown() throws Exception {
        // Only the notification test starts a tablet server; closing it frees the default port for
        // the next test.
        if (server != null) {
            server.close();
        }
        cloud.stop();
    }

    /** The text of the notification's unsent-count field, as the status bar would show it. */
    private static String notifiedUnsentCount() {
        // Reads what the shadow NotificationManager holds under id 101. The result is null before
        // anything is posted there, or when the notification has no custom content view.
        Notification n = shadowOf(AppHost.app().getSystemService(NotificationManager.class)).getNotification(101);
        if (n == null || n.contentView == null) {
            return null;
        }
        // RemoteViews.apply inflates the notification layout into a throwaway parent, so the
        // TextView's text can be read as it would render.
        FrameLayout parent = new FrameLayout(AppHost.app());
        TextView count = n.contentView.apply(AppHost.app(), parent).findViewById(R.id.unsent_count_tv);
        return count.getText().toString();
    }

    @Test
    public void notificationShowsTheUnsentCountAfterASession() throws Exception {
        TabletState tablet = new TabletState();
        // The batch of 7 records is queued before the service starts, so the first Wi-Fi session
        // has something to take.
        tablet.addBatch("smartAMCU/collection_1.dat", "ENC-COUNT", 7, List.of(UUID.randomUUID()));
        server = new TabletServer(tablet, TabletServer.Mode.COMMON, TabletServer.DEFAULT_PORT).start();
        TabletRig.startForegroundService();
        // Settling first lets the main looper post the notification; nothing has been taken yet,
        // so the count reads 0.
        AppHost.settle(100);
        assertEquals("0", notifiedUnsentCount());

        // the phone joins the AMCU Wi-Fi; the session takes 7 records, which stay unsent (no mobile data)
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The app reads both the active network and the SSID, which is the first entry of
        // ssid_array, when the CONNECTIVITY_ACTION broadcast below arrives.
        shadowOf(AppHost.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(AppHost.app().getResources().getStringArray(R.array.ssid_array)[0]);
        shadowOf(AppHost.app().getSystemService(WifiManager.class)).setConnectionInfo(info);
        AppHost.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        // await polls until the field reads 7 and fails if it never does; 7 matches the batch size
        // added above.
        await("the notification to count the session's records", () -> "7".equals(notifiedUnsentCount()));
    }

    @Test
    public void bluetoothSwitchedOffIsSwitchedBackOnAfterFiveSeconds() throws Exception {
        TabletRig.startForegroundService();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The recorder is registered before Bluetooth goes off, so the single NOT_IN_PROXIMITY
        // delivery cannot be missed.
        List<String> broadcasts = TabletRig.localBroadcasts(NOT_IN_PROXIMITY);

        // someone switches Bluetooth off; the system says so
        adapter.disable();
        // disable only changes the shadow adapter's state; it is the ACTION_STATE_CHANGED
        // broadcast with STATE_OFF that the service reacts to.
        AppHost.app().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        AppHost.settle(100);

        // Right after the broadcast, the proximity notice is out but Bluetooth is still off, so
        // re-enabling is delayed, not immediate.
        assertEquals(List.of(NOT_IN_PROXIMITY), broadcasts);
        assertFalse(adapter.isEnabled());
        long off = System.currentTimeMillis();
        await("Bluetooth to be switched back on", adapter::isEnabled);
        long waited = System.currentTimeMillis() - off;
        // The 4_000 ms floor leaves 1 s of slack under the five seconds the test name states; for
        // example, a re-enable after 4_950 ms passes and one after 300 ms fails.
        assertTrue("switched on after about 5 s, took " + waited + " ms", waited >= 4_000);
    }

    @Test
    public void destroyedServiceEndsItsBluetoothListenerThreads() throws Exception {
        // The service is built here rather than with TabletRig.startForegroundService because the
        // controller is needed later to call destroy.
        ServiceController<ForegroundService> controller = Robolectric.buildService(ForegroundService.class).create().startCommand(0, 1);
        ForegroundService service = controller.get();
        // Each row names, in order, the service's runnable field, that runnable's server-socket
        // field, and the service's thread field for one listener; all three are read by
        // reflection.
        String[][] listeners = {{"commonBtWaitRunnable", "bluetoothServerSocketCommon", "commonMooLiteThread"},
                {"backwardGenericBTWaitRunnable", "bluetoothServerSocketGenericBC", "genericBCMooLiteThread"},
                {"backwardPcamcuBTWaitRunnable", "bluetoothServerSocketPcamcuBC", "pcamcuBCMooLiteThread"}};

        // Bluetooth goes off; a tablet's link to each listener ends at once, so each waits for Bluetooth
        BluetoothAdapter.getDefaultAdapter().disable();
        for (String[] l : listeners) {
            Object runnable = TabletRig.field(service, l[0]);
            // Closing the input feeder ends the phone's reads on that link; the runnable is then
            // expected to clear its server-socket field, which the await below detects.
            shadowOf(TabletRig.tabletConnects(runnable, l[1])).getInputStreamFeeder().close();
            await(l[0] + " to close the link", () -> {
                try {
                    return TabletRig.field(runnable, l[1]) == null;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        // destroy comes only after all three listeners have dropped their link and are waiting for
        // Bluetooth, the state from which their threads must still stop.
        controller.destroy();

        for (String[] l : listeners) {
            Thread listener = TabletRig.field(service, l[2]);
            // Each thread gets up to 5 s to finish; one still alive after that fails the test.
            listener.join(5_000);
            assertFalse(l[2] + " still runs after onDestroy", listener.isAlive());
        }
    }

    @Test
    public void phoneWithoutBluetoothStartsTheServiceWithoutAnAdapter() throws Exception {
        // This is set before the service is created, so the service finds no adapter; the test
        // expects a null field rather than a failed start.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        ForegroundService service = TabletRig.startForegroundService();
        assertNull(TabletRig.field(service, "bluetoothAdapter"));
    }
}
