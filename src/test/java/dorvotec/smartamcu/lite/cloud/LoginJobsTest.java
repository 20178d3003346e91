/*
 * Drives LoginActivity under Robolectric against a local CloudServer. It covers OTP registration
 * of a new phone and sign-in of a phone that is already registered. setUp installs Play services,
 * grants permissions and fixes the secure ANDROID_ID that the app sends as the device id.
 * openLogin builds the activity, takes its data binding and LoginViewModel, and waits for the view
 * model's asynchronous set-up. Tests then type into the bound views and check the texts shown,
 * DataManager's stored state, the next app screen started and the server's exact request log.
 */
package dorvotec.smartamcu.lite.cloud;

import static dorvotec.smartamcu.lite.AppHost.await;
import static dorvotec.smartamcu.lite.cloud.CloudRun.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import java.time.Duration;
import java.util.List;

import dorvotec.smartamcu.lite.AppHost;
import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.databinding.ActivityLoginBinding;
import dorvotec.smartamcu.lite.ui.home.HomeActivity;
import dorvotec.smartamcu.lite.ui.login.LoginActivity;
import dorvotec.smartamcu.lite.ui.login.LoginViewModel;
import peers.cloud.CloudServer;

/**
 * S2: the login screen against the cloud stand-in: OTP registration (E1, E2, E3) and the sign-in of a
 * registered phone, with the answers the screen shows for the cloud's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private static final String ANDROID_ID = "a1b2c3d4e5f60718";
    /**
     * MOBILE passes the app's number check, while "5876543210" in
     * invalidNumberIsRefusedBeforeAnyRequest differs only in its first digit and is refused.
     */
    private static final String MOBILE = "9876543210";

    private CloudServer cloud;
    private DataManager dataManager;
    private ActivityController<LoginActivity> controller;
    private ActivityLoginBinding binding;
    private LoginViewModel viewModel;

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
        dataManager = AppHost.dataManager();
        AppHost.installPlayServices();
        AppHost.grantAllPermissions();
        // the phone's own id, which the app sends as deviceId from Android Q on
        Settings.Secure.putString(AppHost.app().getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        cloud.stop();
    }

    private void openLogin() throws Exception {
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        binding = (ActivityLoginBinding) content.getChildAt(0).getTag(R.id.dataBinding);
        // ViewModelProvider on the same activity returns the instance already held in that
        // activity's store, so the test reads and watches the screen's own fields.
        viewModel = new ViewModelProvider(controller.get()).get(LoginViewModel.class);
        // initVM arrives from a background thread and clears the OTP field
        await("login screen set up", () -> "".equals(viewModel.otp.get()));
    }

    private void requestOtp(String mobile) {
        binding.mobileNumberEt.setText(mobile);
        binding.loginBtn.performClick();
    }

    private boolean shows(int stringRes) {
        String text = AppHost.app().getString(stringRes);
        // Each shown text is trimmed before comparing, so views with padding spaces or a trailing
        // newline still match the resource string.
        return shownTexts(controller.get().getWindow().getDecorView()).stream().anyMatch(t -> t.trim().equals(text));
    }

    /** The app screen the login screen opened, past the phone-number hint picker of Play services; null if none. */
    private String startedScreen() {
        // Intents with no component, such as the hint picker's, are skipped. The loop consumes
        // every intent it reads, so a second call sees only later starts.
        for (Intent next; (next = shadowOf(AppHost.app()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
        }
        return null;
    }

    @Test
    public void registrationByOtpSignsInAndOpensHome() throws Exception {
        openLogin();
        requestOtp(MOBILE);
        await("OTP screen", () -> binding.otpLl.getVisibility() == View.VISIBLE);

        String otp = cloud.otpFor(MOBILE);
        assertNotNull(otp);
        // The registration the cloud received carries ANDROID_ID as its deviceId.
        assertEquals(ANDROID_ID, cloud.device(ANDROID_ID).registration.path("deviceId").asText());
        // The countdown reads 60s or 59s depending on whether its first tick has already run.
        assertTrue(binding.progressBarInsideText.getText().toString().matches("(60|59)s"));
        // Idling 61 seconds of looper time runs the whole countdown down to 0s, and the resend
        // option then appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("0s", binding.progressBarInsideText.getText().toString());
        assertTrue(viewModel.showResendOTP.get());

        binding.otpEt.setText(otp); // six digits: the screen verifies at once
        await("signed in", dataManager::isUserLoggedIn);

        assertEquals(ANDROID_ID, dataManager.getImei());
        assertEquals(cloud.device(ANDROID_ID).password, dataManager.getPassword());
        assertTrue(dataManager.isUserRegistered());
        assertEquals(MOBILE, dataManager.getMobileNo());
        assertEquals("SINGLE", dataManager.getUserType());
        assertTrue(dataManager.getCookie().startsWith("JSESSIONID="));
        assertEquals(HomeActivity.class.getName(), startedScreen());
        assertTrue(controller.get().isFinishing());
        // The exact list rules out extra requests: OTP get answers 200, verify answers 202, then a
        // single login answers 200.
        assertEquals(List.of("POST /moolite/public/otp/get -> 200", "POST /moolite/public/otp/verify -> 202",
                "POST /moolite/login -> 200"), cloud.requests());
    }

    /** Play services, which holds the SMS retriever's send permission, as the sender of its broadcasts. */
    private static Context playServices() throws Exception {
        // Installs a package record for Play services that declares the SMS retriever's send
        // permission as granted. A context created for that package then sends broadcasts as a
        // holder of that permission.
        PackageInfo gms = AppHost.app().getPackageManager().getPackageInfo("com.google.android.gms", 0);
        gms.requestedPermissions = new String[]{SmsRetriever.SEND_PERMISSION};
        gms.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(AppHost.app().getPackageManager()).installPackage(gms);
        return AppHost.app().createPackageContext("com.google.android.gms", 0);
    }

    @Test
    public void otpSmsRetrievedByPlayServicesSignsIn() throws Exception {
        openLogin();
        requestOtp(MOBILE);
        await("OTP screen", () -> binding.otpLl.getVisibility() == View.VISIBLE);
        Intent retrieved = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, cloud.smsFor(MOBILE));

        // the same broadcast from a sender without Play services' permission is not taken
        AppHost.app().sendBroadcast(retrieved);
        AppHost.settle(200);
        // The OTP field is still empty, which shows the receiver ignored the broadcast from the
        // app's own context.
        assertEquals("", binding.otpEt.getText().toString());

        playServices().sendBroadcast(retrieved);
        await("signed in", dataManager::isUserLoggedIn);
        assertEquals(cloud.device(ANDROID_ID).password, dataManager.getPassword());
    }

    @Test
    public void wrongOtpIsRefused() throws Exception {
        openLogin();
        requestOtp(MOBILE);
        await("OTP screen", () -> binding.otpLl.getVisibility() == View.VISIBLE);
        // Picks whichever of two six-digit codes differs from the real one, so the right code is
        // never sent by chance.
        String wrong = "123456".equals(cloud.otpFor(MOBILE)) ? "654321" : "123456";

        binding.otpEt.setText(wrong);
        await("invalid OTP message", () -> shows(R.string.invalid_otp));

        assertFalse(dataManager.isUserRegistered());
        assertFalse(dataManager.isUserLoggedIn());
        // After the refusal no app screen has been started.
        assertNull(startedScreen());
    }

    @Test
    public void invalidNumberIsRefusedBeforeAnyRequest() throws Exception {
        openLogin();
        requestOtp("5876543210");
        AppHost.settle(200);

        assertTrue(shows(R.string.invalid_mobile_number));
        // The empty request log shows the number was refused on the phone without reaching the
        // cloud.
        assertEquals(List.of(), cloud.requests());
        assertEquals(View.GONE, binding.otpLl.getVisibility());
    }

    @Test
    public void otpRequestAnswersOtherThan200AreShown() throws Exception {
        openLogin();
        // 201: the cloud holds the phone for approval
        cloud.setApprovalRequired(true);
        requestOtp(MOBILE);
        await("approval message", () -> shows(R.string.approval_msg));
        assertEquals(View.GONE, binding.otpLl.getVisibility());

        // 500: each entry of the cloud's errors list is shown
        Settings.Secure.putString(AppHost.app().getContentResolver(), Settings.Secure.ANDROID_ID, "");
        controller.pause().stop().destroy();
        openLogin();
        requestOtp(MOBILE);
        // The shown text ends with a newline, and the exact match includes it.
        await("error list", () -> shownTexts(controller.get().getWindow().getDecorView()).contains("Device id missing\n"));
        // Index 1 because the first request in the log is the earlier 201 approval answer.
        assertEquals("POST /moolite/public/otp/get -> 500", cloud.requests().get(1));
    }

    @Test
    public void registeredPhoneSignsInWithStoredCredentials() throws Exception {
        // With stored credentials and the registration flag set, the login button signs in
        // directly, and the number field comes prefilled.
        String password = cloud.addDevice(ANDROID_ID, MOBILE, "SINGLE", null);
        dataManager.setImei(ANDROID_ID);
        dataManager.setPassword(password);
        dataManager.setMobileNo(MOBILE);
        dataManager.setRegistrationStatus(true);
        openLogin();
        assertEquals(MOBILE, binding.mobileNumberEt.getText().toString());

        binding.loginBtn.performClick();
        await("signed in", dataManager::isUserLoggedIn);

        assertEquals(HomeActivity.class.getName(), startedScreen());
        assertEquals(List.of("POST /moolite/login -> 200"), cloud.requests());
        // Exactly one login request and one session: no OTP step runs for a registered phone.
        assertEquals(1, cloud.sessionCount());
    }

    @Test
    public void refusedCredentialsKeepTheUserOnLogin() throws Exception {
        cloud.addDevice(ANDROID_ID, MOBILE, "SINGLE", null);
        dataManager.setImei(ANDROID_ID);
        // The stale password makes the server answer 406, and the screen shows only the generic
        // unknown-error text.
        dataManager.setPassword("stale-password");
        dataManager.setMobileNo(MOBILE);
        dataManager.setRegistrationStatus(true);
        openLogin();

        binding.loginBtn.performClick();
        await("error shown", () -> shows(R.string.unknown_error));

        assertEquals(List.of("POST /moolite/login -> 406"), cloud.requests());
        assertFalse(dataManager.isUserLoggedIn());
        assertNull(startedScreen());
    }
}
