package dorvotec.smartamcu.lite.ui;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import dorvotec.smartamcu.lite.AppHost;
import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.ui.org_details.OrgDetailsActivity;

/** S5: OrgDetailsActivity shows the stored organisation (pref ORG_DETAILS) and the user type. */
@RunWith(RobolectricTestRunner.class)
public class OrgDetailsTest {

    /** The four values on screen: user type, org id, org code, org name. */
    private static List<String> shown(String storedOrg) throws Exception {
        AppHost.dataManager().setOrgDetails(storedOrg);
        AppHost.dataManager().setUserType("SINGLE");
        OrgDetailsActivity screen = Robolectric.buildActivity(OrgDetailsActivity.class).setup().get();
        ViewGroup container = screen.findViewById(R.id.org_container);
        List<String> values = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; ) {
            AppHost.settle(50);
            values.clear();
            for (int i = 1; i < container.getChildCount(); i += 2) {
                values.add(((TextView) container.getChildAt(i)).getText().toString());
            }
            if (!values.get(0).isEmpty()) {
                break;
            }
        }
        return values;
    }

    @Test
    public void showsStoredOrganisationAndUserType() throws Exception {
        // As HomeActivity.onOrgDetailsReceived stores it (Jackson, Organisation).
        assertEquals(List.of("SINGLE", "17", "ORG17", "Green Dairy"),
                shown("{\"orgId\":\"17\",\"orgCode\":\"ORG17\",\"orgName\":\"Green Dairy\"}"));
    }

    /** No organisation is stored as "" (HomeActivity) or as the text "null" (LoginViewModel): shown as none. */
    @Test
    public void absentOrganisationShowsNone() throws Exception {
        assertEquals(List.of("SINGLE", "", "", ""), shown("null"));
        assertEquals(List.of("SINGLE", "", "", ""), shown(""));
    }
}
