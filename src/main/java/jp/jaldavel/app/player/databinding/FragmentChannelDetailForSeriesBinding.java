/*
 * Gives typed access to the views of the fragment_channel_detail_for_series layout, together with
 * three bindable variables: a ChannelDetailForSeriesViewModel, the same ChannelViewModel type used
 * by FragmentChannelDetailBinding, and the ChannelDetailForSeriesFragment. A concrete subclass
 * gets the views through the constructor and implements the setters, while the getters return the
 * stored fields. The static inflate and bind overloads funnel into ViewDataBinding with this
 * layout's id. The view set overlaps the channel detail screen, adding three ComposeView hosts, a
 * ticket status row with a ProgressBar, and stay-related images and texts.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.channel.ChannelViewModel;
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesFragment;
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesViewModel;

/**
 * The public view fields are final, so they are fixed at construction and always point into the
 * view tree this binding was created from.
 */
public abstract class FragmentChannelDetailForSeriesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final ImageView btnShareSns;

  @NonNull
  public final ImageView btnSnsFacebook;

  @NonNull
  public final ImageView btnSnsInstagram;

  @NonNull
  public final ImageView btnSnsTwitter;

  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * A ComposeView hosts Compose UI inside this view-based layout. It shows nothing until content
   * is set on it, which this class does not do.
   */
  @NonNull
  public final ComposeView continuousPlayComposeView;

  /**
   * Typed as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView framePersonality;

  @NonNull
  public final ImageView ivCoverBlur;

  @NonNull
  public final ImageView ivHelpForStay;

  @NonNull
  public final ImageView ivStayFreeTicketPeriod;

  @NonNull
  public final ImageView ivStayStory;

  @NonNull
  public final ConstraintLayout layoutChannelTicketStatus;

  @NonNull
  public final TextView layoutCommercialTransactionAct;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutSnsBtn;

  @NonNull
  public final ComposeView multiplePurchaseComposeView;

  /**
   * Kept as a field so code can toggle the ticket status progress indicator separately from
   * tvChannelTicketStatus in the same row.
   */
  @NonNull
  public final ProgressBar pbChannelTicketStatus;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The third ComposeView in this layout, alongside continuousPlayComposeView and
   * multiplePurchaseComposeView. Each one needs its own content set.
   */
  @NonNull
  public final ComposeView relatedWorks;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvAllStory;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvChannelTicketStatus;

  @NonNull
  public final TextView tvHeaderProfile;

  @NonNull
  public final TextView tvInfoChannel;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvSpeakerName;

  @NonNull
  public final TextView tvStayFreeTicketPeriod;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a LinearLayout here, whereas the field of the same name in
   * FragmentChannelDetailBinding is a TextView. Code written against one binding cannot be reused
   * unchanged for the other.
   */
  @NonNull
  public final LinearLayout viewSeeMore;

  /**
   * Null until setViewModel stores a value, so callers of getViewModel must handle null.
   */
  @Bindable
  protected ChannelDetailForSeriesViewModel mViewModel;

  @Bindable
  protected ChannelViewModel mChannelViewModel;

  /**
   * Holds the fragment for as long as the binding keeps this value.
   */
  @Bindable
  protected ChannelDetailForSeriesFragment mFragment;

  /**
   * The view parameters are matched by position, not by name, so reordering them in a caller
   * assigns views to the wrong fields. Same-typed neighbours such as the TextViews would not be
   * caught by the compiler.
   */
  public FragmentChannelDetailForSeriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ImageView btnBack, TextView btnFollow,
      ImageView btnShareSns, ImageView btnSnsFacebook, ImageView btnSnsInstagram,
      ImageView btnSnsTwitter, ConstraintLayout clToolbar,
      ComposeView continuousPlayComposeView, View divider, ImageView framePersonality,
      ImageView ivCoverBlur, ImageView ivHelpForStay, ImageView ivStayFreeTicketPeriod,
      ImageView ivStayStory, ConstraintLayout layoutChannelTicketStatus,
      TextView layoutCommercialTransactionAct, LinearLayout layoutDescription,
      LinearLayout layoutSnsBtn, ComposeView multiplePurchaseComposeView,
      ProgressBar pbChannelTicketStatus, SwipeRefreshLayout refreshLayout,
      ComposeView relatedWorks, RecyclerView rvData, NestedScrollView scrollView,
      MaterialToolbar toolbar, CollapsingToolbarLayout toolbarLayout, TextView tvAllStory,
      TextView tvChannelName, TextView tvChannelTicketStatus, TextView tvHeaderProfile,
      TextView tvInfoChannel, TextView tvProfile, TextView tvSpeakerName,
      TextView tvStayFreeTicketPeriod, TextView tvTitle, LinearLayout viewSeeMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnBack = btnBack;
    this.btnFollow = btnFollow;
    this.btnShareSns = btnShareSns;
    this.btnSnsFacebook = btnSnsFacebook;
    this.btnSnsInstagram = btnSnsInstagram;
    this.btnSnsTwitter = btnSnsTwitter;
    this.clToolbar = clToolbar;
    this.continuousPlayComposeView = continuousPlayComposeView;
    this.divider = divider;
    this.framePersonality = framePersonality;
    this.ivCoverBlur = ivCoverBlur;
    this.ivHelpForStay = ivHelpForStay;
    this.ivStayFreeTicketPeriod = ivStayFreeTicketPeriod;
    this.ivStayStory = ivStayStory;
    this.layoutChannelTicketStatus = layoutChannelTicketStatus;
    this.layoutCommercialTransactionAct = layoutCommercialTransactionAct;
    this.layoutDescription = layoutDescription;
    this.layoutSnsBtn = layoutSnsBtn;
    this.multiplePurchaseComposeView = multiplePurchaseComposeView;
    this.pbChannelTicketStatus = pbChannelTicketStatus;
    this.refreshLayout = refreshLayout;
    this.relatedWorks = relatedWorks;
    this.rvData = rvData;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAllStory = tvAllStory;
    this.tvChannelName = tvChannelName;
    this.tvChannelTicketStatus = tvChannelTicketStatus;
    this.tvHeaderProfile = tvHeaderProfile;
    this.tvInfoChannel = tvInfoChannel;
    this.tvProfile = tvProfile;
    this.tvSpeakerName = tvSpeakerName;
    this.tvStayFreeTicketPeriod = tvStayFreeTicketPeriod;
    this.tvTitle = tvTitle;
    this.viewSeeMore = viewSeeMore;
  }

  /**
   * Left to the subclass, which decides how the model is stored and applied. Null is an accepted
   * value.
   */
  public abstract void setViewModel(@Nullable ChannelDetailForSeriesViewModel viewModel);

  /**
   * Returns the stored value without side effects; it is null before any assignment.
   */
  @Nullable
  public ChannelDetailForSeriesViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setChannelViewModel(@Nullable ChannelViewModel channelViewModel);

  @Nullable
  public ChannelViewModel getChannelViewModel() {
    return mChannelViewModel;
  }

  public abstract void setFragment(@Nullable ChannelDetailForSeriesFragment fragment);

  @Nullable
  public ChannelDetailForSeriesFragment getFragment() {
    return mFragment;
  }

  /**
   * Inflates with no parent and attachToRoot false by way of the two-argument overload. The
   * returned root is detached, and its layout parameters from XML are ignored by LayoutInflater.
   */
  @NonNull
  public static FragmentChannelDetailForSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component. The parent supplies layout parameters, and the inflated root is
   * added to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentChannelDetailForSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the next overload, and both pass
   * R.layout.fragment_channel_detail_for_series.
   */
  @NonNull
  @Deprecated
  public static FragmentChannelDetailForSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelDetailForSeriesBinding>inflateInternal(inflater, R.layout.fragment_channel_detail_for_series, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChannelDetailForSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelDetailForSeriesBinding>inflateInternal(inflater, R.layout.fragment_channel_detail_for_series, null, false, component);
  }

  /**
   * Binds a view tree that already exists, using the default component, instead of inflating a new
   * one.
   */
  @NonNull
  public static FragmentChannelDetailForSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelDetailForSeriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id supplied with the view matching this binding's layout.
    return (FragmentChannelDetailForSeriesBinding)bind(component, view, R.layout.fragment_channel_detail_for_series);
  }
}
