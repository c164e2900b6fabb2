/*
 * Concrete binding for the series channel stories screen. The constructor maps the layout into
 * nine slots, hands eight of them to the parent, clears mapping tags and calls invalidateAll,
 * which sets bit 0x4 and requests a rebind. executeBindings takes and clears mDirtyFlags under the
 * lock. When bit 0x4 is present, it passes vpSeriesChannelStories and the constant 2 to
 * BindingAdapters.bindViewPager2OffscreenLimit. The two setters store their values without marking
 * bits, so they never schedule that call themselves.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.core.ui.adapter.BindingAdapters;
import jp.jaldavel.app.player.R;

public class FragmentSeriesChannelStoriesBindingImpl extends FragmentSeriesChannelStoriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 the ViewPager2, and slots 2 to 8 follow these ids; the
        // pager has no entry here, so mapBindings matches it by its binding tag instead of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.tv_channel_name, 6);
        sViewsWithIds.put(R.id.tab_layout_series_channel_stories, 7);
        sViewsWithIds.put(R.id.line_tap_layout, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSeriesChannelStoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSeriesChannelStoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Cleared once the pager has been matched to slot 1, as done for the root above.
        this.vpSeriesChannelStories.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 55 and 58 are the two variables; other ids return false, and a value of the wrong
        // class fails its cast.
        boolean variableSet = true;
        // 55: variable id of typePlayOderSelected, 58: variable id of viewModel
        if (55 == variableId) {
            setTypePlayOderSelected((jp.jaldavel.app.player.utils.TypePlayOrder) variable);
        }
        else if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.channel.stories.SeriesChannelStoriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTypePlayOderSelected(@Nullable jp.jaldavel.app.player.utils.TypePlayOrder TypePlayOderSelected) {
        this.mTypePlayOderSelected = TypePlayOderSelected;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.channel.stories.SeriesChannelStoriesViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and zeroing inside one synchronized block means a bit set while the adapter call
        // runs is kept for the next pass rather than lost. Example: after the constructor
        // dirtyFlags is 0x4, so the limit is applied once and mDirtyFlags ends at 0; a later
        // setViewModel leaves it 0 and nothing runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // applied only on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.bindViewPager2OffscreenLimit(this.vpSeriesChannelStories, 2);
        }
    }
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
