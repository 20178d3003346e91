/*
 * Builds default configuration objects. These are a DeviceConfigResponse with app settings marked
 * unsupported, a menu where every option except logout is visible, and app settings parsed as JSON
 * from the bundled DefaultAppSettings.json asset.
 */
package dorvotec.smartamcu.lite.utils;

import android.content.res.AssetManager;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import timber.log.Timber;

import dorvotec.smartamcu.lite.models.http.response.DeviceConfigResponse;

public class BeanUtils {


    public static DeviceConfigResponse.MenuOptions getDefaultMenuOptions() {
        Timber.i("Setting default menu options picked up");
        // Each call returns a fresh MenuOptions, so a caller can change it without affecting later
        // defaults.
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
     * objectMapper.createObjectNode() is returned instead.
     */
    public static JsonNode getDefaultAppSettings(ObjectMapper objectMapper, AssetManager assets) {
        JsonNode appSettings;
        try {
            // Jackson parse errors are IOExceptions too, so malformed JSON takes the same fallback
            // as a missing file.
            appSettings = objectMapper.readTree(assets.open("DefaultAppSettings.json"));
        } catch (IOException e) {
            e.printStackTrace();
            appSettings = objectMapper.createObjectNode();
        }

        return appSettings;
    }

    public static DeviceConfigResponse getDefaultAppConfig() {
        Timber.i("Setting default app configurations");
        DeviceConfigResponse deviceConfigResponse = new DeviceConfigResponse();
        deviceConfigResponse.setAppSettingsSupported(false);
        // The menu comes from getDefaultMenuOptions, so both default builders share one menu
        // layout.
        deviceConfigResponse.setMenuOptions(getDefaultMenuOptions());
        return deviceConfigResponse;
    }
}
