package dorvotec.smartamcu.lite.di.module;

import androidx.lifecycle.x;

import d.c.c_2;
import d.c.f_2;

import f.a.a_2;

import dorvotec.smartamcu.lite.data.DataManager;

/**
 * Produces the splash view model, which needs only the data manager. Every get() builds a new
 * instance.
 */
public final class ViewModuleModel_SplashViewModelFactory implements c_2<x> {
    private final ViewModuleModel module;

    private final a_2<DataManager> dataManagerProvider;

    public ViewModuleModel_SplashViewModelFactory(ViewModuleModel module,
                                                  a_2<DataManager> dataManagerProvider
    ) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static ViewModuleModel_SplashViewModelFactory create(
            ViewModuleModel module,
            a_2<DataManager> dataManagerProvider
    ) {
        return new ViewModuleModel_SplashViewModelFactory(module, dataManagerProvider
        );
    }

    /**
     * Goes through the module rather than the view model constructor, so the module stays the one
     * place that decides how it is built.
     */
    public static x splashViewModel(ViewModuleModel instance, DataManager dataManager) {
        x viewModel = instance.splashViewModel(dataManager);
        f_2.c(viewModel, "Cannot return null from a " +
                "non-@Nullable @Provides method");
        return viewModel;
    }

    @Override
    public x get() {
        // The data manager provider is queried again on each call.
        return splashViewModel(module, dataManagerProvider.get());
    }
}
