/*
 * Supplies CollectionRecordTransmitterForPcamcuBC instances for Dagger from five providers. Each
 * get call reads every provider once, in constructor order, and hands the values to newInstance.
 * create wraps the providers in a new factory, and newInstance calls the constructor directly, so
 * both paths build the handler the same way.
 */
package dorvotec.smartamcu.lite.task;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.local.pref.PrefManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.data.provider.database.MooLiteDatabase;
import dorvotec.smartamcu.lite.utils.DeviceUtils;

public final class CollectionRecordTransmitterForPcamcuBC_Factory implements Factory<CollectionRecordTransmitterForPcamcuBC> {
  private final Provider<Context> contextProvider;

  private final Provider<DBFileUtils> dbFileUtilsProvider;

  private final Provider<MooLiteDatabase> databaseProvider;

  private final Provider<PrefManager> prefManagerProvider;

  /**
   * This provider feeds the DeviceUtils argument, whose version name goes into the text lines sent
   * to the agent.
   */
  private final Provider<DeviceUtils> deviceUtilsProvider;

  public CollectionRecordTransmitterForPcamcuBC_Factory(Provider<Context> contextProvider,
      Provider<DBFileUtils> dbFileUtilsProvider, Provider<MooLiteDatabase> databaseProvider,
      Provider<PrefManager> prefManagerProvider, Provider<DeviceUtils> deviceUtilsProvider) {
    this.contextProvider = contextProvider;
    this.dbFileUtilsProvider = dbFileUtilsProvider;
    this.databaseProvider = databaseProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public CollectionRecordTransmitterForPcamcuBC get() {
    // A new handler is built on every get, so the record and stream fields of handlers from
    // separate calls are never shared.
    return newInstance(contextProvider.get(), dbFileUtilsProvider.get(), databaseProvider.get(), prefManagerProvider.get(), deviceUtilsProvider.get());
  }

  public static CollectionRecordTransmitterForPcamcuBC_Factory create(
      Provider<Context> contextProvider, Provider<DBFileUtils> dbFileUtilsProvider,
      Provider<MooLiteDatabase> databaseProvider, Provider<PrefManager> prefManagerProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    return new CollectionRecordTransmitterForPcamcuBC_Factory(contextProvider, dbFileUtilsProvider, databaseProvider, prefManagerProvider, deviceUtilsProvider);
  }

  public static CollectionRecordTransmitterForPcamcuBC newInstance(Context context,
      DBFileUtils dbFileUtils, MooLiteDatabase mooDatabase, PrefManager prefManager,
      DeviceUtils deviceUtils) {
    return new CollectionRecordTransmitterForPcamcuBC(context, dbFileUtils, mooDatabase, prefManager, deviceUtils);
  }
}
