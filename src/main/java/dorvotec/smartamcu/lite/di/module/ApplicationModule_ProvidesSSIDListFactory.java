package dorvotec.smartamcu.lite.di.module;

import android.content.Context;

import d.c.c_2;
import d.c.f_2;

import f.a.a_2;

import java.util.List;

/**
 * Each get() pulls a fresh Context and rereads the SSID resource array. Nothing here caches the
 * list.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesSSIDListFactory implements c_2<List<String>> {
  private final ApplicationModule module;

  private final a_2<Context> contextProvider;

  public ApplicationModule_ProvidesSSIDListFactory(ApplicationModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public List<String> get() {
    return providesSSIDList(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesSSIDListFactory create(ApplicationModule module,
      a_2<Context> contextProvider) {
    return new ApplicationModule_ProvidesSSIDListFactory(module, contextProvider);
  }

  // The list from the module goes to f_2.c with its null message. It stays fixed-size, since
  // Arrays.asList builds it.
  public static List<String> providesSSIDList(ApplicationModule instance, Context context) {
    List<String> list = instance.providesSSIDList(context);
    f_2.c(list, "Cannot return null from a non-@Nullable @Provides method");
    return list;
  }
}
