/*
 * Dagger factory for DeviceUtils: it holds one provider per dependency, and each get pulls a value
 * from every provider and passes the ten values to newInstance, which calls the DeviceUtils
 * constructor.
 */
package dorvotec.smartamcu.lite.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.List;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;

/**
 * Builds DeviceUtils from ten injected providers. The order of arguments in the constructor, create,
 * get and newInstance must match the DeviceUtils constructor exactly. ssidListProvider supplies
 * the list used for the AMCU WiFi match.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceUtils_Factory implements Factory<DeviceUtils> {
  // Each provider field matches one DeviceUtils constructor parameter. They are set once in the
  // constructor and read only in get.
  private final Provider<Context> applicationContextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DBFileUtils> dbFileUtilsProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  private final Provider<LayoutInflater> layoutInflaterProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  // Typed only as List<String>. The @WifiSSID qualifier on the DeviceUtils parameter is not
  // repeated on this field, so the list it supplies depends on the provider passed in. An empty
  // list makes connectedToAMCUWifi return false.
  private final Provider<List<String>> ssidListProvider;

  // Only stores the providers, without calling any of them, so no dependency is created until get
  // runs. Every provider is dereferenced in get, so none may be null by then.
  public DeviceUtils_Factory(
      Provider<Context> applicationContextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<DBFileUtils> dbFileUtilsProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<List<String>> ssidListProvider) {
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

  // Every call constructs a new DeviceUtils from the providers' current values. No instance is
  // cached here, so any sharing of the system managers depends on what the providers return.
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

  // Static equivalent of the constructor. It takes the providers in the same order.
  public static DeviceUtils_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<DBFileUtils> dbFileUtilsProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<List<String>> ssidListProvider) {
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

  // Builds a DeviceUtils from ready values with no providers involved, and get delegates here. The
  // ten values reach the constructor in the order received, so a parameter added to DeviceUtils
  // must be added at the same place in this method, in get, in create and in the factory
  // constructor.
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
