/*
 * Shows a hash tag's word in a suggestion row. setHashTag stores the tag, sets bit 0x1 and
 * requests a rebind. executeBindings copies and clears the flags under the lock, then writes the
 * word into tvHashTag whenever the tag bit or the full-rebind bit 0x2 is set. The constructor maps
 * the views and then calls invalidateAll, so the first pass always fills the text.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemSuggestHashTagBindingImpl extends ItemSuggestHashTagBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no bindings take slots 2 and 3. Slot 0 is the root container and slot
        // 1 the tag text, making four slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tv_hash, 2);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.divider, 3);
    }

    public ItemSuggestHashTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSuggestHashTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.itemContent.setTag(null);
        this.tvHashTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It falls inside the 0x3 mask, so a full invalidate
                // rewrites the text.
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
        // Only the id that setHashTag also passes to notifyPropertyChanged is accepted; any other
        // id returns false.
        if (18 == variableId) {
            setHashTag((jp.jaldavel.app.player.model.HashTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHashTag(@Nullable jp.jaldavel.app.player.model.HashTag HashTag) {
        this.mHashTag = HashTag;
        synchronized(this) {
            // ORing keeps a pending full-rebind bit set, so a full rebind still runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            // Copying and clearing under the lock means a setHashTag call made during the pass
            // schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.jaldavel.app.player.model.HashTag hashTag = mHashTag;
        java.lang.String hashTagWord = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null tag the word stays null, and tvHashTag is still set, with null text.
                if (hashTag != null) {
                    // read hashTag.word
                    hashTagWord = hashTag.getWord();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvHashTag, hashTagWord);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hashTag
        flag 1 (0x2L): null
    flag mapping end*/
}
