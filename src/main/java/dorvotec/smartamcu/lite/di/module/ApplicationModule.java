/*
 * Supplies app-wide objects: the Application as a Context, two JSON mappers, a scheduler provider,
 * a permission set and two string lists read from array resources. The two list methods take the
 * Context that provideContext supplies under @ApplicationContext, so they depend on it. Each
 * method here has an ApplicationModule_ factory class in this package that calls it and rejects a
 * null result.
 */
package dorvotec.smartamcu.lite.di.module;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.di.qualifier.AppPermissions;
import dorvotec.smartamcu.lite.di.qualifier.ApplicationContext;
import dorvotec.smartamcu.lite.di.qualifier.WifiPWD;
import dorvotec.smartamcu.lite.di.qualifier.WifiSSID;
import dorvotec.smartamcu.lite.utils.thread.AppSchedulerProvider;
import dorvotec.smartamcu.lite.utils.thread.SchedulerProvider;

public class ApplicationModule {
    @ApplicationContext
    Context provideContext(Application application) {
        return application;
    }

    Gson providesGson() {
        // A new Gson is built on every call; nothing in this method keeps one.
        return new Gson();
    }

    ObjectMapper providesObjectMapper() {
        ObjectMapper objectMapper = new ObjectMapper();

        // With this off, JSON fields that match no mapped property are skipped; at Jackson's
        // default, such a field would make deserialization throw.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return objectMapper;
    }

    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }

    @AppPermissions
    Set<String> providesAppPermissions() {
        // A HashSet keeps no order, so code iterating it must not rely on the order of these add
        // calls; the five entries are distinct, so the size is 5.
        Set<String> permissionSet = new HashSet<>();
        permissionSet.add(Manifest.permission.READ_PHONE_STATE);
        permissionSet.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionSet.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionSet.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionSet.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        return permissionSet;
    }

    @WifiSSID
    List<String> providesSSIDList(@ApplicationContext Context context) {
        // Arrays.asList wraps the resource array as a fixed-size list, so add or remove throws
        // UnsupportedOperationException; an empty resource array yields an empty list, not null.
        return Arrays.asList(context.getResources().getStringArray(R.array.ssid_array));
    }

    @WifiPWD
    List<String> providesPWDList(@ApplicationContext Context context) {
        // Built the same way as the SSID list, from the password_array resource; the two lists are
        // read independently of each other.
        return Arrays.asList(context.getResources().getStringArray(R.array.password_array));
    }
}
