package dorvotec.smartamcu.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import dorvotec.smartamcu.lite.data.DataManager;

/**
 * The host's part in Robolectric runs: what the device and the user do around the app (grant the
 * permissions asked for, have Google Play services installed, open the activity that the app starts,
 * let the main looper run).
 */
public final class AppHost {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "test-worker");
        t.setDaemon(true);
        return t;
    });

    private AppHost() {}

    /** Runs database work off the main thread (the test's), where Room refuses it, as the app's jobs do. */
    public static <T> T off(Callable<T> work) throws Exception {
        return WORKER.submit(work).get(20, TimeUnit.SECONDS);
    }

    /** Lets the main looper and the app's worker threads run until the condition holds (20 s at most). */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                org.junit.Assert.fail("Timed out waiting for: " + what);
            }
            settle(20);
        }
    }

    public static MooLiteApplication app() {
        return (MooLiteApplication) RuntimeEnvironment.getApplication();
    }

    /** The app's DataManager, as its Dagger graph injected it. */
    public static DataManager dataManager() {
        return app().dataManager;
    }

    /** The user accepts every permission the manifest asks for. */
    public static void grantAllPermissions() throws Exception {
        PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app()).grantPermissions(info.requestedPermissions);
    }

    /** Google Play services is a program of the device: it is present with this version. */
    public static void installPlayServices() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionName = "20.7.0";
        gms.setLongVersionCode(20_700_000L);
        shadowOf(app().getPackageManager()).installPackage(gms);
    }

    /** Runs the main looper, and lets background threads post to it, for the given time. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the activity that the app started last, as the system would; null when none was started. */
    public static Activity followStartedActivity() throws ClassNotFoundException {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
