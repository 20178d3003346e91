/*
 * Dagger members injector for RecordListActivity. It keeps one provider per injected field and, in
 * injectMembers, writes each provider's value into the activity's package-private field, in the
 * order factory, recordsDao, dbFileUtils. The static inject methods set one field each, and
 * injectMembers simply calls all three.
 */
package dorvotec.smartamcu.lite.ui.report;

import dagger.MembersInjector;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.dao.RecordsDao;
import dorvotec.smartamcu.lite.ui.ViewModelFactory;

public final class RecordListActivity_MembersInjector implements MembersInjector<RecordListActivity> {
  private final Provider<ViewModelFactory> factoryProvider;

  private final Provider<RecordsDao> recordsDaoProvider;

  private final Provider<DBFileUtils> dbFileUtilsProvider;

  public RecordListActivity_MembersInjector(Provider<ViewModelFactory> factoryProvider,
      Provider<RecordsDao> recordsDaoProvider, Provider<DBFileUtils> dbFileUtilsProvider) {
    this.factoryProvider = factoryProvider;
    this.recordsDaoProvider = recordsDaoProvider;
    this.dbFileUtilsProvider = dbFileUtilsProvider;
  }

  public static MembersInjector<RecordListActivity> create(
      Provider<ViewModelFactory> factoryProvider, Provider<RecordsDao> recordsDaoProvider,
      Provider<DBFileUtils> dbFileUtilsProvider) {
    return new RecordListActivity_MembersInjector(factoryProvider, recordsDaoProvider, dbFileUtilsProvider);
  }

  @Override
  public void injectMembers(RecordListActivity instance) {
    // Each provider's get runs once per injectMembers call; whether the result is shared or fresh
    // is decided by how it is bound.
    injectFactory(instance, factoryProvider.get());
    injectRecordsDao(instance, recordsDaoProvider.get());
    injectDbFileUtils(instance, dbFileUtilsProvider.get());
  }

  /**
   * Direct assignment needs this class in the activity's package and the field left non-private.
   */
  public static void injectFactory(RecordListActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectRecordsDao(RecordListActivity instance, RecordsDao recordsDao) {
    instance.recordsDao = recordsDao;
  }

  public static void injectDbFileUtils(RecordListActivity instance, DBFileUtils dbFileUtils) {
    instance.dbFileUtils = dbFileUtils;
  }
}
