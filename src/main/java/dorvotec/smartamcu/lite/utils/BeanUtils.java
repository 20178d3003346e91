package dorvotec.smartamcu.lite.utils;

import android.content.res.AssetManager;

import c.a.a.c.m;
import c.a.a.c.s;

import java.io.IOException;

import k.a.Logger;

import dorvotec.smartamcu.lite.models.http.response.DeviceConfigResponse;

public class BeanUtils {


    /**
     * Defaults used when no menu options are available: every item is visible except logout.
     */
    public static DeviceConfigResponse.MenuOptions getDefaultMenuOptions() {
        Logger.d("Setting default menu options picked up");
        DeviceConfigResponse.MenuOptions menuOptions = new DeviceConfigResponse.MenuOptions();
        menuOptions.setHomeVisible(true);
        menuOptions.setViewReportVisible(true);
        menuOptions.setOrganisationVisible(true);
        menuOptions.setCenterLocationVisible(true);
        menuOptions.setDPNConfigurationVisible(true);
        menuOptions.setScanQRVisible(true);
        menuOptions.setLogoutVisible(false);
        return menuOptions;
    }

    /**
     * A missing or unreadable DefaultAppSettings.json does not throw here; the result of
     * objectMapper.o() is returned instead.
     */
    public static m getDefaultAppSettings(s objectMapper, AssetManager assets) {
        m appSettings;
        try {
            appSettings = objectMapper.s(assets.open("DefaultAppSettings.json"));
        } catch (IOException e) {
            e.printStackTrace();
            appSettings = objectMapper.o();
        }

        return appSettings;
    }

    public static DeviceConfigResponse getDefaultAppConfig() {
        Logger.d("Setting default app configurations");
        DeviceConfigResponse deviceConfigResponse = new DeviceConfigResponse();
        // The default config reports that app settings are unsupported.
        deviceConfigResponse.setAppSettingsSupported(false);
        deviceConfigResponse.setMenuOptions(getDefaultMenuOptions());
        return deviceConfigResponse;
    }
}
