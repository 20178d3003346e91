package dorvotec.smartamcu.lite.di.module;

import androidx.lifecycle.x;

import c.a.a.c.s;

import d.c.c_2;
import d.c.f_2;

import f.a.a_2;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * Produces the login view model from four providers plus the module. Each get() builds a new
 * instance from freshly fetched dependencies.
 */
public final class ViewModuleModel_LoginViewModelFactory implements c_2<x> {
    private final ViewModuleModel module;

    private final a_2<DataManager> dataManagerProvider;

    private final a_2<SchedulerProvider> schedulerProvider;

    private final a_2<DeviceUtils> deviceUtilsProvider;

    private final a_2<s> objectMapperProvider;

    /**
     * Stores the providers without calling them. Nothing is fetched until get() runs.
     */
    public ViewModuleModel_LoginViewModelFactory(
            ViewModuleModel module,
            a_2<DataManager> dataManagerProvider,
            a_2<SchedulerProvider> schedulerProvider,
            a_2<DeviceUtils> deviceUtilsProvider,
            a_2<s> objectMapperProvider
    ) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.deviceUtilsProvider =
                deviceUtilsProvider;
        this.objectMapperProvider = objectMapperProvider;
    }

    public static ViewModuleModel_LoginViewModelFactory create(
            ViewModuleModel module,
            a_2<DataManager> dataManagerProvider,
            a_2<SchedulerProvider> schedulerProvider,
            a_2<DeviceUtils>
                    deviceUtilsProvider,
            a_2<s> objectMapperProvider
    ) {
        return new ViewModuleModel_LoginViewModelFactory(module, dataManagerProvider,
                schedulerProvider,
                deviceUtilsProvider,
                objectMapperProvider
        );
    }

    /**
     * Usable without a factory instance when the dependencies are already available. The argument
     * order matches the module's loginViewModel parameters.
     */
    public static x loginViewModel(ViewModuleModel instance,
                                              DataManager dataManager,
                                              SchedulerProvider schedulerProvider,
                                              DeviceUtils deviceUtils,
                                              s objectMapper
    ) {
        x viewModel = instance.loginViewModel(dataManager, schedulerProvider, deviceUtils,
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
        // Arguments are evaluated left to right, so dataManager is fetched first and objectMapper
        // last. A failing provider stops the ones after it from being called.
        return loginViewModel(module, dataManagerProvider.get(), schedulerProvider.get(),
                deviceUtilsProvider.get(),
                objectMapperProvider.get());
    }
}
