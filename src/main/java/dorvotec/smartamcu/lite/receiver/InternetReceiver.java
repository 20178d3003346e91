/*
 * Reacts to connectivity broadcasts by classifying the active network as Wi‑Fi, mobile or none,
 * and reports the result in-process as a "CONNECTIVITY_ACTION" local broadcast whose
 * "CONNECTIVITY_EXTRA" string tells listeners which case applies. Wi‑Fi is split further by
 * comparing the current SSID with the injected ssidList: a listed SSID is reported as AMCU Wi‑Fi,
 * and any other SSID as other Wi‑Fi. On other Wi‑Fi or mobile data, pushToCloud starts an upload
 * through DefaultHelper, and a successful upload fires the "update.from.db" local broadcast.
 * Dependencies are filled by AndroidInjection at the top of each onReceive, so the fields are null
 * until that call.
 */
package dorvotec.smartamcu.lite.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.android.AndroidInjection;

import timber.log.Timber;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.di.qualifier.WifiSSID;
import dorvotec.smartamcu.lite.task.PushToCloudListener;
import dorvotec.smartamcu.lite.utils.DefaultHelper;

/*
 * If Wifi is ON => Check it is internet wifi or amcu wifi
 * */
public class InternetReceiver extends BroadcastReceiver {

    ConnectivityManager connectivityManager;

    DataManager dataManager;

    DefaultHelper defaultHelper;

    /**
     * SSIDs, without surrounding quotes, that mark a Wi‑Fi network as the AMCU network. Matching
     * uses List.contains, so it is exact and case-sensitive.
     */
    @WifiSSID
    List<String> ssidList;

    /**
     * App-level codes returned by getConnectivityStatus. They are separate from
     * ConnectivityManager's own TYPE_WIFI and TYPE_MOBILE values.
     */
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_NOT_CONNECTED = 3;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must run before anything else, because the switch below reads ssidList and
        // defaultHelper, which stay null until injection sets them.
        AndroidInjection.inject(this, context);
        Timber.d("onReceive: ");
        int conn = getConnectivityStatus(context);
        switch (conn) {
            case TYPE_WIFI:
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager == null) {
                    Timber.e("wifi manager is null.");
                    return;
                }
                // getSSID can return the name wrapped in double quotes. Stripping every quote
                // turns "\"Farm1\"" into Farm1 so it can match the plain entries in ssidList.
                String wifiSSID = wifiManager.getConnectionInfo().getSSID().replaceAll("\"", "");
                // On this branch listeners are told the device is on the AMCU network, and no
                // cloud push is started.
                if (ssidList.contains(wifiSSID)) {
                    Timber.d("TYPE_AMCU_WIFI");
                    Intent connectivityIntent = new Intent("CONNECTIVITY_ACTION");
                    connectivityIntent.putExtra("CONNECTIVITY_EXTRA", "EXTRA_AMCU_WIFI");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(connectivityIntent);
                } else {
                    Timber.d("TYPE_WIFI");
                    Intent connectivityIntent = new Intent("CONNECTIVITY_ACTION");
                    connectivityIntent.putExtra("CONNECTIVITY_EXTRA", "EXTRA_OTHER_WIFI");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(connectivityIntent);
                    // Uploads start only on non-AMCU Wi‑Fi and on mobile data.
                    pushToCloud(context);
                }
                break;
            case TYPE_MOBILE:
                Timber.d("TYPE_MOBILE");
                Intent connectivityIntent = new Intent("CONNECTIVITY_ACTION");
                connectivityIntent.putExtra("CONNECTIVITY_EXTRA", "EXTRA_MOBILE");
                LocalBroadcastManager.getInstance(context).sendBroadcast(connectivityIntent);
                pushToCloud(context);
                break;
            // Also reached when the ConnectivityManager is missing, or when the active network is
            // neither Wi‑Fi nor mobile, such as Ethernet.
            case TYPE_NOT_CONNECTED:
                Timber.d("TYPE_NOT_CONNECTED");
                Intent noInternetIntent = new Intent("CONNECTIVITY_ACTION");
                noInternetIntent.putExtra("CONNECTIVITY_EXTRA", "EXTRA_NO_INTERNET");
                LocalBroadcastManager.getInstance(context).sendBroadcast(noInternetIntent);
                break;
            // getConnectivityStatus returns only the three codes above, so this branch runs only
            // if another code is added there.
            default:
                Timber.d("UNKNOWN_STATE");
                break;
        }
    }

    /**
     * Hands an upload to DefaultHelper.pushToCloudV2. On success the callback asks in-process
     * listeners to reload from the database. A failure is only logged, and nothing here retries
     * it.
     */
    private void pushToCloud(final Context context) {
        defaultHelper.pushToCloudV2(new PushToCloudListener() {

            @Override
            public void onUploadComplete() {
                Timber.i("onUploadComplete()");
                LocalBroadcastManager.getInstance(context).sendBroadcast(
                        new Intent("dorvotec.smartamcu.lite.update.from.db"));

            }

            @Override
            public void onUploadError(Throwable e) {
                Timber.e("onUploadError");
                Timber.e(e);
            }
        });
    }

    /*
     * =====================================================
     *  getConnectivityStatus(final Context context)
     * This method will give status of internet
     * weather it is through wifi, mobile data or not connected
     * =====================================================
     */
    private int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            Timber.e("ConnectivityManager is null.");
            return TYPE_NOT_CONNECTED;
        }
        // Only the currently active network counts. A null result means there is no default
        // network and falls through to TYPE_NOT_CONNECTED.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                return TYPE_WIFI;

            if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                return TYPE_MOBILE;
        }
        return TYPE_NOT_CONNECTED;
    }

}
