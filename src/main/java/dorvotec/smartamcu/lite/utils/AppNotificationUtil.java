/*
 * Reports whether the app can show notifications. The app-level switch from
 * NotificationManagerCompat is read first, and on Android 8.0 or later a channel set to importance
 * NONE also turns the answer to false.
 */
package dorvotec.smartamcu.lite.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import timber.log.Timber;

public class AppNotificationUtil {

    private static boolean isNotificationChannelBlocked(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returning false here means "not blocked", so without a NotificationManager the answer
        // rests on the app-level setting alone.
        if (notificationManager == null) {
            Timber.e("Notification manager is null.");
            return false;
        }
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(AppConstants.NOTIFICATION_ID.LITE_APP_CHANNEL_ID);
        // A channel that has not been created yet counts as not blocked.
        return notificationChannel != null && notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE;
    }

    public static boolean isNotificationEnabled(Context context) {
        boolean isNotificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        // The version check runs first, so getNotificationChannel is never reached below Android
        // 8.0. For example, notifications on app-wide but channel importance NONE gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isNotificationChannelBlocked(context)) {
            isNotificationEnabled = false;
        }
        return isNotificationEnabled;
    }
}
