package dorvotec.smartamcu.lite.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import d.c.c_2;

import f.a.a_2;

import java.util.List;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;

/**
 * Builds DeviceUtils from ten injected holders. The order of arguments in the constructor, create,
 * get and newInstance must match the DeviceUtils constructor exactly. ssidListProvider supplies
 * the list used for the AMCU WiFi match.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceUtils_Factory implements c_2<DeviceUtils> {
  private final a_2<Context> applicationContextProvider;

  private final a_2<DataManager> dataManagerProvider;

  private final a_2<DBFileUtils> dbFileUtilsProvider;

  private final a_2<TelephonyManager> telephonyManagerProvider;

  private final a_2<LayoutInflater> layoutInflaterProvider;

  private final a_2<LocationManager> locationManagerProvider;

  private final a_2<ConnectivityManager> connectivityManagerProvider;

  private final a_2<WifiManager> wifiManagerProvider;

  private final a_2<InputMethodManager> inputMethodManagerProvider;

  private final a_2<List<String>> ssidListProvider;

  public DeviceUtils_Factory(
      a_2<Context> applicationContextProvider,
      a_2<DataManager> dataManagerProvider,
      a_2<DBFileUtils> dbFileUtilsProvider,
      a_2<TelephonyManager> telephonyManagerProvider,
      a_2<LayoutInflater> layoutInflaterProvider,
      a_2<LocationManager> locationManagerProvider,
      a_2<ConnectivityManager> connectivityManagerProvider,
      a_2<WifiManager> wifiManagerProvider,
      a_2<InputMethodManager> inputMethodManagerProvider,
      a_2<List<String>> ssidListProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.dbFileUtilsProvider = dbFileUtilsProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.layoutInflaterProvider = layoutInflaterProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.ssidListProvider = ssidListProvider;
  }

  // Every call constructs a new DeviceUtils from the holders' current values. No instance is
  // cached here, so any sharing of the system managers depends on what the holders return.
  @Override
  public DeviceUtils get() {
    return newInstance(
        applicationContextProvider.get(),
        dataManagerProvider.get(),
        dbFileUtilsProvider.get(),
        telephonyManagerProvider.get(),
        layoutInflaterProvider.get(),
        locationManagerProvider.get(),
        connectivityManagerProvider.get(),
        wifiManagerProvider.get(),
        inputMethodManagerProvider.get(),
        ssidListProvider.get());
  }

  // Static equivalent of the constructor. It takes the holders in the same order.
  public static DeviceUtils_Factory create(
      a_2<Context> applicationContextProvider,
      a_2<DataManager> dataManagerProvider,
      a_2<DBFileUtils> dbFileUtilsProvider,
      a_2<TelephonyManager> telephonyManagerProvider,
      a_2<LayoutInflater> layoutInflaterProvider,
      a_2<LocationManager> locationManagerProvider,
      a_2<ConnectivityManager> connectivityManagerProvider,
      a_2<WifiManager> wifiManagerProvider,
      a_2<InputMethodManager> inputMethodManagerProvider,
      a_2<List<String>> ssidListProvider) {
    return new DeviceUtils_Factory(
        applicationContextProvider,
        dataManagerProvider,
        dbFileUtilsProvider,
        telephonyManagerProvider,
        layoutInflaterProvider,
        locationManagerProvider,
        connectivityManagerProvider,
        wifiManagerProvider,
        inputMethodManagerProvider,
        ssidListProvider);
  }

  // Plain pass-through to the DeviceUtils constructor. Reordering parameters of the same type,
  // such as the managers, would still compile but would wire the wrong service.
  public static DeviceUtils newInstance(
      Context applicationContext,
      DataManager dataManager,
      DBFileUtils dbFileUtils,
      TelephonyManager telephonyManager,
      LayoutInflater layoutInflater,
      LocationManager locationManager,
      ConnectivityManager connectivityManager,
      WifiManager wifiManager,
      InputMethodManager inputMethodManager,
      List<String> ssidList) {
    return new DeviceUtils(
        applicationContext,
        dataManager,
        dbFileUtils,
        telephonyManager,
        layoutInflater,
        locationManager,
        connectivityManager,
        wifiManager,
        inputMethodManager,
        ssidList);
  }
}
