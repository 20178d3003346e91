/*
 * Keeps the location-capture screen in two-way sync with a TabLocationCaptureViewModel. Seven
 * observable fields of the view model are registered as local slots 0 to 6. A change in one of
 * them sets its dirty bit through onFieldChange. executeBindings then takes the pending bits,
 * re-reads only the affected fields and pushes text and visibility to the views. Text typed into
 * five of the views goes back through InverseBindingListeners into the matching ObservableField.
 * The button routes clicks through mCallback1 to onCaptureSmartAMCULocation.
 */
package dorvotec.smartamcu.lite.databinding;

import dorvotec.smartamcu.lite.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dorvotec.smartamcu.lite.generated.callback.OnClickListener;
import dorvotec.smartamcu.lite.ui.tab_location.TabLocationCaptureViewModel;

public class ActivityTabLocationCaptureBindingImpl extends ActivityTabLocationCaptureBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds views only through their binding tags. That yields
        // indices 0 to 9, which the private constructor casts one by one.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the society-name view's text changes: it reads the current text and stores it
        // in viewModel.TabSocietyName. If either the view model or that field is null, the edit is
        // dropped and nothing is stored. Setting the field fires this binding's slot 0
        // registration, which sets bit 0x1 and schedules a pass that writes the text back to the
        // same view.
        @Override
        public void onChange() {
            // new value for viewModel.TabSocietyName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.TabSocietyName
            androidx.databinding.ObservableField<String> viewModelTabSocietyName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.TabSocietyName != null
            boolean viewModelTabSocietyNameJavaLangObjectNull = false;
            // viewModel
            TabLocationCaptureViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTabSocietyName = viewModel.getTabSocietyName();

                viewModelTabSocietyNameJavaLangObjectNull = (viewModelTabSocietyName) != (null);
                if (viewModelTabSocietyNameJavaLangObjectNull) {




                    // The cast is a no-op on a String. set notifies every observer of the field,
                    // including this binding.
                    viewModelTabSocietyName.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Same flow for the society-code view (mboundView3), writing into TabSocietyCode and so
        // later setting dirty bit 0x40.
        @Override
        public void onChange() {
            // new value for viewModel.TabSocietyCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.TabSocietyCode != null
            boolean viewModelTabSocietyCodeJavaLangObjectNull = false;
            // viewModel.TabSocietyCode
            androidx.databinding.ObservableField<String> viewModelTabSocietyCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TabLocationCaptureViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTabSocietyCode = viewModel.getTabSocietyCode();

                viewModelTabSocietyCodeJavaLangObjectNull = (viewModelTabSocietyCode) != (null);
                if (viewModelTabSocietyCodeJavaLangObjectNull) {




                    viewModelTabSocietyCode.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Latitude text goes into CurrentLocationLat as the raw String. Nothing here parses it or
        // checks its range, so any typed text is stored as is.
        @Override
        public void onChange() {
            // new value for viewModel.CurrentLocationLat
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel.CurrentLocationLat != null
            boolean viewModelCurrentLocationLatJavaLangObjectNull = false;
            // viewModel.CurrentLocationLat
            androidx.databinding.ObservableField<String> viewModelCurrentLocationLat = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            TabLocationCaptureViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCurrentLocationLat = viewModel.getCurrentLocationLat();

                viewModelCurrentLocationLatJavaLangObjectNull = (viewModelCurrentLocationLat) != (null);
                if (viewModelCurrentLocationLatJavaLangObjectNull) {




                    viewModelCurrentLocationLat.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        // Longitude text goes into CurrentLocationLong with the same null handling. The resulting
        // change sets dirty bit 0x2.
        @Override
        public void onChange() {
            // new value for viewModel.CurrentLocationLong
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.CurrentLocationLong != null
            boolean viewModelCurrentLocationLongJavaLangObjectNull = false;
            // viewModel.CurrentLocationLong
            androidx.databinding.ObservableField<String> viewModelCurrentLocationLong = null;
            // viewModel
            TabLocationCaptureViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCurrentLocationLong = viewModel.getCurrentLocationLong();

                viewModelCurrentLocationLongJavaLangObjectNull = (viewModelCurrentLocationLong) != (null);
                if (viewModelCurrentLocationLongJavaLangObjectNull) {




                    viewModelCurrentLocationLong.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        // Search-state text goes into CurrentSearchState. executeBindings also writes this view
        // from the same field, so both directions share one ObservableField.
        @Override
        public void onChange() {
            // new value for viewModel.CurrentSearchState
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // viewModel.CurrentSearchState
            androidx.databinding.ObservableField<String> viewModelCurrentSearchState = null;
            // viewModel.CurrentSearchState != null
            boolean viewModelCurrentSearchStateJavaLangObjectNull = false;
            // viewModel
            TabLocationCaptureViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCurrentSearchState = viewModel.getCurrentSearchState();

                viewModelCurrentSearchStateJavaLangObjectNull = (viewModelCurrentSearchState) != (null);
                if (viewModelCurrentSearchStateJavaLangObjectNull) {




                    viewModelCurrentSearchState.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Starts at -1, with all bits set, so a rebind counts as pending until the constructor's
     * invalidateAll replaces this with the real starting mask.
     */
    private long mDirtyFlags = -1;

    public ActivityTabLocationCaptureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten views are mapped, at indices 0 to 9. Index 0 (the root LinearLayout) and index 8
        // (the ProgressBar) are passed up to the parent class; the rest are held here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTabLocationCaptureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local slots. It must match cases 0 to 6 in onFieldChange
        // and the updateRegistration slots used in executeBindings.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[8]
            );
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        // Clearing each tag removes the marker that mapBindings used to find the view, so the tag
        // no longer carries binding data.
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.orgContainer.setTag(null);
        this.otpProgressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Must come after mCallback1 is created, because the first executeBindings attaches that
        // listener to the button. The listener reports source id 1 back to
        // _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 256 is 0x100, the full-invalidation bit. Every mask tested in executeBindings
                // includes it, so all seven fields are re-read and the one-time watcher and click
                // setup runs. Example: 0x100 & 0x181 = 0x100, which is nonzero, so the
                // TabSocietyName block executes.
                mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TabLocationCaptureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TabLocationCaptureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every field mask (0x181, 0x182, 0x184 and so on). A new view model
            // therefore re-reads all seven fields and moves their registrations to the new object.
            // It does not set 0x100, so the watchers and the click listener are not attached
            // again.
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding hear that the viewModel property changed before the rebind is
        // requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Each case sets
        // the dirty bit 1 << slot; for example slot 4, CurrentLocationLat, sets 0x10. A true
        // result asks the caller to schedule a rebind. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTabSocietyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentLocationLong((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentSearchState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsLocationCaptured((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentLocationLat((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsScanningOverBluetooth((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelTabSocietyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTabSocietyName(androidx.databinding.ObservableField<java.lang.String> ViewModelTabSocietyName, int fieldId) {
        // ObservableField.set and ObservableBoolean.set report their change under BR._all. Any
        // other property id is ignored and returns false, so no rebind is queued.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentLocationLong(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentLocationLong, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentSearchState(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentSearchState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the card's visibility (mboundView1) as well as the IsLocationCaptured
     * registration.
     */
    private boolean onChangeViewModelIsLocationCaptured(androidx.databinding.ObservableBoolean ViewModelIsLocationCaptured, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentLocationLat(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentLocationLat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 controls two views at once: the status text at index 7 and the progress bar.
     */
    private boolean onChangeViewModelIsScanningOverBluetooth(androidx.databinding.ObservableBoolean ViewModelIsScanningOverBluetooth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabSocietyCode(androidx.databinding.ObservableField<java.lang.String> ViewModelTabSocietyCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under one lock means changes that arrive while views are
        // being updated set fresh bits. Those bits lead to another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTabSocietyNameGet = null;
        java.lang.String viewModelCurrentLocationLongGet = null;
        java.lang.String viewModelCurrentLocationLatGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentSearchState = null;
        java.lang.String viewModelTabSocietyCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentLocationLong = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTabSocietyName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentLocationLat = null;
        java.lang.String viewModelCurrentSearchStateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTabSocietyCode = null;
        int viewModelIsScanningOverBluetoothViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelIsLocationCaptured = null;
        int viewModelIsLocationCapturedViewVISIBLEViewGONE = 0;
        boolean viewModelIsLocationCapturedGet = false;
        TabLocationCaptureViewModel viewModel = mViewModel;
        boolean viewModelIsScanningOverBluetoothGet = false;
        androidx.databinding.ObservableBoolean viewModelIsScanningOverBluetooth = null;

        // 0x1ff covers bits 0 to 8, which are every source that needs a fresh read. Bits above 8
        // are set only inside this method.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each block tests its own field bit together with 0x180, meaning the view model was
            // replaced or everything was invalidated. For example, 0x181 = 0x100 | 0x80 | 0x1 for
            // TabSocietyName.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.TabSocietyName
                        viewModelTabSocietyName = viewModel.getTabSocietyName();
                    }
                    // Runs even when the field is null, so a registration left on slot 0 from an
                    // earlier view model is dropped. The view then shows null text.
                    updateRegistration(0, viewModelTabSocietyName);


                    if (viewModelTabSocietyName != null) {
                        // read viewModel.TabSocietyName.get()
                        viewModelTabSocietyNameGet = viewModelTabSocietyName.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.CurrentLocationLong
                        viewModelCurrentLocationLong = viewModel.getCurrentLocationLong();
                    }
                    updateRegistration(1, viewModelCurrentLocationLong);


                    if (viewModelCurrentLocationLong != null) {
                        // read viewModel.CurrentLocationLong.get()
                        viewModelCurrentLocationLongGet = viewModelCurrentLocationLong.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.CurrentSearchState
                        viewModelCurrentSearchState = viewModel.getCurrentSearchState();
                    }
                    updateRegistration(2, viewModelCurrentSearchState);


                    if (viewModelCurrentSearchState != null) {
                        // read viewModel.CurrentSearchState.get()
                        viewModelCurrentSearchStateGet = viewModelCurrentSearchState.get();
                    }
            }
            // A missing view model or field leaves the boolean false, so the card is hidden with
            // GONE instead of keeping its last state.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.IsLocationCaptured
                        viewModelIsLocationCaptured = viewModel.getIsLocationCaptured();
                    }
                    updateRegistration(3, viewModelIsLocationCaptured);


                    if (viewModelIsLocationCaptured != null) {
                        // read viewModel.IsLocationCaptured.get()
                        viewModelIsLocationCapturedGet = viewModelIsLocationCaptured.get();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelIsLocationCapturedGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.IsLocationCaptured.get() ? View.VISIBLE : View.GONE
                    viewModelIsLocationCapturedViewVISIBLEViewGONE = ((viewModelIsLocationCapturedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.CurrentLocationLat
                        viewModelCurrentLocationLat = viewModel.getCurrentLocationLat();
                    }
                    updateRegistration(4, viewModelCurrentLocationLat);


                    if (viewModelCurrentLocationLat != null) {
                        // read viewModel.CurrentLocationLat.get()
                        viewModelCurrentLocationLatGet = viewModelCurrentLocationLat.get();
                    }
            }
            // Here false maps to INVISIBLE rather than GONE, so the status text and progress bar
            // keep their layout space while no scan is running.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.IsScanningOverBluetooth
                        viewModelIsScanningOverBluetooth = viewModel.getIsScanningOverBluetooth();
                    }
                    updateRegistration(5, viewModelIsScanningOverBluetooth);


                    if (viewModelIsScanningOverBluetooth != null) {
                        // read viewModel.IsScanningOverBluetooth.get()
                        viewModelIsScanningOverBluetoothGet = viewModelIsScanningOverBluetooth.get();
                    }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelIsScanningOverBluetoothGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.IsScanningOverBluetooth.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsScanningOverBluetoothViewVISIBLEViewINVISIBLE = ((viewModelIsScanningOverBluetoothGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.TabSocietyCode
                        viewModelTabSocietyCode = viewModel.getTabSocietyCode();
                    }
                    updateRegistration(6, viewModelTabSocietyCode);


                    if (viewModelTabSocietyCode != null) {
                        // read viewModel.TabSocietyCode.get()
                        viewModelTabSocietyCodeGet = viewModelTabSocietyCode.get();
                    }
            }
        }
        // The writes below test the same masks as the reads above, so a view changes only when its
        // source was re-read in this pass.
        if ((dirtyFlags & 0x188L) != 0) {

            this.mboundView1.setVisibility(viewModelIsLocationCapturedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelTabSocietyNameGet);
        }
        // The text watchers and the button's click listener are attached only when 0x100 is set,
        // which happens through the constructor's invalidateAll. A view model change alone does
        // not attach them again.
        if ((dirtyFlags & 0x100L) != 0) {

            // The before, on and after text callbacks are null and only the inverse listener is
            // installed. Every text change to this view, including one made by setText above,
            // therefore goes back into the model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
            this.mboundView6.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, null, null, null, mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelTabSocietyCodeGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelCurrentLocationLatGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelCurrentLocationLongGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Both views take one visibility value computed from IsScanningOverBluetooth, so they
            // always appear and disappear together.
            this.mboundView7.setVisibility(viewModelIsScanningOverBluetoothViewVISIBLEViewINVISIBLE);
            this.otpProgressBar.setVisibility(viewModelIsScanningOverBluetoothViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // CurrentSearchState is shown here and is also edited through the watcher on this same
            // view.
            TextViewBindingAdapter.setText(this.mboundView9, viewModelCurrentSearchStateGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        TabLocationCaptureViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because the button is the only callback, with id 1. A click with
        // no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCaptureSmartAMCULocation();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.TabSocietyName
        flag 1 (0x2L): viewModel.CurrentLocationLong
        flag 2 (0x4L): viewModel.CurrentSearchState
        flag 3 (0x8L): viewModel.IsLocationCaptured
        flag 4 (0x10L): viewModel.CurrentLocationLat
        flag 5 (0x20L): viewModel.IsScanningOverBluetooth
        flag 6 (0x40L): viewModel.TabSocietyCode
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.IsLocationCaptured.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.IsLocationCaptured.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.IsScanningOverBluetooth.get() ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): viewModel.IsScanningOverBluetooth.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
