package dorvotec.smartamcu.lite.ui;

import androidx.lifecycle.x;
import androidx.lifecycle.y;

import f.a.a_2;

import java.util.Map;

public class ViewModelFactory implements y.b_2 {

    private final Map<Class<? extends x>, a_2<x>> mProviderMap;

    public ViewModelFactory(Map<Class<? extends x>, a_2<x>> providerMap) {
        mProviderMap = providerMap;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends x> T create(Class<T> modelClass) {
        // Lookup is by exact class, so a subclass of a mapped view model finds no provider.
        a_2<x> xProvider = mProviderMap.get(modelClass);
        return (T) xProvider.get();
    }
}
