package dorvotec.smartamcu.lite.tablet;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import dorvotec.smartamcu.lite.AppHost;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.services.ForegroundService;
import peers.cloud.CloudServer;

/** What the tablet tests share: the logged-in phone, the running service, a tablet at the BT link. */
final class TabletRig {
    static final String USER = "phone-user-1";
    static final String MSISDN = "9876543210";

    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "tablet-test");
        t.setDaemon(true);
        return t;
    });

    private static int cloudPort;

    private TabletRig() {}

    /**
     * Points the app at the cloud stand-in's port. The app's graph builds its Retrofit while the
     * application starts (PushToCloudTask), before @Before runs, so call this from @BeforeClass.
     */
    static synchronized void pointAppAtCloud() {
        if (cloudPort == 0) {
            CloudServer probe = CloudServer.start(0);
            cloudPort = probe.port();
            probe.stop();
        }
        System.setProperty("moolite.baseUrl", "http://127.0.0.1:" + cloudPort + "/moolite/");
    }

    /** A fresh cloud stand-in (empty state) where pointAppAtCloud sent the app. */
    static CloudServer startCloud() {
        return CloudServer.start(cloudPort);
    }

    /** The tablet's side of a link: reads the phone's output, writes the phone's input. */
    interface TabletSide {
        void run(InputStream fromPhone, OutputStream toPhone) throws Exception;
    }

    /**
     * Robolectric starts a new application per test but keeps library statics: LocalBroadcastManager's
     * instance (with the receivers of earlier tests' services) and JobIntentService's enqueuers (with
     * earlier applications' JobSchedulers). A device has one application; so must each test.
     */
    static void forgetEarlierTests() throws Exception {
        Field lbm = LocalBroadcastManager.class.getDeclaredField("mInstance");
        lbm.setAccessible(true);
        lbm.set(null, null);
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    /** The user registered and logged in earlier: the cloud knows the device, the prefs hold its credentials. */
    static void loggedIn(CloudServer cloud) throws Exception {
        forgetEarlierTests();
        cloud.addOrg("ORG1", "1", "Org One");
        String password = cloud.addDevice(USER, MSISDN, "SINGLE", "ORG1");
        DataManager dm = AppHost.dataManager();
        dm.setImei(USER);
        dm.setPassword(password);
        dm.setMobileNo(MSISDN);
        dm.setRegistrationStatus(true);
        dm.setUserLoggedIn(true);
        AppHost.grantAllPermissions();
    }

    /** As HomeActivity starts it. */
    static ForegroundService startForegroundService() {
        return Robolectric.buildService(ForegroundService.class).create().startCommand(0, 1).get();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object target, String name) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(target);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** A tablet connects to the RFCOMM listener the runnable holds; returns the socket the phone accepts. */
    static BluetoothSocket tabletConnects(Object runnable, String serverSocketField) throws Exception {
        AppHost.await("the phone to listen (" + serverSocketField + ")", () -> {
            try {
                return field(runnable, serverSocketField) != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        BluetoothServerSocket server = field(runnable, serverSocketField);
        return shadowOf(server).deviceConnected(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
    }

    /** The tablet plays its side on the far ends of a Bluetooth socket, on its own thread. */
    static Future<?> tabletPlays(BluetoothSocket socket, TabletSide side) {
        ShadowBluetoothSocket s = shadowOf(socket);
        return tabletPlays(s.getOutputStreamSink(), s.getInputStreamFeeder(), side);
    }

    static Future<?> tabletPlays(InputStream fromPhone, OutputStream toPhone, TabletSide side) {
        return inBackground(() -> {
            side.run(fromPhone, toPhone);
            return null;
        });
    }

    /** Work off the main thread while the test keeps the main looper running (see await). */
    static Future<?> inBackground(Callable<?> work) {
        return WORKER.submit(work);
    }

    /** Local broadcasts with these actions, in the order the main looper delivers them. */
    static List<String> localBroadcasts(String... actions) {
        List<String> seen = new CopyOnWriteArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String a : actions) {
            filter.addAction(a);
        }
        LocalBroadcastManager.getInstance(AppHost.app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                seen.add(intent.getAction());
            }
        }, filter);
        return seen;
    }
}
