/*
 * Wraps ApplicationModule.providesPWDList as a Factory: get() fetches a Context from the held
 * provider, the module reads the password_array resource through it, and a null list is rejected
 * by Preconditions.checkNotNull.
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
public final class ApplicationModule_ProvidesPWDListFactory implements Factory<List<String>> {
  private final ApplicationModule module;

  // Supplies the Context bound under @ApplicationContext; it is asked again on every get(), not
  // once at construction.
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesPWDListFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public List<String> get() {
    // Each call reads the resource afresh and wraps it in a new list, so two get() calls do not
    // share one list object.
    return providesPWDList(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesPWDListFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesPWDListFactory(module, contextProvider);
  }

  // The list from the module goes to Preconditions.checkNotNull with its null message. It stays fixed-size, since
  // Arrays.asList builds it.
  public static List<String> providesPWDList(ApplicationModule instance, Context context) {
    List<String> list = instance.providesPWDList(context);
    Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
    return list;
  }
}
