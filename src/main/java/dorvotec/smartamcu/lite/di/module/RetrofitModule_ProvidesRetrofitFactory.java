/*
 * Supplies a Retrofit instance by resolving the base URL string and the OkHttpClient from their
 * providers and handing both to the module's providesRetrofit. A null result raises a
 * NullPointerException.
 */
package dorvotec.smartamcu.lite.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_ProvidesRetrofitFactory(RetrofitModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The base URL is resolved before the client. Each call builds a new Retrofit, and with it a
    // new client unless the client provider caches one.
    return providesRetrofit(module, baseUrlProvider.get(), clientProvider.get());
  }

  public static RetrofitModule_ProvidesRetrofitFactory create(RetrofitModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_ProvidesRetrofitFactory(module, baseUrlProvider, clientProvider);
  }

  public static Retrofit providesRetrofit(RetrofitModule instance, String baseUrl,
      OkHttpClient client) {
    return Preconditions.checkNotNull(instance.providesRetrofit(baseUrl, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
