package dorvotec.smartamcu.lite.di.module;

import androidx.lifecycle.x;

import d.c.c_2;
import d.c.f_2;

/**
 * Produces the location capture tab's view model. Only the module is needed because the view model
 * takes no dependencies.
 */
public final class ViewModuleModel_TabLocationCaptureViewModelFactory implements c_2<x> {
    private final ViewModuleModel module;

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
     * Each call goes through the module and yields a new instance.
     */
    public static x tabLocationCaptureViewModel(ViewModuleModel instance) {
        x viewModel = instance.tabLocationCaptureViewModel();
        f_2.c(viewModel, "Cannot return null from a "
                + "non-@Nullable @Provides " +
                "method");
        return viewModel;
    }

    @Override
    public x get() {
        return tabLocationCaptureViewModel(module);
    }
}
