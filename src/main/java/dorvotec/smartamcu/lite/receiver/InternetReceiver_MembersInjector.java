/*
 * Fills the four package-visible fields of an InternetReceiver from Dagger providers. create and
 * the constructor only store the providers. injectMembers calls get on each provider and assigns
 * the result through the static inject methods, one field at a time in this order: connectivity
 * manager, data manager, SSID list, default helper. Each static setter can also be called on its
 * own to set a single field.
 */
package dorvotec.smartamcu.lite.receiver;

import android.net.ConnectivityManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.di.qualifier.WifiSSID;
import dorvotec.smartamcu.lite.utils.DefaultHelper;

public final class InternetReceiver_MembersInjector implements MembersInjector<InternetReceiver> {
  /**
   * One provider per injected field. get is called again on every injectMembers call, so the
   * binding's scope decides whether receivers share instances.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<List<String>> ssidListProvider;

  private final Provider<DefaultHelper> defaultHelperProvider;

  public InternetReceiver_MembersInjector(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<List<String>> ssidListProvider,
      Provider<DefaultHelper> defaultHelperProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.ssidListProvider = ssidListProvider;
    this.defaultHelperProvider = defaultHelperProvider;
  }

  public static MembersInjector<InternetReceiver> create(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<List<String>> ssidListProvider,
      Provider<DefaultHelper> defaultHelperProvider) {
    return new InternetReceiver_MembersInjector(
        connectivityManagerProvider,
        dataManagerProvider,
        ssidListProvider,
        defaultHelperProvider);
  }

  @Override
  public void injectMembers(InternetReceiver instance) {
    // Each provider's get runs just before its assignment. If one throws, the earlier fields are
    // already set and the later ones stay unset.
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectSsidList(instance, ssidListProvider.get());
    injectDefaultHelper(instance, defaultHelperProvider.get());
  }

  public static void injectConnectivityManager(
      InternetReceiver instance, ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectDataManager(InternetReceiver instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  @WifiSSID
  public static void injectSsidList(InternetReceiver instance, List<String> ssidList) {
    instance.ssidList = ssidList;
  }

  public static void injectDefaultHelper(InternetReceiver instance, DefaultHelper defaultHelper) {
    instance.defaultHelper = defaultHelper;
  }
}
