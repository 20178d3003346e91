/*
 * Holds app-wide constants: a data port, base URLs, preference, database and file names, Bluetooth
 * UUIDs, notification ids and connectivity message keys. Nested interfaces group related keys;
 * their fields are implicitly public static final.
 */
package dorvotec.smartamcu.lite.utils;

import java.util.UUID;

public class AppConstants {

    public static final int DATA_PORT = 2023;
    public static final String PREF_NAME = "SmartAMCULite";
    public static final String DB_NAME = "SmartAMCULite";
    public static final int DB_VERSION = 6;

    public static final String APP_DIR = "smartAMCU";
    public static final String COLLECTION_RECORDS_FILE_NAME = "enc.dat";
    public static final String SMARTCC_UUID_FILE_NAME = "_UUID_LIST.json";

    public static final String BASE_DOMAIN_DEBUG = "http://203.0.113.10/moolite/";
    public static final String BASE_DOMAIN_RELEASE = "http://services.example/moolite/";
    public static final String AMCU_DEFAULT_IP = "192.168.43.1";
    public static final int STATUS_NEGATIVE = 0;
    public static final int STATUS_POSITIVE = 1;
    public static final String USER_AGENT = "liteapp";
    public static final String SOCKET_MOOLITE_IDENTITY_SALT ="<SOCKET_IDENTITY_SALT>";

    public enum MooLiteUserType {
        SINGLE, WILD
    }

    /**
     * Preference keys whose values equal their constant names. Changing a value changes the stored
     * key, and entries saved under the old key are no longer read.
     */
    public interface PREF_NAMES {
        String COOKIE_NAME = "COOKIE";
        String CLEANER_DATE = "CLEANER_DATE";
        String APP_SETTINGS_FROM_SERVER = "APP_SETTINGS_FROM_SERVER";
        String DEVICE_CONFIG_FROM_SERVER = "DEVICE_CONFIG_FROM_SERVER";

        interface USER_DETAILS {
            String PASSWORD = "PASSWORD";
            String LOGGED_IN = "LOGGED_IN";
            String IMEI_NO = "IMEI_NO";
            String MOBILE_NO = "MOBILE_NO";
            String USER_TYPE = "USER_TYPE";
            String REGISTRATION_STATUS = "REGISTRATION_STATUS";
            String ORG_DETAILS = "ORG_DETAILS";
            String DEVICE_LONGITUDE = "DEVICE_LONGITUDE";
            String DEVICE_LATITUDE = "DEVICE_LATITUDE";
        }
    }

    /**
     * AppNotificationUtil looks up LITE_APP_CHANNEL_ID when it checks whether the app's channel is
     * blocked.
     */
    public interface NOTIFICATION_ID {
        String LITE_APP_CHANNEL_ID = "smart_amcu_lite_service";
        int FOREGROUND_SERVICE = 101;
    }

    /**
     * These strings are parsed once, when the interface is first initialised; a malformed one
     * would make UUID.fromString throw at that point.
     */
    public interface BT_UUID {
        UUID HATSUN_UUID = UUID.fromString("68c83265-23ed-4581-b35f-c25dab551c9c");
        UUID PCAMCU_UUID = UUID.fromString("ff1fb80e-35a4-11e9-b210-d663bd873d93");
        UUID GENERIC_UUID = UUID.fromString("f5a3382f-4280-4707-8712-788aa023dd86");
        UUID COMMON_UUID = UUID.fromString("fa983096-926e-11e9-bc42-526af7764f64");
        UUID COMMON_BT_UUID_FOR_LOCATION = UUID.fromString("83319ea8-4e38-11ea-b77f-2e728ce88125");
    }

    /**
     * String keys for connectivity messages: an action, an extra key, and four EXTRA_ values; as
     * with the preference keys, each value equals its constant's name.
     */
    public interface CONNECTIVITY {

        String CONNECTIVITY_ACTION = "CONNECTIVITY_ACTION";

        String CONNECTIVITY_EXTRA = "CONNECTIVITY_EXTRA";

        String EXTRA_AMCU_WIFI = "EXTRA_AMCU_WIFI";

        String EXTRA_OTHER_WIFI = "EXTRA_OTHER_WIFI";

        String EXTRA_MOBILE = "EXTRA_MOBILE";

        String EXTRA_NO_INTERNET = "EXTRA_NO_INTERNET";
    }

    public enum DeviceIdType {
        IMEI, ANDROID_ID
    }
}
