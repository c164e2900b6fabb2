/*
 * Concrete binding for the date picker dialog. The public constructor fills a four-slot array from
 * the inflated tree with mapBindings, and the private one passes the three named views to the
 * parent and keeps the ConstraintLayout root. The layout binds no variables, so a bind pass only
 * clears the dirty flag. The binding still follows the usual cycle of invalidate, schedule and
 * execute.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.jaldavel.app.player.R;

public class DatePickerDialogSpinnerBindingImpl extends DatePickerDialogSpinnerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order here is picker 1, cancel 2 and OK 3; the constructor below reads them back by
        // these numbers.
        sViewsWithIds.put(R.id.dialog_date_datePicker, 1);
        sViewsWithIds.put(R.id.btn_cancel_dialog, 2);
        sViewsWithIds.put(R.id.btn_ok_dialog, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * 0x1 while a bind is pending and 0 after it; it is always accessed under the instance lock.
     */
    private long mDirtyFlags;

    public DatePickerDialogSpinnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root plus the three views listed in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DatePickerDialogSpinnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices are reordered to match the parent's parameters: bindings[2] is cancel,
        // bindings[3] is OK and bindings[1] is the picker.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.DatePicker) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the single dirty bit and asks the framework to run executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, including the initial -1, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind, since no view reads a variable.
            mDirtyFlags = 0;
        }
    }
}
