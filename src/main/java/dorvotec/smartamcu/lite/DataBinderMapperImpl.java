/*
 * Maps data-binding layout resources to the generated binding classes that this app has.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a layout resource id into a small local number. That
 * number picks the binding to build, once the root view's tag has been checked against the tag
 * string that layout expects. getLayoutId runs the reverse path, from tag string to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns BR variable ids back into their
 * names. The static initialisers fill the lookup tables, and after that the tables are only read.
 */
package dorvotec.smartamcu.lite;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dorvotec.smartamcu.lite.databinding.ActivityHomeBindingImpl;
import dorvotec.smartamcu.lite.databinding.ActivityLoginBindingImpl;
import dorvotec.smartamcu.lite.databinding.ActivityOrgDetailsBindingImpl;
import dorvotec.smartamcu.lite.databinding.ActivityRecordListBindingImpl;
import dorvotec.smartamcu.lite.databinding.ActivitySplashBindingImpl;
import dorvotec.smartamcu.lite.databinding.ActivityTabDpnConfigBindingImpl;
import dorvotec.smartamcu.lite.databinding.ActivityTabLocationCaptureBindingImpl;
import dorvotec.smartamcu.lite.databinding.AppBarDashboardBindingImpl;
import dorvotec.smartamcu.lite.databinding.ContentMainDashboardBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean that the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYORGDETAILS = 3;

  private static final int LAYOUT_ACTIVITYRECORDLIST = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_ACTIVITYTABDPNCONFIG = 6;

  private static final int LAYOUT_ACTIVITYTABLOCATIONCAPTURE = 7;

  private static final int LAYOUT_APPBARDASHBOARD = 8;

  private static final int LAYOUT_CONTENTMAINDASHBOARD = 9;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above, with room for the nine
   * layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorvotec.smartamcu.lite.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorvotec.smartamcu.lite.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorvotec.smartamcu.lite.R.layout.activity_org_details, LAYOUT_ACTIVITYORGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorvotec.smartamcu.lite.R.layout.activity_record_list, LAYOUT_ACTIVITYRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorvotec.smartamcu.lite.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorvotec.smartamcu.lite.R.layout.activity_tab_dpn_config, LAYOUT_ACTIVITYTABDPNCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorvotec.smartamcu.lite.R.layout.activity_tab_location_capture, LAYOUT_ACTIVITYTABLOCATIONCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorvotec.smartamcu.lite.R.layout.app_bar_dashboard, LAYOUT_APPBARDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorvotec.smartamcu.lite.R.layout.content_main_dashboard, LAYOUT_CONTENTMAINDASHBOARD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Besides this app's own layouts, the mapper reports the data-binding library's base-adapters
    // mapper as its single dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never registered comes back as 0, skips the whole block and ends in the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The binding must match the inflated root's tag, so a missing tag is an error and not a
      // lookup miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          // Only the exact tag string is accepted. For example, a root tagged
          // "layout/activity_home_0" gives ActivityHomeBindingImpl, while any other tag on this
          // layout throws IllegalArgumentException naming the tag received, and the same holds for
          // each case below.
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORGDETAILS: {
          if ("layout/activity_org_details_0".equals(tag)) {
            return new ActivityOrgDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_org_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDLIST: {
          if ("layout/activity_record_list_0".equals(tag)) {
            return new ActivityRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABDPNCONFIG: {
          if ("layout/activity_tab_dpn_config_0".equals(tag)) {
            return new ActivityTabDpnConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tab_dpn_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABLOCATIONCAPTURE: {
          if ("layout/activity_tab_location_capture_0".equals(tag)) {
            return new ActivityTabLocationCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tab_location_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARDASHBOARD: {
          if ("layout/app_bar_dashboard_0".equals(tag)) {
            return new AppBarDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAINDASHBOARD: {
          if ("layout/content_main_dashboard_0".equals(tag)) {
            return new ContentMainDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main_dashboard is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP, since each of the
    // nine cases either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. Otherwise the result is an R.layout id: for
    // example "layout/activity_login_0" gives R.layout.activity_login, which getDataBinder turns
    // into local number 2.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and nothing here builds a binding, so a registered
      // layout whose first view has a tag still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 give the names of the matching BR constants; any other id gives null from
    // SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Nested holder class, so its table is built only when convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "secondaryViewModel");
      sKeys.put(2, "thirdViewModel");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Tag-to-layout table used only by getLayoutId; its keys are the same tag strings that
   * getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_home_0", dorvotec.smartamcu.lite.R.layout.activity_home);
      sKeys.put("layout/activity_login_0", dorvotec.smartamcu.lite.R.layout.activity_login);
      sKeys.put("layout/activity_org_details_0", dorvotec.smartamcu.lite.R.layout.activity_org_details);
      sKeys.put("layout/activity_record_list_0", dorvotec.smartamcu.lite.R.layout.activity_record_list);
      sKeys.put("layout/activity_splash_0", dorvotec.smartamcu.lite.R.layout.activity_splash);
      sKeys.put("layout/activity_tab_dpn_config_0", dorvotec.smartamcu.lite.R.layout.activity_tab_dpn_config);
      sKeys.put("layout/activity_tab_location_capture_0", dorvotec.smartamcu.lite.R.layout.activity_tab_location_capture);
      sKeys.put("layout/app_bar_dashboard_0", dorvotec.smartamcu.lite.R.layout.app_bar_dashboard);
      sKeys.put("layout/content_main_dashboard_0", dorvotec.smartamcu.lite.R.layout.content_main_dashboard);
    }
  }
}
