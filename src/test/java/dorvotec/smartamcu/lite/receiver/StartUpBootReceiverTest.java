/*
 * Sends ACTION_BOOT_COMPLETED to the application and runs the main looper so the registered
 * receiver handles it. Then it checks that the next started activity is SplashActivity, launched
 * with both NEW_TASK and CLEAR_TASK set.
 */
package dorvotec.smartamcu.lite.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dorvotec.smartamcu.lite.AppHost;
import dorvotec.smartamcu.lite.ui.splash.SplashActivity;

/** B12: after boot the system delivers BOOT_COMPLETED to the receiver the manifest registers; it opens the splash. */
@RunWith(RobolectricTestRunner.class)
public class StartUpBootReceiverTest {

    @Test
    public void bootCompletedStartsSplash() {
        AppHost.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcast delivery is queued on the main looper, so without idling no started activity
        // would be recorded yet.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent started = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
