/*
 * Base Android foreground service that keeps Bluetooth switched on, watches Wi-Fi and connectivity
 * changes, and shows the count of unsent records in an ongoing notification. Subclasses supply the
 * reactions to connectivity events through seven abstract hooks. onCreate injects dependencies,
 * builds state in init(), registers all receivers, schedules cloud sync and starts three listener
 * threads. onStartCommand then marks the service running and calls startForeground. The
 * isInProximity LiveData and local broadcasts (ACTION_NOT_IN_PROXIMITY, ACTION_UPDATE_FROM_DB) are
 * the shared channel through which Wi-Fi, Bluetooth and database events refresh the notification,
 * and a logout broadcast tears everything down.
 */
package dorvotec.smartamcu.lite.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.android.AndroidInjection;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.local.pref.PrefManager;
import dorvotec.smartamcu.lite.data.provider.database.MooLiteDatabase;
import dorvotec.smartamcu.lite.di.qualifier.WifiPWD;
import dorvotec.smartamcu.lite.di.qualifier.WifiSSID;
import dorvotec.smartamcu.lite.models.socket.AppType;
import dorvotec.smartamcu.lite.models.socket.TabAgentInfo;
import dorvotec.smartamcu.lite.receiver.InternetReceiver;
import dorvotec.smartamcu.lite.task.CollectionRecordTransmitter;
import dorvotec.smartamcu.lite.task.PcamcuBluetoothTransmission;
import dorvotec.smartamcu.lite.task.PushToCloudListener;
import dorvotec.smartamcu.lite.task.PushToCloudTask;
import dorvotec.smartamcu.lite.ui.login.LoginActivity;
import dorvotec.smartamcu.lite.ui.splash.SplashActivity;
import dorvotec.smartamcu.lite.utils.AppConstants;
import dorvotec.smartamcu.lite.utils.DefaultHelper;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.RxCountDownTimer;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

public abstract class BaseForegroundService extends LifecycleService {

    /**
     * Sent locally by switchOnBluetooth(), turnOffWifi() and the idle Wi-Fi timer.
     * AppBroadcastListener receives it and sets isInProximity to false, which turns the
     * notification dot red.
     */
    public static final String ACTION_NOT_IN_PROXIMITY = "dorvotec.smartamcu.lite.not.in.proximity";
    public static final String ACTION_INDICATE_NEARBY = "dorvotec.smartamcu.lite.indicate.nearby";
    public static final String ACTION_MANUAL_NEARBY = "dorvotec.smartamcu.lite.mannual.nearby";

    static final String ACTION_BT_BACKWARD_GENERIC_NEARBY = "dorvotec.smartamcu.lite.bt.backward.nearby.GENERIC";
    static final String ACTION_BT_BACKWARD_PCAMCU_NEARBY = "dorvotec.smartamcu.lite.bt.backward.nearby.PCAMCU";
    static final String ACTION_BT_NEARBY = "dorvotec.smartamcu.lite.bt.nearby";
    public static String EXTRA_AGENT_INFO = "EXTRA_AGENT_INFO";
    /**
     * Delay in milliseconds before switchOnBluetooth() re-enables the adapter.
     */
    private static final int SEC_5 = 5000;
    /**
     * One second in milliseconds; uploadRecords waits SEC * 4 = 4000 ms before uploading.
     */
    private static final int SEC = 1000;

    /**
     * Each of these three runnables runs on its own thread, started in onCreate and interrupted in
     * onDestroy.
     */
    BackwardGenericBTWaitRunnable backwardGenericBTWaitRunnable;
    BackwardPcamcuBTWaitRunnable backwardPcamcuBTWaitRunnable;
    CommonBTWaitRunnable commonBtWaitRunnable;
    DefaultHelper defaultHelper;
    DataManager dataManager;
    protected Handler handler;
    CollectionRecordTransmitter collectionRecordTransmitter;
    protected CompositeDisposable compositeDisposable;
    PushToCloudTask pushToCloudTask;
    BluetoothAdapter bluetoothAdapter;
    WifiManager wifiManager;
    ConnectivityManager connectivityManager;
    SchedulerProvider schedulerProvider;
    MooLiteDatabase database;
    PrefManager prefManager;
    @WifiPWD
    List<String> pwdList;
    @WifiSSID
    List<String> ssidList;
    ObjectMapper objectMapper;
    PcamcuBluetoothTransmission pcamcuBluetoothTransmission;
    NotificationManager notificationManager;
    DeviceUtils deviceUtils;
    private Thread pcamcuBCMooLiteThread;
    private Thread genericBCMooLiteThread;
    private Thread commonMooLiteThread;
    private InternetReceiver internetAtRuntimeReceiver;
    private WifiStateReceiver wifiStateReceiver;
    /**
     * Recreated on every WIFI_STATE_ENABLED broadcast; the previous instance is cancelled first,
     * so at most one timer is live.
     */
    protected RxCountDownTimer countDownTimer4IdleWifi;
    /**
     * Set true in onStartCommand and false in onDestroy and logout. While false,
     * updateNotification cancels the notification instead of refreshing it.
     */
    private boolean serviceRunning; // Avoid multiple initiation of this service
    /**
     * Remembers whether the last connectivity event was AMCU Wi-Fi, so repeated AMCU events call
     * the hook only once.
     */
    private boolean lastStateWasAmcuWifi;
    Context context;
    /**
     * Written on the UI thread by watchAnyUnsentRecords and read by getNotification when it builds
     * the view.
     */
    private int totalUnsentCount;
    private AppBroadcastListener appBroadcastListener;
    /**
     * Starts as COMMON in init() and is reset to COMMON when the idle Wi-Fi timer finishes.
     */
    private MutableLiveData<TAB_APK> tabType;
    /**
     * Holds null until first set; getNotification replaces a null with FALSE before reading it.
     */
    private MutableLiveData<Boolean> isInProximity;
    /**
     * Built once and reused, so every notify call changes the same builder.
     */
    private NotificationCompat.Builder notiBuilder;
    /**
     * Cleared on every connectivity broadcast, even an ignored duplicate, and when the idle timer
     * turns Wi-Fi off.
     */
    String currentSSID = "";
    /**
     * Registered for the system ACTION_STATE_CHANGED broadcast. Any turn-off leads to a delayed
     * re-enable, so Bluetooth stays on for as long as this receiver is registered.
     */
    protected final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {

            Timber.i("onReceive: BT");
            if (intent != null && intent.getAction() != null) {

                // A missing EXTRA_STATE counts as STATE_OFF and also schedules a re-enable.
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)) {
                    case BluetoothAdapter.STATE_OFF:
                        Timber.i("BT STATE_TURN_OFF");
                        Timber.i("BT will be turned on after 5 secs");
                        switchOnBluetooth();
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Timber.i("BT STATE_TURNING_OFF");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Timber.i("BT STATE_TURN_ON");
                        break;
                }
            }
        }
    };


    /**
     * Listens on the local "CONNECTIVITY_ACTION" broadcast, not the system one, and maps its
     * CONNECTIVITY_EXTRA value to a subclass hook. Any other value only clears currentSSID.
     */
    private BroadcastReceiver internetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            currentSSID = "";

            String result = intent.getStringExtra("CONNECTIVITY_EXTRA");
            if (result != null) {
                switch (result) {
                    case "EXTRA_AMCU_WIFI":
                        // For example, AMCU, AMCU calls onAmcuWifiConnected once, while AMCU,
                        // MOBILE, AMCU calls it twice, because every other branch resets the flag.
                        if (!lastStateWasAmcuWifi) { // ignoring as last connected was same type
                            onAmcuWifiConnected();
                            lastStateWasAmcuWifi = true;
                        }
                        break;
                    case "EXTRA_MOBILE":
                        lastStateWasAmcuWifi = false;
                        onMobileData();
                        break;
                    case "EXTRA_NO_INTERNET":
                        lastStateWasAmcuWifi = false;
                        onNoInternet();
                        break;
                    case "EXTRA_OTHER_WIFI":
                        lastStateWasAmcuWifi = false;
                        onOtherWifiConnected();
                        break;
                }
            }
            Timber.i("InternetReceiver %s", intent.getStringExtra("CONNECTIVITY_EXTRA"));
        }

    };

    /**
     * Called by logout after stopSelf. Wi-Fi is switched off only while connected to AMCU Wi-Fi,
     * and turnOffWifi also broadcasts not-in-proximity. Because all steps share one try, an
     * exception skips the steps after it.
     */
    private void closeAllResources() {
        try {
            if (bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.disable();
            }
            if (wifiManager.isWifiEnabled() && isConnectedToAmcuWifi()) {
                turnOffWifi();
            }

            if (commonMooLiteThread != null) {
                commonMooLiteThread.interrupt();
            }
            if (genericBCMooLiteThread != null) {
                genericBCMooLiteThread.interrupt();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * One-shot count query rather than a stream: it runs on a new thread, and the result is
     * delivered on the UI thread, stored and pushed into the notification. A new query runs on
     * each ACTION_UPDATE_FROM_DB.
     */
    private void watchAnyUnsentRecords() {
        Disposable disposable = Single.fromCallable(() -> database.recordsDao().getTotalUnsentRecordsCount())
                .subscribeOn(schedulerProvider.newThread())
                .observeOn(schedulerProvider.ui()).subscribe(integer -> {
                    Timber.i("Total unsent : %s", integer);
                    totalUnsentCount = integer;
                    // Uses the same id that startForeground used, so the foreground notification
                    // is replaced in place.
                    notificationManager.notify(AppConstants.NOTIFICATION_ID.FOREGROUND_SERVICE, getNotification());
                }, t -> {
                    Timber.e("onError");
                    Timber.e(t);
                });
        // Tracked so that disposing in UnregisterAllReceiver cancels a query still running. In
        // RxJava, a disposable added after that dispose is disposed at once.
        compositeDisposable.add(disposable);

    }

    /**
     * All steps share one try, so if any unregister call throws, for example because onCreate
     * returned before registering, the later unregisters and the dispose are skipped.
     */
    protected void UnregisterAllReceiver() {
        try {
            bluetoothAdapter.cancelDiscovery();
            unregisterReceiver(bluetoothStateReceiver);
            unregisterReceiver(internetAtRuntimeReceiver);
            unregisterReceiver(wifiStateReceiver);
            // context is this service, and LocalBroadcastManager keeps one instance per
            // application, so both lines use the same manager.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(appBroadcastListener);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(internetReceiver);
            if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
                compositeDisposable.dispose();
            }
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    /**
     * Removes the pairing of every bonded device named exactly "V70" by invoking the hidden
     * removeBond method through reflection. An exception ends the loop and is only logged.
     */
    protected void deletePairedTabs() {
        try {
            Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
            if (bondedDevices.size() > 0) {
                for (BluetoothDevice bluetoothDevice : bondedDevices) {
                    if (bluetoothDevice.getName() != null &&
                            bluetoothDevice.getName().equals("V70")) {
                        Method m = bluetoothDevice.getClass()
                                .getMethod("removeBond", (Class[]) null);
                        m.invoke(bluetoothDevice, (Object[]) null);
                        Timber.w("Removed V70 from bonded devices.");
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    /**
     * Builds a fresh custom view each call with the unsent count, the current time and a proximity
     * dot, then reuses the single builder to produce the notification.
     */
    private Notification getNotification() {

        RemoteViews collapsedView = new RemoteViews(getPackageName(),
                R.layout.notification);

        //Add data to notification
        collapsedView.setTextViewText(R.id.unsent_count_tv, String.valueOf(totalUnsentCount));
        collapsedView.setTextViewText(R.id.notification_time, new Date().toString());

        // Defaulting to FALSE keeps the unboxing in the ternary below from throwing on a LiveData
        // that was never set.
        if (getIsInProximity().getValue() == null) {
            getIsInProximity().setValue(Boolean.FALSE);
        }
        // Blue dot when in proximity, red otherwise.
        collapsedView.setImageViewResource(R.id.status_iv,
                getIsInProximity().getValue() ? R.drawable.blue_dot : R.drawable.red_dot
        );

        //Init notification only if not already initiated
        if (notiBuilder == null) {
            // From API 26 a notification must name a channel; older versions use the constructor
            // without one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notiBuilder = new NotificationCompat.Builder(this, getNotificationChannel());
            } else {
                notiBuilder = new NotificationCompat.Builder(this);
            }
        }

        Intent notificationIntent = new Intent(context, SplashActivity.class);

        // This ensures that navigating backward from the Activity leads out of app
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(notificationIntent);

        // Request code 0 with FLAG_UPDATE_CURRENT means each rebuild updates the same
        // PendingIntent rather than creating a new one.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_UPDATE_CURRENT);

        notiBuilder.setContentTitle(getString(R.string.app_name));
        notiBuilder.setTicker(getString(R.string.app_name));
        notiBuilder.setContentText(new Date().toString());
        notiBuilder.setSmallIcon(R.drawable.launcher_icon_small);
        notiBuilder.setOngoing(true);
        notiBuilder.setContentIntent(pendingIntent);
        // The custom RemoteViews replaces the standard layout. Title and text are still set for
        // places that do not show the custom view, such as the ticker.
        notiBuilder.setContent(collapsedView);
        notiBuilder.setAutoCancel(false);
        // Stops the frequent notify calls from updates from making a sound or vibrating again.
        notiBuilder.setOnlyAlertOnce(true);

        return notiBuilder.build();
    }

    /**
     * Only called on API 26 and up, where NotificationChannel exists. The channel is created once
     * and found by its fixed id after that. IMPORTANCE_LOW shows the ongoing notification without
     * sound or peeking.
     */
    private String getNotificationChannel() {
        boolean serviceChannelExists = false;
        String CHANNEL_ID = "smart_amcu_lite_service";
        // Looks the channel up by id, so repeated calls create it only the first time.
        List<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
        if (notificationChannels != null) {
            for (NotificationChannel nc : notificationChannels) {
                if (nc.getId().equals(CHANNEL_ID)) {
                    serviceChannelExists = true;
                    break;
                }
            }
        }
        if (!serviceChannelExists) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "smart_amcu_lite_channel",
                    NotificationManager.IMPORTANCE_LOW);
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(channel);
        }
        return CHANNEL_ID;
    }

    protected MutableLiveData<Boolean> getIsInProximity() {
        return isInProximity;
    }

    public MutableLiveData<TAB_APK> getTabType() {
        return tabType;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // LifecycleService needs the super call to advance its lifecycle; returning null makes the
        // service start-only, not bindable.
        super.onBind(intent);
        return null;
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate() and init(), which use bluetoothAdapter and other
        // fields.
        AndroidInjection.inject(this);
        super.onCreate();
        // init() runs even on devices without Bluetooth; its enable step then throws inside its
        // own try, so the proximity observer is not attached.
        init();
        // Without an adapter, receivers, cloud sync and threads are all skipped, but
        // onStartCommand can still show the notification.
        if (bluetoothAdapter == null) {
            Timber.e("onCreate: Bluetooth not present on device.");
            return;
        }
        registerAllReceivers();

        // On versions below API 21, no cloud sync job is scheduled here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            defaultHelper.scheduleCloudSyncJob();
        }

        // Three long-lived threads start once per service instance. Only two of them are
        // referenced by closeAllResources(); onDestroy() interrupts all three.
        commonMooLiteThread = new Thread(commonBtWaitRunnable);
        commonMooLiteThread.start();

        genericBCMooLiteThread = new Thread(backwardGenericBTWaitRunnable);
        genericBCMooLiteThread.start();
        pcamcuBCMooLiteThread = new Thread(backwardPcamcuBTWaitRunnable);
        pcamcuBCMooLiteThread.start();
    }

    /**
     * The order matters: the LiveData objects must exist before observe() and before any receiver
     * can fire. handler binds to the main looper because onCreate runs on the main thread.
     */
    void init() {
        try {
            context = this;
            isInProximity = new MutableLiveData<>();
            tabType = new MutableLiveData<>();
            tabType.setValue(TAB_APK.COMMON);
            handler = new Handler();
            internetAtRuntimeReceiver = new InternetReceiver();
            appBroadcastListener = new AppBroadcastListener();
            wifiStateReceiver = new WifiStateReceiver();
            compositeDisposable = new CompositeDisposable();
            if (!bluetoothAdapter.isEnabled()) {
                // enable() only requests the change; bluetoothStateReceiver sees the resulting
                // state later.
                bluetoothAdapter.enable();
            }

            // With the service as lifecycle owner, changes reach updateNotification only while the
            // lifecycle is started. A value set earlier is delivered once it becomes active.
            getIsInProximity().observe(this, inProximity -> updateNotification());

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared before unregistering, so any later updateNotification cancels the notification
        // instead of reposting it.
        serviceRunning = false;
        UnregisterAllReceiver();
        // The listener threads end at their next wait once interrupted.
        if (commonMooLiteThread != null) {
            commonMooLiteThread.interrupt();
        }
        if (genericBCMooLiteThread != null) {
            genericBCMooLiteThread.interrupt();
        }
        if (pcamcuBCMooLiteThread != null) {
            pcamcuBCMooLiteThread.interrupt();
        }
        Timber.i("onDestroy: ");
    }

    /**
     * Registers four receivers: local ones for app actions and the local connectivity result, and
     * system ones for Bluetooth state, connectivity and Wi-Fi state.
     */
    protected void registerAllReceivers() {

        IntentFilter needsToUpdateFilter = new IntentFilter();
        needsToUpdateFilter.addAction(AppBroadcastListener.ACTION_LOGOUT);
        needsToUpdateFilter.addAction(AppBroadcastListener.ACTION_UPDATE_FROM_DB);
        needsToUpdateFilter.addAction(ACTION_NOT_IN_PROXIMITY);

        // Registered before the broadcast below so that this service's own ACTION_UPDATE_FROM_DB
        // reaches it and triggers the first unsent-count query.
        LocalBroadcastManager.getInstance(context).registerReceiver(appBroadcastListener, needsToUpdateFilter);

        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(AppBroadcastListener.ACTION_UPDATE_FROM_DB));

        IntentFilter intentFilter = new IntentFilter("CONNECTIVITY_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(internetReceiver, intentFilter);

        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothStateReceiver, filter);

        IntentFilter connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The system CONNECTIVITY_ACTION goes to InternetReceiver, which is separate from the
        // local "CONNECTIVITY_ACTION" handled by internetReceiver.
        registerReceiver(internetAtRuntimeReceiver, connectivityFilter);

        registerReceiver(wifiStateReceiver,
                new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            super.onStartCommand(intent, flags, startId);
            Timber.i("onStartCommand()");
            if (!serviceRunning) {
                serviceRunning = true;
                Timber.d("Foreground service started");
            } else {
                Timber.w("Foreground service already running");
            }
            showNotification();
        } catch (Exception e) {
            Timber.e(e);
        }
        return START_REDELIVER_INTENT;
    }

    public void showNotification() {
        // The same id is used by every later notify and cancel, so they all act on this one
        // notification.
        startForeground(AppConstants.NOTIFICATION_ID.FOREGROUND_SERVICE, getNotification());
    }

    /**
     * Marks the service as not in proximity at once, then after 5000 ms on a new thread asks the
     * adapter to enable if it is still off.
     */
    protected void switchOnBluetooth() {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_NOT_IN_PROXIMITY));
        // wait for 5 sec > Turn on BT
        Disposable disposable = Completable.timer(SEC_5, TimeUnit.MILLISECONDS, schedulerProvider.newThread())
                .subscribe(() -> {
                            Timber.w("switchOnBluetooth : onComplete()");
                            if (!bluetoothAdapter.isEnabled()) {
                                bluetoothAdapter.enable();
                            }
                        }, throwable -> {
                            Timber.w("switchOnBluetooth : onError()");
                            if (!bluetoothAdapter.isEnabled()) {
                                bluetoothAdapter.disable();
                            }
                        }
                );
        // Tracked so that destroying the service within the 5-second wait cancels the re-enable.
        compositeDisposable.add(disposable);

    }

    protected void turnOffWifi() {
        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
        }
        // Broadcast even when Wi-Fi was already off, so proximity always drops to false.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_NOT_IN_PROXIMITY));
    }

    protected void turnOnWifi() {
        if (!wifiManager.isWifiEnabled()) {
            // Logs the boolean that setWifiEnabled returns for the request.
            Timber.d("Able to turn ON wifi : %s", wifiManager.setWifiEnabled(true));
        }
    }

    /**
     * Called only by the idle timer after it has turned AMCU Wi-Fi off and cleared currentSSID.
     */
    protected abstract void wifiCleanup();

    /**
     * Called on WIFI_STATE_ENABLED, after the idle timer has been restarted.
     */
    protected abstract void onWifiOn();

    protected abstract void onWifiOff();

    /**
     * These four hooks come from internetReceiver; AMCU Wi-Fi repeats are filtered, and the other
     * three fire on every event.
     */
    protected abstract void onAmcuWifiConnected();

    protected abstract void onOtherWifiConnected();

    protected abstract void onNoInternet();

    protected abstract void onMobileData();

    /**
     * Inner class, so it can call the service's private methods. It handles the three local
     * actions registered in registerAllReceivers.
     */
    public class AppBroadcastListener extends BroadcastReceiver {

        public static final String ACTION_LOGOUT = "dorvotec.smartamcu.lite.logout";
        public static final String ACTION_UPDATE_FROM_DB = "dorvotec.smartamcu.lite.update.from.db";

        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                if (intent != null && intent.getAction() != null) {
                    String action = intent.getAction();
                    switch (action) {
                        case ACTION_LOGOUT:
                            logout();
                            break;
                        case ACTION_UPDATE_FROM_DB:
                            Timber.d("ACTION_UPDATE_FROM_DB");
                            // updateNotification also sends this action, so every notification
                            // refresh is followed by a second one carrying a fresh count.
                            // watchAnyUnsentRecords calls notify directly, so the chain does not
                            // loop.
                            watchAnyUnsentRecords();
                            break;
                        case ACTION_NOT_IN_PROXIMITY:
                            // Local broadcasts arrive on the main thread, so setValue is allowed
                            // here. If the observer is active, it also calls updateNotification.
                            getIsInProximity().setValue(Boolean.FALSE);
                            updateNotification();
                            break;
                    }

                } else {
                    Timber.e("intent/action is null");
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Marks the user logged out, calls the logout API and opens the login screen. NEW_TASK is
     * required to start an activity from a service, and CLEAR_TASK drops the old stack. The
     * service then leaves the foreground, removes its notification and stops. Any exception stops
     * the remaining steps.
     */
    private void logout() {
        try {
            prefManager.setUserLoggedIn(false);

            defaultHelper.callLogoutApiV2();
            // Navigate to login screen
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            serviceRunning = false;
            Timber.i("action logout received...");

            stopForeground(true);
            stopSelf();
            closeAllResources();
            Timber.w("Logout complete");
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    protected boolean isConnectedToAmcuWifi() {
        return deviceUtils.connectedToAMCUWifi();
    }

    /**
     * Returns true if the given tab agent belongs to the SmartCC sub group.
     */
    protected boolean isSmartCC(TabAgentInfo tabAgentInfo) {
        // A null agent or a null sub group gives false.
        return tabAgentInfo != null &&
                tabAgentInfo.getSubGroup() != null &&
                tabAgentInfo.getSubGroup() == AppType.SubGroup.SMARTCC;
    }

    /**
     * Checks the mobile data setting by calling the hidden
     * getMobileDataEnabled() method of ConnectivityManager through reflection.
     *
     * @return boolean
     */
    public boolean isMobileDataEnabled() {
        boolean mobileDataEnabled = false; // Assume disabled
        try {
            // Looks up the method on the runtime class of connectivityManager. Any failure,
            // including a missing method or a denied call, leaves the result false.
            Class cmClass = Class.forName(connectivityManager.getClass().getName());
            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true); // Make the method callable
            // get the setting for "mobile data"
            mobileDataEnabled = (Boolean) method.invoke(connectivityManager);
        } catch (Exception e) {
            Timber.e("Error while checking isMobile data enabled by reflection");
        }
        return mobileDataEnabled;
    }

    /**
     * Cancels any earlier timer and starts a 60-minute timer. When it finishes, Wi-Fi is switched
     * off if it is on AMCU Wi-Fi and no collection transfer is running.
     */
    private void setCountDown4WifiIdle() {
        try {
            if (countDownTimer4IdleWifi != null) {
                countDownTimer4IdleWifi.cancel();
            }

            // A one-element array, so the anonymous timer can increment the tick count for its log
            // line.
            final int[] count = {0};
            countDownTimer4IdleWifi =
                    new RxCountDownTimer(60L, TimeUnit.MINUTES, true) {
                        @Override
                        public void onFinish() {
                            getTabType().setValue(TAB_APK.COMMON);
                            if (wifiManager.isWifiEnabled()) {
                                if (isConnectedToAmcuWifi()) {
                                    // A transmitter that is absent or not running counts as idle.
                                    // While a transfer runs, a new 60-minute timer replaces this
                                    // one.
                                    if (collectionRecordTransmitter == null
                                            || !collectionRecordTransmitter.isRunning()) {
                                        turnOffWifi();
                                        Timber.i("Wifi found idle for %s minutes on amcu wifi.....Turning OFF",
                                                60L);
                                        currentSSID = "";
                                        wifiCleanup();
                                    } else { // If still in sync with client
                                        Timber.i("Wifi idle checkup completed,"
                                                + " not switching OFF because found still in sync with client,"
                                                + " wifi check re-scheduled");
                                        setCountDown4WifiIdle();
                                    }

                                } else {
                                    Timber.i("Wifi found idle for %s minutes.....but is not connected to amcu wifi...so not disabled",
                                            60L);
                                }
                            }
                            // Sent on every path through onFinish, including when Wi-Fi was
                            // already off or on another network.
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_NOT_IN_PROXIMITY));
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Turning Wi-Fi off during the countdown cancels the timer. The next
                            // WIFI_STATE_ENABLED starts a new one from the full 60 minutes.
                            if (!wifiManager.isWifiEnabled()) {
                                Timber.i("Since wifi state OFF count down timer is canceled.");
                                countDownTimer4IdleWifi.cancel();
                                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_NOT_IN_PROXIMITY));
                                return;
                            }
                            Timber.d("Wifi to turn off after %s min", (60L - count[0]));
                            count[0] += 1;
                        }
                    };
            countDownTimer4IdleWifi.start();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * While running, reposts the notification with the current count and asks for a fresh count,
     * which reposts it again when the query returns. Once stopped, removes the notification.
     */
    protected void updateNotification() {
        if (serviceRunning) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(AppBroadcastListener.ACTION_UPDATE_FROM_DB));
            notificationManager.notify(AppConstants.NOTIFICATION_ID.FOREGROUND_SERVICE, getNotification());
        } else {
            notificationManager.cancel(AppConstants.NOTIFICATION_ID.FOREGROUND_SERVICE);
        }
    }

    protected void uploadRecords(PushToCloudListener listener, boolean forceUpload) {
        // Both the mobile-data setting and an active mobile connection are required; otherwise
        // nothing is uploaded.
        if (isMobileDataEnabled() && deviceUtils.isMobileDataConnected()) {
            // Runs on the main-looper handler after 4000 ms.
            handler.postDelayed(() -> pushToCloudTask.performUpload(listener, forceUpload), SEC * 4);
        }
    }

    public enum TAB_APK {
        GENERIC_BC,
        PCAMCU_BC,
        COMMON
    }

    //-------------------- BroadReceivers -----------------------//

    private class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null && intent.getAction() != null) {
                    // 12345 marks a missing extra. Enabling, disabling and unknown states match no
                    // case and are ignored.
                    int wifiState =
                            intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 12345);
                    switch (wifiState) {
                        case WifiManager.WIFI_STATE_ENABLED:
                            Timber.d("Wifi  enabled");
                            // The idle timer is restarted before the subclass hook, so each enable
                            // starts a new 60-minute countdown.
                            setCountDown4WifiIdle();
                            onWifiOn();
                            break;
                        case WifiManager.WIFI_STATE_DISABLED:
                            Timber.d("Wifi  disabled");
                            onWifiOff();
                            break;
                        case 12345:
                            Timber.e("Wifi unknown state..");
                            break;
                    }
                } else {
                    Timber.e("intent/action is null");
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

}
