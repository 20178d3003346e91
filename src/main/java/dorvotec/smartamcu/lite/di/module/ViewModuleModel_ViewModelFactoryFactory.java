package dorvotec.smartamcu.lite.di.module;

import androidx.lifecycle.x;

import d.c.c_2;
import d.c.f_2;

import f.a.a_2;

import java.util.Map;

import dorvotec.smartamcu.lite.ui.ViewModelFactory;

/**
 * Supplies the ViewModelFactory. Each get() fetches the map from its provider and wraps it in a
 * new factory, so separate calls never share a factory.
 */
public final class ViewModuleModel_ViewModelFactoryFactory implements c_2<ViewModelFactory> {
    private final ViewModuleModel module;

    private final a_2<Map<Class<? extends x>,
            a_2<x>>> providerMapProvider;

    /**
     * Stores the map provider without calling it, so the map is not fetched until get().
     */
    public ViewModuleModel_ViewModelFactoryFactory(
            ViewModuleModel module,
            a_2<Map<Class<? extends x>, a_2<x>>> providerMapProvider
    ) {this.module = module;
        this.providerMapProvider = providerMapProvider;
    }

    public static ViewModuleModel_ViewModelFactoryFactory create(
            ViewModuleModel module,
            a_2<Map<Class<? extends x>, a_2<x>>> providerMapProvider
    ) {
        return new ViewModuleModel_ViewModelFactoryFactory(module, providerMapProvider
        );
    }

    /**
     * Uses whatever map the caller passes, and the module method builds the factory around it.
     */
    public static ViewModelFactory viewModelFactory(ViewModuleModel instance,
                                                             Map<Class<? extends x>,
                                                                     a_2<x>> providerMap
    ) {
        ViewModelFactory factory = instance.viewModelFactory(providerMap);
        f_2.c(factory, "Cannot return null from a " +
                "non-@Nullable @Provides method");
        return factory;
    }

    @Override
    public ViewModelFactory get() {
        // The map provider is queried on every call rather than once.
        return viewModelFactory(module, providerMapProvider.get());
    }
}
