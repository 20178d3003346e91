package dorvotec.smartamcu.lite.models.socket;

/**
 * Transport a tab announces in its agent info. Sent by constant name.
 */
public enum Medium {
    BLUETOOTH,
    WIFI,
    VIA_GATEWAY
}
