package dorvotec.smartamcu.lite.task;

import android.content.Context;

import c.a.a.c.s;

import d.c.c_2;

import f.a.a_2;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.local.pref.PrefManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.utils.DeviceUtils;

/**
 * Builds a DataTransferIO. Only the context and DeviceUtils go through the constructor; the other
 * four dependencies are set as fields afterwards.
 */
public final class DataTransferIO_Factory implements c_2<DataTransferIO> {
  private final a_2<Context> contextProvider;

  private final a_2<DeviceUtils> deviceUtilsProvider;

  private final a_2<DataManager> dataManagerProvider;

  private final a_2<DBFileUtils> dbFileUtilsProvider;

  private final a_2<PrefManager> prefManagerProvider;

  private final a_2<s> objectMapperProvider;

  public DataTransferIO_Factory(
      a_2<Context> contextProvider,
      a_2<DeviceUtils> deviceUtilsProvider,
      a_2<DataManager> dataManagerProvider,
      a_2<DBFileUtils> dbFileUtilsProvider,
      a_2<PrefManager> prefManagerProvider,
      a_2<s> objectMapperProvider) {
    this.contextProvider = contextProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.dbFileUtilsProvider = dbFileUtilsProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  public static DataTransferIO_Factory create(
      a_2<Context> contextProvider,
      a_2<DeviceUtils> deviceUtilsProvider,
      a_2<DataManager> dataManagerProvider,
      a_2<DBFileUtils> dbFileUtilsProvider,
      a_2<PrefManager> prefManagerProvider,
      a_2<s> objectMapperProvider) {
    return new DataTransferIO_Factory(contextProvider, deviceUtilsProvider, dataManagerProvider, dbFileUtilsProvider, prefManagerProvider, objectMapperProvider);
  }

  /**
   * Leaves dataManager, dbFileUtils, prefManager and objectMapper unset, so the DataTransferIO
   * constructor must not rely on them.
   */
  public static DataTransferIO newInstance(Context context, DeviceUtils deviceUtils) {
    return new DataTransferIO(context, deviceUtils);
  }

  /**
   * Each call asks every provider again and returns a new instance. The fields are set in a fixed
   * order after construction.
   */
  @Override
  public DataTransferIO get() {
    DataTransferIO instance = newInstance(contextProvider.get(), deviceUtilsProvider.get());
    DataTransferIO_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    DataTransferIO_MembersInjector.injectDbFileUtils(instance, dbFileUtilsProvider.get());
    DataTransferIO_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    DataTransferIO_MembersInjector.injectObjectMapper(instance, objectMapperProvider.get());
    return instance;
  }
}
