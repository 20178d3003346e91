/*
 * Supplies the ViewModelFactory through Dagger's Factory interface. It keeps the module and a
 * provider for the map that pairs each ViewModel class with its Provider. get() reads the map and
 * hands it to the module's viewModelFactory method through a static helper that rejects null. Only
 * the map is read at this point; none of the ViewModel providers inside it are called here.
 */
package dorvotec.smartamcu.lite.di.module;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;

import dorvotec.smartamcu.lite.ui.ViewModelFactory;

public final class ViewModuleModel_ViewModelFactoryFactory implements Factory<ViewModelFactory> {
    private final ViewModuleModel module;

    /**
     * A provider of the whole map rather than the map itself, so the map is not produced until
     * get() runs.
     */
    private final Provider<Map<Class<? extends ViewModel>,
            Provider<ViewModel>>> providerMapProvider;

    /**
     * Stores the module and the map provider without reading the map.
     */
    public ViewModuleModel_ViewModelFactoryFactory(
            ViewModuleModel module,
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider
    ) {this.module = module;
        this.providerMapProvider = providerMapProvider;
    }

    /**
     * Forwards both arguments to the constructor unchanged.
     */
    public static ViewModuleModel_ViewModelFactoryFactory create(
            ViewModuleModel module,
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider
    ) {
        return new ViewModuleModel_ViewModelFactoryFactory(module, providerMapProvider
        );
    }

    /**
     * Accepts a ready map directly. It shares the null check with get().
     */
    public static ViewModelFactory viewModelFactory(ViewModuleModel instance,
                                                             Map<Class<? extends ViewModel>,
                                                                     Provider<ViewModel>> providerMap
    ) {
        ViewModelFactory factory = instance.viewModelFactory(providerMap);
        // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if the
        // module returns null instead of a factory.
        Preconditions.checkNotNull(factory, "Cannot return null from a " +
                "non-@Nullable @Provides method");
        return factory;
    }

    /**
     * Reads the map provider once per call and wraps the result in a new ViewModelFactory each
     * time.
     */
    @Override
    public ViewModelFactory get() {
        return viewModelFactory(module, providerMapProvider.get());
    }
}
