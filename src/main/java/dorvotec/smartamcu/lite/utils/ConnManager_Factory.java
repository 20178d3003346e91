/*
 * Dagger factory for ConnManager. get pulls a ConnectivityManager, WifiManager and DeviceUtils
 * from its providers and passes them to the constructor, while create wraps three providers into a
 * factory.
 */
package dorvotec.smartamcu.lite.utils;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnManager_Factory implements Factory<ConnManager> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  public ConnManager_Factory(Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WifiManager> wifiManagerProvider, Provider<DeviceUtils> deviceUtilsProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public ConnManager get() {
    // Every call asks the providers again and returns a new ConnManager with its own
    // currentNetwork and callback state.
    return newInstance(connectivityManagerProvider.get(), wifiManagerProvider.get(), deviceUtilsProvider.get());
  }

  public static ConnManager_Factory create(Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<WifiManager> wifiManagerProvider, Provider<DeviceUtils> deviceUtilsProvider) {
    return new ConnManager_Factory(connectivityManagerProvider, wifiManagerProvider, deviceUtilsProvider);
  }

  // Builds directly from services the caller supplies, without going through the providers.
  public static ConnManager newInstance(ConnectivityManager connectivityManager,
      WifiManager wifiManager, DeviceUtils deviceUtils) {
    return new ConnManager(connectivityManager, wifiManager, deviceUtils);
  }
}
