/*
 * Creates PcamcuBluetoothTransmission objects for Dagger by holding one Provider for each of its
 * seven constructor arguments. get() resolves all seven and passes them to newInstance, which only
 * calls the constructor. There are no field injections, so the object is complete when it is
 * returned.
 */
package dorvotec.smartamcu.lite.task;

import android.net.ConnectivityManager;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.dao.RecordsDao;
import dorvotec.smartamcu.lite.utils.DeviceUtils;

public final class PcamcuBluetoothTransmission_Factory implements Factory<PcamcuBluetoothTransmission> {
  /**
   * Each provider stays unresolved until get(), so every get() requests all seven values again.
   * Whether those values are shared depends on how each provider is scoped.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PushToCloudTask> pushToCloudTaskProvider;

  private final Provider<RecordsDao> recordsDaoProvider;

  private final Provider<DBFileUtils> dbFileUtilsProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  public PcamcuBluetoothTransmission_Factory(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PushToCloudTask> pushToCloudTaskProvider,
      Provider<RecordsDao> recordsDaoProvider,
      Provider<DBFileUtils> dbFileUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pushToCloudTaskProvider = pushToCloudTaskProvider;
    this.recordsDaoProvider = recordsDaoProvider;
    this.dbFileUtilsProvider = dbFileUtilsProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  /**
   * Only forwards to the constructor, with the same parameter order. Nothing is resolved here.
   */
  public static PcamcuBluetoothTransmission_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PushToCloudTask> pushToCloudTaskProvider,
      Provider<RecordsDao> recordsDaoProvider,
      Provider<DBFileUtils> dbFileUtilsProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    return new PcamcuBluetoothTransmission_Factory(connectivityManagerProvider, dataManagerProvider, pushToCloudTaskProvider, recordsDaoProvider, dbFileUtilsProvider, objectMapperProvider, deviceUtilsProvider);
  }

  /**
   * Lets callers that already hold the seven values skip the providers. The parameter order puts
   * PushToCloudTask before RecordsDao, matching the constructor.
   */
  public static PcamcuBluetoothTransmission newInstance(
      ConnectivityManager connectivityManager,
      DataManager dataManager,
      PushToCloudTask pushToCloudTask,
      RecordsDao recordsDao,
      DBFileUtils dbFileUtils,
      ObjectMapper objectMapper,
      DeviceUtils deviceUtils) {
    return new PcamcuBluetoothTransmission(connectivityManager, dataManager, pushToCloudTask, recordsDao, dbFileUtils, objectMapper, deviceUtils);
  }

  @Override
  public PcamcuBluetoothTransmission get() {
    // Resolves the providers in the constructor's parameter order. Each call builds a new
    // transmission object with its own TabRequest and TabResponse.
    return newInstance(connectivityManagerProvider.get(), dataManagerProvider.get(), pushToCloudTaskProvider.get(), recordsDaoProvider.get(), dbFileUtilsProvider.get(), objectMapperProvider.get(), deviceUtilsProvider.get());
  }
}
