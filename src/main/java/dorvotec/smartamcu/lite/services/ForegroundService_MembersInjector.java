/*
 * Fills the injectable fields of an already constructed ForegroundService from twenty-two Dagger
 * providers. The providers are stored by the constructor or the static create factory and are only
 * queried inside injectMembers. The first nineteen values go through the static setters of
 * BaseForegroundService_MembersInjector. ConnManager, AMCUWifiConnector and a second DeviceUtils
 * are then written by this class's own setters. DeviceUtils comes from two separate providers: one
 * feeds the base setter and the other feeds ForegroundService's own deviceUtils field.
 */
package dorvotec.smartamcu.lite.services;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.List;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.local.pref.PrefManager;
import dorvotec.smartamcu.lite.data.provider.database.MooLiteDatabase;
import dorvotec.smartamcu.lite.task.CollectionRecordTransmitter;
import dorvotec.smartamcu.lite.task.PcamcuBluetoothTransmission;
import dorvotec.smartamcu.lite.task.PushToCloudTask;
import dorvotec.smartamcu.lite.utils.AMCUWifiConnector;
import dorvotec.smartamcu.lite.utils.ConnManager;
import dorvotec.smartamcu.lite.utils.DefaultHelper;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

public final class ForegroundService_MembersInjector implements MembersInjector<ForegroundService> {
  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * SSID and password lists share the type List<String>, so only their constructor position
   * separates them.
   */
  private final Provider<List<String>> ssidListProvider;

  private final Provider<List<String>> pwdListProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  private final Provider<MooLiteDatabase> databaseProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<PushToCloudTask> pushToCloudTaskProvider;

  private final Provider<CollectionRecordTransmitter> collectionRecordTransmitterProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PcamcuBluetoothTransmission> pcamcuBluetoothTransmissionProvider;

  private final Provider<CommonBTWaitRunnable> commonBtWaitRunnableProvider;

  private final Provider<DefaultHelper> defaultHelperProvider;

  /**
   * This DeviceUtils provider feeds the base-service setter. The one in deviceUtilsProvider2 feeds
   * ForegroundService's own field, and whether both yield the same object depends on their
   * scoping.
   */
  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<BackwardGenericBTWaitRunnable> backwardGenericBTWaitRunnableProvider;

  private final Provider<BackwardPcamcuBTWaitRunnable> backwardPcamcuBTWaitRunnableProvider;

  private final Provider<ConnManager> connManagerProvider;

  private final Provider<AMCUWifiConnector> aMCUWifiConnectorProvider;

  /**
   * Second DeviceUtils provider, read only by the injectDeviceUtils call of this class at the end
   * of injectMembers.
   */
  private final Provider<DeviceUtils> deviceUtilsProvider2;

  /**
   * Parameter order must match the caller's. Swapping the two List<String> providers, or the two
   * DeviceUtils providers at positions seventeen and twenty-two, still compiles but hands the
   * wrong value to the wrong field. No provider is called here.
   */
  public ForegroundService_MembersInjector(Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<List<String>> ssidListProvider, Provider<List<String>> pwdListProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<MooLiteDatabase> databaseProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefManager> prefManagerProvider, Provider<PushToCloudTask> pushToCloudTaskProvider,
      Provider<CollectionRecordTransmitter> collectionRecordTransmitterProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<PcamcuBluetoothTransmission> pcamcuBluetoothTransmissionProvider,
      Provider<CommonBTWaitRunnable> commonBtWaitRunnableProvider,
      Provider<DefaultHelper> defaultHelperProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<BackwardGenericBTWaitRunnable> backwardGenericBTWaitRunnableProvider,
      Provider<BackwardPcamcuBTWaitRunnable> backwardPcamcuBTWaitRunnableProvider,
      Provider<ConnManager> connManagerProvider,
      Provider<AMCUWifiConnector> aMCUWifiConnectorProvider,
      Provider<DeviceUtils> deviceUtilsProvider2) {
    this.wifiManagerProvider = wifiManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.ssidListProvider = ssidListProvider;
    this.pwdListProvider = pwdListProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.databaseProvider = databaseProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.pushToCloudTaskProvider = pushToCloudTaskProvider;
    this.collectionRecordTransmitterProvider = collectionRecordTransmitterProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.schedulerProvider = schedulerProvider;
    this.pcamcuBluetoothTransmissionProvider = pcamcuBluetoothTransmissionProvider;
    this.commonBtWaitRunnableProvider = commonBtWaitRunnableProvider;
    this.defaultHelperProvider = defaultHelperProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.backwardGenericBTWaitRunnableProvider = backwardGenericBTWaitRunnableProvider;
    this.backwardPcamcuBTWaitRunnableProvider = backwardPcamcuBTWaitRunnableProvider;
    this.connManagerProvider = connManagerProvider;
    this.aMCUWifiConnectorProvider = aMCUWifiConnectorProvider;
    this.deviceUtilsProvider2 = deviceUtilsProvider2;
  }

  /**
   * Static factory that passes all twenty-two providers straight to the constructor in the same
   * order and returns them typed as MembersInjector.
   */
  public static MembersInjector<ForegroundService> create(
      Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<List<String>> ssidListProvider, Provider<List<String>> pwdListProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<MooLiteDatabase> databaseProvider, Provider<DataManager> dataManagerProvider,
      Provider<PrefManager> prefManagerProvider, Provider<PushToCloudTask> pushToCloudTaskProvider,
      Provider<CollectionRecordTransmitter> collectionRecordTransmitterProvider,
      Provider<ObjectMapper> objectMapperProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<PcamcuBluetoothTransmission> pcamcuBluetoothTransmissionProvider,
      Provider<CommonBTWaitRunnable> commonBtWaitRunnableProvider,
      Provider<DefaultHelper> defaultHelperProvider, Provider<DeviceUtils> deviceUtilsProvider,
      Provider<BackwardGenericBTWaitRunnable> backwardGenericBTWaitRunnableProvider,
      Provider<BackwardPcamcuBTWaitRunnable> backwardPcamcuBTWaitRunnableProvider,
      Provider<ConnManager> connManagerProvider,
      Provider<AMCUWifiConnector> aMCUWifiConnectorProvider,
      Provider<DeviceUtils> deviceUtilsProvider2) {
    return new ForegroundService_MembersInjector(wifiManagerProvider, connectivityManagerProvider, notificationManagerProvider, ssidListProvider, pwdListProvider, bluetoothAdapterProvider, databaseProvider, dataManagerProvider, prefManagerProvider, pushToCloudTaskProvider, collectionRecordTransmitterProvider, objectMapperProvider, schedulerProvider, pcamcuBluetoothTransmissionProvider, commonBtWaitRunnableProvider, defaultHelperProvider, deviceUtilsProvider, backwardGenericBTWaitRunnableProvider, backwardPcamcuBTWaitRunnableProvider, connManagerProvider, aMCUWifiConnectorProvider, deviceUtilsProvider2);
  }

  /**
   * Providers are called only now, once per field per injection. If one of them throws, the fields
   * after it stay unset while those before it are already written.
   */
  @Override
  public void injectMembers(ForegroundService instance) {
    // Fields handled by the shared base-service injector are written first. The setters of this
    // class follow in a fixed order: ConnManager, AMCUWifiConnector, then the second DeviceUtils.
    BaseForegroundService_MembersInjector.injectWifiManager(instance, wifiManagerProvider.get());
    BaseForegroundService_MembersInjector.injectConnectivityManager(instance, connectivityManagerProvider.get());
    BaseForegroundService_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseForegroundService_MembersInjector.injectSsidList(instance, ssidListProvider.get());
    BaseForegroundService_MembersInjector.injectPwdList(instance, pwdListProvider.get());
    BaseForegroundService_MembersInjector.injectBluetoothAdapter(instance, bluetoothAdapterProvider.get());
    BaseForegroundService_MembersInjector.injectDatabase(instance, databaseProvider.get());
    BaseForegroundService_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    BaseForegroundService_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    BaseForegroundService_MembersInjector.injectPushToCloudTask(instance, pushToCloudTaskProvider.get());
    BaseForegroundService_MembersInjector.injectCollectionRecordTransmitter(instance, collectionRecordTransmitterProvider.get());
    BaseForegroundService_MembersInjector.injectObjectMapper(instance, objectMapperProvider.get());
    BaseForegroundService_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    BaseForegroundService_MembersInjector.injectPcamcuBluetoothTransmission(instance, pcamcuBluetoothTransmissionProvider.get());
    BaseForegroundService_MembersInjector.injectCommonBtWaitRunnable(instance, commonBtWaitRunnableProvider.get());
    BaseForegroundService_MembersInjector.injectDefaultHelper(instance, defaultHelperProvider.get());
    BaseForegroundService_MembersInjector.injectDeviceUtils(instance, deviceUtilsProvider.get());
    BaseForegroundService_MembersInjector.injectBackwardGenericBTWaitRunnable(instance, backwardGenericBTWaitRunnableProvider.get());
    BaseForegroundService_MembersInjector.injectBackwardPcamcuBTWaitRunnable(instance, backwardPcamcuBTWaitRunnableProvider.get());
    injectConnManager(instance, connManagerProvider.get());
    injectAMCUWifiConnector(instance, aMCUWifiConnectorProvider.get());
    // Runs last, after the base DeviceUtils setter has already been given a value from the other
    // provider. The object stored here is the one from deviceUtilsProvider2.
    injectDeviceUtils(instance, deviceUtilsProvider2.get());
  }

  /**
   * Public static setter for a single field, usable without the full injector. It stores the
   * argument unchanged, with no null check.
   */
  public static void injectAMCUWifiConnector(ForegroundService instance,
      AMCUWifiConnector AMCUWifiConnector) {
    instance.AMCUWifiConnector = AMCUWifiConnector;
  }

  /**
   * Writes the connManager field directly, so that field must remain accessible from this package.
   */
  public static void injectConnManager(ForegroundService instance, ConnManager connManager) {
    instance.connManager = connManager;
  }

  /**
   * Sets only the deviceUtils field of ForegroundService. The base-service DeviceUtils setter is a
   * separate method fed from a different provider.
   */
  public static void injectDeviceUtils(ForegroundService instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }
}
