/*
 * Hands out the RecordsDao that the module derives from a MooLiteDatabase. The database is
 * requested from its provider first and then passed to providesRecordDAO, and a null DAO is
 * rejected.
 */
package dorvotec.smartamcu.lite.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.provider.database.MooLiteDatabase;
import dorvotec.smartamcu.lite.data.provider.database.dao.RecordsDao;

public final class DataProviderModule_ProvidesRecordDAOFactory implements Factory<RecordsDao> {
  private final DataProviderModule module;

  private final Provider<MooLiteDatabase> databaseProvider;

  public DataProviderModule_ProvidesRecordDAOFactory(DataProviderModule module,
      Provider<MooLiteDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RecordsDao get() {
    // The database provider is asked on every call, so how many database instances exist is
    // decided by that provider, not by this factory.
    return providesRecordDAO(module, databaseProvider.get());
  }

  public static DataProviderModule_ProvidesRecordDAOFactory create(DataProviderModule module,
      Provider<MooLiteDatabase> databaseProvider) {
    return new DataProviderModule_ProvidesRecordDAOFactory(module, databaseProvider);
  }

  public static RecordsDao providesRecordDAO(DataProviderModule instance,
      MooLiteDatabase database) {
    return Preconditions.checkNotNull(instance.providesRecordDAO(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
