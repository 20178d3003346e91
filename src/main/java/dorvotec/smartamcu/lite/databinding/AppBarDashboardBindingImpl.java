/*
 * Binds the dashboard app bar to a HomeViewModel and forwards that model to the included
 * content_main_dashboard binding. The app bar is a coordinator layout that holds a toolbar and
 * that included layout. Setting the view model marks a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the object lock, then passes the model on
 * through setThirdViewModel. Invalidation, pending-binding checks and the lifecycle owner all
 * reach the included binding as well, so both refresh together.
 */
package dorvotec.smartamcu.lite.databinding;

import dorvotec.smartamcu.lite.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dorvotec.smartamcu.lite.R;

public class AppBarDashboardBindingImpl extends AppBarDashboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root, 1 the included layout, 2 the toolbar. The include
        // entry says the view in slot 0 holds content_main_dashboard, whose binding lands in slot
        // 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"content_main_dashboard"},
            new int[] {1},
            new int[] {R.layout.content_main_dashboard});
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar carries no binding expression, so it is found by id and stored in slot 2.
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public AppBarDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppBarDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the included binding, which onFieldChange sees as local
        // field id 0.
        super(bindingComponent, root, 1
            , (dorvotec.smartamcu.lite.databinding.ContentMainDashboardBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone forces executeBindings to push the view
                // model, since 0x4 falls inside its 0x6 mask.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its own setup runs on the same pass.
        contentMainDashboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (contentMainDashboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the secondaryViewModel id is accepted. Any other id returns false, so the caller
        // can tell the variable does not belong to this layout.
        if (BR.secondaryViewModel == variableId) {
            setSecondaryViewModel((dorvotec.smartamcu.lite.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSecondaryViewModel(@Nullable dorvotec.smartamcu.lite.ui.home.HomeViewModel SecondaryViewModel) {
        this.mSecondaryViewModel = SecondaryViewModel;
        synchronized(this) {
            // Bit 0x2 records a changed view model. The rebind scheduled next runs executeBindings
            // later, not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondaryViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle.
        contentMainDashboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding passed to the base constructor.
                return onChangeContentMainDashboard((dorvotec.smartamcu.lite.databinding.ContentMainDashboardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentMainDashboard(dorvotec.smartamcu.lite.databinding.ContentMainDashboardBinding ContentMainDashboard, int fieldId) {
        // Only a whole-object change of the included binding sets bit 0x1. Other field ids return
        // false and leave the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so changes made during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dorvotec.smartamcu.lite.ui.home.HomeViewModel secondaryViewModel = mSecondaryViewModel;
        // Mask 0x6 covers a view model change (0x2) and invalidateAll (0x4). For example, flags
        // 0x1 alone give 0x1 & 0x6 = 0, so the model is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.contentMainDashboard.setThirdViewModel(secondaryViewModel);
        }
        // Runs the included binding's pending work now, in this same pass, instead of waiting for
        // its own scheduled rebind.
        executeBindingsOn(contentMainDashboard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentMainDashboard
        flag 1 (0x2L): secondaryViewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
