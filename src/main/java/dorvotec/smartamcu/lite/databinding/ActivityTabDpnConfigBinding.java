/*
 * Declares the activity_tab_dpn_config layout's two view handles, the empty-state text and the
 * society list, plus its TabDpnConfigViewModel variable. The static inflate overloads route
 * through inflateInternal with that layout id, and the bind overloads cast the binding for an
 * already inflated view. setViewModel is implemented by a subclass.
 */
package dorvotec.smartamcu.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dorvotec.smartamcu.lite.ui.tab_dpn_config.TabDpnConfigViewModel;

public abstract class ActivityTabDpnConfigBinding extends ViewDataBinding {

  @NonNull public final AppCompatTextView noDataTv;

  @NonNull public final RecyclerView societyListRecyclerView;

  /**
   * Bindable under BR.viewModel and exposed through getViewModel.
   */
  @Bindable
  protected TabDpnConfigViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable listener slots the subclass needs;
   * the two views are stored unchanged.
   */
  protected ActivityTabDpnConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView noDataTv, RecyclerView societyListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataTv = noDataTv;
    this.societyListRecyclerView = societyListRecyclerView;
  }

  public abstract void setViewModel(@Nullable TabDpnConfigViewModel viewModel);

  @Nullable
  public TabDpnConfigViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTabDpnConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTabDpnConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTabDpnConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object dataBindingComponent) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityTabDpnConfigBinding>inflateInternal(inflater, dorvotec.smartamcu.lite.R.layout.activity_tab_dpn_config, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityTabDpnConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ActivityTabDpnConfigBinding>inflateInternal(inflater, dorvotec.smartamcu.lite.R.layout.activity_tab_dpn_config, null, false, dataBindingComponent);
  }

  public static ActivityTabDpnConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTabDpnConfigBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast assumes the view was inflated from activity_tab_dpn_config, the layout id passed to
    // bind.
    return (ActivityTabDpnConfigBinding)bind(dataBindingComponent, view, dorvotec.smartamcu.lite.R.layout.activity_tab_dpn_config);
  }
}
