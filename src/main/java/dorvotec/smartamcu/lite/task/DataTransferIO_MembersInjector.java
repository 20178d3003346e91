package dorvotec.smartamcu.lite.task;

import c.a.a.c.s;

import d.a_2;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.local.pref.PrefManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;

/**
 * Sets the four field dependencies on an existing DataTransferIO. The fields are assigned
 * directly, so they must stay visible to this package.
 */
public final class DataTransferIO_MembersInjector implements a_2<DataTransferIO> {
  private final f.a.a_2<DataManager> dataManagerProvider;

  private final f.a.a_2<DBFileUtils> dbFileUtilsProvider;

  private final f.a.a_2<PrefManager> prefManagerProvider;

  private final f.a.a_2<s> objectMapperProvider;

  public DataTransferIO_MembersInjector(
      f.a.a_2<DataManager> dataManagerProvider,
      f.a.a_2<DBFileUtils> dbFileUtilsProvider,
      f.a.a_2<PrefManager> prefManagerProvider,
      f.a.a_2<s> objectMapperProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dbFileUtilsProvider = dbFileUtilsProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  public static a_2<DataTransferIO> create(
      f.a.a_2<DataManager> dataManagerProvider,
      f.a.a_2<DBFileUtils> dbFileUtilsProvider,
      f.a.a_2<PrefManager> prefManagerProvider,
      f.a.a_2<s> objectMapperProvider) {
    return new DataTransferIO_MembersInjector(dataManagerProvider, dbFileUtilsProvider, prefManagerProvider, objectMapperProvider);
  }

  /**
   * Asks each provider once per call and overwrites any value already in the field.
   */
  @Override
  public void injectMembers(DataTransferIO instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectDbFileUtils(instance, dbFileUtilsProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
  }

  /**
   * Static, so the factory can set the field without building an injector.
   */
  public static void injectDataManager(DataTransferIO instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectDbFileUtils(DataTransferIO instance, DBFileUtils dbFileUtils) {
    instance.dbFileUtils = dbFileUtils;
  }

  public static void injectPrefManager(DataTransferIO instance, PrefManager prefManager) {
    instance.prefManager = prefManager;
  }

  public static void injectObjectMapper(DataTransferIO instance, s objectMapper) {
    instance.objectMapper = objectMapper;
  }
}
