/*
 * Listens on an insecure RFCOMM socket under the generic service UUID and treats any incoming
 * connection only as a sign that a peer is present. run loops until its thread is interrupted.
 * While Bluetooth is off it sleeps 3 s and checks again. Otherwise it opens a fresh server socket,
 * blocks in accept, closes both sockets as soon as a client connects, and sends the
 * "nearby.GENERIC" local broadcast. No data is exchanged, and errors close the sockets before the
 * loop continues after a 500 ms pause.
 */
package dorvotec.smartamcu.lite.services;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import timber.log.Timber;

import dorvotec.smartamcu.lite.di.qualifier.ApplicationContext;
import dorvotec.smartamcu.lite.utils.AppConstants;

public class BackwardGenericBTWaitRunnable implements Runnable {

    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    // for Backward compatibility
    private BluetoothServerSocket bluetoothServerSocketGenericBC;
    /**
     * The job and the close helpers share both socket fields. The helpers set each field to null
     * after closing it, so a second close does nothing.
     */
    private BluetoothSocket socketGenericBC;

    BackwardGenericBTWaitRunnable(@ApplicationContext Context context,
                                  BluetoothAdapter bluetoothAdapter) {
        this.context = context;
        this.bluetoothAdapter = bluetoothAdapter;
    }

    private void btSocketJob() {
        // Thread.interrupted clears the flag, and waitDelay sets it again when a sleep is
        // interrupted, so the loop exits at its next check. A thread blocked in accept sees the
        // interrupt only after accept returns or fails.
        while (!Thread.interrupted()) {
            if (!bluetoothAdapter.isEnabled()) {
                Timber.w("Bluetooth is switched OFF, waiting to turn ON for BC GENERIC...");
                waitDelay(3000L);
                continue;
            }
            try {
                btSocketJobBackwardCompatibilityGeneric();
            } catch (Exception e) {
                Timber.e(e);
                closeAllBluetoothSockets();
            }
            // Pause between cycles, so a repeating failure retries at most about twice a second
            // (1000 ms / 500 ms).
            waitDelay(500L);
        }
    }

    private void btSocketJobBackwardCompatibilityGeneric()
            throws IOException {
        // Opens a new server socket each cycle. The previous one was closed either at the end of
        // the last cycle or on the error path.
        bluetoothServerSocketGenericBC = bluetoothAdapter.
                listenUsingInsecureRfcommWithServiceRecord(
                        "Insecure",
                        AppConstants.BT_UUID.GENERIC_UUID);
        Timber.i("BC Generic ListenBT: BT socketGenericBC Waiting for infinite on.."
                + "Group " + Thread.currentThread().getThreadGroup()
                + " Thread ID: " + Thread.currentThread().getId());
        // Blocks with no timeout until a device connects.
        socketGenericBC = bluetoothServerSocketGenericBC.accept();
        Timber.i("BC Generic ListenBT: request came from %s",
                socketGenericBC.getRemoteDevice().getName());
        // Both sockets are closed before broadcasting, because the connection is used only to
        // detect that a peer is nearby.
        closeAllBluetoothSockets();
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent(
                        "dorvotec.smartamcu.lite.bt.backward.nearby.GENERIC"));
    }

    private void closeAllBluetoothSockets() {
        closeClientSocket();
        closeServerSocket();
    }

    private void closeClientSocket() {
        try {
            if (socketGenericBC != null) {
                socketGenericBC.close();
                socketGenericBC = null;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void closeServerSocket() {
        try {
            if (bluetoothServerSocketGenericBC != null) {
                bluetoothServerSocketGenericBC.close();
                bluetoothServerSocketGenericBC = null;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Restores the interrupt flag that sleep clears, so the loop condition in btSocketJob can see
     * it.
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
