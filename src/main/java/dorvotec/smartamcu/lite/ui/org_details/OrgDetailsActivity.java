/*
 * Shows the organisation details saved on the device, read only. The base activity gets its view
 * model through getViewModel, which builds it from the injected factory and stores it in
 * orgViewModel. onCreate then calls init, which sets up the action bar, binds that view model to
 * the layout and asks it to load the details. orgViewModel is assigned only inside getViewModel,
 * so init relies on that call having happened first.
 */
package dorvotec.smartamcu.lite.ui.org_details;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import com.fasterxml.jackson.databind.ObjectMapper;

import dorvotec.smartamcu.lite.BR;
import dorvotec.smartamcu.lite.R;
import dorvotec.smartamcu.lite.data.DataManager;
import dorvotec.smartamcu.lite.databinding.ActivityOrgDetailsBinding;
import dorvotec.smartamcu.lite.ui.ViewModelFactory;
import dorvotec.smartamcu.lite.ui.base.BaseActivity;

import timber.log.Timber;

public class OrgDetailsActivity extends BaseActivity<ActivityOrgDetailsBinding, OrgViewModel> implements OrgDetailsNavigator {

    /**
     * These three fields are package-private so that OrgDetailsActivity_MembersInjector can assign
     * them directly.
     */
    ViewModelFactory factory;
    DataManager dataManager;
    ObjectMapper objectMapper;
    private OrgViewModel orgViewModel;

    private void init() {
        ActionBar supportActionBar = getSupportActionBar();
        // Without an action bar, init returns at this point, so the view model is neither bound to
        // the layout nor asked to load anything.
        if (supportActionBar == null) {
            Timber.e("supportActionBar is null.");
            return;
        }
        supportActionBar.setTitle(getString(R.string.organisation_page_title));
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeAsUpIndicator(R.drawable.back);
        getViewDataBinding().setViewModel(orgViewModel);
        orgViewModel.displayOrgDetails();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in init; pressing it finishes this activity
        // and returns to whatever screen lies below it in the back stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public OrgViewModel getViewModel() {
        // ViewModelProvider returns the same OrgViewModel for this activity across configuration
        // changes and creates it through factory only the first time.
        orgViewModel = new ViewModelProvider(this, factory).get(OrgViewModel.class);
        return orgViewModel;
    }

    @Override
    public int getBindingVariable() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_org_details;
    }
}
