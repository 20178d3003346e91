/*
 * Abstract binding for the activity_tab_location_capture layout. It holds the root LinearLayout, a
 * ProgressBar and a TabLocationCaptureViewModel slot, which a subclass fills through setViewModel.
 * Each static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout resource. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The result is cast to this type, so the layout must
 * resolve to a subclass of it.
 */
package dorvotec.smartamcu.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.ui.tab_location.TabLocationCaptureViewModel;

public abstract class ActivityTabLocationCaptureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout orgContainer;

  @NonNull
  public final ProgressBar otpProgressBar;

  /**
   * Written by the concrete setViewModel and read back through getViewModel. It stays null until a
   * view model is set.
   */
  protected TabLocationCaptureViewModel mViewModel;

  protected ActivityTabLocationCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout orgContainer, ProgressBar otpProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass constructor has already located both views in the inflated tree; this class
    // only keeps the references.
    this.orgContainer = orgContainer;
    this.otpProgressBar = otpProgressBar;
  }

  public abstract void setViewModel(@Nullable TabLocationCaptureViewModel viewModel);

  @Nullable
  public TabLocationCaptureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTabLocationCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads delegate to the deprecated ones, passing DataBindingUtil.getDefaultComponent() as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTabLocationCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated view is not added to root, and root only supplies
    // layout parameters (standard LayoutInflater behaviour).
    return (ActivityTabLocationCaptureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tab_location_capture, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTabLocationCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTabLocationCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with false, so the new view gets no parent layout parameters and stays
    // detached.
    return (ActivityTabLocationCaptureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tab_location_capture, null, false, component);
  }

  public static ActivityTabLocationCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTabLocationCaptureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from this layout
    // resource.
    return (ActivityTabLocationCaptureBinding)bind(component, view, R.layout.activity_tab_location_capture);
  }
}
