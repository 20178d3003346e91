/*
 * Callbacks the home screen exposes to its view model: Bluetooth, toasts, broadcasts, assets.
 */
package dorvotec.smartamcu.lite.ui.home;

import android.content.res.AssetManager;

interface HomeNavigator {
    void ask4BTVisibility();

    void showToast(int resId);

    void triggerManualNearBy();

    AssetManager getAssetFile();
}
