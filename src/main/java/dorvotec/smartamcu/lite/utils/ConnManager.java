/*
 * Controls which network the app process uses and which Wi‑Fi NetworkCallback is registered with
 * ConnectivityManager. requestWifiLayer replaces the earlier callback with the one set through
 * setWifiNetworkCallback and asks for a Wi‑Fi transport. switchToNetwork binds the process to a
 * Network, or clears the binding with null, and logs details for Wi‑Fi. resetConnection clears the
 * binding, releases the callback and turns Wi‑Fi off, with currentNetwork recording which callback
 * was last registered.
 */
package dorvotec.smartamcu.lite.utils;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;

import timber.log.Timber;

import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.traffic.WifiNetworkCallback;

public class ConnManager {

    private final ConnectivityManager connectivityManager;

    private final WifiManager wifiManager;

    private final DeviceUtils deviceUtils;

    /**
     * Registered by requestWifiLayer, so setWifiNetworkCallback must be called before that.
     */
    private WifiNetworkCallback wifiNetworkCallback;

    /**
     * The callback last passed to requestNetwork, or null before the first request;
     * resetConnection unregisters it but leaves the field set.
     */
    private ConnectivityManager.NetworkCallback currentNetwork;

    public ConnManager(ConnectivityManager connectivityManager, WifiManager wifiManager, DeviceUtils deviceUtils) {
        this.connectivityManager = connectivityManager;
        this.wifiManager = wifiManager;
        this.deviceUtils = deviceUtils;
    }

    private void printInfo(Network network) {
        try {

            // getNetworkInfo(Network) exists only from Lollipop, so older releases log with no
            // type or name.
            final NetworkInfo networkInfo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? this.connectivityManager.getNetworkInfo(network) : null;

            boolean isAMCUWifi = false;
            boolean isMobile = false;
            if (networkInfo != null) {
                isAMCUWifi = networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
                isMobile = networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
            }
            // The name comes from the NetworkInfo extra, else from DeviceUtils; surrounding quotes
            // are then stripped, so "AMCU1" logs as AMCU1.
            String SSID = networkInfo != null ? this.connectivityManager.getNetworkInfo(network).getExtraInfo() : null;
            if (SSID == null) {
                SSID = deviceUtils.getWifiSSID();
            }
            if (StringUtils.isNotEmpty(SSID) && SSID.contains("\"")) {
                SSID = SSID.replaceAll("\"", "");
            }
            Timber.i("networkInfo " + (networkInfo != null ? "not null " : "null") + " wifi " + isAMCUWifi + " mobile " + isMobile + " " + (SSID != null ? "SSID :: " + SSID : ""));

            // Android reports <unknown ssid> when it withholds the network name, and in that case
            // the enable_gps_message toast is shown.
            if (StringUtils.isNotEmpty(SSID) && SSID.equals("<unknown ssid>")) {
                deviceUtils.showToastCustom(R.drawable.alert_icon, R.string.enable_gps_message);
            }

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void turnOffWifi() {
        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
        }
    }

    private void unregisterCallback(ConnectivityManager.NetworkCallback networkCallback) {
        try {
            // Skips unregistering until some callback has been requested; both callers pass
            // currentNetwork, so this check tests the same object as the argument.
            if (currentNetwork == null) {
                Timber.w( "currentNetwork was null....unregister ignored ");
                return;
            }
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (Exception e) {
            // ConnectivityManager throws when asked to unregister a callback it does not hold,
            // such as one already released by resetConnection, and that is swallowed here.
            Timber.w( "Ignore exception...its for unregistered callbacks.");
        }
    }

    public boolean isAlreadyConnected() {
        // Counts as connected only when the process is bound to a specific network; below Lollipop
        // there is no binding API and the answer is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return connectivityManager.getBoundNetworkForProcess() != null;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return ConnectivityManager.getProcessDefaultNetwork() != null;
        }
        return false;
    }

    public void requestWifiLayer() {
        NetworkRequest.Builder networkRequest = new NetworkRequest.Builder();
        networkRequest.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The old callback is unregistered before the new one is stored, so repeat calls do not
        // leave the old object registered.
        unregisterCallback(currentNetwork);
        currentNetwork = wifiNetworkCallback;
        connectivityManager.requestNetwork(networkRequest.build(), currentNetwork);
    }

    public void resetConnection() {
        Timber.i( "resetAMCUWifiConnection");
        // The process binding is cleared first, then the callback is released, then Wi‑Fi is
        // turned off.
        switchToNetwork(null, CON_TYPE.NONE);
        unregisterCallback(currentNetwork);
        turnOffWifi();
    }

    public void setWifiNetworkCallback(WifiNetworkCallback wifiNetworkCallback) {
        this.wifiNetworkCallback = wifiNetworkCallback;
    }

    public void switchToNetwork(Network network, CON_TYPE type) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Passing null removes the binding, so traffic goes back to the system default
                // network.
                boolean isSuccess = connectivityManager.bindProcessToNetwork(network);
                Timber.i("bindProcessToNetwork %s", isSuccess);
                if (type == CON_TYPE.WIFI) {
                    printInfo(network);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lollipop uses the older static call with the same effect.
                boolean isSuccess = ConnectivityManager.setProcessDefaultNetwork(network);
                Timber.i("bindProcessToNetwork %s", isSuccess);
                if (type == CON_TYPE.WIFI) {
                    printInfo(network);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    public enum CON_TYPE {
        WIFI,
        MOBILE,
        NONE;
    }
}
