/*
 * Part of the data-binding runtime stand-in: makes a field depending on others notify its own
 * callbacks whenever one of them changes.
 */
package androidx.databinding;

final class DependencyCallback extends Observable.OnPropertyChangedCallback {
    private final BaseObservable mTarget;

    private DependencyCallback(BaseObservable target) {
        mTarget = target;
    }

    static void register(BaseObservable target, Observable... dependencies) {
        for (Observable dependency : dependencies) {
            dependency.addOnPropertyChangedCallback(new DependencyCallback(target));
        }
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        mTarget.notifyChange();
    }
}
