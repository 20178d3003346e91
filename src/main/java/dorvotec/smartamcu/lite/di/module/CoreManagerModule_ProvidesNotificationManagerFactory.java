/*
 * Hands a NotificationManager to Dagger's object graph from a CoreManagerModule and a Context
 * provider. get() obtains a Context from the provider on every call and forwards it through the
 * static providesNotificationManager. That static method calls the module and rejects a null. The
 * factory holds only its two constructor arguments and caches nothing.
 */
package dorvotec.smartamcu.lite.di.module;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreManagerModule_ProvidesNotificationManagerFactory implements Factory<NotificationManager> {
  private final CoreManagerModule module;

  private final Provider<Context> contextProvider;

  public CoreManagerModule_ProvidesNotificationManagerFactory(CoreManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return providesNotificationManager(module, contextProvider.get());
  }

  public static CoreManagerModule_ProvidesNotificationManagerFactory create(
      CoreManagerModule module, Provider<Context> contextProvider) {
    return new CoreManagerModule_ProvidesNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager providesNotificationManager(CoreManagerModule instance,
      Context context) {
    // A null from the module stops here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesNotificationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
