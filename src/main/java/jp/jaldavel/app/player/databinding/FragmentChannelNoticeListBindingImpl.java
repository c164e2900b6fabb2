/*
 * Binds a ChannelNoticeListViewModel's isNoticePullToRefresh observable to the refreshing state of
 * the swipe layout. A long of dirty flags records what changed. Setters and observable callbacks
 * set bits under a lock and request a rebind, and executeBindings takes and clears the bits,
 * re-reads the model, re-registers the observable, and pushes its value through
 * ExtensionUtilsKt.refreshing. The constructor ends with invalidateAll, so the first pass runs
 * even with no model set.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.utils.ExtensionUtilsKt;

public class FragmentChannelNoticeListBindingImpl extends FragmentChannelNoticeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id, at slot 2. Slot 0 is the root, and slot 1, the
        // swipe layout, is located by mapBindings without an entry here.
        sViewsWithIds.put(R.id.rv_timeline_notice, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentChannelNoticeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root, the swipe layout and the RecyclerView, matching the indexes
        // read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentChannelNoticeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables tracked, here the single ObservableBoolean at local
        // field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags of the views that mapBindings matched leaves them free for other use
        // once binding has finished.
        this.mboundView0.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the initial all-ones value is replaced by 0x4 alone.
                // That bit still falls inside the 0x7 mask checked by executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is reported as unhandled by returning false, and the value is
        // discarded.
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ChannelNoticeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ChannelNoticeListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the viewModel bit, so the next pass re-reads the observable from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNoticePullToRefresh((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNoticePullToRefresh(androidx.databinding.ObservableBoolean ViewModelIsNoticePullToRefresh, int fieldId) {
        // Field id 0 covers a change of the whole observable value. Other ids are ignored and
        // return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock the setters use. A change
            // arriving during the pass sets new bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsNoticePullToRefresh = null;
        boolean viewModelIsNoticePullToRefreshSwipeRefreshSwipeRefreshRefreshingViewModelIsNoticePullToRefreshGet = false;
        jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ChannelNoticeListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no model the observable stays null, so updateRegistration drops any old
                // listener and refreshing receives false.
                if (viewModel != null) {
                    // read viewModel.isNoticePullToRefresh
                    viewModelIsNoticePullToRefresh = viewModel.isNoticePullToRefresh();
                }
                // Re-registering at local field 0 moves the listener to the current model's
                // observable. Later changes then reach onFieldChange as local field 0.
                updateRegistration(0, viewModelIsNoticePullToRefresh);


                if (viewModelIsNoticePullToRefresh != null) {
                    // read viewModel.isNoticePullToRefresh.get()
                    viewModelIsNoticePullToRefreshSwipeRefreshSwipeRefreshRefreshingViewModelIsNoticePullToRefreshGet = viewModelIsNoticePullToRefresh.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: when the observable holds true, the swipe layout is told to show
            // refreshing. When it is null or false, it is told false.
            ExtensionUtilsKt.refreshing(this.swipeRefresh, viewModelIsNoticePullToRefreshSwipeRefreshSwipeRefreshRefreshingViewModelIsNoticePullToRefreshGet);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isNoticePullToRefresh
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
