/*
 * Runs HomeActivity under Robolectric against a local CloudServer that has the organisation DEMO01
 * registered. Each test first calls signedIn, which gives the phone stored credentials, a
 * registration flag, a user type and a live session. It then seeds the server or the stored JSON,
 * opens the screen with openHome and waits for the screen's asynchronous start-up. Assertions read
 * the views through the data binding taken from the content view's tag, along with the drawer
 * menu, DataManager's stored values, the services and activities Robolectric recorded as started,
 * and the server's request log.
 */
package dorvotec.smartamcu.lite.cloud;

import static dorvotec.smartamcu.lite.AppHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import dorvotec.smartamcu.lite.AppHost;
import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.databinding.ActivityHomeBinding;
import dorvotec.smartamcu.lite.databinding.ContentMainDashboardBinding;
import dorvotec.smartamcu.lite.services.ForegroundService;
import dorvotec.smartamcu.lite.ui.home.HomeActivity;
import dorvotec.smartamcu.lite.ui.login.LoginActivity;
import peers.cloud.CloudServer;

/**
 * S3 and B2's logout: the home screen of a signed-in phone against the cloud stand-in (device
 * details E4, config E6, app settings E7, org mapping E5) and the drawer's logout (E13).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private static final String DEVICE = "a1b2c3d4e5f60718";
    /**
     * The menuOptions flags decide which drawer items are visible: DPN configuration and logout
     * are shown, while centre location and QR scan are hidden. The app stores this text verbatim,
     * and the test compares the stored copy with it.
     */
    private static final String CONFIG = "{\"appSettingsSupported\":true,\"menuOptions\":{\"homeVisible\":true,"
            + "\"viewReportVisible\":true,\"organisationVisible\":true,\"centerLocationVisible\":false,"
            + "\"dpnconfigurationVisible\":true,\"scanQRVisible\":false,\"logoutVisible\":true}}";
    private static final String SETTINGS = "{\"version\":1,\"dashboard\":{"
            + "\"actionbar\":{\"title\":{\"visible\":true,\"text\":\"Demo Dairy\"},"
            + "\"subtitle\":{\"visible\":true,\"text\":\"Village 12\"}},"
            + "\"marquee\":{\"visible\":true,\"text\":\"Evening collection at 5\",\"textSize\":16,"
            + "\"textColor\":\"#ffffff\",\"backgroundColor\":\"#006699\"},"
            + "\"logoContainer\":{\"visible\":false,\"logoIcon\":{\"visible\":false,\"imageUrl\":\"\"},"
            + "\"logoIconFooter\":{\"visible\":false,\"text\":\"\"}},"
            + "\"copyright\":{\"visible\":true,\"text\":\"(c) Demo Dairy\",\"textColor\":\"#558B2F\","
            + "\"backgroundColor\":\"#EF9A9A\"}}}";

    private CloudServer cloud;
    private DataManager dataManager;
    private ActivityController<HomeActivity> controller;
    private ActivityHomeBinding binding;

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
        cloud.addOrg("DEMO01", "7", "Demo Dairy Cooperative");
        dataManager = AppHost.dataManager();
        AppHost.grantAllPermissions();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        cloud.stop();
    }

    /** A phone that registered and signed in (LoginJobsTest): credentials and a live session. */
    private void signedIn(String userType, String orgCode) {
        String password = cloud.addDevice(DEVICE, "9876543210", userType, orgCode);
        dataManager.setImei(DEVICE);
        dataManager.setPassword(password);
        dataManager.setRegistrationStatus(true);
        dataManager.setUserType(userType);
        // orgDetails starts as the literal text null, so the later contains("DEMO01") checks pass
        // only once the app has stored the cloud's device details.
        dataManager.setOrgDetails("null");
        // The 200 is asserted here so that a refused login fails at this point rather than in a
        // later await. The logged-in flag is set only after the session exists.
        assertEquals(200, dataManager.login(DEVICE, password).blockingGet().code());
        dataManager.setUserLoggedIn(true);
    }

    private void openHome() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // Data binding keeps the binding object as a tag under R.id.dataBinding on the root view.
        // Reading it back gives the same binding the activity updates.
        binding = (ActivityHomeBinding) content.getChildAt(0).getTag(R.id.dataBinding);
    }

    private ContentMainDashboardBinding dashboard() {
        return binding.appBarDashboard.contentMainDashboard;
    }

    private String title() {
        return String.valueOf(binding.appBarDashboard.toolbar.getTitle());
    }

    private Intent startedService() {
        // Each call removes and returns the next recorded service start, and returns null when
        // none is left.
        return shadowOf(AppHost.app()).getNextStartedService();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void startUpAppliesTheCloudsDeviceDetailsConfigAndSettings() throws Exception {
        signedIn("WILD", "DEMO01");
        cloud.setDeviceConfig(null, CONFIG);
        cloud.setAppSettings(null, SETTINGS);

        openHome();
        // The settings and the device details arrive on separate requests, so each is awaited on
        // its own.
        await("app settings applied", () -> title().equals("Demo Dairy"));
        await("device details stored", () -> dataManager.getOrgDetails().contains("DEMO01"));

        assertEquals("Village 12", String.valueOf(binding.appBarDashboard.toolbar.getSubtitle()));
        assertEquals(View.VISIBLE, dashboard().marqueeTV.getVisibility());
        assertEquals("Evening collection at 5", dashboard().marqueeTV.getText().toString());
        assertEquals(16 * 2f, dashboard().marqueeTV.getTextSize(), 0.5f); // 16 sp at xhdpi
        assertEquals(View.VISIBLE, dashboard().copyrightTv.getVisibility());
        assertEquals("(c) Demo Dairy", dashboard().copyrightTv.getText().toString());
        Menu menu = binding.navView.getMenu();
        assertTrue(menu.findItem(R.id.nav_dpn_config).isVisible());
        assertTrue(menu.findItem(R.id.nav_logout).isVisible());
        assertFalse(menu.findItem(R.id.nav_center_location).isVisible());
        assertFalse(menu.findItem(R.id.nav_qr_code).isVisible());
        assertEquals(CONFIG, dataManager.getDeviceConfigServerJson());
        assertEquals(SETTINGS, dataManager.getAppSettingsServerJson());
        assertEquals("WILD", dataManager.getUserType());
        // a WILD user needs no organisation: the collection service starts
        assertEquals(ForegroundService.class.getName(), startedService().getComponent().getClassName());
        // A WILD user with an organisation gets no org-code prompt, so no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(cloud.requests().containsAll(List.of("GET /moolite/android/device -> 200",
                "GET /moolite/android/app/config -> 200", "GET /moolite/android/app/config/settings -> 200")));

        // once the screen is gone, its clock no longer runs
        controller.pause().stop().destroy();
        controller = null;
        // Advances the main looper clock by ten seconds. A next scheduled time of zero means no
        // callback is still queued, so the destroyed screen left nothing repeating.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void cloudDownUsesTheStoredConfigAndTheBuiltInSettings() throws Exception {
        signedIn("WILD", "DEMO01");
        dataManager.setDeviceConfigServerJson(CONFIG);
        // The stored config is in place before the server stops, so every start-up request fails
        // and the screen relies on local data.
        cloud.stop();

        openHome();
        await("default settings applied", () -> dashboard().logoLl.getVisibility() == View.VISIBLE);

        // assets/DefaultAppSettings.json: only the logo container is shown
        assertEquals(AppHost.app().getString(R.string.app_name), title());
        assertEquals(View.GONE, dashboard().marqueeTV.getVisibility());
        assertEquals(View.GONE, dashboard().copyrightTv.getVisibility());
        // The drawer still follows the stored CONFIG even though the server is down.
        assertFalse(binding.navView.getMenu().findItem(R.id.nav_qr_code).isVisible());
        assertTrue(binding.navView.getMenu().findItem(R.id.nav_logout).isVisible());
    }

    @Test
    public void cloudWithoutSettingsUsesTheStoredSettings() throws Exception {
        signedIn("WILD", "DEMO01");
        cloud.setDeviceConfig(null, CONFIG);
        // The server has device config but no settings. Its 404 for settings sends the screen to
        // the settings JSON stored here.
        dataManager.setAppSettingsServerJson(SETTINGS);

        openHome();
        await("stored settings applied", () -> title().equals("Demo Dairy"));

        assertTrue(cloud.requests().contains("GET /moolite/android/app/config/settings -> 404"));
        assertEquals("(c) Demo Dairy", dashboard().copyrightTv.getText().toString());
    }

    @Test
    public void orgCodeDialogMapsASingleUserAndStartsTheService() throws Exception {
        // A SINGLE user with no organisation is asked for an org code once the device details come
        // back.
        signedIn("SINGLE", null);
        openHome();
        await("device details fetched", () -> cloud.requests().contains("GET /moolite/android/device -> 200"));
        // Gives the dialog time to appear after the device-details answer is handled.
        AppHost.settle(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText orgCode = dialog.findViewById(R.id.org_id_et);
        View submit = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

        submit.performClick();
        await("empty code message", () -> AppHost.app().getString(R.string.org_code_error_empty_org_code)
                .equals(String.valueOf(orgCode.getError())));

        // The server knows no such code and answers 404. The dialog stays open and the collection
        // service is not started.
        orgCode.setText("NOPE99");
        submit.performClick();
        await("unknown code message", () -> AppHost.app().getString(R.string.org_code_error_no_org_found)
                .equals(String.valueOf(orgCode.getError())));
        assertTrue(dialog.isShowing());
        assertNull(startedService());

        orgCode.setText("DEMO01");
        // DEMO01 is accepted with a 200. The cloud's device record takes the code, the app stores
        // the org details, and only then is the service started.
        submit.performClick();
        await("dialog closed", () -> !dialog.isShowing());

        assertEquals("DEMO01", cloud.device(DEVICE).orgCode);
        assertTrue(dataManager.getOrgDetails().contains("\"orgCode\":\"DEMO01\""));
        assertEquals(ForegroundService.class.getName(), startedService().getComponent().getClassName());
        assertTrue(cloud.requests().containsAll(List.of("POST /moolite/android/device/org -> 404",
                "POST /moolite/android/device/org -> 200")));
    }

    @Test
    public void logoutFromTheDrawerEndsTheSessionAndOpensLogin() throws Exception {
        signedIn("WILD", "DEMO01");
        cloud.setDeviceConfig(null, CONFIG);
        openHome();
        // Builds the foreground service from the intent HomeActivity started, so the logout's
        // effect on a running instance can be checked.
        ServiceController<ForegroundService> service = Robolectric.buildService(ForegroundService.class,
                startedService()).create().startCommand(0, 1);
        await("start-up done", () -> cloud.requests().contains("GET /moolite/android/app/config -> 200"));
        // Clears the recorded activity starts so that getNextStartedActivity returns the one the
        // logout opens.
        shadowOf(AppHost.app()).clearNextStartedActivities();

        // Runs the drawer item's action the same way a tap would.
        binding.navView.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        await("logout reached the cloud", () -> cloud.requests().contains("POST /moolite/logout -> 200"));

        assertFalse(dataManager.isUserLoggedIn());
        // A session count of zero shows that the cloud dropped the session the logout ended.
        assertEquals(0, cloud.sessionCount());
        assertTrue(controller.get().isFinishing());
        Intent login = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // isStoppedBySelf holds only if the service called stopSelf during the logout.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
