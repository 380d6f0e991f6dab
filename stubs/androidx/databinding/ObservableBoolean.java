// Stand-in for androidx.databinding.ObservableBoolean (data binding runtime, not on Maven Central).
package androidx.databinding;

/** A boolean that tells its callbacks when it is set to another value. */
public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
