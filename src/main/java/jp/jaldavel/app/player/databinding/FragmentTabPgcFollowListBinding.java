/*
 * Declares typed view references for the pgc follow-list layout and a bindable view model, along
 * with static factories that either inflate that layout or attach to a view already inflated from
 * it. Each factory path ends in the base class's internal inflate or bind call with this layout's
 * id. The overloads that take no component pass DataBindingUtil's default component. The concrete
 * subclass fills the view fields from its slot array and implements setVm.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.follow.tabpgc.TabPgcFollowListViewModel;

public abstract class FragmentTabPgcFollowListBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnEmptyFollow;
    @NonNull
    public final LinearLayout btnScrollUp;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final ConstraintLayout layoutEmpty;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvSeries;
    @NonNull
    public final TextView tvEmptyDesc;
    /**
     * Current view model, null until setVm is called; the Bindable annotation lets its setter
     * report a property change.
     */
    @Bindable
    protected TabPgcFollowListViewModel mVm;

    public FragmentTabPgcFollowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnEmptyFollow, LinearLayout btnScrollUp, ImageView ivEmpty,
        ConstraintLayout layoutEmpty, SwipeRefreshLayout refreshLayout, RecyclerView rvSeries,
        TextView tvEmptyDesc) {
        // _localFieldCount is the number of observable slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEmptyFollow = btnEmptyFollow;
        this.btnScrollUp = btnScrollUp;
        this.ivEmpty = ivEmpty;
        this.layoutEmpty = layoutEmpty;
        this.refreshLayout = refreshLayout;
        this.rvSeries = rvSeries;
        this.tvEmptyDesc = tvEmptyDesc;
    }

    public abstract void setVm(@Nullable TabPgcFollowListViewModel vm);

    @Nullable
    public TabPgcFollowListViewModel getVm() {
        // Returns whatever setVm last stored, which may be null.
        return mVm;
    }

    @NonNull
    public static FragmentTabPgcFollowListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component, so both inflate forms share one path.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTabPgcFollowListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // parent may be null; attachToParent decides whether the inflated root is added to it.
        return ViewDataBinding.<FragmentTabPgcFollowListBinding>inflateInternal(inflater, R.layout.fragment_tab_pgc_follow_list, parent, attachToParent, component);
    }

    @NonNull
    public static FragmentTabPgcFollowListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTabPgcFollowListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root to a view tree
        // itself.
        return ViewDataBinding.<FragmentTabPgcFollowListBinding>inflateInternal(inflater, R.layout.fragment_tab_pgc_follow_list, null, false, component);
    }

    public static FragmentTabPgcFollowListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTabPgcFollowListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds to an existing view inflated from this layout instead of inflating a new one.
        return (FragmentTabPgcFollowListBinding)bind(component, view, R.layout.fragment_tab_pgc_follow_list);
    }
}
