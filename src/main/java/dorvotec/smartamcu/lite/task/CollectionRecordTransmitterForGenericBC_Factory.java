/*
 * Supplies CollectionRecordTransmitterForGenericBC instances for Dagger from four providers. Each
 * get call pulls one value from every provider, in constructor order, and passes them to
 * newInstance. create builds the factory from the same providers, and newInstance calls the
 * constructor directly, so Dagger and hand-written code build the handler the same way.
 */
package dorvotec.smartamcu.lite.task;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.local.pref.PrefManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.MooLiteDatabase;

public final class CollectionRecordTransmitterForGenericBC_Factory implements Factory<CollectionRecordTransmitterForGenericBC> {
  private final Provider<Context> contextProvider;

  private final Provider<DBFileUtils> dbFileUtilsProvider;

  private final Provider<MooLiteDatabase> databaseProvider;

  private final Provider<PrefManager> prefManagerProvider;

  public CollectionRecordTransmitterForGenericBC_Factory(Provider<Context> contextProvider,
      Provider<DBFileUtils> dbFileUtilsProvider, Provider<MooLiteDatabase> databaseProvider,
      Provider<PrefManager> prefManagerProvider) {
    this.contextProvider = contextProvider;
    this.dbFileUtilsProvider = dbFileUtilsProvider;
    this.databaseProvider = databaseProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public CollectionRecordTransmitterForGenericBC get() {
    // Every get asks each provider again, so a new handler is built each time with whatever
    // context, file utilities, database and preferences those providers return at that moment.
    return newInstance(contextProvider.get(), dbFileUtilsProvider.get(), databaseProvider.get(), prefManagerProvider.get());
  }

  public static CollectionRecordTransmitterForGenericBC_Factory create(
      Provider<Context> contextProvider, Provider<DBFileUtils> dbFileUtilsProvider,
      Provider<MooLiteDatabase> databaseProvider, Provider<PrefManager> prefManagerProvider) {
    return new CollectionRecordTransmitterForGenericBC_Factory(contextProvider, dbFileUtilsProvider, databaseProvider, prefManagerProvider);
  }

  public static CollectionRecordTransmitterForGenericBC newInstance(Context context,
      DBFileUtils dbFileUtils, MooLiteDatabase mooDatabase, PrefManager prefManager) {
    return new CollectionRecordTransmitterForGenericBC(context, dbFileUtils, mooDatabase, prefManager);
  }
}
