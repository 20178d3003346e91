/*
 * Builds DBManagerImpl for Dagger injection. get() takes a database from the provider and passes
 * it to newInstance, which calls the package-private constructor, so every get() call returns a
 * new manager.
 */
package dorvotec.smartamcu.lite.data.local.database;

import dagger.internal.Factory;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.provider.database.MooLiteDatabase;

public final class DBManagerImpl_Factory implements Factory<DBManagerImpl> {
  private final Provider<MooLiteDatabase> databaseProvider;

  public DBManagerImpl_Factory(Provider<MooLiteDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static DBManagerImpl_Factory create(Provider<MooLiteDatabase> databaseProvider) {
    return new DBManagerImpl_Factory(databaseProvider);
  }

  public static DBManagerImpl newInstance(MooLiteDatabase mooLiteDatabase) {
    return new DBManagerImpl(mooLiteDatabase);
  }

  @Override
  public DBManagerImpl get() {
    return newInstance(databaseProvider.get());
  }
}
