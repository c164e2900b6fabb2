/*
 * Fills a timeline notification row from a Notice: the published value goes to tvDate through
 * bindDateFromString, and the message goes into tvTimeline. setNotice stores the notice, sets bit
 * 0x1 and requests a rebind. executeBindings copies and clears the flags under the lock, then
 * updates both views when the notice bit or the full-rebind bit 0x2 is set. The constructor maps
 * fourteen slots and calls invalidateAll, so the first pass always runs.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemTimelineNotificationBindingImpl extends ItemTimelineNotificationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without bindings take slots 3 to 13. Slot 0 is the root, slot 1 tvTimeline and
        // slot 2 tvDate.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.img_channel, 3);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.img_avatar_channels, 4);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.img_second, 5);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.img_first, 6);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.img_second_premium, 7);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.space_premium, 8);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.img_premium, 9);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.img_like, 10);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.barrier, 11);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tv_comment, 12);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.ic_arrow_right, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTimelineNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemTimelineNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts route array slots to the parent's parameters; for example, slot 11 (the
        // barrier) goes first and slot 1 (tvTimeline) goes last. This order and the size 14 given
        // to mapBindings have to change together.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Space) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvTimeline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which lies inside the 0x3 mask, replacing the
                // initial all-ones value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setNotice also passes to notifyPropertyChanged; any other id
        // returns false.
        if (39 == variableId) {
            setNotice((jp.jaldavel.app.player.model.Notice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotice(@Nullable jp.jaldavel.app.player.model.Notice Notice) {
        this.mNotice = Notice;
        synchronized(this) {
            // ORed in so a pending full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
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
        // Copying and clearing under the lock means a setNotice call made during the pass
        // schedules another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jaldavel.app.player.model.Notice notice = mNotice;
        java.lang.String noticePublished = null;
        java.lang.String noticeMessage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null notice both strings stay null. They are still passed on, so the
                // update is not skipped.
                if (notice != null) {
                    // read notice.published
                    noticePublished = notice.getPublished();
                    // read notice.message
                    noticeMessage = notice.getMessage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            jp.jaldavel.app.core.utils.ViewBindingsKt.bindDateFromString(this.tvDate, noticePublished);
            TextViewBindingAdapter.setText(this.tvTimeline, noticeMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notice
        flag 1 (0x2L): null
    flag mapping end*/
}
