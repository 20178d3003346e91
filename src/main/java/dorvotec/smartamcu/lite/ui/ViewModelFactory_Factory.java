/*
 * Dagger factory that builds a ViewModelFactory from a provider of the ViewModel provider map. get
 * asks the map provider again on every call, so each call returns a new ViewModelFactory.
 */
package dorvotec.smartamcu.lite.ui;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Map;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider;

    public ViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider) {
        this.providerMapProvider = providerMapProvider;
    }

    public static ViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMapProvider) {
        return new ViewModelFactory_Factory(providerMapProvider);
    }

    /**
     * Lets a caller that already holds the map build the factory directly, without wrapping the
     * map in a Provider.
     */
    public static ViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap) {
        return new ViewModelFactory(providerMap);
    }

    @Override
    public ViewModelFactory get() {
        return newInstance(providerMapProvider.get());
    }
}
