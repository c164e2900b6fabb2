// Stands in for androidx.databinding.ObservableField of the data binding runtime
// (androidx.databinding:databinding-runtime, not served): a value whose callbacks hear of each
// set that changes it.
package androidx.databinding;

import java.io.Serializable;

public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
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
