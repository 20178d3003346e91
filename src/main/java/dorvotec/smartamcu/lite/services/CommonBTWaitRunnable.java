package dorvotec.smartamcu.lite.services;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import b.n.a.LocalBroadcastManager;

import c.a.a.c.ObjectMapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.UUID;

import k.a.Logger;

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

    CommonBTWaitRunnable(@ApplicationContext Context context) {
        this.context = context;
    }

    private void btSocketJob() {
        while (true) {
            if (Thread.interrupted()) {
                break;
            } else if (!bluetoothAdapter.isEnabled()) {
                Logger.warn("Bluetooth is switched OFF, waiting to turn ON for COMMON");
                waitDelay(3000);
            } else {
                waitOnSocket();
                waitDelay(500);
            }
        }
    }

    private void closeAllBluetoothSockets() {
        closeClientSocket();
        closeServerSocket();
    }

    private void closeClientSocket() {
        try {
            if (socketCommon != null) {
                socketCommon.close();
                socketCommon = null;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private void closeServerSocket() {
        try {
            if (bluetoothServerSocketCommon != null) {
                bluetoothServerSocketCommon.close();
                bluetoothServerSocketCommon = null;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private void performUpload() {
        pushToCloudTask.performUpload(new PushToCloudListener() {
            @Override
            public void onUploadComplete() {
                Logger.debug("onUploadComplete");
            }

            @Override
            public void onUploadError(Throwable e) {
                Logger.error("onUploadError");
                Logger.error(e);
            }
        }, true);
    }

    private void waitDelay(long timeInMilliSeconds) {
        try {
            Thread.sleep(timeInMilliSeconds);
        } catch (InterruptedException e) {
            Logger.error(e);
        }
    }

    private void waitOnSocket() {
        final UUID MY_UUID = AppConstants.BT_UUID.COMMON_UUID;
        BufferedReader br = null;
        PrintWriter pw = null;
        InputStream mmInStream = null;
        OutputStream mmOutStream = null;
        try {
            bluetoothServerSocketCommon = bluetoothAdapter.listenUsingInsecureRfcommWithServiceRecord("Insecure", MY_UUID);
            // This is a blocking call and will only return on a
            // successful connection or an exception
            Logger.info("ListenBT: BT socketCommon Waiting for infinite on " + Thread.currentThread().getThreadGroup() + " Thread ID: " + Thread.currentThread().getId());
            socketCommon = bluetoothServerSocketCommon.accept();
            Logger.info("ListenBT: request came from %s", socketCommon.getRemoteDevice().getName());
            mmInStream = socketCommon.getInputStream();
            mmOutStream = socketCommon.getOutputStream();
            br = new BufferedReader(new InputStreamReader(mmInStream));
            pw = new PrintWriter(mmOutStream, true);
            String tabAgentInfoSerialized = br.readLine();
            Logger.debug("Tab agent info received : %s ", tabAgentInfoSerialized);
            TabAgentInfo tabAgentInfo = objectMapper.fromJson(tabAgentInfoSerialized, TabAgentInfo.class);
            if (tabAgentInfo == null) {
                Logger.error("Tab agent info is null...unexpected behaviour...");
            } else {
                MooLiteAgentInfo mooLiteAgentInfo = new MooLiteAgentInfo();
                mooLiteAgentInfo.setMooLiteAppVersionCode(deviceUtils.getAppVersionCode());
                mooLiteAgentInfo.setDeviceId(prefManager.getImei());
                if (tabAgentInfo.getSubGroup() != null && tabAgentInfo.getMedium() != null) {
                    Intent i = new Intent();
                    if (DeviceUtils.isAndroidQOrAbove()) {
                        Logger.debug("This is Android Q or above device.");
                        i.setAction("dorvotec.smartamcu.lite.indicate.nearby");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                        mooLiteAgentInfo.setWantToPullDataOverBluetooth(true);
                        pw.println(objectMapper.toJson(mooLiteAgentInfo));
                        dataTransferIO.dataTransfer(br, pw);
                        performUpload();
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("dorvotec.smartamcu.lite.not.in.proximity"));
                    } else {
                        pw.println(objectMapper.toJson(mooLiteAgentInfo));
                        switch (tabAgentInfo.getSubGroup()) {
                            case SMARTCC:
                            case MOOMARK:
                            case GENERIC:
                                i.setAction("dorvotec.smartamcu.lite.bt.nearby");
                                i.putExtra(BaseForegroundService.EXTRA_AGENT_INFO, tabAgentInfo);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                                break;
                            case HATSUN:
                                Logger.info("BT..for Group : %s\tSub group: %s", tabAgentInfo.getAppGroup(), tabAgentInfo.getSubGroup());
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
                                        Logger.error("Unknown medium");
                                        break;
                                }
                                break;
                            case PCAMCU:
                                Logger.info("data is being received over bluetooth..for %s", tabAgentInfo.getSubGroup());
                                i.setAction("dorvotec.smartamcu.lite.bt.nearby");
                                i.putExtra(BaseForegroundService.EXTRA_AGENT_INFO, tabAgentInfo);
                                LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                                if (tabAgentInfo.getMedium() == Medium.BLUETOOTH) {
                                    pcamcuBluetoothTransmission.askTab(br, pw);
                                } else {
                                    Logger.error("This transmission medium is not yet supported for PCAMCU");
                                }
                                break;
                            default:
                                Logger.error("Unknown app trying to connect ");
                                break;
                        }
                    }
                } else {
                    Logger.error("Agent info is null.");
                    pw.println(objectMapper.toJson(mooLiteAgentInfo));
                }
            }
            pw.flush();
            pw.close();
            br.close();
        } catch (Exception e) {
            if (e instanceof IOException) {
                if (e.getMessage() != null && e.getMessage().equals("Try again")) {
                    Logger.warn("Bluetooth socketCommon timeout...");
                } else {
                    Logger.error(e);
                }
            } else {
                Logger.error(e);
            }
        }

        try {
            if (mmInStream != null) {
                mmInStream.close();
            }
            if (mmOutStream != null) {
                mmOutStream.close();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        closeAllBluetoothSockets();
    }

    @Override
    public void run() {
        btSocketJob();
    }
}
