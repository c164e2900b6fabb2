/*
 * Binds this channel stories layout by wiring its views into the fields of
 * FragmentChannelStoriesBinding: the root, an inner ConstraintLayout, seventeen views found by id,
 * and one included sort-order layout. The public constructor maps the inflated tree into a
 * twenty-slot array. The private constructor casts each slot into the superclass fields, clears
 * tags, links the included binding and calls invalidateAll. The only observed child is the
 * included viewSortOrder binding; a change to it sets dirty bit 0x1, and executeBindings just
 * clears the flags and runs that child's bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also act on the child so the two stay in step.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.channel.stories.ChannelStoriesViewModel;

public class FragmentChannelStoriesBindingSw800dpImpl extends FragmentChannelStoriesBinding {

    /**
     * Slot 1, the inner ConstraintLayout, contains the view_sort_channel include, whose binding
     * lands in slot 2; the size 20 must match the count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 3 to 19, for views located by id rather than by a
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"view_sort_channel"},
            new int[] {2},
            new int[] {R.layout.view_sort_channel});
        sViewsWithIds = new SparseIntArray();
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
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    /**
     * mapBindings walks the inflated tree and fills a 20-entry array, with index 0 as the root,
     * using sIncludes and sViewsWithIds to place each view.
     */
    public FragmentChannelStoriesBindingSw800dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the superclass is the number of locally observed fields, and only the
     * included viewSortOrder binding uses it, as local field 0. The slot order here must follow
     * the superclass constructor's parameter order.
     */
    private FragmentChannelStoriesBindingSw800dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[14]
            , null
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
        // Clears the tag mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the include's container so that a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.viewSortOrder);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Starts with everything pending so the first frame runs executeBindings.
        invalidateAll();
    }

    /**
     * Sets a single nonzero dirty bit so hasPendingBindings reports true, invalidates the included
     * binding too, and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        viewSortOrder.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit set or the included binding still has pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewSortOrder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 55 goes to setTypePlayOderSelected and 58 to setViewModel; any
     * other id returns false so the caller knows it was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setTypePlayOderSelected((jp.jaldavel.app.player.utils.TypePlayOrder) variable);
        }
        else if (58 == variableId) {
            setViewModel((ChannelStoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference in the inherited field; executeBindings here reads neither this
     * value nor the view model.
     */
    @Override
    public void setTypePlayOderSelected(@Nullable jp.jaldavel.app.player.utils.TypePlayOrder TypePlayOderSelected) {
        this.mTypePlayOderSelected = TypePlayOderSelected;
    }
    @Override
    public void setViewModel(@Nullable ChannelStoriesViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Local field 0 is the included viewSortOrder binding; a true result tells the base class to
     * schedule a rebind, and any other local field yields false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewSortOrder((jp.jaldavel.app.player.databinding.ViewSortChannelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 dirty; other field ids are ignored and return false.
     */
    private boolean onChangeViewSortOrder(jp.jaldavel.app.player.databinding.ViewSortChannelBinding ViewSortOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears all dirty bits under the lock, then runs the included binding's pending work; no
     * expression on this layout's own views is evaluated.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewSortOrder);
    }

    /**
     * Passes the owner on to the include so both bindings observe against the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewSortOrder.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewSortOrder
    flag mapping end*/
}
