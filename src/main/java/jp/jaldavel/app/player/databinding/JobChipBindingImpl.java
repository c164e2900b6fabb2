/*
 * Binds a Job's name into the single Material Chip at the root of job_chip. setJob stores the Job,
 * sets dirty bit 0x1 and requests a rebind, while the constructor's invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the flags under the object lock and, if either bit is
 * set, writes job.getName() into the chip, or null when no Job is set. Every read and write of
 * mDirtyFlags sits inside synchronized(this), so flag updates and the take-and-clear in
 * executeBindings do not interleave.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.model.Job;

public class JobChipBindingImpl extends JobChipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView0;

    public JobChipBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array with one slot, and slot 0 is the root Chip, because
        // sViewsWithIds is null and no other view is mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private JobChipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (com.google.android.material.chip.Chip) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to its root view, and invalidateAll then queues the first
        // binding pass so the chip text is set even before any Job arrives.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough to force a full pass, because executeBindings tests the
                // mask 0x3, which covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 32 is accepted; any other id returns false, which tells the caller this
        // binding has no such variable.
        if (32 == variableId) {
            setJob((Job) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJob(@Nullable Job Job) {
        this.mJob = Job;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 32 that setVariable accepts, then schedules
        // executeBindings; the chip text does not change until that pass runs.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step means a setJob that arrives during
            // this pass sets 0x1 again and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String jobName = null;
        jp.jaldavel.app.player.model.Job job = mJob;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: setJob(null) leaves the flags at 0x1, so 0x1 & 0x3 is nonzero and the
                // chip text is set to null.
                if (job != null) {
                    // read job.name
                    jobName = job.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, jobName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): job
        flag 1 (0x2L): null
    flag mapping end*/
}
