/*
 * Runs a foreground service that reacts to in-process nearby broadcasts by joining the tab's AMCU
 * Wi-Fi and starting the collection transfer. It decides whether it is connected with
 * isConnectedToAmcuWifi and passes no ConnManager to the connector. NearByBroadCaseReceiver sets
 * proximity, tab type, currentSSID and the host IP, then calls a connect method that joins the
 * Wi-Fi on a new thread. The onAmcuWifiConnected hook, or the already-connected branches, start
 * collectionRecordTransmitter.perform. Every collection outcome turns Wi-Fi off, broadcasts, and
 * uploads records, and both upload outcomes send the same refresh broadcast.
 */
package dorvotec.smartamcu.lite.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import dorvotec.smartamcu.lite.models.socket.TabAgentInfo;
import dorvotec.smartamcu.lite.task.CollectionRecordTransmitter;
import dorvotec.smartamcu.lite.task.PushToCloudListener;
import dorvotec.smartamcu.lite.utils.AMCUWifiConnector;

/**
 * A foreground service to listen for nearby events from the tab
 */
public class ForegroundServiceK extends BaseForegroundService implements PushToCloudListener, CollectionRecordTransmitter.CollectionListener {

    /**
     * Named like its type, so AMCUWifiConnector.connectTo below resolves to this field, because
     * Java takes a variable in scope before a type of the same name.
     */
    AMCUWifiConnector AMCUWifiConnector;
    private NearByBroadCaseReceiver nearByBroadCaseReceiver;

    /**
     * Sets this service as the transmitter's listener and registers the receiver with
     * LocalBroadcastManager for the manual, BT nearby and backward GENERIC actions. Delivery
     * happens on the main thread, and only in-process broadcasts are received.
     */
    private void initVariables() {
        collectionRecordTransmitter.setListener(this);
        nearByBroadCaseReceiver = new NearByBroadCaseReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("dorvotec.smartamcu.lite.mannual.nearby");
        filter.addAction("dorvotec.smartamcu.lite.bt.nearby");
        filter.addAction("dorvotec.smartamcu.lite.bt.backward.nearby.GENERIC");
        LocalBroadcastManager.getInstance(context).registerReceiver(nearByBroadCaseReceiver, filter);
    }

    @Override
    public void OnCollectionComplete() {
        Timber.d("OnCollectionComplete");
        turnOffWifi();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("dorvotec.smartamcu.lite.update.from.db"));
        uploadRecords(this, false);
    }

    @Override
    public void OnCollectionException(Throwable e) {
        Timber.i("OnCollectionException()");
        Timber.e(e);
        turnOffWifi();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("dorvotec.smartamcu.lite.not.in.proximity"));
        uploadRecords(this, false);
    }

    // Connects to the AMCU wifi, or starts the transfer if already connected
    private void connectAndDataTransfer() {
        // With no SSID, the sixth ssidList entry is used. The password is found by the SSID's
        // index in ssidList, so pwdList must stay index-aligned. For an SSID absent from ssidList,
        // indexOf gives -1, get throws, and the error is logged by the failure consumer.
        if (!isConnectedToAmcuWifi()) {
            if (currentSSID == null || currentSSID.isEmpty())
                currentSSID = ssidList.get(5);

            Timber.i("Connecting to : %s", currentSSID);
            String ssid = currentSSID;

            Disposable disposable = Completable.fromAction(() -> {
                // The SSID is read when the action is built, not when it runs.
                AMCUWifiConnector.connectTo(null, ssid, pwdList.get(ssidList.indexOf(ssid)));
            }).subscribeOn(schedulerProvider.newThread()).observeOn(schedulerProvider.ui()).subscribe(() -> {
            }, e -> Timber.w(e, "WIFI CONNECT FAILURE"));
            compositeDisposable.add(disposable);

        } else {
            Timber.i("Already connected");
            collectionRecordTransmitter.perform(getTabType().getValue());
        }
    }

    /**
     * Takes the SSID and password as given, with no ssidList lookup. The logged currentSSID was
     * set by the receiver from the same agent info.
     */
    private void connectAndDataTransferForSmartCC(String ssidName, String pwd) {
        if (!isConnectedToAmcuWifi()) {
            Timber.i("Connecting to : %s", currentSSID);

            Disposable disposable = Completable.fromAction(() -> {
                AMCUWifiConnector.connectTo(null, ssidName, pwd);
            }).subscribeOn(schedulerProvider.newThread()).observeOn(schedulerProvider.ui()).subscribe(() -> {
            }, e -> Timber.w(e, "WIFI CONNECT FAILURE"));
            compositeDisposable.add(disposable);
        } else {
            Timber.i("Already connected");
            collectionRecordTransmitter.perform(getTabType().getValue());
        }
    }

    @Override
    protected void onAmcuWifiConnected() {
        Timber.i("onAmcuWifiConnected: ");
        collectionRecordTransmitter.perform(getTabType().getValue());
    }

    @Override
    protected void onWifiOff() {
    }

    @Override
    protected void onWifiOn() {
    }

    @Override
    protected void wifiCleanup() {
        Timber.d("wifiCleanup");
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
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("dorvotec.smartamcu.lite.update.from.db"));
        Timber.i("OnPushToCloudSingleThreadComplete");
    }

    @Override
    public void onUploadError(Throwable throwable) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("dorvotec.smartamcu.lite.update.from.db"));
        Timber.i("OnPushToCloudSingleThreadException");
        Timber.e(throwable);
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
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.w("ForegroundServiceK started...");

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("onDestroy");
        LocalBroadcastManager.getInstance(context).unregisterReceiver(nearByBroadCaseReceiver);
    }

    public static class NotificationCloseButtonHandler extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, "Close Clicked", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles each action in its own case. Any exception is logged and swallowed, so later
     * broadcasts are still handled.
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
                switch (action) {
                    // When already on the AMCU Wi-Fi, the transfer starts directly. Otherwise a
                    // null agent info only updates state. A SmartCC tab connects with its own
                    // credentials and a known SSID uses the ssidList lookup. An unknown SSID
                    // clears currentSSID and the host IP, so a later manual nearby falls back to
                    // the sixth ssidList entry.
                    case "dorvotec.smartamcu.lite.bt.nearby":
                        getIsInProximity().setValue(Boolean.TRUE);
                        getTabType().setValue(TAB_APK.COMMON);
                        updateNotification();
                        Timber.w("BT nearby received on thread : " + Thread.currentThread().toString() + " Thread ID : " + Thread.currentThread().getId());

                        if (!isConnectedToAmcuWifi()) {
                            TabAgentInfo tabAgentInfo = intent.getParcelableExtra(EXTRA_AGENT_INFO);
                            if (tabAgentInfo != null) {
                                currentSSID = tabAgentInfo.getWifiSSID();
                                collectionRecordTransmitter.setHostIp(tabAgentInfo.getAssignedIp());
                                if (isSmartCC(tabAgentInfo)) {
                                    String ssidName = tabAgentInfo.getWifiSSID();
                                    String pwd = tabAgentInfo.getWifiPwd();
                                    connectAndDataTransferForSmartCC(ssidName, pwd);
                                } else if (ssidList.contains(tabAgentInfo.getWifiSSID())) {
                                    currentSSID = tabAgentInfo.getWifiSSID();
                                    connectAndDataTransfer();
                                } else {
                                    currentSSID = null;
                                    collectionRecordTransmitter.setHostIp(null);
                                    Timber.e("Agent info null");
                                }
                            }
                        } else {
                            //Already in the wifi
                            collectionRecordTransmitter.perform(getTabType().getValue());
                        }
                        break;

                    case "dorvotec.smartamcu.lite.indicate.nearby":
                        getIsInProximity().setValue(Boolean.TRUE);
                        getTabType().setValue(TAB_APK.COMMON);
                        updateNotification();
                        Timber.w("Indicate nearby received." + Thread.currentThread().getThreadGroup().getName() + " Thread ID :: " + Thread.currentThread().getId());
                        break;
                    // Reuses whatever currentSSID the last BT nearby left, or the fallback entry
                    // when it was cleared.
                    case "dorvotec.smartamcu.lite.mannual.nearby":
                        getIsInProximity().setValue(Boolean.TRUE);
                        getTabType().setValue(TAB_APK.COMMON);
                        updateNotification();
                        Timber.w("Manual nearby received." + Thread.currentThread().toString() + " Thread ID :: " + Thread.currentThread().getId());
                        connectAndDataTransfer();
                        break;
                    // currentSSID is not cleared here, so connectAndDataTransfer reuses the SSID from
                    // the last BT nearby, or ssidList.get(5) if there is none.
                    case "dorvotec.smartamcu.lite.bt.backward.nearby.GENERIC":
                        getIsInProximity().setValue(Boolean.TRUE);
                        getTabType().setValue(TAB_APK.GENERIC_BC);
                        updateNotification();
                        Timber.w("Backward compatibility nearby received." + Thread.currentThread().toString() + " Thread ID :: " + Thread.currentThread().getId());
                        connectAndDataTransfer();
                        break;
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
