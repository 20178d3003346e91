package dorvotec.smartamcu.lite.di.module;

import c.a.a.c.s;

import d.c.c_2;
import d.c.f_2;

/**
 * Each get() yields a new mapper, with its settings already applied by the module.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesObjectMapperFactory implements c_2<s> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesObjectMapperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public s get() {
    return providesObjectMapper(module);
  }

  public static ApplicationModule_ProvidesObjectMapperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesObjectMapperFactory(module);
  }

  // Static entry usable without a factory instance. The mapper goes to f_2.c before it is
  // returned.
  public static s providesObjectMapper(ApplicationModule instance) {
    s objectMapper = instance.providesObjectMapper();
    f_2.c(objectMapper, "Cannot return null from a non-@Nullable @Provides method");
    return objectMapper;
  }
}
