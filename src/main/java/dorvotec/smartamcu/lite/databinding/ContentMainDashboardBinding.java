/*
 * Declares the view fields and the HomeViewModel slot for any binding of the
 * content_main_dashboard layout, and leaves setThirdViewModel to the concrete subclass. The
 * constructor only stores the views that the subclass hands over. The static inflate and bind
 * helpers fall back to the default binding component when none is given. They then call
 * ViewDataBinding's inflateInternal or bind with the content_main_dashboard layout id and cast the
 * result to this type.
 */
package dorvotec.smartamcu.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.ui.home.HomeViewModel;

public abstract class ContentMainDashboardBinding extends ViewDataBinding {
  /**
   * Each view field is filled once by the constructor and is final, so it can never point to a
   * different view later.
   */
  @NonNull
  public final Switch buildSwitch;

  @NonNull
  public final Button connectWifi;

  @NonNull
  public final AppCompatTextView copyrightTv;

  @NonNull
  public final Button createTestRecord;

  @NonNull
  public final LinearLayout debug;

  @NonNull
  public final Button disconnectWifi;

  @NonNull
  public final AppCompatTextView exactTimerTV;

  @NonNull
  public final LinearLayout homeFragContainer;

  @NonNull
  public final AppCompatImageView logoIv;

  @NonNull
  public final LinearLayout logoLl;

  @NonNull
  public final AppCompatTextView logoTextTv;

  @NonNull
  public final TextView marqueeTV;

  @NonNull
  public final Button printConnectionDetails;

  @NonNull
  public final RelativeLayout release;

  /**
   * Holds the view model that the subclass's click handlers read. setThirdViewModel writes it, and
   * it may be null.
   */
  @Bindable
  protected HomeViewModel mThirdViewModel;

  protected ContentMainDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch buildSwitch, Button connectWifi, AppCompatTextView copyrightTv, Button createTestRecord,
      LinearLayout debug, Button disconnectWifi, AppCompatTextView exactTimerTV,
      LinearLayout homeFragContainer, AppCompatImageView logoIv, LinearLayout logoLl,
      AppCompatTextView logoTextTv, TextView marqueeTV, Button printConnectionDetails,
      RelativeLayout release) {
    // _localFieldCount tells the base how many observable fields the subclass tracks;
    // ContentMainDashboardBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buildSwitch = buildSwitch;
    this.connectWifi = connectWifi;
    this.copyrightTv = copyrightTv;
    this.createTestRecord = createTestRecord;
    this.debug = debug;
    this.disconnectWifi = disconnectWifi;
    this.exactTimerTV = exactTimerTV;
    this.homeFragContainer = homeFragContainer;
    this.logoIv = logoIv;
    this.logoLl = logoLl;
    this.logoTextTv = logoTextTv;
    this.marqueeTV = marqueeTV;
    this.printConnectionDetails = printConnectionDetails;
    this.release = release;
  }

  /**
   * ContentMainDashboardBindingImpl stores the model, sets a dirty bit and requests a rebind.
   */
  public abstract void setThirdViewModel(@Nullable HomeViewModel thirdViewModel);

  @Nullable
  public HomeViewModel getThirdViewModel() {
    // Returns whatever was last stored, which is null before any model is set.
    return mThirdViewModel;
  }

  @NonNull
  public static ContentMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is given, the inflated layout is added to root as its
    // child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding cast to this type.
    return ViewDataBinding.<ContentMainDashboardBinding>inflateInternal(inflater, R.layout.content_main_dashboard, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentMainDashboardBinding>inflateInternal(inflater, R.layout.content_main_dashboard, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ContentMainDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which binding to build for the view.
    return (ContentMainDashboardBinding)bind(component, view, R.layout.content_main_dashboard);
  }
}
