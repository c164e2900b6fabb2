/*
 * Binds a LinearLayout-rooted dialog layout holding eight views: six TextViews, an ImageView and a
 * CircleImageView. The public constructor collects them by id into a nine-slot array. The private
 * one passes them to the parent in the parent's parameter order, which differs from the slot
 * order. No data is bound, so rebinding only clears the dirty flag.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unused")
public class DialogStoryWithLengthBindingImpl extends DialogStoryWithLengthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this list, 1 through 8. They must match the bindings[...] indices in
        // the private constructor, or a cast will be applied to the wrong view.
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tv_story_with_length_dialog_title, 1);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.frame_personality, 2);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.iv_avatar, 3);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tv_story_with_length_dialog_story_length, 4);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tv_story_with_length_dialog_story_name, 5);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tv_story_with_length_dialog_channel_name, 6);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.btn_story_with_length_dialog_see_story, 7);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.btn_home_dialog_skip, 8);
    }
    @SuppressWarnings("UnsafeOptInUsageError")
    @NonNull
    private final LinearLayout mboundView0;

    @SuppressWarnings("UnsafeOptInUsageError")
    public DialogStoryWithLengthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 for the root LinearLayout and 1 to 8 for the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("UnsafeOptInUsageError")
    private DialogStoryWithLengthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the slot order. For
        // example, the first one, btnHomeDialogSkip, takes bindings[8] from btn_home_dialog_skip,
        // and the last one, tvStoryWithLengthDialogTitle, takes bindings[1].
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (ImageView) bindings[2]
            , (CircleImageView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, and setRootTag then links the binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
