package dorvotec.smartamcu.lite.task;

import android.net.ConnectivityManager;

import c.a.a.c.s;

import d.c.c_2;

import f.a.a_2;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.dao.RecordsDao;
import dorvotec.smartamcu.lite.utils.DeviceUtils;

/**
 * Builds a new PcamcuBluetoothTransmission on every get(), with all seven dependencies passed
 * through the constructor.
 */
public final class PcamcuBluetoothTransmission_Factory implements c_2<PcamcuBluetoothTransmission> {
  private final a_2<ConnectivityManager> connectivityManagerProvider;

  private final a_2<DataManager> dataManagerProvider;

  private final a_2<PushToCloudTask> pushToCloudTaskProvider;

  private final a_2<RecordsDao> recordsDaoProvider;

  private final a_2<DBFileUtils> dbFileUtilsProvider;

  private final a_2<s> objectMapperProvider;

  private final a_2<DeviceUtils> deviceUtilsProvider;

  public PcamcuBluetoothTransmission_Factory(
      a_2<ConnectivityManager> connectivityManagerProvider,
      a_2<DataManager> dataManagerProvider,
      a_2<PushToCloudTask> pushToCloudTaskProvider,
      a_2<RecordsDao> recordsDaoProvider,
      a_2<DBFileUtils> dbFileUtilsProvider,
      a_2<s> objectMapperProvider,
      a_2<DeviceUtils> deviceUtilsProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.pushToCloudTaskProvider = pushToCloudTaskProvider;
    this.recordsDaoProvider = recordsDaoProvider;
    this.dbFileUtilsProvider = dbFileUtilsProvider;
    this.objectMapperProvider = objectMapperProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  public static PcamcuBluetoothTransmission_Factory create(
      a_2<ConnectivityManager> connectivityManagerProvider,
      a_2<DataManager> dataManagerProvider,
      a_2<PushToCloudTask> pushToCloudTaskProvider,
      a_2<RecordsDao> recordsDaoProvider,
      a_2<DBFileUtils> dbFileUtilsProvider,
      a_2<s> objectMapperProvider,
      a_2<DeviceUtils> deviceUtilsProvider) {
    return new PcamcuBluetoothTransmission_Factory(connectivityManagerProvider, dataManagerProvider, pushToCloudTaskProvider, recordsDaoProvider, dbFileUtilsProvider, objectMapperProvider, deviceUtilsProvider);
  }

  /**
   * Arguments go in the constructor's order, which puts PushToCloudTask before RecordsDao.
   */
  public static PcamcuBluetoothTransmission newInstance(
      ConnectivityManager connectivityManager,
      DataManager dataManager,
      PushToCloudTask pushToCloudTask,
      RecordsDao recordsDao,
      DBFileUtils dbFileUtils,
      s objectMapper,
      DeviceUtils deviceUtils) {
    return new PcamcuBluetoothTransmission(connectivityManager, dataManager, pushToCloudTask, recordsDao, dbFileUtils, objectMapper, deviceUtils);
  }

  /**
   * Asks every provider on each call, so no session state is shared between returned instances.
   */
  @Override
  public PcamcuBluetoothTransmission get() {
    return newInstance(connectivityManagerProvider.get(), dataManagerProvider.get(), pushToCloudTaskProvider.get(), recordsDaoProvider.get(), dbFileUtilsProvider.get(), objectMapperProvider.get(), deviceUtilsProvider.get());
  }
}
