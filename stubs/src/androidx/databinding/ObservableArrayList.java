// Stands in for androidx.databinding.ObservableArrayList of the data binding runtime
// (androidx.databinding:databinding-runtime, not served): an ArrayList that tells its
// ObservableList callbacks (databinding-common) about the items it adds and removes.
package androidx.databinding;

import java.util.ArrayList;

/**
 * In this stub only add(T), the two remove methods and clear tell the callbacks; add at an index,
 * addAll, set and removeRange change the list without notice, unlike the data binding runtime,
 * whose ObservableArrayList reports those inserted, changed or removed ranges too.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private final transient ArrayList<ObservableList.OnListChangedCallback> mCallbacks =
            new ArrayList<>();

    @Override
    public void addOnListChangedCallback(
            ObservableList.OnListChangedCallback<? extends ObservableList<T>> callback) {
        synchronized (mCallbacks) {
            mCallbacks.add(callback);
        }
    }

    @Override
    public void removeOnListChangedCallback(
            ObservableList.OnListChangedCallback<? extends ObservableList<T>> callback) {
        synchronized (mCallbacks) {
            mCallbacks.remove(callback);
        }
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        notifyInserted(size() - 1, 1);
        return true;
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        notifyRemoved(index, 1);
        return removed;
    }

    @Override
    public boolean remove(Object object) {
        int index = indexOf(object);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public void clear() {
        int oldSize = size();
        super.clear();
        if (oldSize != 0) {
            notifyRemoved(0, oldSize);
        }
    }

    private ArrayList<ObservableList.OnListChangedCallback> callbacks() {
        synchronized (mCallbacks) {
            return new ArrayList<>(mCallbacks);
        }
    }

    @SuppressWarnings("unchecked")
    private void notifyInserted(int start, int count) {
        for (ObservableList.OnListChangedCallback callback : callbacks()) {
            callback.onItemRangeInserted(this, start, count);
        }
    }

    @SuppressWarnings("unchecked")
    private void notifyRemoved(int start, int count) {
        for (ObservableList.OnListChangedCallback callback : callbacks()) {
            callback.onItemRangeRemoved(this, start, count);
        }
    }
}
