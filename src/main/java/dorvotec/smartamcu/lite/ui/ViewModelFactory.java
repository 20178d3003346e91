/*
 * Creates ViewModels by looking up the requested class in an injected map of providers and
 * returning that provider's instance.
 */
package dorvotec.smartamcu.lite.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import java.util.Map;

public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> mProviderMap;

    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap) {
        mProviderMap = providerMap;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The lookup matches the exact class only, so every requested class needs its own key in
        // the map; any other class yields null here.
        Provider<ViewModel> viewModelProvider = mProviderMap.get(modelClass);
        return (T) viewModelProvider.get();
    }
}
