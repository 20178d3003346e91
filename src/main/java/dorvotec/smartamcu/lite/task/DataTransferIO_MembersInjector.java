/*
 * Fills the four injectable fields of an existing DataTransferIO. injectMembers pulls one value
 * from each stored Provider and hands it to a static setter that writes the field directly.
 * DataTransferIO_Factory calls the same static setters after construction, so both paths assign
 * the same fields.
 */
package dorvotec.smartamcu.lite.task;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.local.pref.PrefManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;

public final class DataTransferIO_MembersInjector implements MembersInjector<DataTransferIO> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DBFileUtils> dbFileUtilsProvider;

  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public DataTransferIO_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<DBFileUtils> dbFileUtilsProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.dbFileUtilsProvider = dbFileUtilsProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  public static MembersInjector<DataTransferIO> create(
      Provider<DataManager> dataManagerProvider,
      Provider<DBFileUtils> dbFileUtilsProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new DataTransferIO_MembersInjector(dataManagerProvider, dbFileUtilsProvider, prefManagerProvider, objectMapperProvider);
  }

  /**
   * Assigns in a fixed order: data manager, file utils, prefs, then mapper. Each call fetches a
   * value from its provider, so running injectMembers twice on one instance overwrites the fields.
   */
  @Override
  public void injectMembers(DataTransferIO instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectDbFileUtils(instance, dbFileUtilsProvider.get());
    injectPrefManager(instance, prefManagerProvider.get());
    injectObjectMapper(instance, objectMapperProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible to this package. A null argument is
   * stored as null without any check.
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

  public static void injectObjectMapper(DataTransferIO instance, ObjectMapper objectMapper) {
    instance.objectMapper = objectMapper;
  }
}
