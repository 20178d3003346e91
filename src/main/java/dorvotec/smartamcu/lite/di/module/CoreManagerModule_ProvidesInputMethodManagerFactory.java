/*
 * Supplies an InputMethodManager to Dagger's object graph from a CoreManagerModule and a Context
 * provider. get() reads a Context from the provider on every call and routes it through the static
 * providesInputMethodManager, so callers that already hold a Context can skip the provider. This
 * class keeps no result between calls.
 */
package dorvotec.smartamcu.lite.di.module;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreManagerModule_ProvidesInputMethodManagerFactory implements Factory<InputMethodManager> {
  private final CoreManagerModule module;

  private final Provider<Context> contextProvider;

  public CoreManagerModule_ProvidesInputMethodManagerFactory(CoreManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InputMethodManager get() {
    return providesInputMethodManager(module, contextProvider.get());
  }

  public static CoreManagerModule_ProvidesInputMethodManagerFactory create(CoreManagerModule module,
      Provider<Context> contextProvider) {
    return new CoreManagerModule_ProvidesInputMethodManagerFactory(module, contextProvider);
  }

  public static InputMethodManager providesInputMethodManager(CoreManagerModule instance,
      Context context) {
    // A null from the module turns into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesInputMethodManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
