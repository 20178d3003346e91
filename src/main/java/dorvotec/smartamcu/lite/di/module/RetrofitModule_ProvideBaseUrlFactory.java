/*
 * Wraps the module's provideBaseUrl so the base URL string can be injected, throwing a
 * NullPointerException instead of returning null.
 */
package dorvotec.smartamcu.lite.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvideBaseUrlFactory implements Factory<String> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideBaseUrlFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The system property is read afresh on each call, so a later change to the property is picked
    // up by later calls.
    return provideBaseUrl(module);
  }

  public static RetrofitModule_ProvideBaseUrlFactory create(RetrofitModule module) {
    return new RetrofitModule_ProvideBaseUrlFactory(module);
  }

  public static String provideBaseUrl(RetrofitModule instance) {
    return Preconditions.checkNotNull(instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
