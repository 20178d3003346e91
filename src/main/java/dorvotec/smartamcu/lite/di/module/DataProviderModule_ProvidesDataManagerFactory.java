/*
 * Supplies a DataManager by passing the DataManagerImpl obtained from its provider to the module's
 * providesDataManager method, then enforcing that the module did not return null. Construction
 * only stores references, so nothing is built until get runs.
 */
package dorvotec.smartamcu.lite.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.DataManagerImpl;

public final class DataProviderModule_ProvidesDataManagerFactory
    implements Factory<DataManager> {
  private final DataProviderModule module;

  private final Provider<DataManagerImpl> dataManagerProvider;

  public DataProviderModule_ProvidesDataManagerFactory(DataProviderModule module,
      Provider<DataManagerImpl> dataManagerProvider) {
    this.module = module;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DataManager get() {
    return providesDataManager(module, dataManagerProvider.get());
  }

  public static DataProviderModule_ProvidesDataManagerFactory create(DataProviderModule module,
      Provider<DataManagerImpl> dataManagerProvider) {
    return new DataProviderModule_ProvidesDataManagerFactory(module, dataManagerProvider);
  }

  public static DataManager providesDataManager(DataProviderModule instance,
      DataManagerImpl dataManagerImpl) {
    // checkNotNull throws a NullPointerException carrying this message when the module yields
    // null, so callers of get never receive a null DataManager.
    return Preconditions.checkNotNull(instance.providesDataManager(dataManagerImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
