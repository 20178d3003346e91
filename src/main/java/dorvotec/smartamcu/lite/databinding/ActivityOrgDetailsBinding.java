/*
 * Describes the binding for the activity_org_details layout: two view references fixed at
 * construction, a nullable OrgViewModel that a concrete subclass stores through setViewModel, and
 * static factories. The overloads without a component fall back to the default component. All
 * factories hand R.layout.activity_org_details to ViewDataBinding, which builds the concrete
 * binding and returns it under this type.
 */
package dorvotec.smartamcu.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.ui.org_details.OrgViewModel;

public abstract class ActivityOrgDetailsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout orgContainer;
    @NonNull
    public final AppCompatTextView userTypeTv;

    protected OrgViewModel mViewModel;

    /**
     * The local field count goes to the base class to size its observable slots; the subclass
     * supplies the two views it found in the layout.
     */
    protected ActivityOrgDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout orgContainer, AppCompatTextView userTypeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orgContainer = orgContainer;
        this.userTypeTv = userTypeTv;
    }

    public abstract void setViewModel(@Nullable OrgViewModel viewModel);

    /**
     * Returns null until setViewModel has stored a model.
     */
    @Nullable
    public OrgViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityOrgDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads pass DataBindingUtil.getDefaultComponent() to the component-taking
        // versions.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrgDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrgDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrgDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityOrgDetailsBinding>inflateInternal(inflater, R.layout.activity_org_details, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityOrgDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy itself.
        return ViewDataBinding.<ActivityOrgDetailsBinding>inflateInternal(inflater, R.layout.activity_org_details, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityOrgDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this type, relying on the layout id to select this
        // binding.
        return (ActivityOrgDetailsBinding) ViewDataBinding.bind(component, view, R.layout.activity_org_details);
    }
}
