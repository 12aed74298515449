/*
 * Stand-in for androidx.databinding.ObservableInt from the data-binding runtime: an int that tells its
 * callbacks when it is set, or when one of the fields it depends on changes.
 */
package androidx.databinding;

public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt(int value) {
        mValue = value;
    }

    public ObservableInt(Observable... dependencies) {
        DependencyCallback.register(this, dependencies);
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
