/*
 * Abstract binding for the app_bar_dashboard layout. It exposes its Toolbar, a nested
 * ContentMainDashboardBinding for the included content layout, and a HomeViewModel slot that
 * subclasses fill through setSecondaryViewModel. The constructor links the nested binding to this
 * one as its container. The static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.app_bar_dashboard. They use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package dorvotec.smartamcu.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.ui.home.HomeViewModel;

public abstract class AppBarDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ContentMainDashboardBinding contentMainDashboard;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until the concrete subclass's setSecondaryViewModel stores a value, which
   * getSecondaryViewModel then returns.
   */
  protected HomeViewModel mSecondaryViewModel;

  protected AppBarDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentMainDashboardBinding contentMainDashboard, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentMainDashboard = contentMainDashboard;
    // Must follow the field assignment, because it passes the stored nested binding, which then
    // records this binding as its container.
    setContainedBinding(this.contentMainDashboard);
    this.toolbar = toolbar;
  }

  public abstract void setSecondaryViewModel(@Nullable HomeViewModel secondaryViewModel);

  @Nullable
  public HomeViewModel getSecondaryViewModel() {
    return mSecondaryViewModel;
  }

  @NonNull
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires the inflated layout to map to an AppBarDashboardBinding subclass. A view
    // from another layout would fail at this point.
    return (AppBarDashboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_bar_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AppBarDashboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_bar_dashboard, null, false, component);
  }

  public static AppBarDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view from app_bar_dashboard without inflating it again.
    return (AppBarDashboardBinding)bind(component, view, R.layout.app_bar_dashboard);
  }
}
