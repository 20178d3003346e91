package dorvotec.smartamcu.lite.ui;

import androidx.lifecycle.x;

import d.c.c_2;

import f.a.a_2;

import java.util.Map;

public final class ViewModelFactory_Factory implements c_2<ViewModelFactory> {
    private final a_2<Map<Class<? extends x>, a_2<x>>> providerMapProvider;

    public ViewModelFactory_Factory(a_2<Map<Class<? extends x>, a_2<x>>> providerMapProvider) {
        this.providerMapProvider = providerMapProvider;
    }

    public static ViewModelFactory_Factory create(a_2<Map<Class<? extends x>, a_2<x>>> providerMapProvider) {
        return new ViewModelFactory_Factory(providerMapProvider);
    }

    public static ViewModelFactory newInstance(Map<Class<? extends x>, a_2<x>> providerMap) {
        return new ViewModelFactory(providerMap);
    }

    /**
     * Each call builds a new ViewModelFactory around a freshly fetched map. newInstance is for
     * callers that already hold the map.
     */
    @Override
    public ViewModelFactory get() {
        return newInstance(providerMapProvider.get());
    }
}
