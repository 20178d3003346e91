/*
 * Wraps ApplicationModule.providesGson as a Factory; get() runs the static method, which asks the
 * module for a Gson and throws a NullPointerException if it gets null.
 */
package dorvotec.smartamcu.lite.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesGsonFactory implements Factory<Gson> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesGsonFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Each call yields a new Gson, since the module creates one per call and nothing here caches
    // it.
    return providesGson(module);
  }

  public static ApplicationModule_ProvidesGsonFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesGsonFactory(module);
  }

  // Static entry usable without a factory instance. The value goes to Preconditions.checkNotNull before it is returned.
  public static Gson providesGson(ApplicationModule instance) {
    Gson gson = instance.providesGson();
    Preconditions.checkNotNull(gson, "Cannot return null from a non-@Nullable @Provides method");
    return gson;
  }
}
