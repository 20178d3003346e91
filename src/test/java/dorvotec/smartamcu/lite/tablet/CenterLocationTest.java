/*
 * Runs the centre-location screen and LocationCaptureIntentService under Robolectric with two
 * custom shadows. ShadowFusedLocation reports a fixed position, and ShadowRfcommDevice puts each
 * RFCOMM socket the phone opens into its OPENED queue. searchFindsTheTablet binds the screen to a
 * search service built here, taps the screen's first MaterialButton, and sends the discovery
 * broadcasts for a device of class 284. The tablet then answers on the opened socket. The test
 * checks that the location job was queued and runs onHandleWork itself on a background thread,
 * with the intent the job would carry. Results are read from the fake cloud, the screen's view
 * model and the database.
 */
package dorvotec.smartamcu.lite.tablet;

import static dorvotec.smartamcu.lite.AppHost.await;
import static dorvotec.smartamcu.lite.tablet.TabletRig.field;
import static dorvotec.smartamcu.lite.AppHost.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import dorvotec.smartamcu.lite.AppHost;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.entity.SocietyLocation;
import dorvotec.smartamcu.lite.services.CenterSearchBrforeLocationBoundService;
import dorvotec.smartamcu.lite.services.LocationCaptureIntentService;
import dorvotec.smartamcu.lite.ui.tab_location.CenterLocationCaptureActivity;
import dorvotec.smartamcu.lite.ui.tab_location.TabLocationCaptureViewModel;
import peers.cloud.CloudServer;
import peers.tablet.LocationExchange;
import peers.tablet.TabletState;

/**
 * Locations: the centre location screen (S7) finding the tablet over Bluetooth (B14), capturing the
 * society's location (B13) and uploading it (B9); and the user's location captured at login (B13).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowFusedLocation.class, ShadowRfcommDevice.class},
        instrumentedPackages = "com.google.android.gms.location")
public class CenterLocationTest {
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
        // OPENED is static and shared across tests, so it is cleared of sockets left by an earlier
        // test.
        ShadowRfcommDevice.OPENED.clear();
        // Every fix in these tests is at this position, which the uploaded and stored coordinates
        // are compared against.
        ShadowFusedLocation.deviceIsAt(12.9716, 77.5946);
        // GPS is reported as enabled, so the location work finds a provider switched on.
        shadowOf(AppHost.app().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        cloud.stop();
    }

    /** The system runs the work that LocationCaptureIntentService enqueued (job 2) with this intent. */
    private static void systemRunsLocationWork(Intent work) throws Exception {
        assertTrue("location job enqueued", AppHost.app().getSystemService(JobScheduler.class).getAllPendingJobs()
                .stream().anyMatch(job -> job.getId() == 2));
        // The queued job is only checked, not run by the scheduler, so the service is built here
        // and its onHandleWork is called through reflection.
        LocationCaptureIntentService service = Robolectric.buildService(LocationCaptureIntentService.class).create().get();
        Method onHandleWork = LocationCaptureIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        // The work runs on a background thread so the main thread stays free to deliver the fix
        // while await polls.
        Future<?> job = TabletRig.inBackground(() -> onHandleWork.invoke(service, work));
        await("the location work", job::isDone); // the fix arrives on the main looper meanwhile
        // get rethrows any exception from onHandleWork, so a failure inside the work fails the
        // test.
        job.get();
    }

    private static String constant(String name) {
        // Reads the service's own static constants, so the intent uses exactly the action and
        // extra names the service checks.
        return ReflectionHelpers.getStaticField(LocationCaptureIntentService.class, name);
    }

    // Depth-first search that returns the first MaterialButton under the view, or null if there is
    // none; the capture button is taken to be the first one.
    private static MaterialButton captureButton(View v) {
        if (v instanceof MaterialButton) {
            return (MaterialButton) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                MaterialButton b = captureButton(((ViewGroup) v).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** The screen, bound to the search service: the user taps capture and discovery finds the tablet. */
    private static ActivityController<CenterLocationCaptureActivity> searchFindsTheTablet() throws Exception {
        // the system binds the screen to the search service
        CenterSearchBrforeLocationBoundService search =
                Robolectric.buildService(CenterSearchBrforeLocationBoundService.class).create().get();
        // Any bindService call for this component gets the binder of the service built above, so
        // the screen talks to it.
        shadowOf(AppHost.app()).setComponentNameAndServiceForBindService(
                new ComponentName(AppHost.app(), CenterSearchBrforeLocationBoundService.class), search.onBind(null));
        // setup runs the activity through create, start and resume, so it is visible and bound
        // before the tap.
        ActivityController<CenterLocationCaptureActivity> screen = Robolectric.buildActivity(CenterLocationCaptureActivity.class).setup();
        AppHost.settle(50);

        // the user taps capture; Bluetooth discovery finds the tablet (class 284: computer/tablet)
        captureButton(screen.get().getWindow().getDecorView()).performClick();
        // Waits for the tap to start discovery on the shadow adapter before faking the device.
        await("discovery to start", () -> BluetoothAdapter.getDefaultAdapter().isDiscovering());
        BluetoothDevice tab = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:01");
        shadowOf(tab).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, 284)));
        // STARTED is sent before FOUND, the order the system uses during discovery.
        AppHost.app().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        AppHost.app().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, tab));
        return screen;
    }

    @Test
    public void centreLocationIsFoundOverBluetoothCapturedAndUploaded() throws Exception {
        TabletState tablet = new TabletState();
        CenterLocationCaptureActivity activity = searchFindsTheTablet().get();
        // Ending discovery is what lets the screen go on to connect to the device it found.
        AppHost.app().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        AppHost.settle(50);

        // the phone connects to the tablet's location service; the tablet tells its society and org
        Object[] opened = ShadowRfcommDevice.OPENED.poll(20, TimeUnit.SECONDS);
        assertNotNull("the phone connects to the tablet", opened);
        assertEquals(LocationExchange.LOCATION_UUID, opened[0]);
        Future<?> exchange = TabletRig.tabletPlays((BluetoothSocket) opened[1], (in, out) -> new LocationExchange(tablet).run(in, out));
        exchange.get(20, TimeUnit.SECONDS);
        assertEquals(TabletRig.MSISDN, tablet.mooLiteUsers().get(0).get("mobileNo").asText());
        assertEquals(TabletRig.USER, tablet.mooLiteUsers().get(0).get("username").asText());

        // the society's location is captured, shown, and uploaded with the tablet's org
        await("the society location job", () -> AppHost.app().getSystemService(JobScheduler.class).getAllPendingJobs()
                .stream().anyMatch(job -> job.getId() == 2));
        systemRunsLocationWork(new Intent(AppHost.app(), LocationCaptureIntentService.class)
                .setAction(constant("ACTION_CAPTURE_LOCATION_FOR_SOCIETY"))
                .putExtra(constant("EXTRA_CURRENT_SOCIETY_CODE"), "S001")
                .putExtra(constant("EXTRA_CURRENT_SOCIETY_NAME"), "Society One"));
        // The upload happens after the work returns, so the test waits for the cloud to record
        // exactly one location.
        await("the location upload", () -> cloud.locations().size() == 1);

        TabLocationCaptureViewModel screen = field(activity, "tabLocationCaptureViewModel");
        assertTrue(screen.getIsLocationCaptured().get());
        assertEquals("S001", screen.getTabSocietyCode().get());
        assertEquals("ORG1", cloud.locations().get(0).get("orgCode").asText());
        assertEquals("S001", cloud.locations().get(0).get("societyCode").asText());
        assertEquals("12.9716", cloud.locations().get(0).get("latitude").asText());
        assertEquals("77.5946", cloud.locations().get(0).get("longitude").asText());
        SocietyLocation stored = off(() -> dm.getSocietyLocation("S001"));
        // The society row must carry a visit time once the location is captured.
        assertNotNull(stored.getVisitTime());
        // The sent status changes after the upload arrives, so it is awaited rather than read
        // once; checked exceptions from off are wrapped because the condition cannot throw them.
        await("the location marked sent", () -> {
            try {
                return off(() -> dm.getSocietyLocation("S001").getSentStatus()) == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void searchCancelledByLeavingTheScreenConnectsToNoDevice() throws Exception {
        ActivityController<CenterLocationCaptureActivity> screen = searchFindsTheTablet();

        // the user leaves the screen: the search is cancelled, and so discovery finishes
        screen.pause().stop();
        AppHost.app().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        AppHost.settle(50);

        // Waits three seconds for any socket; null means the phone opened none.
        assertNull("the phone connects to no device", ShadowRfcommDevice.OPENED.poll(3, TimeUnit.SECONDS));
    }

    @Test
    public void userLocationIsCapturedAtLogin() throws Exception {
        // LoginViewModel.initVM asks for it when no latitude is stored
        LocationCaptureIntentService.startLocationCapture(AppHost.app());

        systemRunsLocationWork(new Intent(AppHost.app(), LocationCaptureIntentService.class)
                .setAction(constant("ACTION_CAPTURE_USER_LOCATION")));

        // The captured fix is stored as the user's latitude and longitude, as strings.
        assertEquals("12.9716", dm.getLatitude());
        assertEquals("77.5946", dm.getLongitude());
    }
}
