/*
 * Finds a nearby center over classic Bluetooth and reads its society details from it. A client
 * binds, gets the service through MyBinder and calls scanOverBluetooth; the registered receiver
 * collects discovered devices into bluetoothDeviceList, and when discovery finishes without
 * stopSearch having been called it runs attempt on a new thread. attempt connects to each device
 * in turn, reads one JSON line as the society model, saves its org code, answers with the phone's
 * user data, then either starts location capture or broadcasts a retry request. Progress is
 * reported to the app as local ACTION_CURRENT_STATE broadcasts.
 */
package dorvotec.smartamcu.lite.services;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.android.AndroidInjection;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.entity.SocietyLocation;
import dorvotec.smartamcu.lite.models.socket.BTPLocationModel;
import dorvotec.smartamcu.lite.models.socket.MooLiteUser;
import dorvotec.smartamcu.lite.utils.AppConstants;
import dorvotec.smartamcu.lite.utils.StringUtils;

public class CenterSearchBrforeLocationBoundService extends Service {
    public static final String ACTION_CENTER_SEARCH_STARTED = "dorvotec.smartamcu.lite.ACTION_CENTER_SEARCH_STARTED";
    public static final String ACTION_CENTER_SEARCH_FINISHED = "dorvotec.smartamcu.lite.ACTION_CENTER_SEARCH_FINISHED";
    public static final String ACTION_CURRENT_STATE = "dorvotec.smartamcu.lite.ACTION_CURRENT_STATE";
    public static final String EXTRA_CURRENT_STATE_MSG = "dorvotec.smartamcu.lite.EXTRA_ACTION_CURRENT_STATE_MSG";
    public static final String ACTION_RETRY_AMCU_WIFI_SCAN_FOR_LOCATION = "dorvotec.smartamcu.lite.ACTION_RETRY_AMCU_WIFI_SCAN_FOR_LOCATION";

    /**
     * Filled by the receiver on the main thread and read by worker threads; the copy-on-write list
     * lets attempt iterate over a fixed snapshot while new devices are still being added.
     */
    private volatile List<BluetoothDevice> bluetoothDeviceList;
    private boolean searchCancelled;
    private BluetoothAdapter bluetoothAdapter;
    private Context context;

    private IBinder mBinder = new MyBinder();

    LocationManager locationManager;

    ObjectMapper objectMapper;

    DataManager dataManager;

    /**
     * Registered in initPage and unregistered in onDestroy; it turns system discovery broadcasts
     * into this app's local broadcasts and drives the search.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                if (intent.getAction().equals(BluetoothAdapter.ACTION_DISCOVERY_STARTED)) {
                    Intent startedIntent = new Intent(ACTION_CENTER_SEARCH_STARTED);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(startedIntent);
                    Timber.i("ACTION_DISCOVERY_STARTED");
                } else if (intent.getAction().equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                    Intent stoppesIntent = new Intent(ACTION_CENTER_SEARCH_FINISHED);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(stoppesIntent);
                    showTextMsg(getString(R.string.location_capture_state_bluetooth_scan_finished));
                    Timber.i("ACTION_DISCOVERY_FINISHED");
                    // Cancelling discovery also produces this broadcast, so the flag is what keeps
                    // a stopped search from going on to connect.
                    if (!searchCancelled) trigger();
                } else if (intent.getAction().equals(BluetoothDevice.ACTION_FOUND)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device != null && isSmartPhoneOrSmartAMCU_TAB(device)) {
                        // Discovery can report the same device more than once, so devices are kept
                        // unique by MAC address.
                        if (!contains(device.getAddress())) {
                            bluetoothDeviceList.add(device);

                            showTextMsg(getString(R.string.location_capture_state_bluetooth_scan_found_device,
                                    device.getName() == null ?
                                            device.getAddress() : device.getName()));
                        }
                    }
                }
            }
        }

        private boolean contains(String mac) {
            for (BluetoothDevice device : bluetoothDeviceList) {
                if (device.getAddress().equals(mac))
                    return true;
            }
            return false;
        }

        // Runs attempt on its own thread because connecting and reading block; the lock on the
        // service makes it wait for any running attempt or list clearing to end first.
        private void trigger() {
            showTextMsg(getString(R.string.location_capture_state_connecting_devices,
                    bluetoothDeviceList.size()));
            new Thread(() -> {
                synchronized (CenterSearchBrforeLocationBoundService.this) {
                    attempt();
                }
            }).start();
        }
    };

    /**
     * Tries devices in discovery order and stops at the first that completes the exchange:
     * connect, read one JSON line, store the society data, reply with one JSON line of user data.
     * A failure on a device is logged and the next one is tried after a 2 second pause; with three
     * devices where the first two fail, two pauses add 4 seconds before the third is tried.
     */
    private void attempt() {
        Timber.i("NearBy device list size: %s", bluetoothDeviceList.size());
        BTPLocationModel model = null;
        for (BluetoothDevice device : bluetoothDeviceList) {
            BluetoothSocket socket = null;
            InputStream is = null;
            OutputStream os = null;
            String name = device.getName();
            String mac = device.getAddress();
            try {
                showTextMsg(getString(R.string.location_capture_state_connecting_single,
                        name == null ? mac : name));
                socket = device.createInsecureRfcommSocketToServiceRecord(AppConstants.BT_UUID.COMMON_BT_UUID_FOR_LOCATION);
                socket.connect();
                Timber.i("Attempting socket: PASSED for " + name + "\t" + mac);

                is = socket.getInputStream();
                os = socket.getOutputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                // Auto-flush is on so println pushes the reply out before the finally block closes
                // the socket.
                PrintWriter writer = new PrintWriter(os, true);

                String data = reader.readLine();
                Timber.i("BTPLocationModel data received over bluetooth...");
                model = objectMapper.readValue(data, BTPLocationModel.class);
                if (model != null) {
                    updateSocietyInfo(model);
                }
                Timber.d("Location capture for society: %s", model);

                MooLiteUser moolite = new MooLiteUser();
                moolite.setMobileNo(dataManager.getMobileNo());
                moolite.setUsername(dataManager.getImei());
                writer.println(objectMapper.writeValueAsString(moolite));
                break;
            } catch (Exception e) {
                Timber.i("Attempting socket: FAILED for " + name + "\t" + mac);
            } finally {
                Timber.i("Finally executed");
                try {
                    if (is != null) is.close();
                    if (os != null) os.close();
                    if (socket != null) socket.close();
                } catch (Exception ce) {
                    Timber.e(ce);
                }
            }
            // Reached only after a failed device, since a successful one leaves the loop through
            // break.
            delay(2000);
        }

        // A model read from a device leads to location capture for its society code and name; with
        // none, the user is told and a retry broadcast is sent.
        if (model != null) {
            showTextMsg(getString(R.string.location_found_center, model.getSocietyCode()));
            // Trigger location capture service
            LocationCaptureIntentService.startLocationCaptureForSociety(context,
                    model.getSocietyCode(), model.getSocietyName());
        } else {
            showTextMsg(getString(R.string.no_near_by_device_found));
            // Broad cast intent to restart the search.
            Intent intent = new Intent(ACTION_RETRY_AMCU_WIFI_SCAN_FOR_LOCATION);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * An interrupt is only logged, so the sleep ends early and the loop goes on with the next
     * device.
     */
    private void delay(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Timber.e(e);
        }
    }

    private void initPage() {
        this.context = this;
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.bluetoothDeviceList = new CopyOnWriteArrayList<>();

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(receiver, filter);
    }

    private boolean isSmartPhoneOrSmartAMCU_TAB(BluetoothDevice device) {
        // Only devices reporting this Bluetooth device class are treated as candidates
        return device.getBluetoothClass().getDeviceClass() == 284;
    }

    private void showTextMsg(String msg) {
        Intent intent = new Intent(ACTION_CURRENT_STATE);
        intent.putExtra(EXTRA_CURRENT_STATE_MSG, msg);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Reuses the stored row for this society code or starts a new one; a model without an org code
     * is reported to the user and nothing is saved. For example, society code S1 with an empty org
     * code shows the missing-org message and writes nothing.
     */
    private void updateSocietyInfo(BTPLocationModel model) {
        SocietyLocation societyLocation = dataManager.getSocietyLocation(model.getSocietyCode());
        if (societyLocation == null)
            societyLocation = new SocietyLocation();
        if (StringUtils.isEmpty(model.getOrgCode())) {
            showTextMsg(getString(R.string.center_detected_but_org_code_missing,
                    model.getSocietyName(), model.getSocietyCode()));
            return;
        }
        societyLocation.setOrgCode(model.getOrgCode());
        societyLocation.setSocietyCode(model.getSocietyCode());
        dataManager.insertSocietyLocation(societyLocation);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Timber.v("in onBind");
        return mBinder;
    }

    @Override
    public void onCreate() {
        // Injection runs first, before initPage and before any search can use dataManager or
        // objectMapper.
        AndroidInjection.inject(this);
        super.onCreate();
        Timber.v("in onCreate");
        initPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.v("in onDestroy");
        unregisterReceiver(receiver);
    }

    @Override
    public void onRebind(Intent intent) {
        Timber.v("in onRebind");
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Timber.v("in onUnbind");

        // Returning true makes the system call onRebind, not onBind, when clients bind again
        // later.
        return true;
    }

    /**
     * Resets the cancel flag, then clears the device list on a worker thread under the service
     * lock, so a new scan waits for a running attempt to end. Discovery already in progress is not
     * restarted; the started broadcast is sent directly instead.
     */
    public void scanOverBluetooth() {
        searchCancelled = false;
        new Thread(() -> {
            synchronized (this) {
                bluetoothDeviceList.clear();
                if (!bluetoothAdapter.isDiscovering()) {
                    Timber.i("Scanning started: %s", bluetoothAdapter.startDiscovery());
                } else {
                    Intent startedIntent = new Intent(ACTION_CENTER_SEARCH_STARTED);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(startedIntent);
                }
            }
        }).start();
    }

    /**
     * The flag is set before cancelDiscovery so the finished broadcast that follows sees it; an
     * attempt already running carries on to its end.
     */
    public void stopSearch() {
        searchCancelled = true;
        bluetoothAdapter.cancelDiscovery();
        showTextMsg(getString(R.string.location_capture_scan_cancelled));
    }

    /**
     * Lets a client in the same process get the service object from the binder and call
     * scanOverBluetooth and stopSearch on it directly.
     */
    public class MyBinder extends Binder {
        public CenterSearchBrforeLocationBoundService getService() {
            return CenterSearchBrforeLocationBoundService.this;
        }
    }
}
