// Stand-in for androidx.databinding.ObservableFloat (data binding runtime, not on Maven Central).
package androidx.databinding;

/** A float that tells its callbacks when it is set to another value. */
public class ObservableFloat extends BaseObservable {
    private float mValue;

    public ObservableFloat() {
    }

    public float get() {
        return mValue;
    }

    public void set(float value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
