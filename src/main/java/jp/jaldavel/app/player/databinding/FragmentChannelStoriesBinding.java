/*
 * Declares the typed view handles and the two bound variables shared by every layout variant of
 * the channel stories screen, along with the static methods that create a binding. Every inflate
 * and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_channel_stories, and the library returns the concrete subclass that matches
 * the inflated root. Each subclass fills the final view fields once, through the constructor, and
 * passes null for a view its layout variant lacks. The view model and play-order setters are
 * abstract, so each variant decides whether setting them schedules a view refresh.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.channel.stories.ChannelStoriesViewModel;
import jp.jaldavel.app.player.utils.TypePlayOrder;

public abstract class FragmentChannelStoriesBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ImageView btnBack;

    /**
     * FragmentChannelStoriesBindingImpl passes null here, and only the sw600dp and sw720dp
     * variants supply a view, so code shared by all variants cannot assume it is present.
     */
    @NonNull
    public final LinearLayout btnScrollDown;

    @NonNull
    public final LinearLayout btnScrollUp;

    @NonNull
    public final TextView chkStoryFilter;

    /**
     * Only FragmentChannelStoriesBindingImpl passes a view here; both wider-screen variants pass
     * null and keep that container in their own mboundView1 field instead.
     */
    @NonNull
    public final ConstraintLayout clFilter;

    /**
     * Null in the default variant, which has no empty-state view; the sw600dp and sw720dp variants
     * supply one.
     */
    @NonNull
    public final ConstraintLayout layoutEmpty;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlMonthFilter;

    @NonNull
    public final View tabbarbackground;

    @NonNull
    public final TextView textStoryMonth;

    @NonNull
    public final TextView textStoryMonthLarge;

    @NonNull
    public final TextView textStoryType;

    @NonNull
    public final TextView titleEmpty;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvChannelName;

    @NonNull
    public final TextView tvSpeakerName;

    @NonNull
    public final ViewSortChannelBinding viewSortOrder;

    /**
     * Each subclass's setter stores this without marking anything dirty, so changing it alone
     * never refreshes the views.
     */
    protected TypePlayOrder mTypePlayOderSelected;

    /**
     * Only FragmentChannelStoriesBindingImpl rebinds when this changes; the other two variants
     * just keep the reference.
     */
    protected ChannelStoriesViewModel mViewModel;

    /**
     * _localFieldCount sizes the base class's table of observed objects: the default variant
     * passes 2 and the wider variants pass 1.
     */
    public FragmentChannelStoriesBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, AppBarLayout appbar, ImageView btnBack, LinearLayout btnScrollDown,
                                            LinearLayout btnScrollUp, TextView chkStoryFilter, ConstraintLayout clFilter,
                                            ConstraintLayout layoutEmpty, RecyclerView recycler, SwipeRefreshLayout refreshLayout,
                                            RelativeLayout rlMonthFilter, View tabbarbackground, TextView textStoryMonth,
                                            TextView textStoryMonthLarge, TextView textStoryType, TextView titleEmpty, Toolbar toolbar,
                                            TextView tvChannelName, TextView tvSpeakerName,
                                            ViewSortChannelBinding viewSortOrder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.btnBack = btnBack;
        this.btnScrollDown = btnScrollDown;
        this.btnScrollUp = btnScrollUp;
        this.chkStoryFilter = chkStoryFilter;
        this.clFilter = clFilter;
        this.layoutEmpty = layoutEmpty;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.rlMonthFilter = rlMonthFilter;
        this.tabbarbackground = tabbarbackground;
        this.textStoryMonth = textStoryMonth;
        this.textStoryMonthLarge = textStoryMonthLarge;
        this.textStoryType = textStoryType;
        this.titleEmpty = titleEmpty;
        this.toolbar = toolbar;
        this.tvChannelName = tvChannelName;
        this.tvSpeakerName = tvSpeakerName;
        this.viewSortOrder = viewSortOrder;
    }

    public abstract void setTypePlayOderSelected(@Nullable TypePlayOrder typePlayOderSelected);

    @Nullable
    public TypePlayOrder getTypePlayOderSelected() {
        return mTypePlayOderSelected;
    }

    public abstract void setViewModel(@Nullable ChannelStoriesViewModel viewModel);

    @Nullable
    public ChannelStoriesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentChannelStoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the app-wide default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChannelStoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and returns
        // the binding created for that tree.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_channel_stories, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChannelStoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChannelStoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and no attach, the root gets no layout params from a container, so
        // the caller must add it to a parent itself.
        return ViewDataBinding.<FragmentChannelStoriesBinding>inflateInternal(inflater, R.layout.fragment_channel_stories, null, false, component);
    }

    public static FragmentChannelStoriesBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChannelStoriesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the layout id passed selects one of this class's subclasses.
        return (FragmentChannelStoriesBinding)ViewDataBinding.bind(component, view, R.layout.fragment_channel_stories);
    }
}
