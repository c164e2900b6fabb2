// Stands in for androidx.databinding.ObservableInt of the data binding runtime
// (androidx.databinding:databinding-runtime, not served): an int whose callbacks hear of each
// set that changes it.
package androidx.databinding;

import java.io.Serializable;

public class ObservableInt extends BaseObservable implements Serializable {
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
