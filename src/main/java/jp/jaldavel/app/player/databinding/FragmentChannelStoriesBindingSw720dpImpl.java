/*
 * Binds the sw720dp variant of the channel stories layout, with the same slot layout and behaviour
 * as the sw600dp variant: twenty slots, scroll buttons, an empty state and a month filter, and no
 * data bound to any of these views. The constructor maps the views through the static tables,
 * hands them to the base class and invalidates everything. The included sort binding is the only
 * observed object. Setting the view model or play order just stores the reference, and
 * executeBindings clears the flags and runs the included binding.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.channel.stories.ChannelStoriesViewModel;
import jp.jaldavel.app.player.utils.TypePlayOrder;

public class FragmentChannelStoriesBindingSw720dpImpl extends FragmentChannelStoriesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots; the include of view_sort_channel sits inside slot 1 and its binding takes
        // slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"view_sort_channel"},
            new int[] {2},
            new int[] {R.layout.view_sort_channel});
        // Slots 3 to 19 come from resource ids, including btn_scroll_up, btn_scroll_down and
        // layout_empty.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.tv_channel_name, 7);
        sViewsWithIds.put(R.id.tv_speaker_name, 8);
        sViewsWithIds.put(R.id.tabbarbackground, 9);
        sViewsWithIds.put(R.id.rl_month_filter, 10);
        sViewsWithIds.put(R.id.text_story_month_large, 11);
        sViewsWithIds.put(R.id.text_story_type, 12);
        sViewsWithIds.put(R.id.text_story_month, 13);
        sViewsWithIds.put(R.id.chk_story_filter, 14);
        sViewsWithIds.put(R.id.recycler, 15);
        sViewsWithIds.put(R.id.btn_scroll_up, 16);
        sViewsWithIds.put(R.id.btn_scroll_down, 17);
        sViewsWithIds.put(R.id.layout_empty, 18);
        sViewsWithIds.put(R.id.title_empty, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentChannelStoriesBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 20-element view array before delegating to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentChannelStoriesBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot is passed, for the sort binding; clFilter stays null because slot 1
        // lives in mboundView1.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (jp.jaldavel.app.player.databinding.ViewSortChannelBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on each tagged container once it is stored in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.viewSortOrder);
        setRootTag(root);
        // Leaves the binding marked dirty, so hasPendingBindings reports true until the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x8 bit is not tested by executeBindings; it only makes mDirtyFlags non-zero
                // so the pass is reported as pending.
                mDirtyFlags = 0x8L;
        }
        viewSortOrder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work held by the included sort binding.
        if (viewSortOrder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 55 sets the play order and 58 the view model; other ids are refused with
        // false.
        if (55 == variableId) {
            setTypePlayOderSelected((TypePlayOrder) variable);
        }
        else if (58 == variableId) {
            setViewModel((ChannelStoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTypePlayOderSelected(@Nullable TypePlayOrder TypePlayOderSelected) {
        // Kept only for getTypePlayOderSelected; nothing in this variant marks it dirty.
        this.mTypePlayOderSelected = TypePlayOderSelected;
    }
    @Override
    public void setViewModel(@Nullable ChannelStoriesViewModel ViewModel) {
        // Stores the reference with no dirty bit, notification or rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class tracks a single slot here, so only slot 0 can report a change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewSortOrder((jp.jaldavel.app.player.databinding.ViewSortChannelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewSortOrder(jp.jaldavel.app.player.databinding.ViewSortChannelBinding ViewSortOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-object change in the sort view sets 0x1; returning true lets the
                    // base class schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.viewSortOrder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets hasPendingBindings drop to false once
        // this pass has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Delegates all the remaining work to the included sort binding.
        executeBindingsOn(viewSortOrder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
