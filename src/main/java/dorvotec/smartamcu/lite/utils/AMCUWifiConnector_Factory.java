/*
 * Dagger factory for AMCUWifiConnector: it constructs the object with a WifiManager and then fills
 * its ssidList field through the members injector.
 */
package dorvotec.smartamcu.lite.utils;

import android.net.wifi.WifiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AMCUWifiConnector_Factory implements Factory<AMCUWifiConnector> {
  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<List<String>> ssidListProvider;

  public AMCUWifiConnector_Factory(Provider<WifiManager> wifiManagerProvider,
      Provider<List<String>> ssidListProvider) {
    this.wifiManagerProvider = wifiManagerProvider;
    this.ssidListProvider = ssidListProvider;
  }

  @Override
  public AMCUWifiConnector get() {
    // Each get asks both providers again and returns a new instance; ssidList is null between
    // construction and the inject call on the next line.
    AMCUWifiConnector instance = newInstance(wifiManagerProvider.get());
    AMCUWifiConnector_MembersInjector.injectSsidList(instance, ssidListProvider.get());
    return instance;
  }

  public static AMCUWifiConnector_Factory create(Provider<WifiManager> wifiManagerProvider,
      Provider<List<String>> ssidListProvider) {
    return new AMCUWifiConnector_Factory(wifiManagerProvider, ssidListProvider);
  }

  // Constructs without setting ssidList, so a caller using this alone must assign that field
  // before connecting.
  public static AMCUWifiConnector newInstance(WifiManager wifiManager) {
    return new AMCUWifiConnector(wifiManager);
  }
}
