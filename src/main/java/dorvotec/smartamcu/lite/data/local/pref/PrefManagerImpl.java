/*
 * Stores each setting as one entry in a single private SharedPreferences file named at
 * construction. Reads return a fixed default when the key is absent, and writes make a one-entry
 * edit committed with apply. apply updates the in-memory values at once and writes to disk in the
 * background, so a getter called right after a setter sees the new value. Every key string is
 * repeated literally in its getter and setter, so a key must be changed in both places.
 */
package dorvotec.smartamcu.lite.data.local.pref;

import android.content.Context;
import android.content.SharedPreferences;

import dorvotec.smartamcu.lite.di.qualifier.ApplicationContext;

public class PrefManagerImpl implements PrefManager {

    private final SharedPreferences prefs;

    public PrefManagerImpl(@ApplicationContext Context context, String prefFileName) {
        // MODE_PRIVATE keeps the file to this app, and asking for the same file name within the
        // process returns the same shared instance.
        prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    @Override
    public void deleteAllSharedPrefEntries() {
        // Removes every key in this file, including the login and registration flags, so
        // isUserLoggedIn and isUserRegistered fall back to false afterwards.
        prefs.edit().clear().apply();
    }

    @Override
    public String getAppSettingsServerJson() {
        // Defaults to null rather than an empty string when nothing is stored. The device config
        // JSON, IMEI and password getters do the same, so callers of these four must check for
        // null. The other string getters return an empty string.
        return prefs.getString("APP_SETTINGS_FROM_SERVER", null);
    }

    @Override
    public String getCleaningDate() {
        return prefs.getString("CLEANER_DATE", "");
    }

    @Override
    public String getCookie() {
        return prefs.getString("COOKIE", "");
    }

    @Override
    public String getDeviceConfigServerJson() {
        return prefs.getString("DEVICE_CONFIG_FROM_SERVER", null);
    }

    @Override
    public String getImei() {
        return prefs.getString("IMEI_NO", null);
    }

    @Override
    public String getLatitude() {
        return prefs.getString("DEVICE_LATITUDE", "");
    }

    @Override
    public String getLongitude() {
        return prefs.getString("DEVICE_LONGITUDE", "");
    }

    @Override
    public String getMobileNo() {
        return prefs.getString("MOBILE_NO", "");
    }

    @Override
    public String getOrgDetails() {
        return prefs.getString("ORG_DETAILS", "");
    }

    @Override
    public String getPassword() {
        return prefs.getString("PASSWORD", null);
    }

    @Override
    public String getUserType() {
        return prefs.getString("USER_TYPE", "");
    }

    @Override
    public boolean isUserLoggedIn() {
        return prefs.getBoolean("LOGGED_IN", false);
    }

    @Override
    public boolean isUserRegistered() {
        return prefs.getBoolean("REGISTRATION_STATUS", false);
    }

    @Override
    public Boolean prefContainsKey(String key) {
        // Takes the raw key text, so it must match a literal used in this class, for example
        // LOGGED_IN, to report whether a value was ever stored.
        return prefs.contains(key);
    }

    @Override
    public void setAppSettingsServerJson(String appSettingsServerJson) {
        // Passing null to putString removes the key, so the getter then returns its default, which
        // is null again here.
        prefs.edit().putString("APP_SETTINGS_FROM_SERVER", appSettingsServerJson).apply();
    }

    @Override
    public void setCleaningDate(String cleanerDate) {
        prefs.edit().putString("CLEANER_DATE", cleanerDate).apply();
    }

    @Override
    public void setCookie(String cookie) {
        prefs.edit().putString("COOKIE", cookie).apply();
    }

    @Override
    public void setDeviceConfigServerJson(String deviceConfigServerJson) {
        prefs.edit().putString("DEVICE_CONFIG_FROM_SERVER", deviceConfigServerJson).apply();
    }

    @Override
    public void setImei(String imei) {
        prefs.edit().putString("IMEI_NO", imei).apply();
    }

    @Override
    public void setLatitude(String latitude) {
        prefs.edit().putString("DEVICE_LATITUDE", latitude).apply();
    }

    @Override
    public void setLongitude(String longitude) {
        prefs.edit().putString("DEVICE_LONGITUDE", longitude).apply();
    }

    @Override
    public void setMobileNo(String mobileNo) {
        prefs.edit().putString("MOBILE_NO", mobileNo).apply();
    }

    @Override
    public void setOrgDetails(String orgDetails) {
        prefs.edit().putString("ORG_DETAILS", orgDetails).apply();
    }

    @Override
    public void setPassword(String password) {
        prefs.edit().putString("PASSWORD", password).apply();
    }

    @Override
    public void setRegistrationStatus(Boolean status) {
        // status is unboxed for putBoolean, so it must not be null or the call throws
        // NullPointerException.
        prefs.edit().putBoolean("REGISTRATION_STATUS", status).apply();
    }

    @Override
    public void setUserLoggedIn(boolean isUserLoggedIn) {
        prefs.edit().putBoolean("LOGGED_IN", isUserLoggedIn).apply();
    }

    @Override
    public void setUserType(String type) {
        prefs.edit().putString("USER_TYPE", type).apply();
    }
}
