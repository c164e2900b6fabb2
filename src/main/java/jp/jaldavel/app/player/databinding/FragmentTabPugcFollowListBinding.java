/*
 * Declares typed references to the named views of the pugc follow-list layout, including the
 * nested ViewSortBinding held in viewSort, along with two bindable variables: the selected
 * TypePlayOrder and the list view model. Static factories either inflate the layout or bind to an
 * existing view, and each reaches the base class with this layout's id. The overloads that take no
 * component pass DataBindingUtil's default component. Both setters are abstract, and the getters
 * just return the protected fields, which are null until set.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.follow.tabpugc.TabPugcFollowListViewModel;
import jp.jaldavel.app.player.ui.widget.CustomSwipeRefreshLayout;
import jp.jaldavel.app.player.utils.TypePlayOrder;

public abstract class FragmentTabPugcFollowListBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final TextView btnAll;
    @NonNull
    public final TextView btnEmptyFollow;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ViewPager2 followViewpager;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final ConstraintLayout layoutEmpty;
    @NonNull
    public final View lineTapLayout;
    @NonNull
    public final CustomSwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvFollowingChannel;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvEmptyDesc;
    /**
     * A binding object for a nested layout rather than a plain View; the nested layout's own views
     * are reached through it.
     */
    @NonNull
    public final ViewSortBinding viewSort;
    /**
     * Selected play order, null until setTypePlayOderSelected runs.
     */
    @Bindable
    protected TypePlayOrder mTypePlayOderSelected;
    /**
     * Current list view model, null until setVm runs.
     */
    @Bindable
    protected TabPugcFollowListViewModel mVm;

    public FragmentTabPugcFollowListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppBarLayout appbar, TextView btnAll, TextView btnEmptyFollow,
        FrameLayout container, ViewPager2 followViewpager, ImageView ivEmpty,
        ConstraintLayout layoutEmpty, View lineTapLayout, CustomSwipeRefreshLayout refreshLayout,
        RecyclerView rvFollowingChannel, TabLayout tabLayout, TextView tvEmptyDesc,
        ViewSortBinding viewSort) {
        // _localFieldCount sizes the observable slots that the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.btnAll = btnAll;
        this.btnEmptyFollow = btnEmptyFollow;
        this.container = container;
        this.followViewpager = followViewpager;
        this.ivEmpty = ivEmpty;
        this.layoutEmpty = layoutEmpty;
        this.lineTapLayout = lineTapLayout;
        this.refreshLayout = refreshLayout;
        this.rvFollowingChannel = rvFollowingChannel;
        this.tabLayout = tabLayout;
        this.tvEmptyDesc = tvEmptyDesc;
        this.viewSort = viewSort;
    }

    /**
     * Implemented by the subclass; the getter below only reads mTypePlayOderSelected.
     */
    public abstract void setTypePlayOderSelected(@Nullable TypePlayOrder typePlayOderSelected);

    @Nullable
    public TypePlayOrder getTypePlayOderSelected() {
        return mTypePlayOderSelected;
    }

    public abstract void setVm(@Nullable TabPugcFollowListViewModel vm);

    @Nullable
    public TabPugcFollowListViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentTabPugcFollowListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component; otherwise the same as the four-argument form.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTabPugcFollowListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // parent may be null; attachToParent decides whether the new root is added to it.
        return ViewDataBinding.<FragmentTabPugcFollowListBinding>inflateInternal(inflater, R.layout.fragment_tab_pugc_follow_list, parent, attachToParent, component);
    }

    @NonNull
    public static FragmentTabPugcFollowListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTabPugcFollowListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller places the returned root.
        return ViewDataBinding.<FragmentTabPugcFollowListBinding>inflateInternal(inflater, R.layout.fragment_tab_pugc_follow_list, null, false, component);
    }

    public static FragmentTabPugcFollowListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTabPugcFollowListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating it again.
        return (FragmentTabPugcFollowListBinding)bind(component, view, R.layout.fragment_tab_pugc_follow_list);
    }
}
