/*
 * Base ViewModel that holds its navigator only through a weak reference and owns a
 * CompositeDisposable that is disposed when the ViewModel is cleared.
 */
package dorvotec.smartamcu.lite.ui.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

public abstract class BaseViewModel<N> extends ViewModel {

    private WeakReference<N> mNavigator;

    private CompositeDisposable mCompositeDisposable;

    public BaseViewModel() {
        this.mCompositeDisposable = new CompositeDisposable();
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    /**
     * Throws NullPointerException before setNavigator is first called, and returns null once the
     * navigator has been garbage collected.
     */
    public N getNavigator() {
        return mNavigator.get();
    }

    public void setNavigator(N navigator) {
        this.mNavigator = new WeakReference<>(navigator);
    }

    @Override
    protected void onCleared() {
        // A disposed CompositeDisposable disposes anything added to it later, so subscriptions
        // added after this point end at once.
        mCompositeDisposable.dispose();
        super.onCleared();
    }
}
