/*
 * Listens on an insecure RFCOMM socket under the PCAMCU service UUID. For each client that
 * connects, it hands the socket's streams to CollectionRecordTransmitterForPcamcuBC for a
 * read/write exchange. Each cycle opens a fresh server socket, blocks in accept, sends the
 * "nearby.PCAMCU" local broadcast, runs the transfer, closes both sockets and sends
 * "not.in.proximity". The loop ends only when the thread is interrupted, sleeps 3 s while
 * Bluetooth is off, and pauses 500 ms after every cycle. The transmitter is set by field injection
 * after construction, so it must be in place before the first client connects.
 */
package dorvotec.smartamcu.lite.services;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import timber.log.Timber;

import dorvotec.smartamcu.lite.di.qualifier.ApplicationContext;
import dorvotec.smartamcu.lite.task.CollectionRecordTransmitterForPcamcuBC;
import dorvotec.smartamcu.lite.utils.AppConstants;

/*
 * BT Socket listener to serve PCAMCU Backward Compatibility
 * */
public class BackwardPcamcuBTWaitRunnable implements Runnable {

    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    // for Backward compatibility
    private BluetoothServerSocket bluetoothServerSocketPcamcuBC;
    private BluetoothSocket socketPcamcuBC;

    /**
     * Set by field injection after the constructor runs. doDataTransfer dereferences it, so it
     * must be non-null before the first client connects.
     */
    CollectionRecordTransmitterForPcamcuBC collectionRecordTransmitterForPcamcuBC;

    BackwardPcamcuBTWaitRunnable(@ApplicationContext Context context,
                           BluetoothAdapter bluetoothAdapter) {
        this.context = context;
        this.bluetoothAdapter = bluetoothAdapter;
    }

    private void btSocketJob() {
        // waitDelay re-sets the interrupt flag that Thread.interrupted clears here, so an
        // interrupted sleep ends the loop at the next check.
        while (!Thread.interrupted()) {
            if (!bluetoothAdapter.isEnabled()) {
                Timber.w("Bluetooth is switched OFF, waiting to turn ON for BC PCAMCU...");
                waitDelay(3000L);
                continue;
            }
            try {
                btSocketJobBackwardCompatibilityPcamcu();
            } catch (Exception e) {
                Timber.e(e);
                closeAllBluetoothSockets();
            }
            waitDelay(500L);
        }
    }


    private void btSocketJobBackwardCompatibilityPcamcu()
            throws IOException {
        bluetoothServerSocketPcamcuBC = bluetoothAdapter.
                listenUsingInsecureRfcommWithServiceRecord(
                        "Insecure",
                        AppConstants.BT_UUID.PCAMCU_UUID);
        Timber.i("BC Pcamcu ListenBT: BT socketGenericBC Waiting for infinite on.."
                + "Group " + Thread.currentThread().getThreadGroup()
                + " Thread ID: " + Thread.currentThread().getId());

        socketPcamcuBC = bluetoothServerSocketPcamcuBC.accept();
        Timber.i("BC Pcamcu ListenBT: request came from %s",
                socketPcamcuBC.getRemoteDevice().getName());
        // Sent before the transfer, so listeners know a peer is present while data moves.
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent(
                        "dorvotec.smartamcu.lite.bt.backward.nearby.PCAMCU"));
        // doDataTransfer catches its own errors, so the socket closing and the not-in-proximity
        // broadcast below run even when the exchange fails.
        doDataTransfer(socketPcamcuBC);
        closeAllBluetoothSockets();
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent(
                        "dorvotec.smartamcu.lite.not.in.proximity"));
    }

    private void closeAllBluetoothSockets() {
        closeClientSocket();
        closeServerSocket();
    }

    private void closeClientSocket() {
        try {
            if (socketPcamcuBC != null) {
                socketPcamcuBC.close();
                socketPcamcuBC = null;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void closeServerSocket() {
        try {
            if (bluetoothServerSocketPcamcuBC != null) {
                bluetoothServerSocketPcamcuBC.close();
                bluetoothServerSocketPcamcuBC = null;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Wraps the socket streams in a line reader and an auto-flushing writer, where println
     * flushes, and lets the transmitter drive the conversation. Returns when performReadWrite
     * returns or throws, and never rethrows.
     */
    private void doDataTransfer(BluetoothSocket socket) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
            PrintWriter out = new PrintWriter(outputStream, true);
            collectionRecordTransmitterForPcamcuBC.performReadWrite(in, out);
        } catch (Exception e) {
            if (e instanceof IOException) {
                // An IOException whose message is exactly "Try again" is logged as a timeout
                // warning. Any other error is logged as an error.
                if (e.getMessage() != null && e.getMessage().equals("Try again"))
                    Timber.w("Bluetooth socketCommon timeout...");
                else Timber.e(e);
            } else
                Timber.e(e);
        } finally {
            // Only the streams are closed here. The caller closes the socket itself afterwards.
            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Restores the interrupt flag that sleep clears, so the loop in btSocketJob can see it.
     */
    private void waitDelay(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Timber.e(e);
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void run() {
        btSocketJob();
    }
}
