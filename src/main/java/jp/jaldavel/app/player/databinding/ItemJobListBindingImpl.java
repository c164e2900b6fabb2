/*
 * Binds a Job to the job list row. setJob stores the model, sets dirty bit 0x1 and requests a
 * rebind; executeBindings later takes and clears the flags under lock, reads the job name and
 * writes it into tvJob. The constructor maps three view slots and invalidates all, so a first pass
 * always runs.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class ItemJobListBindingImpl extends ItemJobListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ivCheck is found by id into slot 2; no expression is bound to it.
        sViewsWithIds.put(R.id.iv_check, 2);
    }
    // 0x1: job changed, 0x2: invalidate all
    private long mDirtyFlags = -1L;

    public ItemJobListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, tvJob at 1 through its binding tag, ivCheck at 2 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemJobListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.itemContent.setTag(null);
        // Only the tag-located views are cleared; ivCheck was found by id.
        this.tvJob.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone forces a full pass because executeBindings tests the 0x3 mask.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 32 is accepted; other ids return false and leave the binding untouched.
        if (32 == variableId) {
            setJob((jp.jaldavel.app.player.model.Job) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJob(jp.jaldavel.app.player.model.Job Job) {
        // The model is stored before the dirty bit, so the next pass reads the new job.
        this.mJob = Job;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setJob after this snapshot re-marks 0x1 and requests another pass, so the change
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jaldavel.app.player.model.Job job = mJob;
        java.lang.String jobName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null job, jobName stays null and tvJob's text is set to null.
                if (job != null) {
                    // read job.name
                    jobName = job.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvJob, jobName);
        }
    }
}
