/*
 * Drives the visibility of four views in a speaker item from four nullable Boolean variables. Each
 * setter stores its value, sets one dirty bit under the instance lock, notifies observers and asks
 * for a rebind. executeBindings later takes and clears all dirty bits in one locked step and
 * updates only the views whose own bit, or the all-views bit 0x10, is set. The constructor ends
 * with invalidateAll so the first pass sets every view, and a null variable counts as false.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class ItemSpeackerBindingImpl extends ItemSpeackerBinding {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, for the views that are found by id rather than
     * by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id-found views take slots 5 to 8, after the five tagged views in slots 0 to 4, and
        // fill the 9-slot array built by the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_personality, 5);
        sViewsWithIds.put(R.id.img_personality, 6);
        sViewsWithIds.put(R.id.iv_connecting, 7);
        sViewsWithIds.put(R.id.tv_connecting, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;

    public ItemSpeackerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 9-element array from the tags and from
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSpeackerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (jp.jaldavel.app.player.ui.widget.CircleView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views, once each view is held in a
        // field.
        this.ivMute.setTag(null);
        this.layoutAvatar.setTag(null);
        // The Group in slot 2 has no field in the base class, so this class keeps it; its
        // visibility follows badNetwork.
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.speakingCircular.setTag(null);
        this.txtName.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds it.
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with the single 0x10 bit and
        // schedules the first pass, which then sets all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone matches every mask in executeBindings (0x11,
                // 0x12, 0x14, 0x18), so each view is refreshed even though no variable bit is set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a variable bit or the all-views bit, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by numeric id to its typed setter: 36 goes to mute, 30 to isSpeaking, 22 to
     * isHideName and 4 to badNetwork. Any other id changes nothing and returns false. A value that
     * is not a Boolean fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setMute((java.lang.Boolean) variable);
        }
        else if (30 == variableId) {
            setIsSpeaking((java.lang.Boolean) variable);
        }
        else if (22 == variableId) {
            setIsHideName((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setBadNetwork((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 and schedules a rebind. Several calls before the pass only set the same bit
     * again, so only the last value is drawn.
     */
    public void setMute(@Nullable java.lang.Boolean Mute) {
        this.mMute = Mute;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sends the same id 36 that setVariable maps to mute, so observers of that id learn of the
        // change.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Same pattern as setMute, with bit 0x2 and id 30.
     */
    public void setIsSpeaking(@Nullable java.lang.Boolean IsSpeaking) {
        this.mIsSpeaking = IsSpeaking;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Same pattern as setMute, with bit 0x4 and id 22.
     */
    public void setIsHideName(@Nullable java.lang.Boolean IsHideName) {
        this.mIsHideName = IsHideName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Same pattern as setMute, with bit 0x8 and id 4.
     */
    public void setBadNetwork(@Nullable java.lang.Boolean BadNetwork) {
        this.mBadNetwork = BadNetwork;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter that runs during this pass sets
        // fresh bits and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies each field once so every view in this pass uses one consistent value.
        java.lang.Boolean mute = mMute;
        java.lang.Boolean isSpeaking = mIsSpeaking;
        java.lang.Boolean isHideName = mIsHideName;
        java.lang.Boolean badNetwork = mBadNetwork;
        boolean safeUnboxMute = false;
        boolean safeUnboxIsSpeaking = false;
        boolean safeUnboxIsHideName = false;
        boolean safeUnboxBadNetwork = false;
        int ivMuteVisibility = 0;
        int speakingCircularVisibility = 0;
        int txtNameVisibility = 0;
        int mboundView2Visibility = 0;

        // Mask 0x11 is mute's bit or the all-views bit. For example, after only setMute(true) the
        // flags are 0x1: this block runs, ivMute becomes VISIBLE, and the 0x12, 0x14 and 0x18
        // blocks are skipped.
        if ((dirtyFlags & 0x11L) != 0) {
                // safeUnbox turns null into false, so a null mute hides the icon as INVISIBLE,
                // which keeps its space in the layout.
                safeUnboxMute = ViewDataBinding.safeUnbox(mute);
            if((dirtyFlags & 0x11L) != 0) {
                if(safeUnboxMute) {
                        // The bits from 0x20 to 0x1000 only record, in this local copy, which side
                        // of each choice was taken; the view writes below test the low masks
                        // alone.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // mute ? View.VISIBLE : View.INVISIBLE
                ivMuteVisibility = (safeUnboxMute) ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x12L) != 0) {
                safeUnboxIsSpeaking = ViewDataBinding.safeUnbox(isSpeaking);
            if((dirtyFlags & 0x12L) != 0) {
                if(safeUnboxIsSpeaking) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // isSpeaking ? View.VISIBLE : View.INVISIBLE
                speakingCircularVisibility = (safeUnboxIsSpeaking) ? View.VISIBLE : View.INVISIBLE;
        }
        // A true isHideName removes the name with GONE; null or false shows it.
        if ((dirtyFlags & 0x14L) != 0) {
                safeUnboxIsHideName = ViewDataBinding.safeUnbox(isHideName);
            if((dirtyFlags & 0x14L) != 0) {
                if(safeUnboxIsHideName) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // isHideName ? View.GONE : View.VISIBLE
                txtNameVisibility = (safeUnboxIsHideName) ? View.GONE : View.VISIBLE;
        }
        // Shows the Group only when badNetwork is true. Null or false uses GONE, so the hidden
        // Group takes no space.
        if ((dirtyFlags & 0x18L) != 0) {
                safeUnboxBadNetwork = ViewDataBinding.safeUnbox(badNetwork);
            if((dirtyFlags & 0x18L) != 0) {
                if(safeUnboxBadNetwork) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // badNetwork ? View.VISIBLE : View.GONE
                mboundView2Visibility = (safeUnboxBadNetwork) ? View.VISIBLE : View.GONE;
        }
        // Each view is written only when its own mask matches, so a variable that has not changed
        // leaves its view's visibility as it was.
        if ((dirtyFlags & 0x11L) != 0) {
            this.ivMute.setVisibility(ivMuteVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.speakingCircular.setVisibility(speakingCircularVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.txtName.setVisibility(txtNameVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mute
        flag 1 (0x2L): isSpeaking
        flag 2 (0x4L): isHideName
        flag 3 (0x8L): badNetwork
        flag 4 (0x10L): null
        flag 5 (0x20L): android.view.View.INVISIBLE
        flag 6 (0x40L): android.view.View.VISIBLE
        flag 7 (0x80L): android.view.View.GONE
        flag 8 (0x100L): android.view.View.VISIBLE
        flag 9 (0x200L): android.view.View.INVISIBLE
        flag 10 (0x400L): android.view.View.VISIBLE
        flag 11 (0x800L): android.view.View.VISIBLE
        flag 12 (0x1000L): android.view.View.GONE
    flag mapping end*/
}
