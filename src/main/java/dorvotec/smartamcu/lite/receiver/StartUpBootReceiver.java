/*
 * Launches SplashActivity on any broadcast this receiver gets, without checking the intent's
 * action.
 */
package dorvotec.smartamcu.lite.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

import dorvotec.smartamcu.lite.ui.splash.SplashActivity;

public class StartUpBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("After boot received lite app launched.");
        Intent startIntent = new Intent(context, SplashActivity.class);
        // NEW_TASK is needed to start an activity from a receiver's non-activity context.
        // CLEAR_TASK clears the existing task before the splash screen opens.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(startIntent);
    }
}
