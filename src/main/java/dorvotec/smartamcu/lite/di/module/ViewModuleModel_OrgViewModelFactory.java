package dorvotec.smartamcu.lite.di.module;

import androidx.lifecycle.x;

import c.a.a.c.s;

import d.c.c_2;
import d.c.f_2;

import f.a.a_2;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * Produces the organisation view model from three providers plus the module. Every get() yields a
 * new instance.
 */
public final class ViewModuleModel_OrgViewModelFactory implements c_2<x> {
    private final ViewModuleModel module;

    private final a_2<DataManager> dataManagerProvider;

    private final a_2<SchedulerProvider> schedulerProvider;

    private final a_2<s> objectMapperProvider;

    /**
     * Keeps references only; no provider is called until get().
     */
    public ViewModuleModel_OrgViewModelFactory(ViewModuleModel module,
                                               a_2<DataManager> dataManagerProvider,
                                               a_2<SchedulerProvider>
                                                       schedulerProvider,
                                               a_2<s> objectMapperProvider
    ) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.objectMapperProvider =
                objectMapperProvider;
    }

    public static ViewModuleModel_OrgViewModelFactory create(
            ViewModuleModel module,
            a_2<DataManager> dataManagerProvider,
            a_2<SchedulerProvider>
                    schedulerProvider,
            a_2<s> objectMapperProvider
    ) {
        return new ViewModuleModel_OrgViewModelFactory(module, dataManagerProvider,
                schedulerProvider,
                objectMapperProvider
        );
    }

    /**
     * Builds the view model straight from ready dependencies through the module. A null instance
     * throws NullPointerException at the call.
     */
    public static x orgViewModel(ViewModuleModel instance,
                                            DataManager dataManager,
                                            SchedulerProvider schedulerProvider,
                                            s objectMapper
    ) {
        x viewModel = instance.orgViewModel(dataManager, schedulerProvider, objectMapper);
        // The message states that a null result is not allowed from a provider method not marked
        // nullable.
        f_2.c(viewModel,
                "Cannot return null from a "
                        + "non-@Nullable @Provides " +
                        "method");
        return viewModel;
    }

    @Override
    public x get() {
        // Providers are queried left to right, once per call, so each view model gets whatever the
        // providers return at that moment.
        return orgViewModel(module, dataManagerProvider.get(), schedulerProvider.get(),
                objectMapperProvider.get());
    }
}
