/*
 * Supplies SplashViewModel objects through Dagger's Factory interface. It keeps the module and the
 * single DataManager provider. get() reads that provider and routes the value through the static
 * splashViewModel helper, which calls the module and rejects null.
 */
package dorvotec.smartamcu.lite.di.module;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.DataManager;

public final class ViewModuleModel_SplashViewModelFactory implements Factory<ViewModel> {
    private final ViewModuleModel module;

    private final Provider<DataManager> dataManagerProvider;

    /**
     * Stores the module and the provider without calling either.
     */
    public ViewModuleModel_SplashViewModelFactory(ViewModuleModel module,
                                                  Provider<DataManager> dataManagerProvider
    ) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static ViewModuleModel_SplashViewModelFactory create(
            ViewModuleModel module,
            Provider<DataManager> dataManagerProvider
    ) {
        return new ViewModuleModel_SplashViewModelFactory(module, dataManagerProvider
        );
    }

    /**
     * Takes the DataManager directly, so it can be called without going through a Provider.
     */
    public static ViewModel splashViewModel(ViewModuleModel instance, DataManager dataManager) {
        ViewModel viewModel = instance.splashViewModel(dataManager);
        // Throws NullPointerException with this message on a null result.
        Preconditions.checkNotNull(viewModel, "Cannot return null from a " +
                "non-@Nullable @Provides method");
        return viewModel;
    }

    /**
     * One provider read per call, then one new SplashViewModel.
     */
    @Override
    public ViewModel get() {
        return splashViewModel(module, dataManagerProvider.get());
    }
}
