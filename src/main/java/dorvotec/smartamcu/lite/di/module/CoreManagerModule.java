/*
 * Hands out Android system services, each looked up by its Context service name and cast to its
 * manager type, using the Context bound under @ApplicationContext. The Bluetooth adapter differs:
 * it comes from BluetoothAdapter.getDefaultAdapter() and needs no Context. Nothing is cached here,
 * so each call repeats its lookup.
 */
package dorvotec.smartamcu.lite.di.module;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import dorvotec.smartamcu.lite.di.qualifier.ApplicationContext;

public class CoreManagerModule {

    LayoutInflater providesLayoutInflater(@ApplicationContext Context context){
        // Taken from the application context, so views it inflates use the application's theme
        // rather than an activity's.
        return (LayoutInflater) context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Provide input method manager
     */
    InputMethodManager providesInputMethodManager(@ApplicationContext Context context) {
        // Unlike most lookups here, this calls getSystemService on the passed context directly;
        // since that context is the Application itself, getApplicationContext() would return the
        // same object.
        return ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    /**
     * Provide connectivity manager for wifi/network states
     */
    ConnectivityManager providesConnectivityManager(@ApplicationContext Context context) {
        return ((ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /**
     * Provide wifi manager for wifi/network states
     */
    WifiManager providesWifiManager(@ApplicationContext Context context) {
        // Looked up through the application context; a WifiManager taken from an activity context
        // could hold on to that activity.
        return ((WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE));
    }

    /**
     * Provide notification manager
     */
    NotificationManager providesNotificationManager(@ApplicationContext Context context) {
        return ((NotificationManager) context.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Provide Telephony manager
     */
    TelephonyManager providesTelephonyManager(@ApplicationContext Context context) {
        return (TelephonyManager) context.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Provide the default bluetooth adapter
     */
    BluetoothAdapter providesBluetoothAdapter(){
        // Static lookup, independent of any Context; it returns null on a device without
        // Bluetooth, and that null reaches the caller unchanged.
        return BluetoothAdapter.getDefaultAdapter();
    }

    LocationManager providesLocationManager(@ApplicationContext Context context) {
        // Like the input method lookup, this uses the passed context directly, which for
        // @ApplicationContext is already the Application.
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
