/*
 * Loops on its own thread and handles one Bluetooth peer at a time. While Bluetooth is on, each
 * pass opens an insecure RFCOMM server socket under a fixed UUID, blocks until a peer connects and
 * reads one line of JSON describing that peer. It replies with this device's app version code and
 * id, then, by Android version and the peer's sub-group and medium, it sends local broadcasts,
 * hands the open reader and writer to a transfer helper, or starts a cloud upload. The streams and
 * both sockets are closed at the end of every pass, so the next pass listens afresh. The loop ends
 * only when the thread is interrupted.
 */
package dorvotec.smartamcu.lite.services;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.UUID;

import timber.log.Timber;

import dorvotec.smartamcu.lite.data.local.pref.PrefManager;
import dorvotec.smartamcu.lite.di.qualifier.ApplicationContext;
import dorvotec.smartamcu.lite.models.socket.Medium;
import dorvotec.smartamcu.lite.models.socket.MooLiteAgentInfo;
import dorvotec.smartamcu.lite.models.socket.TabAgentInfo;
import dorvotec.smartamcu.lite.task.DataTransferIO;
import dorvotec.smartamcu.lite.task.PcamcuBluetoothTransmission;
import dorvotec.smartamcu.lite.task.PushToCloudListener;
import dorvotec.smartamcu.lite.task.PushToCloudTask;
import dorvotec.smartamcu.lite.utils.AppConstants;
import dorvotec.smartamcu.lite.utils.DeviceUtils;

public class CommonBTWaitRunnable implements Runnable {
    private final Context context;
    /**
     * These six fields are set by the members injector after construction; they stay null until
     * then, and run dereferences them, so injection must finish before the runnable is started.
     */
    BluetoothAdapter bluetoothAdapter;
    ObjectMapper objectMapper;
    PcamcuBluetoothTransmission pcamcuBluetoothTransmission;
    DataTransferIO dataTransferIO;
    PrefManager prefManager;
    PushToCloudTask pushToCloudTask;
    DeviceUtils deviceUtils;
    /**
     * Object to store socketCommon
     */
    private BluetoothSocket socketCommon = null;

    /**
     * Object to store server socketCommon
     */
    private BluetoothServerSocket bluetoothServerSocketCommon = null;

    /**
     * Only the context comes through the constructor; it is used for LocalBroadcastManager
     * lookups.
     */
    CommonBTWaitRunnable(@ApplicationContext Context context) {
        this.context = context;
    }

    /**
     * Thread.interrupted both tests and clears the flag, so it is checked first on every pass.
     * With Bluetooth off the loop polls every 3000 ms; otherwise it serves one connection and
     * pauses 500 ms before listening again.
     */
    private void btSocketJob() {
        while (true) {
            if (Thread.interrupted()) {
                break;
            } else if (!bluetoothAdapter.isEnabled()) {
                Timber.w("Bluetooth is switched OFF, waiting to turn ON for COMMON");
                waitDelay(3000);
            } else {
                waitOnSocket();
                waitDelay(500);
            }
        }
    }

    /**
     * Closes the accepted client socket before the listening server socket. Both are nulled, so
     * calling this twice does nothing the second time.
     */
    private void closeAllBluetoothSockets() {
        closeClientSocket();
        closeServerSocket();
    }

    /**
     * Close errors are logged and swallowed so cleanup never escapes into the loop. The field is
     * cleared only when close succeeds.
     */
    private void closeClientSocket() {
        try {
            if (socketCommon != null) {
                socketCommon.close();
                socketCommon = null;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void closeServerSocket() {
        try {
            if (bluetoothServerSocketCommon != null) {
                bluetoothServerSocketCommon.close();
                bluetoothServerSocketCommon = null;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * The listener only logs the outcome; neither success nor error is reported back to
     * waitOnSocket or the loop.
     */
    private void performUpload() {
        pushToCloudTask.performUpload(new PushToCloudListener() {
            @Override
            public void onUploadComplete() {
                Timber.d("onUploadComplete");
            }

            @Override
            public void onUploadError(Throwable e) {
                Timber.e("onUploadError");
                Timber.e(e);
            }
        }, true);
    }

    private void waitDelay(long timeInMilliSeconds) {
        try {
            Thread.sleep(timeInMilliSeconds);
        } catch (InterruptedException e) {
            Timber.e(e);
            // Catching InterruptedException clears the interrupt flag, so it is set again here.
            // Without this, btSocketJob's Thread.interrupted check would never see an interrupt
            // that arrives during a sleep, and the loop would not stop.
            Thread.currentThread().interrupt();
        }
    }

    private void waitOnSocket() {
        final UUID MY_UUID = AppConstants.BT_UUID.COMMON_UUID;
        BufferedReader br = null;
        PrintWriter pw = null;
        InputStream mmInStream = null;
        OutputStream mmOutStream = null;
        try {
            // A new server socket is opened on every pass and closed by closeAllBluetoothSockets
            // at the end of the same pass.
            bluetoothServerSocketCommon = bluetoothAdapter.listenUsingInsecureRfcommWithServiceRecord("Insecure", MY_UUID);
            // This is a blocking call and will only return on a
            // successful connection or an exception
            Timber.i("ListenBT: BT socketCommon Waiting for infinite on " + Thread.currentThread().getThreadGroup() + " Thread ID: " + Thread.currentThread().getId());
            socketCommon = bluetoothServerSocketCommon.accept();
            Timber.i("ListenBT: request came from %s", socketCommon.getRemoteDevice().getName());
            mmInStream = socketCommon.getInputStream();
            mmOutStream = socketCommon.getOutputStream();
            br = new BufferedReader(new InputStreamReader(mmInStream));
            // Autoflush is on, so each println goes out on the socket at once, before the next
            // read.
            pw = new PrintWriter(mmOutStream, true);
            // The peer's first line must be a complete JSON TabAgentInfo. Anything thrown while
            // reading or parsing it lands in the catch below, and cleanup still runs.
            String tabAgentInfoSerialized = br.readLine();
            Timber.d("Tab agent info received : %s ", tabAgentInfoSerialized);
            TabAgentInfo tabAgentInfo = objectMapper.readValue(tabAgentInfoSerialized, TabAgentInfo.class);
            if (tabAgentInfo == null) {
                Timber.e("Tab agent info is null...unexpected behaviour...");
            } else {
                // Every branch below writes this reply exactly once, so the peer always gets the
                // version code and device id back once its info has parsed.
                MooLiteAgentInfo mooLiteAgentInfo = new MooLiteAgentInfo();
                mooLiteAgentInfo.setMooLiteAppVersionCode(deviceUtils.getAppVersionCode());
                mooLiteAgentInfo.setDeviceId(prefManager.getImei());
                // Both sub-group and medium are needed to pick a route; if either is missing, only
                // the reply is sent.
                if (tabAgentInfo.getSubGroup() != null && tabAgentInfo.getMedium() != null) {
                    Intent i = new Intent();
                    // On Android Q and later the sub-group is not used. The reply asks to pull
                    // data over Bluetooth, and it is written before dataTransfer so it comes ahead
                    // of any transferred data on the stream. After the transfer an upload is
                    // started and the not-in-proximity broadcast is sent.
                    if (DeviceUtils.isAndroidQOrAbove()) {
                        Timber.d("This is Android Q or above device.");
                        i.setAction("dorvotec.smartamcu.lite.indicate.nearby");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                        mooLiteAgentInfo.setWantToPullDataOverBluetooth(true);
                        pw.println(objectMapper.writeValueAsString(mooLiteAgentInfo));
                        dataTransferIO.dataTransfer(br, pw);
                        performUpload();
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("dorvotec.smartamcu.lite.not.in.proximity"));
                    } else {
                        pw.println(objectMapper.writeValueAsString(mooLiteAgentInfo));
                        // Below Q the reply leaves the pull flag unset. Its only effect is a
                        // nearby broadcast that carries the peer's info, except for HATSUN over
                        // Bluetooth, which gets none, and PCAMCU, which also exchanges data.
                        switch (tabAgentInfo.getSubGroup()) {
                            case SMARTCC:
                            case MOOMARK:
                            case GENERIC:
                                i.setAction("dorvotec.smartamcu.lite.bt.nearby");
                                i.putExtra(BaseForegroundService.EXTRA_AGENT_INFO, tabAgentInfo);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                                break;
                            case HATSUN:
                                Timber.i("BT..for Group : %s\tSub group: %s", tabAgentInfo.getAppGroup(), tabAgentInfo.getSubGroup());
                                // For HATSUN a Bluetooth medium does nothing beyond the reply;
                                // gateway or Wi-Fi medium sends the nearby broadcast.
                                switch (tabAgentInfo.getMedium()) {
                                    case BLUETOOTH:
                                        break;
                                    case VIA_GATEWAY:
                                    case WIFI:
                                        i.setAction("dorvotec.smartamcu.lite.bt.nearby");
                                        i.putExtra(BaseForegroundService.EXTRA_AGENT_INFO, tabAgentInfo);
                                        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                                        break;
                                    default:
                                        Timber.e("Unknown medium");
                                        break;
                                }
                                break;
                            // The PCAMCU nearby broadcast is sent whatever the medium, but askTab
                            // runs only when the medium is BLUETOOTH.
                            case PCAMCU:
                                Timber.i("data is being received over bluetooth..for %s", tabAgentInfo.getSubGroup());
                                i.setAction("dorvotec.smartamcu.lite.bt.nearby");
                                i.putExtra(BaseForegroundService.EXTRA_AGENT_INFO, tabAgentInfo);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                                if (tabAgentInfo.getMedium() == Medium.BLUETOOTH) {
                                    pcamcuBluetoothTransmission.askTab(br, pw);
                                } else {
                                    Timber.e("This transmission medium is not yet supported for PCAMCU");
                                }
                                break;
                            default:
                                Timber.e("Unknown app trying to connect ");
                                break;
                        }
                    }
                } else {
                    Timber.e("Agent info is null.");
                    pw.println(objectMapper.writeValueAsString(mooLiteAgentInfo));
                }
            }
            // Reached only when nothing above threw; on an exception the raw streams are closed in
            // the block below instead.
            pw.flush();
            pw.close();
            br.close();
        } catch (Exception e) {
            if (e instanceof IOException) {
                // An IOException whose message is exactly "Try again" is logged as a timeout
                // warning; every other exception is logged as an error.
                if (e.getMessage() != null && e.getMessage().equals("Try again")) {
                    Timber.w("Bluetooth socketCommon timeout...");
                } else {
                    Timber.e(e);
                }
            } else {
                Timber.e(e);
            }
        }

        // Runs on both the success and the failure path, so the socket streams are released even
        // when parsing or transfer threw.
        try {
            if (mmInStream != null) {
                mmInStream.close();
            }
            if (mmOutStream != null) {
                mmOutStream.close();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        // Closing the server socket here is why every pass starts with a new listen.
        closeAllBluetoothSockets();
    }

    @Override
    public void run() {
        btSocketJob();
    }
}
