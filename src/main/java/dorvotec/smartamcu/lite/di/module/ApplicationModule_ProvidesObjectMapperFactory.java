/*
 * Wraps ApplicationModule.providesObjectMapper as a Factory; get() runs the static method, which
 * asks the module for a mapper and throws a NullPointerException if it gets null.
 */
package dorvotec.smartamcu.lite.di.module;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesObjectMapperFactory implements Factory<ObjectMapper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesObjectMapperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    // Each get() gives a separate mapper, each already set to skip unknown JSON properties, so
    // changing one mapper's settings leaves the others as they were.
    return providesObjectMapper(module);
  }

  public static ApplicationModule_ProvidesObjectMapperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesObjectMapperFactory(module);
  }

  // Static entry usable without a factory instance. The mapper goes to Preconditions.checkNotNull before it is
  // returned.
  public static ObjectMapper providesObjectMapper(ApplicationModule instance) {
    ObjectMapper objectMapper = instance.providesObjectMapper();
    Preconditions.checkNotNull(objectMapper, "Cannot return null from a non-@Nullable @Provides method");
    return objectMapper;
  }
}
