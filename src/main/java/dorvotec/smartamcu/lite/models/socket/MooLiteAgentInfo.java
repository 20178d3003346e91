package dorvotec.smartamcu.lite.models.socket;

import lombok.Data;

/**
 * The phone's answer to a tab's agent info on the COMMON Bluetooth link.
 */
@Data
public class MooLiteAgentInfo {
    private int mooLiteAppVersionCode;
    private String deviceId;
    private boolean wantToPullDataOverBluetooth;
}
