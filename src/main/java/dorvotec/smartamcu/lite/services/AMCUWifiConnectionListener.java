/*
 * Callback contract for resetting the AMCU Wi‑Fi connection and for receiving the Network once it
 * connects.
 */
package dorvotec.smartamcu.lite.services;

import android.net.Network;

public interface AMCUWifiConnectionListener {
	void resetAMCUWifiConnection();

	void onAMCUWifiConnectedAfterLollipop(Network network);
}
