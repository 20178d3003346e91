/*
 * Supplies a DBManager on demand by handing a DBManagerImpl, pulled from its provider, to the
 * module's providesDBManager method and rejecting a null result. The constructor and create only
 * store the two collaborators, so all of the work happens when get is called.
 */
package dorvotec.smartamcu.lite.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.local.database.DBManager;
import dorvotec.smartamcu.lite.data.local.database.DBManagerImpl;

public final class DataProviderModule_ProvidesDBManagerFactory
    implements Factory<DBManager> {
  private final DataProviderModule module;

  private final Provider<DBManagerImpl> dbHelperProvider;

  public DataProviderModule_ProvidesDBManagerFactory(DataProviderModule module,
      Provider<DBManagerImpl> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public DBManager get() {
    // This factory caches nothing: every call pulls a value from dbHelperProvider again and
    // invokes the module method again.
    return providesDBManager(module, dbHelperProvider.get());
  }

  public static DataProviderModule_ProvidesDBManagerFactory create(
      DataProviderModule module, Provider<DBManagerImpl> dbHelperProvider) {
    return new DataProviderModule_ProvidesDBManagerFactory(module, dbHelperProvider);
  }

  public static DBManager providesDBManager(DataProviderModule instance,
      DBManagerImpl dbHelper) {
    return Preconditions.checkNotNull(instance.providesDBManager(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
