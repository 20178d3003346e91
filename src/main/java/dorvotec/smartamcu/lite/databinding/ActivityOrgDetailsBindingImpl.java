/*
 * Binds an OrgViewModel to an organisation-details layout in both directions. Four text views show
 * the model's userType, orgCode, orgName and orgId observable strings, and the isDebug observable
 * boolean shows or hides the user-type view. Setting the model, or a change in any of its
 * observables, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock, re-reads only the affected observables, re-registers listeners
 * on them and writes the views. Text watchers installed on the first full bind feed each view's
 * edits back into the matching observable, which marks that field dirty again.
 */
package dorvotec.smartamcu.lite.databinding;

import dorvotec.smartamcu.lite.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import dorvotec.smartamcu.lite.ui.org_details.OrgViewModel;

/**
 * The superclass holds orgContainer, userTypeTv and mViewModel. This class keeps the other three
 * text views and all dirty-bit bookkeeping.
 */
public class ActivityOrgDetailsBindingImpl extends ActivityOrgDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because every view this binding touches is found by its binding
        // tag, not by id, so mapBindings needs no id table and no included layouts.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * mboundView2, mboundView3 and mboundView4 are tagged views without ids. executeBindings fills
     * them with orgId, orgCode and orgName respectively.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    /**
     * mapBindings walks root and collects the five tagged views into an array indexed by tag
     * number, which the private constructor then unpacks.
     */
    public ActivityOrgDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOrgDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 5 reserves one listener slot per observable: 0 userType, 1 orgName,
        // 2 orgCode, 3 orgId, 4 isDebug. These are the same ids used by updateRegistration in
        // executeBindings and by the switch in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Index 0 is the root container and index 1 the user-type view, both already passed to the
        // superclass. Indices 2 to 4 are kept here.
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        // Tags only served to locate views during mapBindings, so each is cleared once the view is
        // held in a field.
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.orgContainer.setTag(null);
        this.userTypeTv.setTag(null);
        // Stores this binding on the root view so that looking up the binding from that view
        // returns this instance.
        setRootTag(root);
        // Nothing from the model reaches the views until the scheduled executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the flag for expressions with no model dependency, here the four text
                // watchers. Every branch mask in executeBindings includes 0x40, so this also
                // forces all five observables to be re-read.
                mDirtyFlags = 0x40L;
        }
        // Schedules a deferred executeBindings rather than running it inline, so several changes
        // in a row can collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is set, including the gap between a setter call and the
            // scheduled rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false without touching state, so a
     * caller can tell the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of the viewModel variable
        if (BR.viewModel == variableId) {
            // A value that is not an OrgViewModel fails here with ClassCastException.
            setViewModel((OrgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrgViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x20 is in every observable's mask, so replacing the model re-reads all five
            // fields and moves the listeners to the new model's observables. With null, every slot
            // is unregistered, the texts become null and the user-type view becomes GONE.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a listener was registered under in executeBindings, and each
        // slot maps to one dirty bit; for example, slot 2 (orgCode) sets 0x4. A true result means
        // a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOrgName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOrgCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOrgId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsDebug((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserType(androidx.databinding.ObservableField<java.lang.String> ViewModelUserType, int fieldId) {
        // Only BR._all, the id reported when an observable's set() notifies, dirties the view. Any
        // other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrgName(androidx.databinding.ObservableField<java.lang.String> ViewModelOrgName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrgCode(androidx.databinding.ObservableField<java.lang.String> ViewModelOrgCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrgId(androidx.databinding.ObservableField<java.lang.String> ViewModelOrgId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches only the isDebug branch and the visibility write in executeBindings, never
     * any text.
     */
    private boolean onChangeViewModelIsDebug(androidx.databinding.ObservableBoolean ViewModelIsDebug, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and then cleared inside the lock, so a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals stay null or false when their branch is skipped. Each is written to a view only
        // under the same mask that filled it, so a default never overwrites a view that did not
        // change.
        java.lang.String viewModelUserTypeGet = null;
        java.lang.String viewModelOrgNameGet = null;
        java.lang.String viewModelOrgCodeGet = null;
        java.lang.String viewModelOrgIdGet = null;
        int viewModelIsDebugGetBoolean = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserType = null;
        androidx.databinding.ObservableBoolean viewModelIsDebug = null;
        boolean viewModelIsDebugGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrgName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrgCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrgId = null;
        OrgViewModel viewModel = mViewModel;

        // 0x7f covers flags 0 to 6, every input, so the whole read phase is skipped when none is
        // set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each mask is the field's own bit plus 0x20 (model) and 0x40 (invalidate); for
            // example, 0x61 = 0x1 | 0x20 | 0x40. Changing only orgName leaves 0x2, so only the
            // 0x62 branch runs and only mboundView4 is rewritten.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userType
                    viewModelUserType = viewModel.userType;
                }
                // Registration runs even with a null value, so a listener left on a previous
                // model's field is dropped. The slot number must match its case in onFieldChange.
                updateRegistration(0, viewModelUserType);
                if (viewModelUserType != null) {
                    // read viewModel.userType.get()
                    viewModelUserTypeGet = viewModelUserType.get();
                }
            }


            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.orgName
                    viewModelOrgName = viewModel.orgName;
                }
                updateRegistration(1, viewModelOrgName);
                if (viewModelOrgName != null) {
                    // read viewModel.orgName.get()
                    viewModelOrgNameGet = viewModelOrgName.get();
                }
            }


            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.orgCode
                    viewModelOrgCode = viewModel.orgCode;
                }
                updateRegistration(2, viewModelOrgCode);
                if (viewModelOrgCode != null) {
                    // read viewModel.orgCode.get()
                    viewModelOrgCodeGet = viewModelOrgCode.get();
                }
            }


            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.orgId
                    viewModelOrgId = viewModel.orgId;
                }
                updateRegistration(3, viewModelOrgId);
                if (viewModelOrgId != null) {
                    // read viewModel.orgId.get()
                    viewModelOrgIdGet = viewModelOrgId.get();
                }
            }


            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDebug
                    viewModelIsDebug = viewModel.isDebug;
                }
                updateRegistration(4, viewModelIsDebug);


                // A missing model or isDebug field reads as false. That maps to View.GONE, so the
                // user-type view is taken out of the layout, not just hidden.
                if (viewModelIsDebug != null) {
                    // read viewModel.isDebug.get()
                    viewModelIsDebugGet = viewModelIsDebug.get();
                }
            if((dirtyFlags & 0x70L) != 0) {
                if(viewModelIsDebugGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read viewModel.isDebug.get() ? View.VISIBLE : View.GONE
                viewModelIsDebugGetBoolean = ((viewModelIsDebugGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
    }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // The text writes below use the same masks as the reads, so each view is updated only
            // when its field, the model or a full invalidate changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOrgIdGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Watchers are attached only on a full invalidate, not on every rebind. The null
            // before, on and after callbacks leave only the inverse listener, which pushes edits
            // back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.userTypeTv, null, null, null, userTypeTvandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelOrgCodeGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOrgNameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userTypeTv, viewModelUserTypeGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Visibility is rewritten whenever isDebug or the model changed, independent of the
            // userType text.
            this.userTypeTv.setVisibility(viewModelIsDebugGetBoolean);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change in mboundView2 and stores its current text in
        // viewModel.orgId. When that field notifies, flag 0x8 is set and the view is rebound from
        // the model.
        @Override
        public void onChange() {
            // Inverse of viewModel.orgId.get()
            //         is viewModel.orgId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel
            OrgViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.orgId
            androidx.databinding.ObservableField<java.lang.String> viewModelOrgId = null;
            // viewModel.orgId != null
            boolean viewModelOrgIdJavaLangObjectNull = false;



            // With no model or no orgId field the edit is not stored, and the view keeps text the
            // model does not hold.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOrgId = viewModel.orgId;

                viewModelOrgIdJavaLangObjectNull = (viewModelOrgId) != (null);
                if (viewModelOrgIdJavaLangObjectNull) {




                    viewModelOrgId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        // Same round trip as the orgId listener, for mboundView3 and orgCode, whose change sets
        // flag 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.orgCode.get()
            //         is viewModel.orgCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.orgCode
            androidx.databinding.ObservableField<java.lang.String> viewModelOrgCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.orgCode != null
            boolean viewModelOrgCodeJavaLangObjectNull = false;
            // viewModel
            OrgViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOrgCode = viewModel.orgCode;

                viewModelOrgCodeJavaLangObjectNull = (viewModelOrgCode) != (null);
                if (viewModelOrgCodeJavaLangObjectNull) {




                    viewModelOrgCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for mboundView4 and orgName, whose change sets flag 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.orgName.get()
            //         is viewModel.orgName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            OrgViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.orgName != null
            boolean viewModelOrgNameJavaLangObjectNull = false;
            // viewModel.orgName
            androidx.databinding.ObservableField<java.lang.String> viewModelOrgName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOrgName = viewModel.orgName;

                viewModelOrgNameJavaLangObjectNull = (viewModelOrgName) != (null);
                if (viewModelOrgNameJavaLangObjectNull) {




                    viewModelOrgName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener userTypeTvandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for userTypeTv and userType, whose change sets flag 0x1. The watcher is
        // attached whether or not isDebug makes the view visible.
        @Override
        public void onChange() {
            // Inverse of viewModel.userType.get()
            //         is viewModel.userType.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(userTypeTv);
            // localize variables for thread safety
            // viewModel
            OrgViewModel viewModel = mViewModel;
            // viewModel.userType != null
            boolean viewModelUserTypeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userType
            androidx.databinding.ObservableField<java.lang.String> viewModelUserType = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserType = viewModel.userType;

                viewModelUserTypeJavaLangObjectNull = (viewModelUserType) != (null);
                if (viewModelUserTypeJavaLangObjectNull) {




                    viewModelUserType.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userType
        flag 1 (0x2L): viewModel.orgName
        flag 2 (0x4L): viewModel.orgCode
        flag 3 (0x8L): viewModel.orgId
        flag 4 (0x10L): viewModel.isDebug
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isDebug.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isDebug.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
