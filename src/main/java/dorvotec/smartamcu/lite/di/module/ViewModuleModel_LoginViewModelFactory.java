/*
 * Supplies LoginViewModel objects through Dagger's Factory interface. It keeps the module and four
 * providers, and reads all four on every get(). The static loginViewModel helper then passes the
 * values to the module and throws if it gets null back.
 */
package dorvotec.smartamcu.lite.di.module;

import androidx.lifecycle.ViewModel;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.utils.DeviceUtils;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

/**
 * All five fields are final and set only in the constructor, so one factory always uses the same
 * module and providers.
 */
public final class ViewModuleModel_LoginViewModelFactory implements Factory<ViewModel> {
    /**
     * The module that constructs the LoginViewModel; the factory itself never calls new on a
     * ViewModel.
     */
    private final ViewModuleModel module;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<DeviceUtils> deviceUtilsProvider;

    private final Provider<ObjectMapper> objectMapperProvider;

    /**
     * Stores the providers without reading them, so building the factory does not create a
     * DataManager or an ObjectMapper.
     */
    public ViewModuleModel_LoginViewModelFactory(
            ViewModuleModel module,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<DeviceUtils> deviceUtilsProvider,
            Provider<ObjectMapper> objectMapperProvider
    ) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.deviceUtilsProvider =
                deviceUtilsProvider;
        this.objectMapperProvider = objectMapperProvider;
    }

    /**
     * Same arguments as the constructor, forwarded one-to-one.
     */
    public static ViewModuleModel_LoginViewModelFactory create(
            ViewModuleModel module,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<DeviceUtils>
                    deviceUtilsProvider,
            Provider<ObjectMapper> objectMapperProvider
    ) {
        return new ViewModuleModel_LoginViewModelFactory(module, dataManagerProvider,
                schedulerProvider,
                deviceUtilsProvider,
                objectMapperProvider
        );
    }

    /**
     * The four values go to the module in this same order, and the module passes them unchanged to
     * the LoginViewModel constructor.
     */
    public static ViewModel loginViewModel(ViewModuleModel instance,
                                              DataManager dataManager,
                                              SchedulerProvider schedulerProvider,
                                              DeviceUtils deviceUtils,
                                              ObjectMapper objectMapper
    ) {
        ViewModel viewModel = instance.loginViewModel(dataManager, schedulerProvider, deviceUtils,
                objectMapper);
        // Throws NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(viewModel, "Cannot return null from a "
                + "non-@Nullable @Provides " +
                "method");
        return viewModel;
    }

    /**
     * Reads a fresh value from each of the four providers on every call and returns a newly
     * constructed LoginViewModel.
     */
    @Override
    public ViewModel get() {
        return loginViewModel(module, dataManagerProvider.get(), schedulerProvider.get(),
                deviceUtilsProvider.get(),
                objectMapperProvider.get());
    }
}
