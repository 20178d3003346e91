/*
 * Supplies the MooLiteApiService by asking its provider for a Retrofit instance and passing it to
 * the module's providesSmartAmcuCloudService, which creates the service from that Retrofit. A null
 * service is rejected with a NullPointerException.
 */
package dorvotec.smartamcu.lite.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dorvotec.smartamcu.lite.data.provider.retrofit.ApiService;

public final class RetrofitModule_ProvidesSmartAmcuCloudServiceFactory implements Factory<ApiService.MooLiteApiService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvidesSmartAmcuCloudServiceFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService.MooLiteApiService get() {
    // Every call yields a fresh service proxy, because the module calls retrofit.create each time
    // it runs.
    return providesSmartAmcuCloudService(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvidesSmartAmcuCloudServiceFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvidesSmartAmcuCloudServiceFactory(module, retrofitProvider);
  }

  public static ApiService.MooLiteApiService providesSmartAmcuCloudService(
      RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesSmartAmcuCloudService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
