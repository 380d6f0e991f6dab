// Stand-in for androidx.databinding.ObservableInt (data binding runtime, not on Maven Central).
package androidx.databinding;

/** A int that tells its callbacks when it is set to another value. */
public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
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
