/*
 * Builds a DataManagerImpl from three providers, one per delegate, drawn in the order database,
 * preferences, API.
 */
package dorvotec.smartamcu.lite.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.local.database.DBManager;
import dorvotec.smartamcu.lite.data.local.pref.PrefManager;
import dorvotec.smartamcu.lite.data.remote.ApiManager;

public final class DataManagerImpl_Factory implements Factory<DataManagerImpl> {
  /**
   * The providers are held rather than their values, so nothing is built until get() is called.
   */
  private final Provider<DBManager> dbManagerProvider;
  private final Provider<PrefManager> prefManagerProvider;
  private final Provider<ApiManager> apiManagerProvider;

  public DataManagerImpl_Factory(Provider<DBManager> dbManagerProvider, Provider<PrefManager> prefManagerProvider, Provider<ApiManager> apiManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.apiManagerProvider = apiManagerProvider;
  }

  public static DataManagerImpl_Factory create(Provider<DBManager> dbManagerProvider, Provider<PrefManager> prefManagerProvider, Provider<ApiManager> apiManagerProvider) {
    return new DataManagerImpl_Factory(dbManagerProvider, prefManagerProvider, apiManagerProvider);
  }

  /**
   * Static path for callers that already have the three delegates. It can reach the
   * package-private constructor because it is in the same package.
   */
  public static DataManagerImpl newInstance(DBManager dbManager, PrefManager prefManager, ApiManager apiManager) {
    return new DataManagerImpl(dbManager, prefManager, apiManager);
  }

  @Override
  public DataManagerImpl get() {
    // Every call returns a new DataManagerImpl built from values just drawn from the three
    // providers.
    return newInstance(dbManagerProvider.get(), prefManagerProvider.get(), apiManagerProvider.get());
  }
}
