/*
 * Sets the seven dependency fields of CommonBTWaitRunnable that do not come through its
 * constructor: Bluetooth adapter, JSON mapper, PCAMCU transmission helper, data-transfer helper,
 * preferences, cloud-upload task and device utilities. injectMembers takes one value from each
 * provider in a fixed order and passes it to the matching static setter. The factory calls those
 * same static setters directly after construction. The context is not handled here because the
 * runnable receives it in its constructor.
 */
package dorvotec.smartamcu.lite.services;

import android.bluetooth.BluetoothAdapter;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.local.pref.PrefManager;
import dorvotec.smartamcu.lite.task.DataTransferIO;
import dorvotec.smartamcu.lite.task.PcamcuBluetoothTransmission;
import dorvotec.smartamcu.lite.task.PushToCloudTask;
import dorvotec.smartamcu.lite.utils.DeviceUtils;

public final class CommonBTWaitRunnable_MembersInjector implements MembersInjector<CommonBTWaitRunnable> {
  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<PcamcuBluetoothTransmission> pcamcuBluetoothTransmissionProvider;

  private final Provider<DataTransferIO> dataTransferIOProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<PushToCloudTask> pushToCloudTaskProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  /**
   * Stores the providers only; values are fetched on each injectMembers call.
   */
  public CommonBTWaitRunnable_MembersInjector(Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<PcamcuBluetoothTransmission> pcamcuBluetoothTransmissionProvider,
      Provider<DataTransferIO> dataTransferIOProvider, Provider<PrefManager> prefManagerProvider,
      Provider<PushToCloudTask> pushToCloudTaskProvider, Provider<DeviceUtils> deviceUtilsProvider) {
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.pcamcuBluetoothTransmissionProvider = pcamcuBluetoothTransmissionProvider;
    this.dataTransferIOProvider = dataTransferIOProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.pushToCloudTaskProvider = pushToCloudTaskProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  /**
   * Static builder that matches the constructor argument for argument.
   */
  public static MembersInjector<CommonBTWaitRunnable> create(
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<PcamcuBluetoothTransmission> pcamcuBluetoothTransmissionProvider,
      Provider<DataTransferIO> dataTransferIOProvider, Provider<PrefManager> prefManagerProvider,
      Provider<PushToCloudTask> pushToCloudTaskProvider, Provider<DeviceUtils> deviceUtilsProvider) {
    return new CommonBTWaitRunnable_MembersInjector(bluetoothAdapterProvider, objectMapperProvider, pcamcuBluetoothTransmissionProvider, dataTransferIOProvider, prefManagerProvider, pushToCloudTaskProvider, deviceUtilsProvider);
  }

  @Override
  public void injectMembers(CommonBTWaitRunnable instance) {
    injectBluetoothAdapter(instance, bluetoothAdapterProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
    injectPcamcuBluetoothTransmission(instance, pcamcuBluetoothTransmissionProvider.get());
    injectDataTransferIO(instance, dataTransferIOProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    injectPushToCloudTask(instance, pushToCloudTaskProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
  }

  /**
   * Each setter is a direct field write with no null check; a null argument leaves the field null,
   * and the runnable then fails when the loop reaches it.
   */
  public static void injectBluetoothAdapter(CommonBTWaitRunnable instance,
      BluetoothAdapter bluetoothAdapter) {
    instance.bluetoothAdapter = bluetoothAdapter;
  }

  public static void injectObjectMapper(CommonBTWaitRunnable instance,
      ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }

  public static void injectPcamcuBluetoothTransmission(CommonBTWaitRunnable instance,
      PcamcuBluetoothTransmission pcamcuBluetoothTransmission) {
    instance.pcamcuBluetoothTransmission = pcamcuBluetoothTransmission;
  }

  public static void injectDataTransferIO(CommonBTWaitRunnable instance,
      DataTransferIO dataTransferIO) {
    instance.dataTransferIO = dataTransferIO;
  }

  public static void injectPrefManager(CommonBTWaitRunnable instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectPushToCloudTask(CommonBTWaitRunnable instance,
      PushToCloudTask pushToCloudTask) {
    instance.pushToCloudTask = pushToCloudTask;
  }

  public static void injectDeviceUtils(CommonBTWaitRunnable instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }
}
