/*
 * Base binding type for the fragment_tab_unlisten_follow_list layout. It holds the scroll-up and
 * scroll-down buttons, the done image and the recycler view, plus a
 * PugcTabUnListenFollowListViewModel variable. Static inflate and bind methods build an instance
 * from the layout or from an existing view, while the subclass supplies setViewModel and the view
 * updates.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.follow.pugctabunlisten.PugcTabUnListenFollowListViewModel;

public abstract class FragmentTabUnlistenFollowListBinding extends ViewDataBinding {
    public final LinearLayout btnScrollDown;
    public final LinearLayout btnScrollUp;
    public final ImageView ivDone;
    public final RecyclerView rvFollowUnListen;
    /**
     * Stored by the subclass's setViewModel; getViewModel returns whatever was last stored, null
     * before the first call.
     */
    protected PugcTabUnListenFollowListViewModel mViewModel;
    public FragmentTabUnlistenFollowListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout btnScrollDown, LinearLayout btnScrollUp, ImageView ivDone,
        RecyclerView rvFollowUnListen) {
        // _localFieldCount is how many observables the subclass watches, passed on so the base can
        // keep one listener slot for each.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnScrollDown = btnScrollDown;
        this.btnScrollUp = btnScrollUp;
        this.ivDone = ivDone;
        this.rvFollowUnListen = rvFollowUnListen;
    }
    public abstract void setViewModel(PugcTabUnListenFollowListViewModel viewModel);
    public PugcTabUnListenFollowListViewModel getViewModel() {
        return mViewModel;
    }
    public static FragmentTabUnlistenFollowListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads all pass DataBindingUtil.getDefaultComponent() to the
        // component-taking versions below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTabUnlistenFollowListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTabUnlistenFollowListBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return ViewDataBinding.<FragmentTabUnlistenFollowListBinding>inflateInternal(inflater, R.layout.fragment_tab_unlisten_follow_list, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentTabUnlistenFollowListBinding inflate(
            LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentTabUnlistenFollowListBinding>inflateInternal(inflater, R.layout.fragment_tab_unlisten_follow_list, null, false, component);
    }
    public static FragmentTabUnlistenFollowListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTabUnlistenFollowListBinding bind(View view,
            Object component) {
        // Builds the binding for the given view using this layout's id and casts the result to
        // this type.
        return (FragmentTabUnlistenFollowListBinding)bind(component, view, R.layout.fragment_tab_unlisten_follow_list);
    }
}
