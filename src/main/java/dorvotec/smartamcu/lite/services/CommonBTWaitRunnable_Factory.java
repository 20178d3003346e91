/*
 * Builds CommonBTWaitRunnable objects for Dagger. get creates one with the context from its
 * provider, then fills the other seven dependencies through CommonBTWaitRunnable_MembersInjector's
 * static setters, asking each provider for a value on every call. Each get therefore returns a new
 * runnable, while its dependencies are whatever the providers hand out. newInstance and create let
 * code build a runnable or a factory without going through get.
 */
package dorvotec.smartamcu.lite.services;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.local.pref.PrefManager;
import dorvotec.smartamcu.lite.task.DataTransferIO;
import dorvotec.smartamcu.lite.task.PcamcuBluetoothTransmission;
import dorvotec.smartamcu.lite.task.PushToCloudTask;
import dorvotec.smartamcu.lite.utils.DeviceUtils;

public final class CommonBTWaitRunnable_Factory implements Factory<CommonBTWaitRunnable> {
  private final Provider<Context> contextProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<PcamcuBluetoothTransmission> pcamcuBluetoothTransmissionProvider;

  private final Provider<DataTransferIO> dataTransferIOProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<PushToCloudTask> pushToCloudTaskProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  /**
   * Holds the eight providers without calling them; no value is fetched until get.
   */
  public CommonBTWaitRunnable_Factory(Provider<Context> contextProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<PcamcuBluetoothTransmission> pcamcuBluetoothTransmissionProvider,
      Provider<DataTransferIO> dataTransferIOProvider, Provider<PrefManager> prefManagerProvider,
      Provider<PushToCloudTask> pushToCloudTaskProvider, Provider<DeviceUtils> deviceUtilsProvider) {
    this.contextProvider = contextProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.pcamcuBluetoothTransmissionProvider = pcamcuBluetoothTransmissionProvider;
    this.dataTransferIOProvider = dataTransferIOProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.pushToCloudTaskProvider = pushToCloudTaskProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public CommonBTWaitRunnable get() {
    // The context has to come first because it is the only constructor argument. The other seven
    // are plain field writes, and the runnable is ready to run only after all of them.
    CommonBTWaitRunnable instance = newInstance(contextProvider.get());
    CommonBTWaitRunnable_MembersInjector.injectBluetoothAdapter(instance, bluetoothAdapterProvider.get());
    CommonBTWaitRunnable_MembersInjector.injectObjectMapper(instance, objectMapperProvider.get());
    CommonBTWaitRunnable_MembersInjector.injectPcamcuBluetoothTransmission(instance, pcamcuBluetoothTransmissionProvider.get());
    CommonBTWaitRunnable_MembersInjector.injectDataTransferIO(instance, dataTransferIOProvider.get());
    CommonBTWaitRunnable_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    CommonBTWaitRunnable_MembersInjector.injectPushToCloudTask(instance, pushToCloudTaskProvider.get());
    CommonBTWaitRunnable_MembersInjector.injectDeviceUtils(instance, deviceUtilsProvider.get());
    return instance;
  }

  /**
   * Same as the constructor, offered as a static entry point.
   */
  public static CommonBTWaitRunnable_Factory create(Provider<Context> contextProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<PcamcuBluetoothTransmission> pcamcuBluetoothTransmissionProvider,
      Provider<DataTransferIO> dataTransferIOProvider, Provider<PrefManager> prefManagerProvider,
      Provider<PushToCloudTask> pushToCloudTaskProvider, Provider<DeviceUtils> deviceUtilsProvider) {
    return new CommonBTWaitRunnable_Factory(contextProvider, bluetoothAdapterProvider, objectMapperProvider, pcamcuBluetoothTransmissionProvider, dataTransferIOProvider, prefManagerProvider, pushToCloudTaskProvider, deviceUtilsProvider);
  }

  /**
   * Calls only the constructor, so the seven injected fields stay null until the setters are
   * applied.
   */
  public static CommonBTWaitRunnable newInstance(Context context) {
    return new CommonBTWaitRunnable(context);
  }
}
