/*
 * Fills the injectable fields of an already constructed ForegroundServiceK from twenty Dagger
 * providers. The providers are captured once, through the constructor or the static create
 * factory, and are only queried when injectMembers runs. Whether each call then gets a shared or a
 * new object depends on how that provider is scoped. Nineteen values go through the static setters
 * of BaseForegroundService_MembersInjector. The AMCUWifiConnector is written by this class's own
 * setter, and this code sets none of these fields before injectMembers is called on the instance.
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
import dorvotec.smartamcu.lite.utils.DefaultHelper;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

public final class ForegroundServiceK_MembersInjector implements MembersInjector<ForegroundServiceK> {
  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * The SSID list and the password list below share the type List<String>, so only their position
   * in the constructor tells them apart.
   */
  private final Provider<List<String>> ssidListProvider;

  /**
   * Same type as ssidListProvider; passing the two in swapped order would still compile, and the
   * service would silently receive the password list where it expects SSIDs.
   */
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

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<BackwardGenericBTWaitRunnable> backwardGenericBTWaitRunnableProvider;

  private final Provider<BackwardPcamcuBTWaitRunnable> backwardPcamcuBTWaitRunnableProvider;

  private final Provider<AMCUWifiConnector> aMCUWifiConnectorProvider;

  /**
   * Parameter order must match the order the caller passes them. Several slots share a type (the
   * two List<String> providers), so a mismatch is not caught at compile time. The constructor only
   * stores the providers and calls none of them, so no dependency is created here.
   */
  public ForegroundServiceK_MembersInjector(Provider<WifiManager> wifiManagerProvider,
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
      Provider<AMCUWifiConnector> aMCUWifiConnectorProvider) {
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
    this.aMCUWifiConnectorProvider = aMCUWifiConnectorProvider;
  }

  /**
   * Static factory that forwards every provider unchanged to the constructor, in the same order,
   * and returns it typed as the MembersInjector interface.
   */
  public static MembersInjector<ForegroundServiceK> create(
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
      Provider<AMCUWifiConnector> aMCUWifiConnectorProvider) {
    return new ForegroundServiceK_MembersInjector(wifiManagerProvider, connectivityManagerProvider, notificationManagerProvider, ssidListProvider, pwdListProvider, bluetoothAdapterProvider, databaseProvider, dataManagerProvider, prefManagerProvider, pushToCloudTaskProvider, collectionRecordTransmitterProvider, objectMapperProvider, schedulerProvider, pcamcuBluetoothTransmissionProvider, commonBtWaitRunnableProvider, defaultHelperProvider, deviceUtilsProvider, backwardGenericBTWaitRunnableProvider, backwardPcamcuBTWaitRunnableProvider, aMCUWifiConnectorProvider);
  }

  /**
   * Each get() is evaluated here rather than in the constructor, so every injection pulls whatever
   * the providers return at that moment. Any exception thrown by a provider stops the remaining
   * assignments and leaves the instance partly filled.
   */
  @Override
  public void injectMembers(ForegroundServiceK instance) {
    // The fields handled by the shared base-service injector are filled first, in one fixed
    // sequence. The setter owned by this class runs only after all of them.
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
    // Last step: this is the one field that only ForegroundServiceK declares, so it needs this
    // class's own setter.
    injectAMCUWifiConnector(instance, aMCUWifiConnectorProvider.get());
  }

  /**
   * Public and static so other code can set this single field without building the whole injector.
   * The value is stored as given, with no null check.
   */
  public static void injectAMCUWifiConnector(ForegroundServiceK instance,
      AMCUWifiConnector AMCUWifiConnector) {
    // Direct field write from another class, so the field must stay non-private for this to
    // compile.
    instance.AMCUWifiConnector = AMCUWifiConnector;
  }
}
