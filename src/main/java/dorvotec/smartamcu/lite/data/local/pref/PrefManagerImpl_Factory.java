/*
 * Supplies PrefManagerImpl for Dagger. Each get() reads the context and the preference file name
 * from their providers and builds a new instance through newInstance. Which file is used therefore
 * depends on the String the provider binds. newInstance also lets callers build an instance
 * directly from a context and a name, without providers.
 */
package dorvotec.smartamcu.lite.data.local.pref;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefManagerImpl_Factory implements Factory<PrefManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<String> prefFileNameProvider;

  public PrefManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider) {
    this.contextProvider = contextProvider;
    this.prefFileNameProvider = prefFileNameProvider;
  }

  public static PrefManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider) {
    return new PrefManagerImpl_Factory(contextProvider, prefFileNameProvider);
  }

  public static PrefManagerImpl newInstance(Context context, String prefFileName) {
    return new PrefManagerImpl(context, prefFileName);
  }

  @Override
  public PrefManagerImpl get() {
    return newInstance(contextProvider.get(), prefFileNameProvider.get());
  }
}
