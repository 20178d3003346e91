/*
 * Each get() pulls an ApiManagerImpl from the provider and passes it through the module's
 * providesApiHelper, then returns whatever comes back as the ApiManager. Any scoping of that
 * implementation is decided by the provider, not by this class. The static method lets callers
 * that already hold an ApiManagerImpl skip the provider.
 */
package dorvotec.smartamcu.lite.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.remote.ApiManager;
import dorvotec.smartamcu.lite.data.remote.ApiManagerImpl;

/**
 * Hands out ApiManagerImpl as an ApiManager. The implementation comes from
 * apiManagerProvider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataProviderModule_ProvidesApiHelperFactory implements Factory<ApiManager> {
  private final DataProviderModule module;

  private final Provider<ApiManagerImpl> apiManagerProvider;

  public DataProviderModule_ProvidesApiHelperFactory(DataProviderModule module,
      Provider<ApiManagerImpl> apiManagerProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public ApiManager get() {
    return providesApiHelper(module, apiManagerProvider.get());
  }

  public static DataProviderModule_ProvidesApiHelperFactory create(DataProviderModule module,
      Provider<ApiManagerImpl> apiManagerProvider) {
    return new DataProviderModule_ProvidesApiHelperFactory(module, apiManagerProvider);
  }

  public static ApiManager providesApiHelper(DataProviderModule instance, ApiManagerImpl apiManager) {
    // A null from the module throws NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(instance.providesApiHelper(apiManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
