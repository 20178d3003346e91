/*
 * Gives Dagger's object graph the database name string by calling
 * DataProviderModule.provideDatabaseName on each get(). Only the module reference is stored, and
 * nothing is cached.
 */
package dorvotec.smartamcu.lite.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataProviderModule_ProvideDatabaseNameFactory implements Factory<String> {
  private final DataProviderModule module;

  public DataProviderModule_ProvideDatabaseNameFactory(DataProviderModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideDatabaseName(module);
  }

  public static DataProviderModule_ProvideDatabaseNameFactory create(DataProviderModule module) {
    return new DataProviderModule_ProvideDatabaseNameFactory(module);
  }

  public static String provideDatabaseName(DataProviderModule instance) {
    // A null name throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
