package dorvotec.smartamcu.lite.models.socket;

/**
 * Holder of the two enums that identify a tab application. Both are sent by constant name.
 */
public class AppType {

    public enum AppGroup {
        SMART_AMCU
    }

    public enum SubGroup {
        GENERIC,
        SMARTCC,
        PCAMCU,
        MOOMARK,
        HATSUN
    }
}
