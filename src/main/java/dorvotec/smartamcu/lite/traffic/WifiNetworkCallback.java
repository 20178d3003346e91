/*
 * Receives ConnectivityManager network callbacks and passes them to one
 * AMCUWifiConnectionListener. An available network is reported through
 * onAMCUWifiConnectedAfterLollipop, while a lost network, or any exception while handling an
 * available one, leads to resetAMCUWifiConnection. The SSID is worked out only for logging. Both
 * callbacks use the listener without a null check, so setAmcuWifiConnectionListener has to be
 * called before any callback arrives.
 */
package dorvotec.smartamcu.lite.traffic;

import android.net.ConnectivityManager;
import android.net.Network;

import timber.log.Timber;

import dorvotec.smartamcu.lite.services.AMCUWifiConnectionListener;
import dorvotec.smartamcu.lite.utils.DeviceUtils;

public class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {

    private final ConnectivityManager connectivityManager;
    private final DeviceUtils deviceUtils;
    private AMCUWifiConnectionListener amcuWifiConnectionListener;

    public WifiNetworkCallback(ConnectivityManager connectivityManager, DeviceUtils deviceUtils) {
        this.connectivityManager = connectivityManager;
        this.deviceUtils = deviceUtils;
    }

    /**
     * Uses the network's extra info first and falls back to DeviceUtils.getWifiSSID only when that
     * is null. It then strips every double quote, so "\"Farm\"" becomes "Farm". An exception is
     * logged instead of thrown, and the method returns whatever was found before it, which may be
     * null.
     */
    private String getSSIDFromNetwork(Network network) {

        String ssid = null;
        try {
            if (connectivityManager.getNetworkInfo(network) != null)
                ssid = connectivityManager.getNetworkInfo(network).getExtraInfo();

            if (ssid == null)
                ssid = deviceUtils.getWifiSSID();

            if (ssid != null && ssid.contains("\""))
                ssid = ssid.replaceAll("\"", "");
        } catch (Exception e) {
            Timber.e(e);
        }

        return ssid;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        Timber.i("onAvailable: ");
        // Any exception here, including one from the listener, is passed to Timber.e and then resets
        // the connection through the listener instead of propagating.
        try {
            Timber.w("onAvailable : %s", getSSIDFromNetwork(network));
            amcuWifiConnectionListener.onAMCUWifiConnectedAfterLollipop(network);
        } catch (Exception e) {
            Timber.e(e);
            amcuWifiConnectionListener.resetAMCUWifiConnection();
        }
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        Timber.i("onLost: ");
        amcuWifiConnectionListener.resetAMCUWifiConnection();
    }

    public void setAmcuWifiConnectionListener(AMCUWifiConnectionListener amcuWifiConnectionListener) {
        this.amcuWifiConnectionListener = amcuWifiConnectionListener;
    }
}
