/*
 * Gives Dagger's object graph the database version Integer by asking DataProviderModule on every
 * get(). The module reference is the only state this factory holds.
 */
package dorvotec.smartamcu.lite.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataProviderModule_ProvideDatabaseVersionFactory implements Factory<Integer> {
  private final DataProviderModule module;

  public DataProviderModule_ProvideDatabaseVersionFactory(DataProviderModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideDatabaseVersion(module);
  }

  public static DataProviderModule_ProvideDatabaseVersionFactory create(DataProviderModule module) {
    return new DataProviderModule_ProvideDatabaseVersionFactory(module);
  }

  public static Integer provideDatabaseVersion(DataProviderModule instance) {
    // A null Integer from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideDatabaseVersion(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
