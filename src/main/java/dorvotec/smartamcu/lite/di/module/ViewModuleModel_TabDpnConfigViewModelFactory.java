package dorvotec.smartamcu.lite.di.module;

import androidx.lifecycle.x;

import c.a.a.c.s;

import d.c.c_2;
import d.c.f_2;

import f.a.a_2;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.data.provider.database.DBFileUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * Produces the DPN configuration tab's view model from four providers plus the module. Every get()
 * builds a new instance with freshly fetched dependencies.
 */
public final class ViewModuleModel_TabDpnConfigViewModelFactory implements c_2<x> {
    private final ViewModuleModel module;

    private final a_2<DataManager> dataManagerProvider;

    private final a_2<SchedulerProvider> schedulerProvider;

    private final a_2<DBFileUtils> dbFileUtilsProvider;

    private final a_2<s> objectMapperProvider;

    /**
     * Stores the providers only. Nothing is fetched until get() runs, so creating this factory
     * does no work.
     */
    public ViewModuleModel_TabDpnConfigViewModelFactory(ViewModuleModel module,
                                                        a_2<DataManager> dataManagerProvider,
                                                        a_2<SchedulerProvider>
                                                                schedulerProvider,
                                                        a_2<DBFileUtils> dbFileUtilsProvider,
                                                        a_2<s> objectMapperProvider
    ) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.dbFileUtilsProvider =
                dbFileUtilsProvider;
        this.objectMapperProvider = objectMapperProvider;
    }

    public static ViewModuleModel_TabDpnConfigViewModelFactory create(
            ViewModuleModel module,
            a_2<DataManager> dataManagerProvider,
            a_2<SchedulerProvider>
                    schedulerProvider,
            a_2<DBFileUtils> dbFileUtilsProvider,
            a_2<s> objectMapperProvider
    ) {
        return new ViewModuleModel_TabDpnConfigViewModelFactory(module, dataManagerProvider,
                schedulerProvider,
                dbFileUtilsProvider,
                objectMapperProvider
        );
    }

    /**
     * Builds the view model from ready dependencies through the module. The argument order must
     * match the module's tabDpnConfigViewModel parameters, which the view model constructor
     * follows as well.
     */
    public static x tabDpnConfigViewModel(ViewModuleModel instance,
                                                     DataManager dataManager,
                                                     SchedulerProvider schedulerProvider,
                                                     DBFileUtils dbFileUtils,
                                                     s objectMapper
    ) {
        x viewModel = instance.tabDpnConfigViewModel(dataManager, schedulerProvider, dbFileUtils,
                objectMapper);
        // The message states that a null result is not allowed from a provider method not marked
        // nullable.
        f_2.c(viewModel, "Cannot return null from a "
                + "non-@Nullable @Provides " +
                "method");
        return viewModel;
    }

    @Override
    public x get() {
        // Arguments are evaluated left to right: data manager, scheduler, database file utilities,
        // then object mapper. A provider that throws stops the rest from being queried.
        return tabDpnConfigViewModel(module, dataManagerProvider.get(), schedulerProvider.get(),
                dbFileUtilsProvider.get(),
                objectMapperProvider.get());
    }
}
