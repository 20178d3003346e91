/*
 * Implements the content_main_dashboard binding: it finds the layout's views and routes clicks on
 * six of them to HomeViewModel handlers. Each of six OnClickListener instances carries a source
 * id. _internalCallbackOnClick switches on that id, reads the current mThirdViewModel and calls
 * the matching handler, doing nothing when no model is set. executeBindings attaches the listeners
 * only when the invalidateAll bit is set. Setting a view model sets a different bit that
 * executeBindings ignores, because the handlers read the model at click time. No observable fields
 * are tracked, so onFieldChange never reports a change.
 */
package dorvotec.smartamcu.lite.databinding;

import dorvotec.smartamcu.lite.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.ui.home.HomeViewModel;

public class ContentMainDashboardBindingImpl extends ContentMainDashboardBinding implements dorvotec.smartamcu.lite.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is no include table.
        sIncludes = null;
        // Views with no binding expression are found by id and placed in slots 7 to 15. Slots 0 to
        // 6 hold the root and the six views that carry click bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.build_switch, 7);
        sViewsWithIds.put(R.id.debug, 8);
        sViewsWithIds.put(R.id.home_frag_container, 9);
        sViewsWithIds.put(R.id.release, 10);
        sViewsWithIds.put(R.id.marqueeTV, 11);
        sViewsWithIds.put(R.id.exactTimerTV, 12);
        sViewsWithIds.put(R.id.logo_ll, 13);
        sViewsWithIds.put(R.id.logo_iv, 14);
        sViewsWithIds.put(R.id.logo_text_tv, 15);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * A button with no id, reachable only through this binding, whose click calls
     * onStartUploadClick.
     */
    @NonNull
    private final Button mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Each mCallbackN is built with source id N - 1. For example, mCallback5 carries id 4, which
     * _internalCallbackOnClick maps to onCreateTestRecordClick.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    public ContentMainDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 through 15 from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ContentMainDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is watched.
        super(bindingComponent, root, 0
            , (Switch) bindings[7]
            , (Button) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (Button) bindings[4]
            , (LinearLayout) bindings[8]
            , (Button) bindings[2]
            , (AppCompatTextView) bindings[12]
            , (LinearLayout) bindings[9]
            , (AppCompatImageView) bindings[14]
            , (LinearLayout) bindings[13]
            , (AppCompatTextView) bindings[15]
            , (TextView) bindings[11]
            , (Button) bindings[3]
            , (RelativeLayout) bindings[10]
            );
        this.connectWifi.setTag(null);
        this.copyrightTv.setTag(null);
        this.createTestRecord.setTag(null);
        this.disconnectWifi.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.printConnectionDetails.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new dorvotec.smartamcu.lite.generated.callback.OnClickListener(this, 6);
        // These source ids must match the cases in _internalCallbackOnClick; swapping two would
        // send a button's click to another handler.
        mCallback5 = new dorvotec.smartamcu.lite.generated.callback.OnClickListener(this, 4);
        mCallback6 = new dorvotec.smartamcu.lite.generated.callback.OnClickListener(this, 5);
        mCallback3 = new dorvotec.smartamcu.lite.generated.callback.OnClickListener(this, 2);
        mCallback4 = new dorvotec.smartamcu.lite.generated.callback.OnClickListener(this, 3);
        mCallback2 = new dorvotec.smartamcu.lite.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits. 0x2 is the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only thirdViewModel is accepted; any other id returns false.
        if (BR.thirdViewModel == variableId) {
            setThirdViewModel((dorvotec.smartamcu.lite.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setThirdViewModel(@Nullable dorvotec.smartamcu.lite.ui.home.HomeViewModel ThirdViewModel) {
        this.mThirdViewModel = ThirdViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so this rebind attaches nothing. The new model
            // takes effect when a click handler next reads mThirdViewModel.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that thirdViewModel changed.
        notifyPropertyChanged(BR.thirdViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with zero local fields no change can arrive, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setter running at the same time leave its
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2. For example, flags 0x1 after setThirdViewModel give 0x1 &
        // 0x2 = 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.connectWifi.setOnClickListener(mCallback2);
            this.copyrightTv.setOnClickListener(mCallback7);
            this.createTestRecord.setOnClickListener(mCallback5);
            this.disconnectWifi.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback6);
            this.printConnectionDetails.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener that fired. An id outside 1 to 6 matches no case and
        // does nothing.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                HomeViewModel thirdViewModel = mThirdViewModel;
                // thirdViewModel != null
                boolean thirdViewModelJavaLangObjectNull = false;



                thirdViewModelJavaLangObjectNull = (thirdViewModel) != (null);
                if (thirdViewModelJavaLangObjectNull) {




                    // With no model set, the tap is dropped with no error.
                    thirdViewModel.onCopyrightTagClick();
                }
                break;
            }
            // Test-record button, mCallback5.
            case 4: {
                // localize variables for thread safety
                HomeViewModel thirdViewModel = mThirdViewModel;
                // thirdViewModel != null
                boolean thirdViewModelJavaLangObjectNull = false;



                thirdViewModelJavaLangObjectNull = (thirdViewModel) != (null);
                if (thirdViewModelJavaLangObjectNull) {




                    thirdViewModel.onCreateTestRecordClick();
                }
                break;
            }
            // The unnamed button in slot 5, mCallback6.
            case 5: {
                // localize variables for thread safety
                HomeViewModel thirdViewModel = mThirdViewModel;
                // thirdViewModel != null
                boolean thirdViewModelJavaLangObjectNull = false;



                thirdViewModelJavaLangObjectNull = (thirdViewModel) != (null);
                if (thirdViewModelJavaLangObjectNull) {




                    thirdViewModel.onStartUploadClick();
                }
                break;
            }
            // Disconnect button, mCallback3.
            case 2: {
                // localize variables for thread safety
                HomeViewModel thirdViewModel = mThirdViewModel;
                // thirdViewModel != null
                boolean thirdViewModelJavaLangObjectNull = false;



                thirdViewModelJavaLangObjectNull = (thirdViewModel) != (null);
                if (thirdViewModelJavaLangObjectNull) {




                    thirdViewModel.onTestWifiDisconnect();
                }
                break;
            }
            // Print-connection-details button, mCallback4.
            case 3: {
                // localize variables for thread safety
                HomeViewModel thirdViewModel = mThirdViewModel;
                // thirdViewModel != null
                boolean thirdViewModelJavaLangObjectNull = false;



                thirdViewModelJavaLangObjectNull = (thirdViewModel) != (null);
                if (thirdViewModelJavaLangObjectNull) {




                    thirdViewModel.onPrintConnectionInformation();
                }
                break;
            }
            // Connect button, mCallback2.
            case 1: {
                // localize variables for thread safety
                HomeViewModel thirdViewModel = mThirdViewModel;
                // thirdViewModel != null
                boolean thirdViewModelJavaLangObjectNull = false;



                thirdViewModelJavaLangObjectNull = (thirdViewModel) != (null);
                if (thirdViewModelJavaLangObjectNull) {




                    thirdViewModel.onTestWifiConnect();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
