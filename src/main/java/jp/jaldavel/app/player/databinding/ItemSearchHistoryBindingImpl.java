/*
 * Shows a search keyword in a history row. setKeyword, or setVariable with id 33, stores the
 * keyword, sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits
 * under a lock and, if bit 0x1 or the invalidate bit 0x2 is set, writes the keyword to txtKeyWord.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.jaldavel.app.player.R;

public class ItemSearchHistoryBindingImpl extends ItemSearchHistoryBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id, in slot 2; slots 0 and 1 are the container and keyword
        // text, whose tags the constructor clears.
        sViewsWithIds.put(R.id.divider, 2);
    }

    public ItemSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.itemContent.setTag(null);
        this.txtKeyWord.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than 33 returns false, and a value that is not a String fails the cast.
        if (33 == variableId) {
            setKeyword((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeyword(String Keyword) {
        this.mKeyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because a String has no observable fields, so only setKeyword or
        // invalidateAll change what is shown.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The keyword is read after the flags are taken, so a setKeyword racing with this pass
        // shows either now or on the pass its own bit requests.
        java.lang.String keyword = mKeyword;

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.txtKeyWord, keyword);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): keyword
        flag 1 (0x2L): null
    flag mapping end*/
}
