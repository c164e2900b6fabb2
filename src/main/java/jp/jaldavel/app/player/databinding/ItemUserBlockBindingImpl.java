/*
 * Binds a User to a blocked-user row: its name goes to tvUsername, and its image together with the
 * value from getViewId go to loadAvatarUrl for the avatar. The unblock button gets no bound value
 * and is only mapped by ID. setUserBlock records the user, sets the user bit and schedules a
 * rebind, and executeBindings clears the dirty flags under the lock before applying both values.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.jaldavel.app.player.R;

public class ItemUserBlockBindingImpl extends ItemUserBlockBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2, the avatar and the username, come from the layout's binding tags; slot 0
        // is the root.
        sViewsWithIds.put(R.id.btn_unblock, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUserBlockBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root, avatar, username and the unblock button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemUserBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Accepts only the userBlock variable id, the same one sent by notifyPropertyChanged in
        // setUserBlock; any other id returns false.
        if (57 == variableId) {
            setUserBlock((jp.jaldavel.app.player.model.User) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserBlock(jp.jaldavel.app.player.model.User UserBlock) {
        this.mUserBlock = UserBlock;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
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
        java.lang.String userBlockUserImage = null;
        jp.jaldavel.app.player.model.User userBlock = mUserBlock;
        java.lang.String userBlockUserName = null;
        java.lang.String userBlockUserUserId = null;
        // Nonzero after setUserBlock (0x1) or invalidateAll (0x2); because the constructor calls
        // invalidateAll, the first executeBindings always applies values.
        long bindingRowCount = dirtyFlags & 0x3L;

        if (bindingRowCount != 0) {
            // Without a user, all three strings stay null and are still passed on, so
            // loadAvatarUrl receives a null image and a null id.
            if (userBlock != null) {
                userBlockUserUserId = userBlock.getViewId();
                userBlockUserName = userBlock.getName();
                userBlockUserImage = userBlock.getImage();
            }
        }
        if (bindingRowCount != 0) {
            jp.jaldavel.app.player.utils.BindingAdapterKt.loadAvatarUrl(this.ivAvatar, userBlockUserImage, userBlockUserUserId);
            TextViewBindingAdapter.setText(this.tvUsername, userBlockUserName);
        }
    }

    // dirty flags: 0x1 = userBlock changed, 0x2 = full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
