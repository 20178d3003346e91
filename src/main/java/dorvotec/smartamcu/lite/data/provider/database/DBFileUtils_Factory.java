/*
 * Builds DBFileUtils for Dagger from a provided Context. get() asks the provider for a Context and
 * passes it to newInstance, which constructs a new DBFileUtils on every call.
 */
package dorvotec.smartamcu.lite.data.provider.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBFileUtils_Factory implements Factory<DBFileUtils> {
  private final Provider<Context> contextProvider;

  public DBFileUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DBFileUtils_Factory create(Provider<Context> contextProvider) {
    return new DBFileUtils_Factory(contextProvider);
  }

  /**
   * Constructs directly from a Context, with no provider involved.
   */
  public static DBFileUtils newInstance(Context context) {
    return new DBFileUtils(context);
  }

  @Override
  public DBFileUtils get() {
    return newInstance(contextProvider.get());
  }
}
