/*
 * Declares typed access to stored key-value settings, each as a getter and setter pair. The
 * settings are login and registration flags, user type, password, mobile number, cookie, device
 * identity and location, organisation details, a cleaning date and two server JSON strings. A
 * key-existence check and a wipe of all entries complete the contract.
 */
package dorvotec.smartamcu.lite.data.local.pref;

public interface PrefManager {

    void deleteAllSharedPrefEntries();

    String getAppSettingsServerJson();

    String getCleaningDate();

    String getCookie();

    String getDeviceConfigServerJson();

    String getImei();

    String getLatitude();

    String getLongitude();

    String getMobileNo();

    String getOrgDetails();

    String getPassword();

    String getUserType();

    boolean isUserLoggedIn();

    boolean isUserRegistered();

    Boolean prefContainsKey(String key);

    void setAppSettingsServerJson(String appSettingsServerJson);

    void setCleaningDate(String cleanerDate);

    void setCookie(String cookie);

    void setDeviceConfigServerJson(String deviceConfigServerJson);

    void setImei(String imei);

    void setLatitude(String latitude);

    void setLongitude(String longitude);

    void setMobileNo(String mobileNo);

    void setOrgDetails(String orgDetails);

    void setPassword(String password);

    void setRegistrationStatus(Boolean status);

    void setUserLoggedIn(boolean isUserLoggedIn);

    void setUserType(String type);
}
