/*
 * Declares the activity_splash layout's five view handles and its SplashViewModel variable, with
 * static factories to inflate that layout or bind it to an existing view. Overloads without a
 * component argument substitute DataBindingUtil's default component and delegate to the deprecated
 * ones, which call inflateInternal or cast the binding for an existing view. setViewModel is left
 * to a subclass.
 */
package dorvotec.smartamcu.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorvotec.smartamcu.lite.ui.splash.SplashViewModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {

  @NonNull public final AppCompatTextView appName;

  @NonNull public final RelativeLayout container;

  @NonNull public final AppCompatTextView copyrightTV;

  @NonNull public final ImageView imageView;

  @NonNull public final AppCompatTextView versionTV;

  /**
   * Bindable under BR.viewModel and returned as-is by getViewModel.
   */
  @Bindable
  protected SplashViewModel mViewModel;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appName, RelativeLayout container, AppCompatTextView copyrightTV,
      ImageView imageView, AppCompatTextView versionTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.container = container;
    this.copyrightTV = copyrightTV;
    this.imageView = imageView;
    this.versionTV = versionTV;
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and not attached; the caller adds the root to a view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, dorvotec.smartamcu.lite.R.layout.activity_splash, root, attachToRoot, dataBindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, dorvotec.smartamcu.lite.R.layout.activity_splash, null, false, dataBindingComponent);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object dataBindingComponent)
      {
    // The cast assumes the view came from activity_splash, the layout id passed to bind.
    return (ActivitySplashBinding)bind(dataBindingComponent, view, dorvotec.smartamcu.lite.R.layout.activity_splash);
  }
}
