/*
 * Wraps ApplicationModule.providesSSIDList as a Factory: get() fetches a Context from the held
 * provider, the module reads the ssid_array resource through it, and a null list is rejected by
 * Preconditions.checkNotNull.
 */
package dorvotec.smartamcu.lite.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.List;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesSSIDListFactory implements Factory<List<String>> {
  private final ApplicationModule module;

  // Supplies the Context bound under @ApplicationContext; it is asked again on every get(), not
  // once at construction.
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesSSIDListFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public List<String> get() {
    // Each call reads the resource afresh and wraps it in a new list, so two get() calls do not
    // share one list object; it is built apart from the password list.
    return providesSSIDList(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesSSIDListFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesSSIDListFactory(module, contextProvider);
  }

  // The list from the module goes to Preconditions.checkNotNull with its null message. It stays fixed-size, since
  // Arrays.asList builds it.
  public static List<String> providesSSIDList(ApplicationModule instance, Context context) {
    List<String> list = instance.providesSSIDList(context);
    Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
    return list;
  }
}
