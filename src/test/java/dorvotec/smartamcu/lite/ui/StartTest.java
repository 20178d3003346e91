/*
 * Checks that SplashActivity hands off to Login or Home and runs its once-a-day cleanup. Before
 * each test, setUp starts a local CloudServer on a free port, puts its address in the
 * moolite.baseUrl system property and installs Play services; tearDown stops the server and clears
 * the property. Each test builds the splash with Robolectric, lets the main looper run until the
 * activity is finishing, and follows the activity it started. The cleanup test seeds acknowledged
 * records of different ages and a past cleaning date. It then starts the splash twice on the same
 * day.
 */
package dorvotec.smartamcu.lite.ui;

import static dorvotec.smartamcu.lite.AppHost.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import dorvotec.smartamcu.lite.AppHost;
import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.entity.Record;
import dorvotec.smartamcu.lite.ui.home.HomeActivity;
import dorvotec.smartamcu.lite.ui.login.LoginActivity;
import dorvotec.smartamcu.lite.ui.splash.SplashActivity;
import peers.cloud.CloudServer;

/**
 * S1 and B15: the launcher activity SplashActivity opens Login or Home after the permissions,
 * and runs the daily history cleanup.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Long arithmetic matters here: 40 * DAY = 3,456,000,000, which is more than int can hold
     * (2,147,483,647).
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private CloudServer cloud;

    @Before
    public void setUp() {
        // Port 0 lets the server choose any free port; baseUrl() reports the one it got.
        cloud = CloudServer.start(0);
        System.setProperty("moolite.baseUrl", cloud.baseUrl());
        AppHost.installPlayServices();
    }

    @After
    public void tearDown() throws Exception {
        cloud.stop();
        System.clearProperty("moolite.baseUrl");
    }

    /** Waits for the splash to move on and finish. */
    private static void awaitFinish(Activity splash) throws Exception {
        // Runs the main looper in 50 ms steps for up to 20 s until the splash calls finish.
        for (long end = System.currentTimeMillis() + 20_000; !splash.isFinishing() && System.currentTimeMillis() < end; ) {
            AppHost.settle(50);
        }
        assertTrue("splash finishes", splash.isFinishing());
    }

    /** Waits for the splash to move on and opens the screen it started, as the system would. */
    private static Activity nextScreen(Activity splash) throws Exception {
        awaitFinish(splash);
        // Only valid once the splash has finished, which awaitFinish asserts.
        return AppHost.followStartedActivity();
    }

    @Test
    public void withoutStoredLoginEndsOnLogin() throws Exception {
        AppHost.grantAllPermissions();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(LoginActivity.class, nextScreen(splash).getClass());
    }

    @Test
    public void withStoredLoginEndsOnHome() throws Exception {
        AppHost.grantAllPermissions();
        AppHost.dataManager().setUserLoggedIn(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(HomeActivity.class, nextScreen(splash).getClass());
    }

    /** Nothing granted yet: the splash asks; a denied location permission is pointed out and the start goes on. */
    @Test
    public void deniedPermissionsStillMoveOn() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With nothing granted, setup() alone makes the splash ask for its permissions, including
        // fine location.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertNotNull(asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // The permission dialog's start is taken off the started-activity queue, so it is not
        // followed as the next screen.
        shadowOf(splash).getNextStartedActivity(); // the system's permission dialog

        // One denied result for each requested permission, in the same order.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);

        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_msg);
        assertEquals(AppHost.app().getString(R.string.location_permission_denied), toast.getText().toString());
        assertEquals(LoginActivity.class, nextScreen(splash).getClass());
    }

    /**
     * Cloud acknowledgement is always set, and ackCloudAt is placed ackCloudAgoMillis in the past
     * for the age check. ackTab then decides whether the tablet acknowledged the record too.
     */
    private static Record record(String society, long ackCloudAgoMillis, int ackTab) {
        Record r = new Record();
        r.setSocietyCode(society);
        r.setImei("TAB-" + society);
        r.setRecordCount(3);
        r.setAckCloudStatus(1);
        r.setAckTabStatus(ackTab);
        r.setAckCloudAt(new Date(System.currentTimeMillis() - ackCloudAgoMillis));
        return r;
    }

    /**
     * B15: on the first start of a new day the splash deletes the records that cloud and tab
     * acknowledged more than 30 days ago (off the main thread, as Room requires); a second start
     * on the same day deletes nothing.
     */
    @Test
    public void startCleansOldAckedRecordsOnceADay() throws Exception {
        AppHost.grantAllPermissions();
        DataManager dm = AppHost.dataManager();
        // A cleaning date long past makes this start count as the first of a new day.
        dm.setCleaningDate("2000-01-01");
        off(() -> {
            // Only OLD is acknowledged by both sides and older than 30 days. OLD_NOT_AT_TAB lacks
            // the tablet acknowledgement, and RECENT is only 10 days old.
            dm.insertRecord(record("OLD", 40 * DAY, 1));
            dm.insertRecord(record("OLD_NOT_AT_TAB", 40 * DAY, 0));
            dm.insertRecord(record("RECENT", 10 * DAY, 1));
            return null;
        });

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The cleanup runs in the background, so this polls until OLD disappears or 20 s pass.
        for (long end = System.currentTimeMillis() + 20_000; off(() -> dm.getRecordForCenter("OLD")) != null
                && System.currentTimeMillis() < end; ) {
            AppHost.settle(50);
        }
        assertNull(off(() -> dm.getRecordForCenter("OLD")));
        assertNotNull(off(() -> dm.getRecordForCenter("OLD_NOT_AT_TAB")));
        assertNotNull(off(() -> dm.getRecordForCenter("RECENT")));
        // The cleaning date is stored as today's date in yyyy-MM-dd form, in the default locale;
        // that value is what blocks a second run.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()), dm.getCleaningDate());
        awaitFinish(splash);

        off(() -> {
            // Inserted after today's cleanup, so it qualifies by age but must survive the second
            // start on the same day.
            dm.insertRecord(record("OLD_AGAIN", 40 * DAY, 1));
            return null;
        });
        // Waiting for the second splash to finish gives it the chance to clean before OLD_AGAIN is
        // checked.
        awaitFinish(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertNotNull(off(() -> dm.getRecordForCenter("OLD_AGAIN")));
    }
}
