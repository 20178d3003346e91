/*
 * Yields a LayoutInflater to Dagger's object graph by asking CoreManagerModule with a Context
 * taken from the provider. create() and the constructor only store the two collaborators. The real
 * work happens on each get(), which delegates to the static providesLayoutInflater, so a fresh
 * module call runs every time.
 */
package dorvotec.smartamcu.lite.di.module;

import android.content.Context;
import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreManagerModule_ProvidesLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final CoreManagerModule module;

  private final Provider<Context> contextProvider;

  public CoreManagerModule_ProvidesLayoutInflaterFactory(CoreManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LayoutInflater get() {
    return providesLayoutInflater(module, contextProvider.get());
  }

  public static CoreManagerModule_ProvidesLayoutInflaterFactory create(CoreManagerModule module,
      Provider<Context> contextProvider) {
    return new CoreManagerModule_ProvidesLayoutInflaterFactory(module, contextProvider);
  }

  public static LayoutInflater providesLayoutInflater(CoreManagerModule instance, Context context) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesLayoutInflater(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
