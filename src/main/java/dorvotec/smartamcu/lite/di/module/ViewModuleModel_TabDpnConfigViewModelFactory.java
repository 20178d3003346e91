/*
 * Supplies TabDpnConfigViewModel objects through Dagger's Factory interface. It keeps the module
 * and providers for the data manager, the scheduler, the DB file utilities and the object mapper.
 * get() reads all four, in that order, and passes them to the static tabDpnConfigViewModel helper.
 * The helper calls the module and throws if the result is null.
 */
package dorvotec.smartamcu.lite.di.module;

import androidx.lifecycle.ViewModel;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * The fields are final and assigned only by the constructor, so a single instance can be reused
 * for any number of get() calls.
 */
public final class ViewModuleModel_TabDpnConfigViewModelFactory implements Factory<ViewModel> {
    private final ViewModuleModel module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Read on every get(); its value becomes the third constructor argument of
     * TabDpnConfigViewModel.
     */
    private final Provider<DBFileUtils> dbFileUtilsProvider;

    private final Provider<ObjectMapper> objectMapperProvider;

    /**
     * Assigns the module and the four providers without reading any value.
     */
    public ViewModuleModel_TabDpnConfigViewModelFactory(ViewModuleModel module,
                                                        Provider<DataManager> dataManagerProvider,
                                                        Provider<SchedulerProvider>
                                                                schedulerProvider,
                                                        Provider<DBFileUtils> dbFileUtilsProvider,
                                                        Provider<ObjectMapper> objectMapperProvider
    ) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.dbFileUtilsProvider =
                dbFileUtilsProvider;
        this.objectMapperProvider = objectMapperProvider;
    }

    /**
     * Forwards its five arguments unchanged to the constructor.
     */
    public static ViewModuleModel_TabDpnConfigViewModelFactory create(
            ViewModuleModel module,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider>
                    schedulerProvider,
            Provider<DBFileUtils> dbFileUtilsProvider,
            Provider<ObjectMapper> objectMapperProvider
    ) {
        return new ViewModuleModel_TabDpnConfigViewModelFactory(module, dataManagerProvider,
                schedulerProvider,
                dbFileUtilsProvider,
                objectMapperProvider
        );
    }

    /**
     * Usable on its own with pre-resolved values. The argument order here is also the order the
     * module uses for the constructor.
     */
    public static ViewModel tabDpnConfigViewModel(ViewModuleModel instance,
                                                     DataManager dataManager,
                                                     SchedulerProvider schedulerProvider,
                                                     DBFileUtils dbFileUtils,
                                                     ObjectMapper objectMapper
    ) {
        ViewModel viewModel = instance.tabDpnConfigViewModel(dataManager, schedulerProvider, dbFileUtils,
                objectMapper);
        // A null from the module becomes a NullPointerException with this message.
        Preconditions.checkNotNull(viewModel, "Cannot return null from a "
                + "non-@Nullable @Provides " +
                "method");
        return viewModel;
    }

    /**
     * Every call reads all four providers and returns a new TabDpnConfigViewModel.
     */
    @Override
    public ViewModel get() {
        return tabDpnConfigViewModel(module, dataManagerProvider.get(), schedulerProvider.get(),
                dbFileUtilsProvider.get(),
                objectMapperProvider.get());
    }
}
