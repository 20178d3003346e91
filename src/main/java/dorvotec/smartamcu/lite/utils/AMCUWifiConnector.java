/*
 * Connects the device to a given Wi‑Fi network through WifiManager and then, when a ConnManager is
 * passed, asks it to request a Wi‑Fi network layer. connectTo turns Wi‑Fi on if it is off and
 * hands off to connectWifi. connectWifi first removes each saved network whose unquoted name is in
 * ssidList or equals the target. It then finds or adds a configuration for the target, disables
 * the saved networks it passes over on the way, and enables the chosen id. Short Thread.sleep
 * pauses separate the WifiManager calls, so a connect blocks the calling thread for a while.
 */
package dorvotec.smartamcu.lite.utils;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import androidx.annotation.WorkerThread;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import dorvotec.smartamcu.lite.di.qualifier.WifiSSID;

public class AMCUWifiConnector {


    /**
     * Sentinel returned by getCorrectNetId only when the saved-network list is null; connectWifi
     * skips connecting when it sees this value, or -1 from a refused addNetwork.
     */
    private static final int WIFI_ERROR = 848484111;

    /**
     * Filled by injection under the WifiSSID qualifier, after the constructor runs, so it stays
     * null until then and must be set before connectTo is called; any saved network whose unquoted
     * SSID appears here is removed before each connect.
     */
    @WifiSSID
    @Inject
    List<String> ssidList;

    private WifiManager wifiManager;


    @Inject
    AMCUWifiConnector(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    private void connectWifi(String SSID, String passwordPhrase, ConnManager connManager) {
        Timber.i("Connecting to Wifi-SSID %s", SSID);
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        // WifiConfiguration expects the SSID and pre-shared key wrapped in double quotes, so an
        // SSID AMCU1 is stored as "AMCU1".
        wifiConfiguration.SSID = "\"" + SSID + "\"";
        wifiConfiguration.preSharedKey = "\"" + passwordPhrase + "\"";
        // Removal runs before the lookup, so any saved entry for the target whose removal
        // succeeded is gone, and the lookup then adds a fresh configuration carrying the given
        // password.
        deleteAllOtherSavedAMCUWifi(SSID);
        int correctNetId = getCorrectNetId(SSID, wifiConfiguration);
        if (correctNetId != WIFI_ERROR && correctNetId != -1) {
            // The current link is dropped and 100 ms pass before enableNetwork; its true argument
            // also disables the other configured networks.
            wifiManager.disconnect();

            delay(100);
            boolean wifiEnabled = wifiManager.enableNetwork(correctNetId, true);
            Timber.i("Attempt to connect was accepted : %s", wifiEnabled);

            // Add a retry mechanism
            if (!wifiEnabled) {
                // When enableNetwork is refused, one reconnect is tried after another 100 ms; its
                // result is only logged.
                delay(100);
                Timber.i("Re-connect accepted: %s", wifiManager.reconnect());
            }

            // NetworkRequest needs Lollipop or later, and the step is skipped when no ConnManager
            // is passed.
            if (connManager != null && DeviceUtils.isLollipopOrAbove()) {
                delay(100);
                connManager.requestWifiLayer();
            }
        } else {
            Timber.e("Error while adding wifi configuration.");
        }

    }

    /**
     * Blocks the calling thread; an interrupt ends the wait early and is only logged.
     */
    private void delay(long delayInMilliSeconds) {
        try {
            Thread.sleep(delayInMilliSeconds);
        } catch (InterruptedException e) {
            Timber.e(e);
        }
    }

    /**
     * Compares SSIDs with the quotes stripped, so a saved "AMCU1" matches AMCU1, and a null SSID
     * becomes an empty string. Each removal is followed by a 200 ms pause, so three matches add
     * about 600 ms.
     */
    private void deleteAllOtherSavedAMCUWifi(String SSID) {
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks != null) {
            for (WifiConfiguration wifiNetWork : configuredNetworks) {
                String ssid = wifiNetWork.SSID == null ? "" : wifiNetWork.SSID;
                String amcuWifiDisplayName = ssid.replaceAll("\"", "");
                if (ssidList.contains(amcuWifiDisplayName) || amcuWifiDisplayName.equals(SSID)) {
                    boolean isSuccess = wifiManager.removeNetwork(wifiNetWork.networkId);
                    Timber.i("Deleted saved amcu wifi %s result: %s", amcuWifiDisplayName, isSuccess);
                    delay(200);
                }
            }
        }
    }

    /**
     * Walks saved networks in list order, disabling each non-matching one, and returns the id of
     * the first whose unquoted SSID equals the target. With no match it adds the new configuration
     * and returns addNetwork's id, or -1 if that is refused; a null saved list gives WIFI_ERROR.
     */
    private int getCorrectNetId(String SSID, WifiConfiguration wifiConfiguration) {
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        ArrayList<Integer> matchingNetIds = new ArrayList<>();
        if (configuredNetworks != null) {
            for (WifiConfiguration wifiNetWork : configuredNetworks) {
                String ssid = wifiNetWork.SSID == null ? "" : wifiNetWork.SSID;
                String amcuWifiDisplayName = ssid.replaceAll("\"", "");
                if (amcuWifiDisplayName.equals(SSID)) {
                    Timber.i("Connecting with saved wifi SSID.");
                    matchingNetIds.add(wifiNetWork.networkId);
                    return wifiNetWork.networkId;
                } else {
                    wifiManager.disableNetwork(wifiNetWork.networkId);
                }
            }
            if (matchingNetIds.size() == 0) {
                int netId = wifiManager.addNetwork(wifiConfiguration);
                Timber.i("Created new wifi configuration for SSID : " + SSID + " with net id : " + netId);
                return netId;
            } else if (matchingNetIds.size() == 1) {
                Timber.i("Only one SSID is saved using it.");
                return matchingNetIds.get(0);
            } else {
                Timber.i(matchingNetIds.size() + " wifi configurations found for SSID : " + SSID);
                Timber.i("Deleting all old configuration and adding new single configuration.");

                for (int i = 0; i < matchingNetIds.size(); i++) {
                    boolean isRemoved = wifiManager.removeNetwork(matchingNetIds.get(i));
                    Timber.i("Removed net id " + matchingNetIds.get(i) + "\t" + isRemoved);
                }

                int netId = wifiManager.addNetwork(wifiConfiguration);
                Timber.i("Created new wifi configuration for SSID : " + SSID + " with net id : " + netId);
                return netId;
            }
        } else {
            Timber.e("List of configured networks is null.");
            return WIFI_ERROR;
        }
    }

    /**
     * Must run off the main thread because it sleeps between steps. The result of setWifiEnabled
     * is only logged, and connectWifi runs either way.
     */
    @WorkerThread
    public void connectTo(ConnManager connManager, String SSID, String passwordPhrase) {
        if (!wifiManager.isWifiEnabled()) {
            boolean wifiEnabled = wifiManager.setWifiEnabled(true);
            Timber.i("Able to turn ON wifi : %s", wifiEnabled);
            delay(100);
        }
        connectWifi(SSID, passwordPhrase, connManager);
    }

}
