/*
 * Binds a Notice to a timeline notification row built on a ConstraintLayout: the message text goes
 * to tvTimeline and the published string goes to tvDate through bindDateFromString. The public
 * constructor maps the inflated view tree into a ten-slot array. The private constructor then
 * hands the typed views to the base class and queues a full rebind. setNotice marks the row dirty
 * and schedules a rebind, and executeBindings later takes and clears the dirty flags and pushes
 * values into the two text views, with mDirtyFlags as the shared state guarded by synchronizing on
 * this.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class ItemTimelinePgcNotificationBindingImpl extends ItemTimelinePgcNotificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout IDs to bindings-array slots for the views that have no binding expression; slots
     * 1 and 2 are found through the layout's binding tags, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_pgc_channel, 3);
        sViewsWithIds.put(R.id.space_premium, 4);
        sViewsWithIds.put(R.id.img_premium, 5);
        sViewsWithIds.put(R.id.img_like, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.tv_comment, 8);
        sViewsWithIds.put(R.id.ic_arrow_right, 9);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTimelinePgcNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the root plus the nine child views handed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemTimelinePgcNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.Space) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags the layout used to locate these views during mapping, so those view tags
        // are free afterwards.
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvTimeline.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag so the first executeBindings fills both text views even before
        // any Notice is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so a pending notice bit is replaced by the full flag;
            // executeBindings tests both bits together, so the outcome is the same.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the Notice variable id is recognised; any other id returns false so the caller
        // knows this layout has no such variable.
        if (39 == variableId) {
            setNotice((jp.jaldavel.app.player.model.Notice) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotice(jp.jaldavel.app.player.model.Notice Notice) {
        this.mNotice = Notice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable matches.
        notifyPropertyChanged(39);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jaldavel.app.player.model.Notice notice = mNotice;
        java.lang.String noticeMessage = null;
        java.lang.String noticePublished = null;
        // Nonzero when either bit is set: a fresh binding holds 0x2 and setNotice adds 0x1, so 0x3
        // & 0x3 = 3 and the row is rebound.
        long bindingRowCount = dirtyFlags & 0x3L;

        if (bindingRowCount != 0) {
            // A null Notice leaves both strings null, and those nulls are still passed on to the
            // date adapter and setText rather than skipping the update.
            if (notice != null) {
                noticeMessage = notice.getMessage();
                noticePublished = notice.getPublished();
            }
        }
        if (bindingRowCount != 0) {
            jp.jaldavel.app.core.utils.ViewBindingsKt.bindDateFromString(this.tvDate, noticePublished);
            TextViewBindingAdapter.setText(this.tvTimeline, noticeMessage);
        }
    }

    // dirty flags: 0x1 = notice changed, 0x2 = full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
