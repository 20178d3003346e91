/*
 * Adapts ApplicationModule.provideContext to the Factory interface: get() pulls the Application
 * from the held provider, hands it to the module and returns the resulting Context. The
 * constructor and the static create build the same object; the static provideContext does the work
 * for get() and for direct callers alike.
 */
package dorvotec.smartamcu.lite.di.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  // Read anew on every get(); whatever this provider returns is what the module receives as its
  // Application.
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // A null from the module surfaces here as a NullPointerException thrown by
    // Preconditions.checkNotNull.
    return provideContext(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideContextFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideContextFactory(module, applicationProvider);
  }

  // The static form lets callers pass the module and Application directly. The result goes to
  // Preconditions.checkNotNull with a null message before it is returned.
  public static Context provideContext(ApplicationModule instance, Application application) {
    Context context = instance.provideContext(application);
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
