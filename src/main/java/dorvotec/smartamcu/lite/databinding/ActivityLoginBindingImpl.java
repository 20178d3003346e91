/*
 * Binds the login layout's views to a LoginViewModel: a mobile-number form, an OTP form, their
 * progress bars, a resend link and a warning text. Changes flow in three ways. Observables on the
 * view model set bits in mDirtyFlags through onFieldChange, setViewModel sets the view-model bit,
 * and invalidateAll sets the full-rebind bit; requestRebind then leads to executeBindings, which
 * takes and clears the bits, re-reads only the affected observables and writes text and visibility
 * into the views. Text typed into three views flows back through inverse listeners into mobileNo
 * and otp. Button clicks go through numbered callbacks into _internalCallbackOnClick, which calls
 * the view model. Every path tolerates a null view model or null observable by falling back to
 * false, null text or no action.
 */
package dorvotec.smartamcu.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dorvotec.smartamcu.lite.BR;
import dorvotec.smartamcu.lite.R;

/**
 * Implementing the callback Listener lets each numbered OnClickListener built in the constructor
 * report its source id back into _internalCallbackOnClick.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements dorvotec.smartamcu.lite.generated.callback.OnClickListener.Listener {

    /**
     * Null here tells mapBindings that the layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry only an id, with no expression bound to them, are placed at fixed slots 14
     * to 19 of the bindings array; the constructor reads them back at those slots, for example
     * toolbar at 14 and app_logo at 17.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.toolbar_title, 15);
        sViewsWithIds.put(R.id.login_container, 16);
        sViewsWithIds.put(R.id.app_logo, 17);
        sViewsWithIds.put(R.id.progressbar, 18);
        sViewsWithIds.put(R.id.progress_bar_inside_text, 19);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Has no id of its own and is reached only through slot 8; its visibility follows
     * showOTPScreen together with otpLl.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // listeners
    private InverseBindingListener autoOtpTextTvandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after autoOtpTextTv's text changes and copies it into viewModel.mobileNo, the same
        // field mobileNumberEt writes, so the two views share one value; set() then reaches
        // onChangeViewModelMobileNo, and the next pass writes the text into both views.
        @Override
        public void onChange() {
            // Inverse of viewModel.mobileNo.get()
            java.lang.String otp_screen_text = TextViewBindingAdapter.getTextString(autoOtpTextTv);
            // viewModel
            dorvotec.smartamcu.lite.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model the typed text is not stored anywhere.
            if (viewModelJavaLangObjectNull) {

                androidx.databinding.ObservableField<java.lang.String> viewModelMobileNo = viewModel.mobileNo;
                boolean viewModelMobileNoJavaLangObjectNull = false;

                viewModelMobileNoJavaLangObjectNull = (viewModelMobileNo) != (null);
                if (viewModelMobileNoJavaLangObjectNull) {




                    viewModelMobileNo.set((java.lang.String) (otp_screen_text));
                }
            }
        }
    };
    /**
     * Same path as the listener above, for mobileNumberEt: the edit lands in mobileNo, sets dirty
     * bit 0x2, and executeBindings then copies it into autoOtpTextTv as well.
     */
    private InverseBindingListener mobileNumberEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobileNo.get()
            java.lang.String mobile_no_et = TextViewBindingAdapter.getTextString(mobileNumberEt);
            // viewModel
            dorvotec.smartamcu.lite.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                androidx.databinding.ObservableField<java.lang.String> viewModelMobileNo = viewModel.mobileNo;
                boolean viewModelMobileNoJavaLangObjectNull = false;

                viewModelMobileNoJavaLangObjectNull = (viewModelMobileNo) != (null);
                if (viewModelMobileNoJavaLangObjectNull) {




                    viewModelMobileNo.set((java.lang.String) (mobile_no_et));
                }
            }
        }
    };
    /**
     * Writes otpEt's text into viewModel.otp, the observable in slot 2, so a change sets bit 0x4
     * and rebinds only otpEt's text.
     */
    private InverseBindingListener otpEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otp.get()
            java.lang.String otp_et = TextViewBindingAdapter.getTextString(otpEt);
            // viewModel
            dorvotec.smartamcu.lite.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                androidx.databinding.ObservableField<java.lang.String> viewModelOtp = viewModel.otp;
                boolean viewModelOtpJavaLangObjectNull = false;

                viewModelOtpJavaLangObjectNull = (viewModelOtp) != (null);
                if (viewModelOtpJavaLangObjectNull) {




                    viewModelOtp.set((java.lang.String) (otp_et));
                }
            }
        }
    };
    // Dirty flags
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree into a 20-slot array, indices 0 to 19, using
     * sViewsWithIds for id-only views; the private constructor then picks views out by index.
     */
    public ActivityLoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching the cases 0 to 7 in onFieldChange and
        // the updateRegistration indices in executeBindings. Each index must hold the view type it
        // is cast to, or the cast throws ClassCastException.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            );
        // Bound views get their tags reset to null before setRootTag stores this binding on the
        // root view.
        this.autoOtpTextTv.setTag(null);
        this.loginBtn.setTag(null);
        this.loginLl.setTag(null);
        this.loginProgressBar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mobileNumberEt.setTag(null);
        this.mobileNumberUiText.setTag(null);
        this.otpEt.setTag(null);
        this.otpLl.setTag(null);
        this.otpProgressBar.setTag(null);
        this.playServiceWarnTv.setTag(null);
        this.resendTv.setTag(null);
        this.verifyOtpBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new dorvotec.smartamcu.lite.generated.callback.OnClickListener(this, 2);
        mCallback8 = new dorvotec.smartamcu.lite.generated.callback.OnClickListener(this, 1);
        mCallback10 = new dorvotec.smartamcu.lite.generated.callback.OnClickListener(this, 3);
        // Schedules the first full pass, which writes every value and attaches the text watchers
        // and click listeners.
        invalidateAll();
    }

    /**
     * Dirty-bit layout: bits 0x1 to 0x80 belong to observable slots 0 to 7, 0x100 means a new view
     * model, and 0x200 means rebind everything. Assigning 0x200 rather than OR-ing is enough
     * because 0x200 is inside every mask executeBindings tests (0x3ff, each 0x3xx, and 0x200
     * alone), so one pass re-reads all eight observables and re-attaches listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; for example, after setViewModel leaves 0x100 it stays true until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false and changes nothing. A non-null value
     * of another type throws ClassCastException at the cast, while null is passed through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((dorvotec.smartamcu.lite.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x100, which every per-observable mask (0x301 through 0x380) contains, so the next pass
     * re-reads and re-registers all eight observables from the new model. It does not set 0x200,
     * so listeners are not re-attached; they read mViewModel at event time and follow the new
     * model anyway.
     */
    public void setViewModel(@Nullable dorvotec.smartamcu.lite.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The slot number is the index given to updateRegistration for that observable. Returning true
     * tells the base class a rebind is needed; an unknown slot returns false and is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowResendOTP((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMobileNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOtp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowSendingOTPLoader((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowOTPScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelShowVerifyingOTPLoader((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsPlayServiceOutdated((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIsRegistered((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, a whole-value change, and sets its slot's bit (1
     * shifted left by the slot number): slot 0 gives 0x1, mobileNo in slot 1 gives 0x2, up to slot
     * 7 giving 0x80. Any other fieldId returns false and leaves the flags untouched.
     */
    private boolean onChangeViewModelShowResendOTP(androidx.databinding.ObservableBoolean ViewModelShowResendOTP, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobileNo(androidx.databinding.ObservableField<java.lang.String> ViewModelMobileNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtp(androidx.databinding.ObservableField<java.lang.String> ViewModelOtp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSendingOTPLoader(androidx.databinding.ObservableBoolean ViewModelShowSendingOTPLoader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOTPScreen(androidx.databinding.ObservableBoolean ViewModelShowOTPScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowVerifyingOTPLoader(androidx.databinding.ObservableBoolean ViewModelShowVerifyingOTPLoader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlayServiceOutdated(androidx.databinding.ObservableBoolean ViewModelIsPlayServiceOutdated, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80; setting it makes the next pass resolve both isRegistered-dependent strings
     * again.
     */
    private boolean onChangeViewModelIsRegistered(androidx.databinding.ObservableBoolean ViewModelIsRegistered, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. The first computes a value for each dirty observable; the second writes
     * those values to views. Each value is computed and written under the same mask, so the zero
     * and null defaults below never reach a view whose mask is clear.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowSendingOTPLoaderViewVISIBLEInvisible = 0;
        androidx.databinding.ObservableBoolean viewModelShowResendOTP = null;
        java.lang.String viewModelOtpJavaLangObjectNullViewModelOtpGet = null;
        int viewModelShowOTPScreenViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelShowVerifyingOTPLoader = null;
        androidx.databinding.ObservableBoolean viewModelShowSendingOTPLoader = null;
        dorvotec.smartamcu.lite.ui.login.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsRegistered = null;
        int viewModelIsPlayServiceOutdatedViewVISIBLEGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelOtp = null;
        int viewModelShowOTPScreenViewVISIBLEGONE = 0;
        int viewModelShowVerifyingOTPLoaderViewGONEVISIBLE = 0;
        java.lang.String viewModelMobileNoJavaLangObjectNullViewModelMobileNoGet = null;
        androidx.databinding.ObservableBoolean viewModelShowOTPScreen = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobileNo = null;
        boolean viewModelIsRegisteredGet = false;
        boolean viewModelShowResendOTPGet = false;
        int viewModelShowResendOTPViewVISIBLEInvisible = 0;
        androidx.databinding.ObservableBoolean viewModelIsPlayServiceOutdated = null;
        boolean viewModelIsPlayServiceOutdatedGet = false;
        boolean viewModelShowVerifyingOTPLoaderGet = false;
        int viewModelShowSendingOTPLoaderViewGONEVISIBLE = 0;
        boolean viewModelShowSendingOTPLoaderGet = false;
        java.lang.String viewModelIsRegisteredMobileNumberUiTextText = null;
        java.lang.String viewModelIsRegisteredLoginBtnText = null;
        boolean viewModelShowOTPScreenGet = false;
        int viewModelShowVerifyingOTPLoaderViewVISIBLEInvisible = 0;

        // 0x3ff covers bits 0 to 9, meaning any observable slot, a new view model, or a full
        // rebind.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is slot 0's bit plus 0x100 plus 0x200, so showResendOTP is re-read when it
            // changes, when the model is replaced, or on invalidateAll.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showResendOTP
                        viewModelShowResendOTP = viewModel.showResendOTP;
                    }
                    // Points slot 0 at whichever observable is current, dropping the listener on
                    // one from a previous view model; passing null only removes the old listener.
                    updateRegistration(0, viewModelShowResendOTP);


                    // A missing model or observable leaves the value false, so resendTv becomes
                    // INVISIBLE and keeps its layout space.
                    if (viewModelShowResendOTP != null) {
                        // read viewModel.showResendOTP.get()
                        viewModelShowResendOTPGet = viewModelShowResendOTP.get();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelShowResendOTPGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read (viewModel.showResendOTP.get()) ? View.VISIBLE : View.INVISIBLE
                    viewModelShowResendOTPViewVISIBLEInvisible = ((viewModelShowResendOTPGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // mobileNo in slot 1; when it is missing the text stays null and is written as null to
            // both mobile views.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobileNo
                        viewModelMobileNo = viewModel.mobileNo;
                    }
                    updateRegistration(1, viewModelMobileNo);


                    if (viewModelMobileNo != null) {
                        // read viewModel.mobileNo.get()
                        viewModelMobileNoJavaLangObjectNullViewModelMobileNoGet = viewModelMobileNo.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otp
                        viewModelOtp = viewModel.otp;
                    }
                    updateRegistration(2, viewModelOtp);


                    if (viewModelOtp != null) {
                        // read viewModel.otp.get()
                        viewModelOtpJavaLangObjectNullViewModelOtpGet = viewModelOtp.get();
                    }
            }
            // true hides loginBtn (GONE) and shows loginProgressBar; false shows the button and
            // makes the bar INVISIBLE, so only one of the two is on screen.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSendingOTPLoader
                        viewModelShowSendingOTPLoader = viewModel.showSendingOTPLoader;
                    }
                    updateRegistration(3, viewModelShowSendingOTPLoader);


                    if (viewModelShowSendingOTPLoader != null) {
                        // read viewModel.showSendingOTPLoader.get()
                        viewModelShowSendingOTPLoaderGet = viewModelShowSendingOTPLoader.get();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelShowSendingOTPLoaderGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read (viewModel.showSendingOTPLoader.get()) ? View.VISIBLE : View.INVISIBLE
                    viewModelShowSendingOTPLoaderViewVISIBLEInvisible = ((viewModelShowSendingOTPLoaderGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read (viewModel.showSendingOTPLoader.get()) ? View.GONE : View.VISIBLE
                    viewModelShowSendingOTPLoaderViewGONEVISIBLE = ((viewModelShowSendingOTPLoaderGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // true gives loginLl GONE and both mboundView8 and otpLl VISIBLE; false reverses this,
            // so the login and OTP sections never show together.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showOTPScreen
                        viewModelShowOTPScreen = viewModel.showOTPScreen;
                    }
                    updateRegistration(4, viewModelShowOTPScreen);


                    if (viewModelShowOTPScreen != null) {
                        // read viewModel.showOTPScreen.get()
                        viewModelShowOTPScreenGet = viewModelShowOTPScreen.get();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelShowOTPScreenGet) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read (viewModel.showOTPScreen.get()) ? View.VISIBLE : View.GONE
                    viewModelShowOTPScreenViewVISIBLEGONE = ((viewModelShowOTPScreenGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (viewModel.showOTPScreen.get()) ? View.GONE : View.VISIBLE
                    viewModelShowOTPScreenViewGONEViewVISIBLE = ((viewModelShowOTPScreenGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // true shows otpProgressBar and removes verifyOtpBtn (GONE); false makes the bar
            // INVISIBLE and shows the button.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showVerifyingOTPLoader
                        viewModelShowVerifyingOTPLoader = viewModel.showVerifyingOTPLoader;
                    }
                    updateRegistration(5, viewModelShowVerifyingOTPLoader);


                    if (viewModelShowVerifyingOTPLoader != null) {
                        // read viewModel.showVerifyingOTPLoader.get()
                        viewModelShowVerifyingOTPLoaderGet = viewModelShowVerifyingOTPLoader.get();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelShowVerifyingOTPLoaderGet) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read (viewModel.showVerifyingOTPLoader.get()) ? View.GONE : View.VISIBLE
                    viewModelShowVerifyingOTPLoaderViewGONEVISIBLE = ((viewModelShowVerifyingOTPLoaderGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read (viewModel.showVerifyingOTPLoader.get()) ? View.VISIBLE : View.INVISIBLE
                    viewModelShowVerifyingOTPLoaderViewVISIBLEInvisible = ((viewModelShowVerifyingOTPLoaderGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // The warning shows only when the flag is true; false or missing gives GONE, so it
            // takes no space.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPlayServiceOutdated
                        viewModelIsPlayServiceOutdated = viewModel.isPlayServiceOutdated;
                    }
                    updateRegistration(6, viewModelIsPlayServiceOutdated);


                    if (viewModelIsPlayServiceOutdated != null) {
                        // read viewModel.isPlayServiceOutdated.get()
                        viewModelIsPlayServiceOutdatedGet = viewModelIsPlayServiceOutdated.get();
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelIsPlayServiceOutdatedGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read (viewModel.isPlayServiceOutdated.get()) ? View.VISIBLE : View.GONE
                    viewModelIsPlayServiceOutdatedViewVISIBLEGONE = ((viewModelIsPlayServiceOutdatedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // If isRegistered is missing or false, the views get the sign_up and
            // dorvotec_sms_info texts. Each string is resolved through the target view's own
            // resources.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRegistered
                        viewModelIsRegistered = viewModel.isRegistered;
                    }
                    updateRegistration(7, viewModelIsRegistered);


                    if (viewModelIsRegistered != null) {
                        // read viewModel.isRegistered.get()
                        viewModelIsRegisteredGet = viewModelIsRegistered.get();
                    }
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelIsRegisteredGet) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read (viewModel.isRegistered.get()) ? @string/enter_mobile_registered_with_device : @string/dorvotec_sms_info
                    viewModelIsRegisteredMobileNumberUiTextText = ((viewModelIsRegisteredGet) ? (mobileNumberUiText.getResources().getString(R.string.enter_mobile_registered_with_device)) : (mobileNumberUiText.getResources().getString(R.string.dorvotec_sms_info)));
                    // read (viewModel.isRegistered.get()) ? @string/sign_in : @string/sign_up
                    viewModelIsRegisteredLoginBtnText = ((viewModelIsRegisteredGet) ? (loginBtn.getResources().getString(R.string.sign_in)) : (loginBtn.getResources().getString(R.string.sign_up)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x302L) != 0) {

            // Both views receive the same mobileNo text, which keeps them in step with the shared
            // field their inverse listeners write.
            TextViewBindingAdapter.setText(this.autoOtpTextTv, viewModelMobileNoJavaLangObjectNullViewModelMobileNoGet);
            TextViewBindingAdapter.setText(this.mobileNumberEt, viewModelMobileNoJavaLangObjectNullViewModelMobileNoGet);
        }
        // Only a full rebind (0x200) attaches watchers and click listeners, once per invalidateAll
        // and not on each value change.
        if ((dirtyFlags & 0x200L) != 0) {

            // Only the after-change slot is filled, so the inverse listener runs once per edit;
            // the before-change and on-change slots are null.
            TextViewBindingAdapter.setTextWatcher(this.autoOtpTextTv, null, null, null, autoOtpTextTvandroidTextAttrChanged);
            this.loginBtn.setOnClickListener(mCallback8);
            TextViewBindingAdapter.setTextWatcher(this.mobileNumberEt, null, null, null, mobileNumberEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.otpEt, null, null, null, otpEtandroidTextAttrChanged);
            this.resendTv.setOnClickListener(mCallback9);
            this.verifyOtpBtn.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // Both labels depend only on isRegistered, so they are updated together under 0x380.
            TextViewBindingAdapter.setText(this.loginBtn, viewModelIsRegisteredLoginBtnText);
            TextViewBindingAdapter.setText(this.mobileNumberUiText, viewModelIsRegisteredMobileNumberUiTextText);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Button and bar visibilities come from the same loader flag and always take opposite
            // states.
            this.loginBtn.setVisibility(viewModelShowSendingOTPLoaderViewGONEVISIBLE);
            this.loginProgressBar.setVisibility(viewModelShowSendingOTPLoaderViewVISIBLEInvisible);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Applies the two complementary values from showOTPScreen to the login section and the
            // two OTP views.
            this.loginLl.setVisibility(viewModelShowOTPScreenViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(viewModelShowOTPScreenViewVISIBLEGONE);
            this.otpLl.setVisibility(viewModelShowOTPScreenViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // otp text written here comes back through otpEtandroidTextAttrChanged whenever the
            // user edits the field.
            TextViewBindingAdapter.setText(this.otpEt, viewModelOtpJavaLangObjectNullViewModelOtpGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The verifying loader decides both otpProgressBar's and verifyOtpBtn's visibility.
            this.otpProgressBar.setVisibility(viewModelShowVerifyingOTPLoaderViewVISIBLEInvisible);
            this.verifyOtpBtn.setVisibility(viewModelShowVerifyingOTPLoaderViewGONEVISIBLE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.playServiceWarnTv.setVisibility(viewModelIsPlayServiceOutdatedViewVISIBLEGONE);
        }
        // The resend link is hidden with INVISIBLE, not GONE, so the layout around it does not
        // shift.
        if ((dirtyFlags & 0x301L) != 0) {

            this.resendTv.setVisibility(viewModelShowResendOTPViewVISIBLEInvisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId is the number given to each callback in the constructor; an id with no case
        // is ignored.
        switch(sourceId) {
            // Id 3 comes from verifyOtpBtn.
            case 3: {
                // localize variables for thread safety
                // viewModel
                dorvotec.smartamcu.lite.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read once into a local, so a concurrent setViewModel cannot
                // turn it null between the check and the call; with no model the click does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onVerifyClick();
                }
                break;
            }
            // Id 2 comes from resendTv; a missing view model makes the tap a no-op.
            case 2: {
                // localize variables for thread safety
                // viewModel
                dorvotec.smartamcu.lite.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onResendOTP();
                }
                break;
            }
            // Id 1 comes from loginBtn, whose label switches between sign_in and sign_up, yet both
            // labels lead to onSignUpClick.
            case 1: {
                // localize variables for thread safety
                // viewModel
                dorvotec.smartamcu.lite.ui.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSignUpClick();
                }
                break;
            }
        }
    }
}
