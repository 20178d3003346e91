/*
 * Declares no methods; the activity registers itself as the view model's navigator.
 */
package dorvotec.smartamcu.lite.ui.tab_dpn_config;

public interface TabDpnConfigNavigator {

}
