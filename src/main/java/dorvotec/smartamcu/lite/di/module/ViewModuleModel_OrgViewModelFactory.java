/*
 * Supplies OrgViewModel objects through Dagger's Factory interface. It keeps the module plus
 * providers for the data manager, the scheduler and the object mapper. get() reads all three in
 * parameter order and hands them to the static orgViewModel helper. The helper calls the module
 * and throws on a null result.
 */
package dorvotec.smartamcu.lite.di.module;

import androidx.lifecycle.ViewModel;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * Holds only final references, so nothing changes between calls to get().
 */
public final class ViewModuleModel_OrgViewModelFactory implements Factory<ViewModel> {
    private final ViewModuleModel module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * The third and last dependency, which lines up with the third argument of the OrgViewModel
     * constructor.
     */
    private final Provider<ObjectMapper> objectMapperProvider;

    /**
     * Assigns the three providers and the module without reading any of them.
     */
    public ViewModuleModel_OrgViewModelFactory(ViewModuleModel module,
                                               Provider<DataManager> dataManagerProvider,
                                               Provider<SchedulerProvider>
                                                       schedulerProvider,
                                               Provider<ObjectMapper> objectMapperProvider
    ) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.objectMapperProvider =
                objectMapperProvider;
    }

    /**
     * Forwards to the constructor with the same four arguments.
     */
    public static ViewModuleModel_OrgViewModelFactory create(
            ViewModuleModel module,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider>
                    schedulerProvider,
            Provider<ObjectMapper> objectMapperProvider
    ) {
        return new ViewModuleModel_OrgViewModelFactory(module, dataManagerProvider,
                schedulerProvider,
                objectMapperProvider
        );
    }

    /**
     * Static so callers holding ready-made values can skip the providers and still get the null
     * check.
     */
    public static ViewModel orgViewModel(ViewModuleModel instance,
                                            DataManager dataManager,
                                            SchedulerProvider schedulerProvider,
                                            ObjectMapper objectMapper
    ) {
        ViewModel viewModel = instance.orgViewModel(dataManager, schedulerProvider, objectMapper);
        // A null result from the module is turned into a NullPointerException carrying this
        // message.
        Preconditions.checkNotNull(viewModel,
                "Cannot return null from a "
                        + "non-@Nullable @Provides " +
                        "method");
        return viewModel;
    }

    /**
     * Each call returns a newly constructed OrgViewModel built from freshly read provider values.
     */
    @Override
    public ViewModel get() {
        return orgViewModel(module, dataManagerProvider.get(), schedulerProvider.get(),
                objectMapperProvider.get());
    }
}
