/*
 * Stand-in for androidx.databinding.ObservableField from the data-binding runtime: a value that tells
 * its callbacks when it is set, or when one of the fields it depends on changes.
 */
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField(Observable... dependencies) {
        DependencyCallback.register(this, dependencies);
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
