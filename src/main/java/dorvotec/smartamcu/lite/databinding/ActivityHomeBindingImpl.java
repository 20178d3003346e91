/*
 * Concrete binding for activity_home. The constructor maps the layout into three slots (0 the
 * drawer root, 1 the included app bar, 2 the nav view), passes them to the base and calls
 * invalidateAll. setViewModel and invalidateAll set bits in mDirtyFlags under the object lock.
 * executeBindings takes and clears those bits, forwards the view model to the app bar binding on
 * bit 0x2 or 0x4, and then runs that binding. The app bar binding reports its changes as local
 * field 0.
 */
package dorvotec.smartamcu.lite.databinding;

import dorvotec.smartamcu.lite.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dorvotec.smartamcu.lite.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in all: the include named app_bar_dashboard sits in the root (slot 0), and
        // its binding goes to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_dashboard"},
            new int[] {1},
            new int[] {R.layout.app_bar_dashboard});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
    }
    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the app bar binding, which onFieldChange watches as field 0.
        super(bindingComponent, root, 1
            , (dorvotec.smartamcu.lite.databinding.AppBarDashboardBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            );
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings forward the view model and bind the app bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed; 0x4 alone already passes the 0x6 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so it re-runs its own bindings on the next
        // pass.
        appBarDashboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings of the app bar count as this binding's own.
        if (appBarDashboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is known here; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((dorvotec.smartamcu.lite.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable dorvotec.smartamcu.lite.ui.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the app bar binding observes LiveData with the same owner.
        appBarDashboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarDashboard((dorvotec.smartamcu.lite.databinding.AppBarDashboardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarDashboard(dorvotec.smartamcu.lite.databinding.AppBarDashboardBinding AppBarDashboard, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id reports no
        // change.
        if (fieldId == dorvotec.smartamcu.lite.BR._all) {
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
            // Copying and clearing under the lock means a bit set while bindings run is kept for
            // the next pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        dorvotec.smartamcu.lite.ui.home.HomeViewModel viewModel = mViewModel;
        // A new view model (0x2) or a full invalidation (0x4) hands it on to the app bar, which
        // hands it on to content_main_dashboard in turn.
        if ((dirtyFlags & 0x6L) != 0) {

            this.appBarDashboard.setSecondaryViewModel(viewModel);
        }
        // Runs the app bar's pending bindings in this pass, whatever the flags were.
        executeBindingsOn(appBarDashboard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarDashboard
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
