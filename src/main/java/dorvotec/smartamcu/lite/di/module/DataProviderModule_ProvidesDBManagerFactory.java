package dorvotec.smartamcu.lite.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.local.database.DBManager;
import dorvotec.smartamcu.lite.data.local.database.DBManagerImpl;

/**
 * Supplies the DBManager interface by passing a DBManagerImpl through the module's
 * providesDBManager. No instance is kept, so each get() asks both the provider and the module
 * again.
 */
public final class DataProviderModule_ProvidesDBManagerFactory
    implements Factory<DBManager> {
  private final DataProviderModule module;

  private final Provider<DBManagerImpl> databaseProvider;

  public DataProviderModule_ProvidesDBManagerFactory(DataProviderModule module,
      Provider<DBManagerImpl> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DBManager get() {
    return providesDBManager(module, databaseProvider.get());
  }

  public static DataProviderModule_ProvidesDBManagerFactory create(
      DataProviderModule module, Provider<DBManagerImpl> databaseProvider) {
    return new DataProviderModule_ProvidesDBManagerFactory(module, databaseProvider);
  }

  /**
   * A null result from the module is rejected with the message below rather than returned.
   */
  public static DBManager providesDBManager(DataProviderModule instance,
      DBManagerImpl database) {
    return Preconditions.checkNotNull(instance.providesDBManager(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
