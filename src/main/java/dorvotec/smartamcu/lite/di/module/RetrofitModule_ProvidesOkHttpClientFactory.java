/*
 * Supplies an OkHttpClient by fetching both cookie interceptors from their providers and passing
 * them to the module's providesOkHttpClient, which adds them to the client. The constructor and
 * create only store references, so nothing is built before get runs. checkNotNull turns a null
 * client from the module into a NullPointerException.
 */
package dorvotec.smartamcu.lite.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dorvotec.smartamcu.lite.data.provider.retrofit.interceptor.AddCookiesInterceptor;
import dorvotec.smartamcu.lite.data.provider.retrofit.interceptor.ReceivedCookiesInterceptor;

public final class RetrofitModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  /**
   * The add-cookies provider comes first here, in create and in get, matching the order in which
   * the module adds the interceptors to the client.
   */
  private final Provider<AddCookiesInterceptor> addCookiesInterceptorProvider;

  private final Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider;

  public RetrofitModule_ProvidesOkHttpClientFactory(RetrofitModule module,
      Provider<AddCookiesInterceptor> addCookiesInterceptorProvider,
      Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider) {
    this.module = module;
    this.addCookiesInterceptorProvider = addCookiesInterceptorProvider;
    this.receivedCookiesInterceptorProvider = receivedCookiesInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // This factory does no caching: each call builds a new client, with its own interceptor chain
    // and connection pool, from whatever instances the two providers return at that moment.
    return providesOkHttpClient(module, addCookiesInterceptorProvider.get(), receivedCookiesInterceptorProvider.get());
  }

  public static RetrofitModule_ProvidesOkHttpClientFactory create(RetrofitModule module,
      Provider<AddCookiesInterceptor> addCookiesInterceptorProvider,
      Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider) {
    return new RetrofitModule_ProvidesOkHttpClientFactory(module, addCookiesInterceptorProvider, receivedCookiesInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(RetrofitModule instance,
      AddCookiesInterceptor addCookiesInterceptor,
      ReceivedCookiesInterceptor receivedCookiesInterceptor) {
    return Preconditions.checkNotNull(instance.providesOkHttpClient(addCookiesInterceptor, receivedCookiesInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
