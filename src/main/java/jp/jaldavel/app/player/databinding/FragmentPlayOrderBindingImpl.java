/*
 * Concrete binding for fragment_play_order. It maps the root LinearLayout and seventeen id-tagged
 * views into an eighteen-slot array and passes them to the parent in that parent's parameter
 * order. It stores the view model when id 58 arrives, and it observes no fields. The dirty flag
 * starts with all bits set, is reset to 0x2 by invalidateAll, and is cleared by executeBindings,
 * which updates no view.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPlayOrderBindingImpl extends FragmentPlayOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 17 follow the order of the puts below; slot 0 is the root, which has no id
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.top_transparent, 1);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.view_top_player, 2);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.rl_sort_order, 3);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.text_sort_order_description, 4);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.sort_order, 5);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.btn_sort_new_to_old, 6);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.iv_sort_to_down, 7);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.btn_sort_old_to_new, 8);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.iv_sort_to_up, 9);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.text_play_order_description, 10);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.play_order, 11);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.btn_play_to_down, 12);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.iv_play_to_down, 13);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.btn_play_to_up, 14);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.iv_play_to_up, 15);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.divider, 16);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.text_cancel, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPlayOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length: root plus the seventeen id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPlayOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked out of layout order to match the parent's alphabetical parameters:
        // btnPlayToDown comes from slot 12, which the table maps to R.id.btn_play_to_down, and
        // viewTopPlayer comes from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // The cast assumes the layout's root is a LinearLayout; a different root type fails here
        // with ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root after the layout marker tag is cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, leaving a pending rebind that executeBindings will
                // clear.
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
        // Only id 58 is accepted; a value of the wrong type fails the cast, and any other id
        // returns false.
        boolean variableSet = true;
        // 58 is the binding variable id of viewModel
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.playorder.PlayOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.playorder.PlayOrderViewModel ViewModel) {
        // Keeps the reference without setting a dirty bit, since no view here reads the model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; hasPendingBindings stays false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
