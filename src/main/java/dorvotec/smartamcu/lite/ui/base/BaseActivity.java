package dorvotec.smartamcu.lite.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel> extends AppCompatActivity {

    private T mViewDataBinding;
    private V mViewModel;

    /**
     * Override for to set binding variable
     *
     * @return variable id
     */
    protected abstract int getBindingVariable();

    /**
     * @return layout resource id
     */
    protected abstract int getLayoutId();

    /**
     * Override to provide the view model
     *
     * @return view model instance
     */
    protected abstract V getViewModel();

    /**
     * Perform dependency injection
     */
    private void performDependencyInjection() {
        dagger.android.AndroidInjection.inject(this);
    }

    protected T getViewDataBinding() {
        return mViewDataBinding;
    }

    /**
     * performs data binding related tasks.
     */
    private void performDataBinding() {
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // getViewModel is called only when no view model is held yet.
        this.mViewModel = mViewModel == null ? getViewModel() : mViewModel;
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        // Applies the bound view model now rather than on the next frame.
        mViewDataBinding.executePendingBindings();
    }

    /**
     * Does nothing when no view has focus. Any exception is passed to Timber.e and not rethrown.
     */
    public void hideKeyboard() {
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: injection runs before super.onCreate and binding runs after it. So
        // getViewModel is only called after injection and after the activity has been created.
        performDependencyInjection();
        super.onCreate(savedInstanceState);
        performDataBinding();
    }
}
