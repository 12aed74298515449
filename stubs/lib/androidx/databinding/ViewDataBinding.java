/*
 * Stand-in for androidx.databinding.ViewDataBinding from the data-binding runtime: the base of the
 * hand-written binding classes, holding the root view and showing observable fields in views.
 */
package androidx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Runs show now, and again each time field changes. */
    protected static void observe(Observable field, Runnable show) {
        show.run();
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                show.run();
            }
        });
    }
}
