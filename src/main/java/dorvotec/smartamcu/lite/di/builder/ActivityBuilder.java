/*
 * Lists, as package-private abstract methods with no parameters, the seven activities this builder
 * covers. Each method name matches an ActivityBuilder_Bind class in this package that holds a
 * subcomponent for the returned activity type.
 */
package dorvotec.smartamcu.lite.di.builder;

import dorvotec.smartamcu.lite.ui.home.HomeActivity;
import dorvotec.smartamcu.lite.ui.login.LoginActivity;
import dorvotec.smartamcu.lite.ui.org_details.OrgDetailsActivity;
import dorvotec.smartamcu.lite.ui.report.RecordListActivity;
import dorvotec.smartamcu.lite.ui.splash.SplashActivity;
import dorvotec.smartamcu.lite.ui.tab_dpn_config.TabDPNConfigActivity;
import dorvotec.smartamcu.lite.ui.tab_location.CenterLocationCaptureActivity;

abstract public class ActivityBuilder {
    abstract HomeActivity bindDashboardActivity();

    abstract RecordListActivity bindPendingListActivity();

    /**
     * Returns CenterLocationCaptureActivity; its paired class
     * ActivityBuilder_BindTabConfigActivity follows this method name, not the returned type.
     */
    abstract CenterLocationCaptureActivity bindTabConfigActivity();

    abstract TabDPNConfigActivity bindTabDpnConfigActivity();

    abstract LoginActivity bindLoginActivity();

    abstract OrgDetailsActivity bindOrgDetailsActivity();

    abstract SplashActivity bindSplashActivity2();
}
