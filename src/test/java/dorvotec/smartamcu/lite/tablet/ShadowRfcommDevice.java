package dorvotec.smartamcu.lite.tablet;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A remote Bluetooth device the phone can open an insecure RFCOMM client socket to (Robolectric
 * leaves createInsecureRfcommSocketToServiceRecord unshadowed): each socket is handed to the test,
 * which plays the device on its far ends.
 */
@Implements(BluetoothDevice.class)
public class ShadowRfcommDevice extends ShadowBluetoothDevice {
    /** Client sockets the phone opened, with the service UUID it asked for. */
    static final BlockingQueue<Object[]> OPENED = new LinkedBlockingQueue<>();

    @Implementation
    protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) {
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        OPENED.add(new Object[]{uuid, socket});
        return socket;
    }
}
