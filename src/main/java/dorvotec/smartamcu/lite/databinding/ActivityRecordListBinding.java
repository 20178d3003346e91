/*
 * Declares the view handles and ReportViewModel variable for the activity_record_list layout, plus
 * static factories that inflate or bind it. Every inflate overload ends in inflateInternal with
 * that layout id, and every bind overload casts the binding returned for an existing view.
 * setViewModel is left to a subclass.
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

import dorvotec.smartamcu.lite.ui.report.ReportViewModel;

public abstract class ActivityRecordListBinding extends ViewDataBinding {

  /**
   * listRV and noDataTv are set once in the constructor and never reassigned.
   */
  @NonNull public final RecyclerView listRV;

  @NonNull public final AppCompatTextView noDataTv;

  /**
   * Bindable, so changes can be announced under BR.viewModel. It is read back through getViewModel
   * and set through the subclass's setViewModel.
   */
  @Bindable
  protected ReportViewModel mViewModel;

  protected ActivityRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listRV, AppCompatTextView noDataTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listRV = listRV;
    this.noDataTv = noDataTv;
  }

  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated overloads pass DataBindingUtil's default component, which is null unless one
    // was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ActivityRecordListBinding>inflateInternal(inflater, dorvotec.smartamcu.lite.R.layout.activity_record_list, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ActivityRecordListBinding>inflateInternal(inflater, dorvotec.smartamcu.lite.R.layout.activity_record_list, null, false, dataBindingComponent);
  }

  public static ActivityRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordListBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast assumes the view was inflated from activity_record_list, the layout id passed to
    // bind.
    return (ActivityRecordListBinding)bind(dataBindingComponent, view, dorvotec.smartamcu.lite.R.layout.activity_record_list);
  }
}
