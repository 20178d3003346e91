/*
 * Builds DataTransferIO objects for Dagger. The constructor stores one Provider per dependency.
 * get() pulls a Context and a DeviceUtils for the constructor, then assigns the other four values
 * through the static setters of DataTransferIO_MembersInjector. An object made by newInstance
 * alone still has those four fields unset.
 */
package dorvotec.smartamcu.lite.task;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.local.pref.PrefManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.utils.DeviceUtils;

public final class DataTransferIO_Factory implements Factory<DataTransferIO> {
  /**
   * Only the Providers are held, not their values, so every get() asks each provider again.
   * Whether that returns shared or new objects depends on how each provider is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DBFileUtils> dbFileUtilsProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public DataTransferIO_Factory(
      Provider<Context> contextProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<DBFileUtils> dbFileUtilsProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.contextProvider = contextProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.dbFileUtilsProvider = dbFileUtilsProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  /**
   * Static entry point that only wraps the constructor. It resolves no provider, so nothing is
   * built until get() is called.
   */
  public static DataTransferIO_Factory create(
      Provider<Context> contextProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<DBFileUtils> dbFileUtilsProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new DataTransferIO_Factory(contextProvider, deviceUtilsProvider, dataManagerProvider, dbFileUtilsProvider, prefManagerProvider, objectMapperProvider);
  }

  public static DataTransferIO newInstance(Context context, DeviceUtils deviceUtils) {
    return new DataTransferIO(context, deviceUtils);
  }

  @Override
  public DataTransferIO get() {
    // The constructor arguments are resolved and used first, and the four field injections follow
    // on the built instance. DataTransferIO's constructor therefore cannot see dataManager,
    // dbFileUtils, prefManager or objectMapper.
    DataTransferIO instance = newInstance(contextProvider.get(), deviceUtilsProvider.get());
    DataTransferIO_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    DataTransferIO_MembersInjector.injectDbFileUtils(instance, dbFileUtilsProvider.get());
    DataTransferIO_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    DataTransferIO_MembersInjector.injectObjectMapper(instance, objectMapperProvider.get());
    return instance;
  }
}
