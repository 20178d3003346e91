/*
 * Dagger factory that creates a new ApiManagerImpl on each get(), taking the Retrofit service from
 * the provider at that time; the factory itself keeps no manager instance.
 */
package dorvotec.smartamcu.lite.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.provider.retrofit.ApiService;

public final class ApiManagerImpl_Factory implements Factory<ApiManagerImpl> {
  private final Provider<ApiService.MooLiteApiService> mooLiteApiServiceProvider;

  public ApiManagerImpl_Factory(Provider<ApiService.MooLiteApiService> mooLiteApiServiceProvider) {
    this.mooLiteApiServiceProvider = mooLiteApiServiceProvider;
  }

  @Override
  public ApiManagerImpl get() {
    return newInstance(mooLiteApiServiceProvider.get());
  }

  public static ApiManagerImpl_Factory create(
      Provider<ApiService.MooLiteApiService> mooLiteApiServiceProvider) {
    return new ApiManagerImpl_Factory(mooLiteApiServiceProvider);
  }

  /**
   * Builds the manager from a service already in hand, without a provider.
   */
  public static ApiManagerImpl newInstance(ApiService.MooLiteApiService mooLiteApiService) {
    return new ApiManagerImpl(mooLiteApiService);
  }
}
