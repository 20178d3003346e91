/*
 * Supplies TabLocationCaptureViewModel objects through Dagger's Factory interface. There are no
 * providers because the module's builder takes no arguments. get() calls the static helper, which
 * calls the module and throws on null.
 */
package dorvotec.smartamcu.lite.di.module;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModuleModel_TabLocationCaptureViewModelFactory implements Factory<ViewModel> {
    private final ViewModuleModel module;

    /**
     * The module reference is the only state this factory holds.
     */
    public ViewModuleModel_TabLocationCaptureViewModelFactory(
            ViewModuleModel module
    ) {this.module = module;
    }

    public static ViewModuleModel_TabLocationCaptureViewModelFactory create(
            ViewModuleModel module
    ) {
        return new ViewModuleModel_TabLocationCaptureViewModelFactory(module);
    }

    /**
     * Needs only the module instance, since the view model is constructed without collaborators.
     */
    public static ViewModel tabLocationCaptureViewModel(ViewModuleModel instance) {
        ViewModel viewModel = instance.tabLocationCaptureViewModel();
        // Throws NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(viewModel, "Cannot return null from a "
                + "non-@Nullable @Provides " +
                "method");
        return viewModel;
    }

    /**
     * Each call returns a newly constructed TabLocationCaptureViewModel.
     */
    @Override
    public ViewModel get() {
        return tabLocationCaptureViewModel(module);
    }
}
