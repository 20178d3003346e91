/*
 * Produces the MooLiteDatabase by resolving an Android Context and five Migration objects and
 * passing them, in a fixed positional order, to the module's providesSmartAMCULiteDatabase method.
 * The constructor and create only capture the module and the six providers. get resolves all of
 * them on each call, and a null database is turned into a NullPointerException. The static
 * providesSmartAMCULiteDatabase helper lets a caller that already holds the resolved values skip
 * the providers.
 */
package dorvotec.smartamcu.lite.di.module;

import android.content.Context;

import androidx.room.migration.Migration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.provider.database.MooLiteDatabase;

public final class DataProviderModule_ProvidesSmartAMCULiteDatabaseFactory implements Factory<MooLiteDatabase> {
  private final DataProviderModule module;

  private final Provider<Context> contextProvider;

  /**
   * All five migration providers share the type Provider<Migration>, so only argument position
   * tells them apart. Swapping two of them in the constructor or in create compiles, but it feeds
   * the wrong migration into that slot.
   */
  private final Provider<Migration> migration_1_2Provider;

  private final Provider<Migration> migration_2_3Provider;

  private final Provider<Migration> migration_3_4Provider;

  private final Provider<Migration> migration_4_5Provider;

  private final Provider<Migration> migration_5_6Provider;

  public DataProviderModule_ProvidesSmartAMCULiteDatabaseFactory(DataProviderModule module,
      Provider<Context> contextProvider, Provider<Migration> migration_1_2Provider,
      Provider<Migration> migration_2_3Provider, Provider<Migration> migration_3_4Provider,
      Provider<Migration> migration_4_5Provider, Provider<Migration> migration_5_6Provider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.migration_1_2Provider = migration_1_2Provider;
    this.migration_2_3Provider = migration_2_3Provider;
    this.migration_3_4Provider = migration_3_4Provider;
    this.migration_4_5Provider = migration_4_5Provider;
    this.migration_5_6Provider = migration_5_6Provider;
  }

  @Override
  public MooLiteDatabase get() {
    // Providers are resolved left to right: the context first, then the migrations from 1_2
    // through 5_6. If any provider throws, the ones after it are never queried.
    return providesSmartAMCULiteDatabase(module, contextProvider.get(), migration_1_2Provider.get(), migration_2_3Provider.get(), migration_3_4Provider.get(), migration_4_5Provider.get(), migration_5_6Provider.get());
  }

  public static DataProviderModule_ProvidesSmartAMCULiteDatabaseFactory create(
      DataProviderModule module, Provider<Context> contextProvider,
      Provider<Migration> migration_1_2Provider, Provider<Migration> migration_2_3Provider,
      Provider<Migration> migration_3_4Provider, Provider<Migration> migration_4_5Provider,
      Provider<Migration> migration_5_6Provider) {
    return new DataProviderModule_ProvidesSmartAMCULiteDatabaseFactory(module, contextProvider, migration_1_2Provider, migration_2_3Provider, migration_3_4Provider, migration_4_5Provider, migration_5_6Provider);
  }

  public static MooLiteDatabase providesSmartAMCULiteDatabase(DataProviderModule instance,
      Context context, Migration migration_1_2, Migration migration_2_3, Migration migration_3_4,
      Migration migration_4_5, Migration migration_5_6) {
    return Preconditions.checkNotNull(instance.providesSmartAMCULiteDatabase(context, migration_1_2, migration_2_3, migration_3_4, migration_4_5, migration_5_6), "Cannot return null from a non-@Nullable @Provides method");
  }
}
