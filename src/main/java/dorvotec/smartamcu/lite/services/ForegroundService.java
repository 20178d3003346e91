/*
 * Runs a foreground service that waits for in-process nearby broadcasts about the tab, joins the
 * tab's AMCU Wi-Fi and then runs the collection record transfer. NearByBroadCaseReceiver records
 * proximity and tab type, sets currentSSID and the host IP from the agent info, and calls
 * connectAndDataTransfer or its SmartCC variant. Those methods connect on a new thread, and the
 * Wi-Fi connected callbacks then call collectionRecordTransmitter.perform with the current tab
 * type. When collection ends, ConnManager's connection is reset and, on success only, records are
 * uploaded, with both upload outcomes broadcasting a database refresh. initVariables must run in
 * onCreate before any broadcast arrives, because it wires the listeners and registers the
 * receiver.
 */
package dorvotec.smartamcu.lite.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.Network;
import android.os.IBinder;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.models.socket.TabAgentInfo;
import dorvotec.smartamcu.lite.task.CollectionRecordTransmitter;
import dorvotec.smartamcu.lite.task.PushToCloudListener;
import dorvotec.smartamcu.lite.traffic.WifiNetworkCallback;
import dorvotec.smartamcu.lite.utils.AMCUWifiConnector;
import dorvotec.smartamcu.lite.utils.ConnManager;
import dorvotec.smartamcu.lite.utils.DeviceUtils;

/**
 * A foreground service to listen for nearby events from the tab
 */
public class ForegroundService extends BaseForegroundService implements PushToCloudListener, CollectionRecordTransmitter.CollectionListener, AMCUWifiConnectionListener {

    /**
     * Set by ForegroundService_MembersInjector; initVariables and locationReceiver dereference
     * connManager and deviceUtils, so both must be non-null before onCreate calls initVariables.
     */
    ConnManager connManager;
    /**
     * The field has the same name as its type, so AMCUWifiConnector.connectTo in the lambdas below
     * resolves to this field, because Java takes a variable in scope before a type of the same
     * name.
     */
    AMCUWifiConnector AMCUWifiConnector;
    DeviceUtils deviceUtils;
    /**
     * Built in initVariables with this service set as its AMCU Wi-Fi connection listener and
     * handed to connManager.
     */
    private WifiNetworkCallback wifiNetworkCallback;
    private NearByBroadCaseReceiver nearByBroadCaseReceiver;
    /**
     * Only logs the GPS state on each providers-changed broadcast. It is registered in onCreate
     * and unregistered in onDestroy under the same Marshmallow check, so the two checks must stay
     * matched or unregisterReceiver throws.
     */
    private final BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            if (!deviceUtils.isGpsEnabled())
                Timber.i("onReceive: GPS : OFF");
            else
                Timber.i("onReceive: GPS : ON");
        }
    };

    /**
     * The callback is built before connManager receives it, and the transmitter listener is set so
     * that OnCollectionComplete and OnCollectionException reach this service. The receiver is
     * registered with LocalBroadcastManager, so only broadcasts sent through it in this process
     * reach it, and they are delivered on the main thread.
     */
    private void initVariables() {
        wifiNetworkCallback = new WifiNetworkCallback(connectivityManager, deviceUtils);
        wifiNetworkCallback.setAmcuWifiConnectionListener(this);
        connManager.setWifiNetworkCallback(wifiNetworkCallback);
        collectionRecordTransmitter.setListener(this);
        nearByBroadCaseReceiver = new NearByBroadCaseReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("dorvotec.smartamcu.lite.mannual.nearby");
        filter.addAction("dorvotec.smartamcu.lite.bt.backward.nearby.GENERIC");
        filter.addAction("dorvotec.smartamcu.lite.bt.backward.nearby.PCAMCU");
        filter.addAction("dorvotec.smartamcu.lite.bt.nearby");
        filter.addAction("dorvotec.smartamcu.lite.indicate.nearby");
        LocalBroadcastManager.getInstance(context).registerReceiver(nearByBroadCaseReceiver, filter);
    }

    @Override
    public void OnCollectionComplete() {
        Timber.d("OnCollectionComplete");
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("dorvotec.smartamcu.lite.update.from.db"));
        connManager.resetConnection();
        uploadRecords(this, false);
    }

    @Override
    public void OnCollectionException(Throwable e) {
        Timber.i("OnCollectionException: ");
        connManager.resetConnection();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("dorvotec.smartamcu.lite.not.in.proximity"));
    }

    /**
     * Not connected: currentSSID falls back to the sixth ssidList entry when it is null or empty,
     * for example right after a backward GENERIC nearby clears it. Success does nothing here,
     * because the transfer starts later from the connected callback. Already connected: the
     * transfer starts at once with the current tab type.
     */
    public void connectAndDataTransfer() {

        if (!connManager.isAlreadyConnected()) {

            if (currentSSID == null || currentSSID.isEmpty())
                currentSSID = ssidList.get(5);

            Timber.i("Connecting to : %s", currentSSID);
            String ssid = currentSSID;

            Disposable disposable = Completable.fromAction(() -> {
                        // The lambda uses the SSID read when it is built, not currentSSID when it
                        // runs on the new thread. pwdList must be index-aligned with ssidList. An
                        // SSID missing from ssidList gives indexOf -1, so get throws, and that
                        // error reaches the failure consumer below.
                        AMCUWifiConnector.connectTo(connManager, ssid, pwdList.get(ssidList.indexOf(ssid)));
                    }
            ).subscribeOn(schedulerProvider.newThread()).observeOn(schedulerProvider.ui()).subscribe(() -> {
            }, e -> Timber.w(e, "WIFI CONNECT FAILURE"));
            // Kept in compositeDisposable with the service's other subscriptions, so it can be
            // disposed with them.
            compositeDisposable.add(disposable);

        } else {
            Timber.i("Already in progress.");
            collectionRecordTransmitter.perform(getTabType().getValue());
        }
    }

    /**
     * Uses the SSID and password from the agent info as given, with no ssidList lookup, so an SSID
     * that is not in ssidList can still be joined. The logged currentSSID equals ssidName here,
     * because the receiver sets both from the same getWifiSSID value before this call.
     */
    public void connectAndDataTransferForSmartCC(String ssidName, String pwd) {
        if (!connManager.isAlreadyConnected()) {
            Timber.i("Connecting to : %s", currentSSID);

            Disposable disposable = Completable.fromAction(() -> {
                AMCUWifiConnector.connectTo(connManager, ssidName, pwd);
            }).subscribeOn(schedulerProvider.newThread()).observeOn(schedulerProvider.ui()).subscribe(() -> {
            }, e -> Timber.w(e, "WIFI CONNECT FAILURE SMARTCC"));
            compositeDisposable.add(disposable);

        } else {
            Timber.i("Already in progress.");
            collectionRecordTransmitter.perform(getTabType().getValue());
        }
    }

    @Override
    public void onAMCUWifiConnectedAfterLollipop(Network network) {
        try {
            Timber.i("onAMCUWifiConnectedAfterLollipop: ");
            connManager.switchToNetwork(network, ConnManager.CON_TYPE.WIFI);
            collectionRecordTransmitter.perform(getTabType().getValue());
        } catch (Exception e) {
            Timber.e(e);
            Timber.e("onAMCUWifiConnectedAfterLollipop: Exception");
            connManager.resetConnection();
        }
    }

    @Override
    protected void onAmcuWifiConnected() {
        Timber.i("onAmcuWifiConnected: ");
        collectionRecordTransmitter.perform(getTabType().getValue());
    }

    @Override
    public void resetAMCUWifiConnection() {
        connManager.resetConnection();
    }

    @Override
    protected void wifiCleanup() {
        Timber.d("wifiCleanup");
        connManager.resetConnection();
    }

    @Override
    protected void onWifiOff() {
    }

    @Override
    protected void onWifiOn() {
    }

    @Override
    protected void onNoInternet() {
        Timber.i("onNoInternet: ");
    }

    @Override
    protected void onMobileData() {
        Timber.i("onMobileData: ");
    }

    @Override
    protected void onOtherWifiConnected() {
        Timber.i("onOtherWifiConnected: ");
    }

    @Override
    public void onUploadComplete() {
        Timber.i("onUploadComplete");
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("dorvotec.smartamcu.lite.update.from.db"));
    }

    @Override
    public void onUploadError(Throwable throwable) {
        Timber.e(throwable);
        Timber.i("onUploadError");
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("dorvotec.smartamcu.lite.update.from.db"));
    }


    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.i("onCreate: ");
        initVariables();
        if (DeviceUtils.isMarshmallowOrAbove()) {
            registerReceiver(locationReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
            if (!deviceUtils.isGpsEnabled())
                deviceUtils.showToastCustom(R.drawable.alert_icon, R.string.enable_gps_message);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.w("ForegroundService onStartCommand...");

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("In onDestroy");
        try {
            connManager.resetConnection();
            if (DeviceUtils.isMarshmallowOrAbove())
                unregisterReceiver(locationReceiver);
            LocalBroadcastManager.getInstance(context).unregisterReceiver(nearByBroadCaseReceiver);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Only shows a toast when the notification close action is received. It does not stop the
     * service.
     */
    public static class NotificationCloseButtonHandler extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, "Close Clicked", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dispatches on the intent action. Any exception in a case is logged and swallowed, so one bad
     * broadcast does not stop later ones from being handled.
     */
    private class NearByBroadCaseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ((intent == null) || (intent.getAction() == null)) {
                    Timber.e("intent/action is null");
                    return;
                }

                String action = intent.getAction();
                String ssidName = null;
                String pwd = null;

                switch (action) {
                    // Already on the AMCU Wi-Fi: the Wi-Fi layer is requested from connManager
                    // instead of reconnecting. Otherwise the agent info picks the path. A SmartCC
                    // tab connects with its own credentials, and a known SSID connects through the
                    // ssidList password lookup. An unknown SSID clears currentSSID and the host
                    // IP, so a later manual nearby falls back to the sixth ssidList entry.
                    case "dorvotec.smartamcu.lite.bt.nearby":

                        getIsInProximity().setValue(Boolean.TRUE);
                        getTabType().setValue(TAB_APK.COMMON);
                        updateNotification();
                        Timber.w("BT nearby received on thread : " + Thread.currentThread().toString() + " Thread ID : " + Thread.currentThread().getId());
                        TabAgentInfo tabAgentInfo = intent.getParcelableExtra(EXTRA_AGENT_INFO);

                        if (isConnectedToAmcuWifi()) {
                            connManager.requestWifiLayer();
                        } else if (tabAgentInfo != null && tabAgentInfo.getWifiSSID() != null) {
                            currentSSID = tabAgentInfo.getWifiSSID();
                            collectionRecordTransmitter.setHostIp(tabAgentInfo.getAssignedIp());
                            if (isSmartCC(tabAgentInfo)) {
                                ssidName = tabAgentInfo.getWifiSSID();
                                pwd = tabAgentInfo.getWifiPwd();
                                connectAndDataTransferForSmartCC(ssidName, pwd);
                            } else if (currentSSID != null && ssidList.contains(currentSSID)) {
                                connectAndDataTransfer();
                            } else {
                                Timber.e("mooLite does not know SSID: %s", currentSSID);
                                currentSSID = null;
                                collectionRecordTransmitter.setHostIp(null);
                            }
                        } else {
                            Timber.e("Agent info null");
                        }

                        break;

                    // Only records proximity and the COMMON tab type and updates the notification;
                    // no connection is started.
                    case "dorvotec.smartamcu.lite.indicate.nearby":
                        getIsInProximity().setValue(Boolean.TRUE);
                        getTabType().setValue(TAB_APK.COMMON);
                        updateNotification();
                        Timber.w("Indicate nearby received." + Thread.currentThread().toString() + " Thread ID :: " + Thread.currentThread().getId());

                        break;

                    case "dorvotec.smartamcu.lite.mannual.nearby":
                        getIsInProximity().setValue(Boolean.TRUE);
                        getTabType().setValue(TAB_APK.COMMON);
                        updateNotification();
                        Timber.w("Manual nearby received." + Thread.currentThread().toString() + " Thread ID :: " + Thread.currentThread().getId());
                        connectAndDataTransfer();
                        break;

                    // currentSSID is cleared before connecting, so unless a connection already
                    // exists, connectAndDataTransfer always joins the sixth ssidList entry for
                    // this action.
                    case "dorvotec.smartamcu.lite.bt.backward.nearby.GENERIC":
                        currentSSID = null;
                        getIsInProximity().setValue(Boolean.TRUE);
                        getTabType().setValue(TAB_APK.GENERIC_BC);
                        updateNotification();
                        Timber.w("Backward compatibility GENERIC nearby received." + Thread.currentThread().toString() + " Thread ID :: " + Thread.currentThread().getId());
                        connectAndDataTransfer();
                        break;

                    // Records proximity and the PCAMCU tab type but starts no connection.
                    case "dorvotec.smartamcu.lite.bt.backward.nearby.PCAMCU":
                        currentSSID = null;
                        getIsInProximity().setValue(Boolean.TRUE);
                        getTabType().setValue(TAB_APK.PCAMCU_BC);
                        updateNotification();
                        Timber.w("Backward compatibility PCAMCU nearby received." + Thread.currentThread().toString() + " Thread ID :: " + Thread.currentThread().getId());
                        break;

                    default:
                        break;
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }
}
