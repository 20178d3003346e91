/*
 * Provides the preferences file name String to Dagger's object graph through
 * DataProviderModule.providePreferenceName on each get(). This factory keeps no value of its own
 * between calls.
 */
package dorvotec.smartamcu.lite.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataProviderModule_ProvidePreferenceNameFactory implements Factory<String> {
  private final DataProviderModule module;

  public DataProviderModule_ProvidePreferenceNameFactory(DataProviderModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePreferenceName(module);
  }

  public static DataProviderModule_ProvidePreferenceNameFactory create(DataProviderModule module) {
    return new DataProviderModule_ProvidePreferenceNameFactory(module);
  }

  public static String providePreferenceName(DataProviderModule instance) {
    // A null name raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePreferenceName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
