/*
 * Builds a PrefManager from an Android Context and a preferences file name, both pulled from
 * providers when get runs, via the module's providesPrefManager method. A null result is turned
 * into a NullPointerException.
 */
package dorvotec.smartamcu.lite.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.local.pref.PrefManager;

public final class DataProviderModule_ProvidesPrefManagerFactory implements Factory<PrefManager> {
  private final DataProviderModule module;

  private final Provider<Context> contextProvider;

  /**
   * This is typed only as String, so the value it supplies is fixed by whichever provider is
   * handed in, not by the type. Passing a different Provider<String> here would still compile and
   * would feed another string in as the file name.
   */
  private final Provider<String> prefFileNameProvider;

  public DataProviderModule_ProvidesPrefManagerFactory(DataProviderModule module,
      Provider<Context> contextProvider, Provider<String> prefFileNameProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefFileNameProvider = prefFileNameProvider;
  }

  @Override
  public PrefManager get() {
    return providesPrefManager(module, contextProvider.get(), prefFileNameProvider.get());
  }

  public static DataProviderModule_ProvidesPrefManagerFactory create(DataProviderModule module,
      Provider<Context> contextProvider, Provider<String> prefFileNameProvider) {
    return new DataProviderModule_ProvidesPrefManagerFactory(module, contextProvider, prefFileNameProvider);
  }

  public static PrefManager providesPrefManager(DataProviderModule instance, Context context,
      String prefFileName) {
    return Preconditions.checkNotNull(instance.providesPrefManager(context, prefFileName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
