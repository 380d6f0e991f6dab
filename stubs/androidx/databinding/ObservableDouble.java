// Stand-in for androidx.databinding.ObservableDouble (data binding runtime, not on Maven Central).
package androidx.databinding;

/** A double that tells its callbacks when it is set to another value. */
public class ObservableDouble extends BaseObservable {
    private double mValue;

    public ObservableDouble(double value) {
        mValue = value;
    }

    public double get() {
        return mValue;
    }

    public void set(double value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
