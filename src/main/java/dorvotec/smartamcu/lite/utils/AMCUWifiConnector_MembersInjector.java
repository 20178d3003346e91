/*
 * Dagger members injector that assigns the WifiSSID-qualified string list to an
 * AMCUWifiConnector's ssidList field. The list comes either from its provider or from one passed
 * straight in.
 */
package dorvotec.smartamcu.lite.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

import dorvotec.smartamcu.lite.di.qualifier.WifiSSID;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AMCUWifiConnector_MembersInjector implements MembersInjector<AMCUWifiConnector> {
  private final Provider<List<String>> ssidListProvider;

  public AMCUWifiConnector_MembersInjector(Provider<List<String>> ssidListProvider) {
    this.ssidListProvider = ssidListProvider;
  }

  public static MembersInjector<AMCUWifiConnector> create(
      Provider<List<String>> ssidListProvider) {
    return new AMCUWifiConnector_MembersInjector(ssidListProvider);
  }

  @Override
  public void injectMembers(AMCUWifiConnector instance) {
    injectSsidList(instance, ssidListProvider.get());
  }

  @WifiSSID
  public static void injectSsidList(AMCUWifiConnector instance, List<String> ssidList) {
    instance.ssidList = ssidList;
  }
}
