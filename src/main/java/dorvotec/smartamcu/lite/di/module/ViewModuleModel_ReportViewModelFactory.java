package dorvotec.smartamcu.lite.di.module;

import androidx.lifecycle.x;

import d.c.c_2;
import d.c.f_2;

import f.a.a_2;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * Produces the report view model from the data manager and scheduler providers. Every get() builds
 * a new instance.
 */
public final class ViewModuleModel_ReportViewModelFactory implements c_2<x> {
    private final ViewModuleModel module;

    private final a_2<DataManager> dataManagerProvider;

    private final a_2<SchedulerProvider> schedulerProvider;

    /**
     * Stores the module and the two providers without calling either of them.
     */
    public ViewModuleModel_ReportViewModelFactory(ViewModuleModel module,
                                                  a_2<DataManager>
                                                          dataManagerProvider,
                                                  a_2<SchedulerProvider>
                                                          schedulerProvider
    ) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static ViewModuleModel_ReportViewModelFactory create(
            ViewModuleModel module,
            a_2<DataManager> dataManagerProvider,
            a_2<SchedulerProvider>
                    schedulerProvider
    ) {
        return new ViewModuleModel_ReportViewModelFactory(module, dataManagerProvider,
                schedulerProvider
        );
    }

    /**
     * Builds the view model through the module from dependencies the caller already holds. The
     * argument order follows the module method.
     */
    public static x reportViewModel(ViewModuleModel instance,
                                               DataManager dataManager,
                                               SchedulerProvider schedulerProvider
    ) {
        x viewModel = instance.reportViewModel(dataManager, schedulerProvider);
        // The message states that a null result is not allowed from a provider method not marked
        // nullable.
        f_2.c(viewModel,
                "Cannot return null from a " +
                        "non-@Nullable @Provides method");
        return viewModel;
    }

    @Override
    public x get() {
        // The data manager is fetched before the scheduler, and both are fetched again on every
        // call.
        return reportViewModel(module, dataManagerProvider.get(), schedulerProvider.get());
    }
}
