/*
 * Gives the activity_login layout a typed binding. A subclass passes the views into the
 * constructor in a fixed order, and each one is kept in a final field. All of the static inflate
 * and bind overloads reach ViewDataBinding.inflateInternal or bind with R.layout.activity_login,
 * and setViewModel is left to the subclass.
 */
package dorvotec.smartamcu.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.ui.login.LoginViewModel;

/**
 * Base binding for activity_login. It exposes the eighteen views with ids and holds the
 * LoginViewModel in mViewModel.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final AppCompatTextView autoOtpTextTv;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final LinearLayout loginLl;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final TextInputEditText mobileNumberEt;

  @NonNull
  public final AppCompatTextView mobileNumberUiText;

  @NonNull
  public final TextInputEditText otpEt;

  @NonNull
  public final LinearLayout otpLl;

  @NonNull
  public final ProgressBar otpProgressBar;

  @NonNull
  public final AppCompatTextView playServiceWarnTv;

  @NonNull
  public final AppCompatTextView progressBarInsideText;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final AppCompatTextView resendTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final MaterialButton verifyOtpBtn;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The parameters are positional and several share a type (six AppCompatTextView, three
   * LinearLayout, three ProgressBar, two TextInputEditText, two MaterialButton), so a caller that
   * swaps two of the same type still compiles but wires the wrong views.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, AppCompatTextView autoOtpTextTv, MaterialButton loginBtn,
      LinearLayout loginContainer, LinearLayout loginLl, ProgressBar loginProgressBar,
      TextInputEditText mobileNumberEt, AppCompatTextView mobileNumberUiText,
      TextInputEditText otpEt, LinearLayout otpLl, ProgressBar otpProgressBar,
      AppCompatTextView playServiceWarnTv, AppCompatTextView progressBarInsideText,
      ProgressBar progressbar, AppCompatTextView resendTv, Toolbar toolbar,
      AppCompatTextView toolbarTitle, MaterialButton verifyOtpBtn) {
    // _localFieldCount goes straight to the base; it counts the observable local fields the
    // subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view field is final and set only here, so a binding keeps the same views for its whole
    // life.
    this.appLogo = appLogo;
    this.autoOtpTextTv = autoOtpTextTv;
    this.loginBtn = loginBtn;
    this.loginContainer = loginContainer;
    this.loginLl = loginLl;
    this.loginProgressBar = loginProgressBar;
    this.mobileNumberEt = mobileNumberEt;
    this.mobileNumberUiText = mobileNumberUiText;
    this.otpEt = otpEt;
    this.otpLl = otpLl;
    this.otpProgressBar = otpProgressBar;
    this.playServiceWarnTv = playServiceWarnTv;
    this.progressBarInsideText = progressBarInsideText;
    this.progressbar = progressbar;
    this.resendTv = resendTv;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.verifyOtpBtn = verifyOtpBtn;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Null until a view model is set.
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the layout is inflated unattached, with no parent layout params.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // For a view already inflated from activity_login, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is tied to R.layout.activity_login, and the result is cast to this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
