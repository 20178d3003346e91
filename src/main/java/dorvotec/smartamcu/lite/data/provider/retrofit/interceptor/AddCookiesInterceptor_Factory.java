/*
 * Dagger factory that builds a new AddCookiesInterceptor on each get(), taking PrefManager from
 * the provider at that moment.
 */
package dorvotec.smartamcu.lite.data.provider.retrofit.interceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.local.pref.PrefManager;

public final class AddCookiesInterceptor_Factory implements Factory<AddCookiesInterceptor> {
  private final Provider<PrefManager> prefManagerProvider;

  public AddCookiesInterceptor_Factory(Provider<PrefManager> prefManagerProvider) {
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public AddCookiesInterceptor get() {
    return newInstance(prefManagerProvider.get());
  }

  public static AddCookiesInterceptor_Factory create(Provider<PrefManager> prefManagerProvider) {
    return new AddCookiesInterceptor_Factory(prefManagerProvider);
  }

  /**
   * Builds the interceptor straight from a PrefManager, without a provider.
   */
  public static AddCookiesInterceptor newInstance(PrefManager prefManager) {
    return new AddCookiesInterceptor(prefManager);
  }
}
