/*
 * Copies dependencies into the fields of a BaseForegroundService instance for Dagger. One Provider
 * is held per injected field; create builds the injector from them, and injectMembers calls get on
 * each provider in a fixed order and hands the result to a static inject method that assigns the
 * matching field. The static inject methods can also be called on their own to set a single field.
 * The two List<String> providers share a type and are told apart only by their position and by the
 * WifiSSID and WifiPWD qualifiers.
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
import dorvotec.smartamcu.lite.di.qualifier.WifiPWD;
import dorvotec.smartamcu.lite.di.qualifier.WifiSSID;
import dorvotec.smartamcu.lite.task.CollectionRecordTransmitter;
import dorvotec.smartamcu.lite.task.PcamcuBluetoothTransmission;
import dorvotec.smartamcu.lite.task.PushToCloudTask;
import dorvotec.smartamcu.lite.utils.DefaultHelper;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * Holds nineteen providers and no other state, so one injector can fill any number of service
 * instances; each call to injectMembers fetches values anew from the providers, and whether those
 * are new or shared objects depends on how each binding is scoped.
 */
public final class BaseForegroundService_MembersInjector implements MembersInjector<BaseForegroundService> {
  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Source of the list assigned to ssidList; it has the same type as pwdListProvider, so the
   * compiler cannot catch the two being swapped.
   */
  private final Provider<List<String>> ssidListProvider;

  /**
   * Source of the list assigned to pwdList, kept right after ssidListProvider in every argument
   * list.
   */
  private final Provider<List<String>> pwdListProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  private final Provider<MooLiteDatabase> databaseProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<PushToCloudTask> pushToCloudTaskProvider;

  private final Provider<CollectionRecordTransmitter> collectionRecordTransmitterProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  /**
   * Named schedulerProvider although it is a Provider of SchedulerProvider; in injectMembers the
   * bare name refers to this field.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<PcamcuBluetoothTransmission> pcamcuBluetoothTransmissionProvider;

  private final Provider<CommonBTWaitRunnable> commonBtWaitRunnableProvider;

  private final Provider<DefaultHelper> defaultHelperProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<BackwardGenericBTWaitRunnable> backwardGenericBTWaitRunnableProvider;

  private final Provider<BackwardPcamcuBTWaitRunnable> backwardPcamcuBTWaitRunnableProvider;

  /**
   * Takes the providers in the same order as the fields are declared; several could be confused by
   * position, most of all the two List<String> providers, so callers must keep this exact order.
   */
  public BaseForegroundService_MembersInjector(
      Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<List<String>> ssidListProvider,
      Provider<List<String>> pwdListProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<MooLiteDatabase> databaseProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<PushToCloudTask> pushToCloudTaskProvider,
      Provider<CollectionRecordTransmitter> collectionRecordTransmitterProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PcamcuBluetoothTransmission> pcamcuBluetoothTransmissionProvider,
      Provider<CommonBTWaitRunnable> commonBtWaitRunnableProvider,
      Provider<DefaultHelper> defaultHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<BackwardGenericBTWaitRunnable> backwardGenericBTWaitRunnableProvider,
      Provider<BackwardPcamcuBTWaitRunnable> backwardPcamcuBTWaitRunnableProvider) {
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
    // The parameter shadows the field here, so the this prefix is what stores the provider rather
    // than assigning the parameter to itself.
    this.schedulerProvider = schedulerProvider;
    this.pcamcuBluetoothTransmissionProvider = pcamcuBluetoothTransmissionProvider;
    this.commonBtWaitRunnableProvider = commonBtWaitRunnableProvider;
    this.defaultHelperProvider = defaultHelperProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.backwardGenericBTWaitRunnableProvider = backwardGenericBTWaitRunnableProvider;
    this.backwardPcamcuBTWaitRunnableProvider = backwardPcamcuBTWaitRunnableProvider;
  }

  /**
   * Static factory that returns the injector typed only as MembersInjector, forwarding all
   * nineteen providers unchanged.
   */
  public static MembersInjector<BaseForegroundService> create(
      Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<List<String>> ssidListProvider,
      Provider<List<String>> pwdListProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<MooLiteDatabase> databaseProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<PushToCloudTask> pushToCloudTaskProvider,
      Provider<CollectionRecordTransmitter> collectionRecordTransmitterProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PcamcuBluetoothTransmission> pcamcuBluetoothTransmissionProvider,
      Provider<CommonBTWaitRunnable> commonBtWaitRunnableProvider,
      Provider<DefaultHelper> defaultHelperProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<BackwardGenericBTWaitRunnable> backwardGenericBTWaitRunnableProvider,
      Provider<BackwardPcamcuBTWaitRunnable> backwardPcamcuBTWaitRunnableProvider) {
    // Passes the arguments positionally into the constructor, so this order must match the
    // constructor's.
    return new BaseForegroundService_MembersInjector(wifiManagerProvider, connectivityManagerProvider, notificationManagerProvider, ssidListProvider, pwdListProvider, bluetoothAdapterProvider, databaseProvider, dataManagerProvider, prefManagerProvider, pushToCloudTaskProvider, collectionRecordTransmitterProvider, objectMapperProvider, schedulerProvider, pcamcuBluetoothTransmissionProvider, commonBtWaitRunnableProvider, defaultHelperProvider, deviceUtilsProvider, backwardGenericBTWaitRunnableProvider, backwardPcamcuBTWaitRunnableProvider);
  }

  /**
   * Each static inject method assigns one field directly, which needs that field on
   * BaseForegroundService to be visible from this package; there is no null check, so a null value
   * is stored as is.
   */
  public static void injectWifiManager(BaseForegroundService instance, WifiManager wifiManager) {
    instance.wifiManager = wifiManager;
  }

  public static void injectConnectivityManager(BaseForegroundService instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectNotificationManager(BaseForegroundService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  /**
   * The qualifier marks which list binding supplies this value, keeping the SSID list apart from
   * the password list of the same type.
   */
  @WifiSSID
  public static void injectSsidList(BaseForegroundService instance, List<String> ssidList) {
    instance.ssidList = ssidList;
  }

  /**
   * Paired with injectSsidList; the WifiPWD qualifier selects the password list binding.
   */
  @WifiPWD
  public static void injectPwdList(BaseForegroundService instance, List<String> pwdList) {
    instance.pwdList = pwdList;
  }

  public static void injectBluetoothAdapter(BaseForegroundService instance,
      BluetoothAdapter bluetoothAdapter) {
    instance.bluetoothAdapter = bluetoothAdapter;
  }

  public static void injectDatabase(BaseForegroundService instance, MooLiteDatabase database) {
    instance.database = database;
  }

  public static void injectDataManager(BaseForegroundService instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPrefManager(BaseForegroundService instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectPushToCloudTask(BaseForegroundService instance,
      PushToCloudTask pushToCloudTask) {
    instance.pushToCloudTask = pushToCloudTask;
  }

  public static void injectCollectionRecordTransmitter(BaseForegroundService instance,
      CollectionRecordTransmitter collectionRecordTransmitter) {
    instance.collectionRecordTransmitter = collectionRecordTransmitter;
  }

  public static void injectObjectMapper(BaseForegroundService instance,
      ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  public static void injectSchedulerProvider(BaseForegroundService instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectPcamcuBluetoothTransmission(BaseForegroundService instance,
      PcamcuBluetoothTransmission pcamcuBluetoothTransmission) {
    instance.pcamcuBluetoothTransmission = pcamcuBluetoothTransmission;
  }

  public static void injectCommonBtWaitRunnable(BaseForegroundService instance,
      CommonBTWaitRunnable commonBtWaitRunnable) {
    instance.commonBtWaitRunnable = commonBtWaitRunnable;
  }

  public static void injectDefaultHelper(BaseForegroundService instance,
      DefaultHelper defaultHelper) {
    instance.defaultHelper = defaultHelper;
  }

  public static void injectDeviceUtils(BaseForegroundService instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }

  public static void injectBackwardGenericBTWaitRunnable(BaseForegroundService instance,
      BackwardGenericBTWaitRunnable backwardGenericBTWaitRunnable) {
    instance.backwardGenericBTWaitRunnable = backwardGenericBTWaitRunnable;
  }

  public static void injectBackwardPcamcuBTWaitRunnable(BaseForegroundService instance,
      BackwardPcamcuBTWaitRunnable backwardPcamcuBTWaitRunnable) {
    instance.backwardPcamcuBTWaitRunnable = backwardPcamcuBTWaitRunnable;
  }

  /**
   * Fetches each value and assigns it, one field at a time, in declaration order.
   */
  @Override
  public void injectMembers(BaseForegroundService instance) {
    // Each provider's get runs right before its assignment; if one throws, the fields before it
    // stay set and those after it are left untouched. With a null instance,
    // wifiManagerProvider.get still runs and the first assignment then throws
    // NullPointerException.
    injectWifiManager(instance, wifiManagerProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    // SSID list then password list, each read from its own provider; swapping these two lines
    // changes nothing, but swapping the providers they read would.
    injectSsidList(instance, ssidListProvider.get());
    injectPwdList(instance, pwdListProvider.get());
    injectBluetoothAdapter(instance, bluetoothAdapterProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    injectPushToCloudTask(instance, pushToCloudTaskProvider.get());
    injectCollectionRecordTransmitter(instance, collectionRecordTransmitterProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
    // schedulerProvider here is the field, a Provider, and get yields the SchedulerProvider object
    // stored on the service.
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectPcamcuBluetoothTransmission(instance, pcamcuBluetoothTransmissionProvider.get());
    injectCommonBtWaitRunnable(instance, commonBtWaitRunnableProvider.get());
    injectDefaultHelper(instance, defaultHelperProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
    injectBackwardGenericBTWaitRunnable(instance, backwardGenericBTWaitRunnableProvider.get());
    // Last of the nineteen assignments; once it returns, every field on the instance has been set
    // from its provider.
    injectBackwardPcamcuBTWaitRunnable(instance, backwardPcamcuBTWaitRunnableProvider.get());
  }
}
