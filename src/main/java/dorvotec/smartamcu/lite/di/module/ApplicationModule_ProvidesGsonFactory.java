package dorvotec.smartamcu.lite.di.module;

import c.b.b.e_2;

import d.c.c_2;
import d.c.f_2;

/**
 * Each get() yields a new instance from providesGson. Nothing here caches it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesGsonFactory implements c_2<e_2> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesGsonFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public e_2 get() {
    return providesGson(module);
  }

  public static ApplicationModule_ProvidesGsonFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesGsonFactory(module);
  }

  // Static entry usable without a factory instance. The value goes to f_2.c before it is returned.
  public static e_2 providesGson(ApplicationModule instance) {
    e_2 gson = instance.providesGson();
    f_2.c(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }
}
