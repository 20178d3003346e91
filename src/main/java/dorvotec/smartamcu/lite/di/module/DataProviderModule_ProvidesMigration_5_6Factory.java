/*
 * Exposes the Migration returned by the module's providesMigration_5_6 method as an injectable
 * Factory that needs no other dependencies.
 */
package dorvotec.smartamcu.lite.di.module;

import androidx.room.migration.Migration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataProviderModule_ProvidesMigration_5_6Factory implements Factory<Migration> {
  private final DataProviderModule module;

  public DataProviderModule_ProvidesMigration_5_6Factory(DataProviderModule module) {
    this.module = module;
  }

  @Override
  public Migration get() {
    return providesMigration_5_6(module);
  }

  public static DataProviderModule_ProvidesMigration_5_6Factory create(DataProviderModule module) {
    return new DataProviderModule_ProvidesMigration_5_6Factory(module);
  }

  public static Migration providesMigration_5_6(DataProviderModule instance) {
    // A null from the module becomes a NullPointerException with the message below, so get never
    // returns null; each call invokes the module method again.
    return Preconditions.checkNotNull(instance.providesMigration_5_6(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
