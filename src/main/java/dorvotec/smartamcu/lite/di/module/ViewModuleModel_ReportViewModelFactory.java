/*
 * Supplies ReportViewModel objects through Dagger's Factory interface. The factory holds the
 * module and providers for the data manager and the scheduler. get() reads both and passes them
 * through the static reportViewModel helper, which calls the module and throws on null.
 */
package dorvotec.smartamcu.lite.di.module;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * Two providers is the smallest set among the factories here that supply a SchedulerProvider.
 */
public final class ViewModuleModel_ReportViewModelFactory implements Factory<ViewModel> {
    private final ViewModuleModel module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Keeps the references only; neither provider is called until get().
     */
    public ViewModuleModel_ReportViewModelFactory(ViewModuleModel module,
                                                  Provider<DataManager>
                                                          dataManagerProvider,
                                                  Provider<SchedulerProvider>
                                                          schedulerProvider
    ) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Convenience entry point that forwards to the constructor with identical arguments.
     */
    public static ViewModuleModel_ReportViewModelFactory create(
            ViewModuleModel module,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider>
                    schedulerProvider
    ) {
        return new ViewModuleModel_ReportViewModelFactory(module, dataManagerProvider,
                schedulerProvider
        );
    }

    /**
     * Order matters for the reader only: the data manager comes first and the scheduler second,
     * matching the module method and the ReportViewModel constructor.
     */
    public static ViewModel reportViewModel(ViewModuleModel instance,
                                               DataManager dataManager,
                                               SchedulerProvider schedulerProvider
    ) {
        ViewModel viewModel = instance.reportViewModel(dataManager, schedulerProvider);
        // Throws NullPointerException with this message if the module yields null.
        Preconditions.checkNotNull(viewModel,
                "Cannot return null from a " +
                        "non-@Nullable @Provides method");
        return viewModel;
    }

    /**
     * Reads both providers on each call, so every call yields a new ReportViewModel.
     */
    @Override
    public ViewModel get() {
        return reportViewModel(module, dataManagerProvider.get(), schedulerProvider.get());
    }
}
