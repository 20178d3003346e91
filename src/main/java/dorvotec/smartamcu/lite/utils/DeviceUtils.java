/*
 * Wraps device and UI services behind one injected object: network type and WiFi SSID checks, app
 * and device identifiers, keyboard and location queries, toasts and snackbars, and removal of old
 * DPN records with their files. Instance methods use the system managers and DataManager given to
 * the constructor. The density conversions, SDK checks and snackbar helpers are static and need no
 * instance. Most methods catch exceptions, log them through Timber and return a neutral value such
 * as false, 0, an empty value or null. The toast methods, delete7OldDPNs, isConnected,
 * isMobileDataConnected and isGpsEnabled do not catch.
 */
package dorvotec.smartamcu.lite.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.Snackbar;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import timber.log.Timber;

import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.entity.TabConfigEntity;
import dorvotec.smartamcu.lite.di.qualifier.ApplicationContext;
import dorvotec.smartamcu.lite.di.qualifier.WifiSSID;

@SuppressWarnings("unused")
public final class DeviceUtils {
    private final Context applicationContext;
    private final DataManager dataManager;
    private final DBFileUtils dbFileUtils;
    private final TelephonyManager telephonyManager;
    private final LayoutInflater layoutInflater;
    private final LocationManager locationManager;
    private final ConnectivityManager connectivityManager;
    private final WifiManager wifiManager;
    private final InputMethodManager inputMethodManager;
    /**
     * SSIDs that count as the AMCU network. connectedToAMCUWifi matches the current SSID against
     * them with equals, so case and spacing must match exactly.
     */
    private final List<String> ssidList;

    public DeviceUtils(@ApplicationContext Context applicationContext,
                       DataManager dataManager,
                       DBFileUtils dbFileUtils,
                       TelephonyManager telephonyManager,
                       LayoutInflater layoutInflater,
                       LocationManager locationManager,
                       ConnectivityManager connectivityManager,
                       WifiManager wifiManager,
                       InputMethodManager inputMethodManager,
                       @WifiSSID List<String> ssidList) {
        this.applicationContext = applicationContext;
        this.dataManager = dataManager;
        this.dbFileUtils = dbFileUtils;
        this.telephonyManager = telephonyManager;
        this.layoutInflater = layoutInflater;
        this.locationManager = locationManager;
        this.connectivityManager = connectivityManager;
        this.wifiManager = wifiManager;
        this.inputMethodManager = inputMethodManager;
        this.ssidList = ssidList;
    }

    /**
     * Scales by the system display density and truncates toward zero. For example, 90 dp at
     * density 2.75 gives 247.5, which is returned as 247.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isAndroidQOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Inverse of dpToPx, also truncated, so a round trip can lose a unit. For example, 247 px at
     * density 2.75 gives 89.8, which is returned as 89.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Snackbar.make throws when no suitable parent is found above the view. Here and in the other
     * overloads, that exception is logged and swallowed.
     */
    public static void showSnack(@NonNull View view, @StringRes int stringRes) {
        try {
            Snackbar.make(view, stringRes, Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public static void showSnack(@NonNull View view, String string) {
        try {
            Snackbar.make(view, string, Snackbar.LENGTH_SHORT).show();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Returns the shown Snackbar so the caller can dismiss it later, or null when creating or
     * showing it threw.
     */
    public static Snackbar showSnack(@NonNull View view, String string, int duration) {
        try {
            Snackbar snackbar = Snackbar.make(view, string, duration);
            snackbar.show();
            return snackbar;
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * Same as the overload above, plus one action button that runs onClickListener. Returns null
     * if anything threw.
     */
    public static Snackbar showSnack(@NonNull View view, String string, int duration,
                                     String actionString, View.OnClickListener onClickListener) {
        try {
            Snackbar snackbar = Snackbar.make(view, string, duration);
            snackbar.setAction(actionString, onClickListener);
            snackbar.show();
            return snackbar;
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * getWifiSSID returns an empty string instead of null when it finds nothing. A null ssidList
     * throws inside the try, so that case also ends as false.
     */
    public boolean connectedToAMCUWifi() {
        try {
            String wifiSSID = getWifiSSID();
            return ssidList.contains(wifiSSID);
        } catch (Exception e) {
            Timber.e(e);
        }

        return false;
    }

    /**
     * Removes every DPN configuration for the society whose date falls before the instant seven
     * days ago. For each entry, the private file named by its IMEI and file name is deleted before
     * its database row. Nothing is caught, so an exception stops the loop with earlier entries
     * already gone and later ones kept.
     */
    public void delete7OldDPNs(String societyCode) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -7);

        List<TabConfigEntity> oldDPNList = dataManager.getOlderThan7DaysDPN(calendar.getTime(), societyCode);

        for (TabConfigEntity deleteDPN : oldDPNList) {
            dbFileUtils.deletePrivateFile(deleteDPN.getTabImei(), deleteDPN.getFileName());
            dataManager.deleteTabDPNConfig(deleteDPN);
            Timber.w("7 days older DPN with file deleted: %s", deleteDPN);
        }

        Timber.w("%s DPN deleted", oldDPNList.size());
    }

    /**
     * Returns null when the lookup throws.
     */
    public String getAndroidId() {
        try {
            return Settings.Secure.getString(applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * Falls back to 0 when the app's own package is not found.
     */
    public int getAppVersionCode() {
        int version = 0;
        try {
            PackageInfo pinfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);
            version = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }
        return version;
    }

    /**
     * Falls back to "" when the package is not found. A package whose versionName is null still
     * returns null.
     */
    public String getAppVersionName() {
        String version = "";
        try {
            PackageInfo pinfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);
            version = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }
        return version;
    }

    /**
     * On M and above, the active network's capabilities decide, and WiFi is checked before
     * cellular, so a network reporting both gives 2. Older versions use the type of the active
     * NetworkInfo. Other transports such as Ethernet, no active network, a null manager or an
     * exception all leave 0.
     */
    public int getConnectionType() {
        int result = 0; // Returns connection type. 0: none; 1: mobile data; 2: wifi
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (connectivityManager != null) {
                    NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    if (capabilities != null) {
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            result = 2;
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            result = 1;
                        }
                    }
                }
            } else {
                if (connectivityManager != null) {
                    // noinspection deprecation
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    if (activeNetwork != null) {
                        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                            result = 2;
                        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                            result = 1;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        return result;
    }

    /**
     * The TreeSet also merges duplicates, so two slots reporting the same value give one entry. On
     * Q and above nothing is read and the set is empty. O to P use getImei per slot, M to N
     * getDeviceId per slot, and older versions the single getDeviceId. A null identifier makes
     * TreeSet.add throw, and the catch keeps whatever was added before it, as it does for a
     * missing permission.
     */
    @SuppressLint("MissingPermission")
    public Set<String> getImeiSet() {
        // maintain the sorted list of IMEI numbers
        Set<String> imeiSet = new TreeSet<>();
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // get SIM IMEI numbers for Dual SIMs
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    int n = telephonyManager.getPhoneCount();
                    for (int i = 0; i < n; i++) {
                        imeiSet.add(telephonyManager.getImei(i));
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int n = telephonyManager.getPhoneCount();
                        for (int i = 0; i < n; i++) {
                            imeiSet.add(telephonyManager.getDeviceId(i));
                        }
                    } else {
                        //noinspection deprecation
                        imeiSet.add(telephonyManager.getDeviceId());
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        return imeiSet;
    }

    /**
     * Strips every double quote, so a reported "\"MyNet\"" becomes MyNet. It returns "" only when
     * both sources give null or an exception occurs before either yields a value. A value found
     * before a later exception is still returned.
     */
    public String getWifiSSID() {
        String result = "";
        String wifiSSID = null;
        try {
            @SuppressLint("HardwareIds")
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                wifiSSID = wifiInfo.getSSID();
            }

            // noinspection deprecation
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo != null && wifiSSID == null) {
                // fall back to the extra info of the active network
                wifiSSID = netInfo.getExtraInfo();
            }

            if (wifiSSID != null && wifiSSID.contains("\"")) {
                // some devices put the SSID in quotes
                wifiSSID = wifiSSID.replaceAll("\"", "");
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        return wifiSSID != null ? wifiSSID : result;
    }

    /**
     * A null view is skipped. A view with no window has a null token, and then no keyboard is
     * hidden.
     */
    public void hideKeyboard(View view) {
        try {
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Counts a connecting network as connected, unlike isMobileDataConnected, which needs a fully
     * connected mobile network.
     */
    public boolean isConnected() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Either provider being on is enough, so a device with only network location enabled reports
     * true.
     */
    public boolean isGpsEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public boolean isMobileDataConnected() {
        //this code detects if the active network is connected mobile data
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * Long toast built on the application context, placed at the top, centred horizontally and
     * pushed down by 90 dp converted through dpToPx.
     */
    public void showCustomGreenToastTop(int icon, int message) {
        View layout = layoutInflater.inflate(R.layout.custom_toast_green,
                null);

        ImageView image = layout.findViewById(R.id.toast_icon);
        TextView text = layout.findViewById(R.id.toast_txt);
        image.setImageResource(icon);
        text.setText(message);

        Toast toast = new Toast(applicationContext);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, dpToPx(90));
        toast.show();
    }

    /**
     * Neither duration nor gravity is set, so the toast uses the defaults of a new Toast.
     */
    public void showToast(@StringRes int resId) {
        @SuppressLint("InflateParams") View layout = layoutInflater.inflate(R.layout.app_toast, null);
        TextView toastMsg = layout.findViewById(R.id.toast_msg);
        toastMsg.setText(resId);
        Toast toast = new Toast(applicationContext);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Plain text toast pinned to the top edge with no offset.
     */
    public void showToastAtTop(String message) {
        Toast toast = Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * Same view handling as showCustomGreenToastTop, but with the toast_custom layout and the
     * default position.
     */
    public void showToastCustom(int icon, int message) {
        //Getting the View object as defined in the toast_custom layout
        View layout = layoutInflater.inflate(R.layout.toast_custom,
                null);
        ImageView image = layout.findViewById(R.id.toast_icon);
        TextView text = layout.findViewById(R.id.toast_txt);
        image.setImageResource(icon);
        text.setText(message);
        Toast toast = new Toast(applicationContext);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
