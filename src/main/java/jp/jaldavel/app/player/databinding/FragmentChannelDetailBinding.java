/*
 * Holds typed references to the views of the fragment_channel_detail layout, together with three
 * bindable variables: a ChannelDetailViewModel, a ChannelViewModel and the ChannelDetailFragment.
 * The class is abstract. A concrete subclass receives the views already looked up, implements the
 * three setters and applies their values, while the getters here only return the stored fields.
 * Instances come from the static inflate and bind factories, which all resolve
 * R.layout.fragment_channel_detail through ViewDataBinding. As a result, every view field is
 * filled before any variable can be set.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.channel.ChannelViewModel;
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailFragment;
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailViewModel;

/**
 * Each view field is final and assigned once in the constructor, so a reference stays valid for as
 * long as the binding and its view tree live.
 */
public abstract class FragmentChannelDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView btnAttendPremium;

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
  public final ImageView btnSupport;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView framePersonality;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCoverBlur;

  @NonNull
  public final CircleImageView ivPremiumAvatar;

  @NonNull
  public final TextView layoutCommercialTransactionAct;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final ConstraintLayout layoutIntroPremium;

  @NonNull
  public final ConstraintLayout layoutPremiumMessage;

  @NonNull
  public final LinearLayout layoutSnsBtn;

  /**
   * Typed as a binding rather than a view, so the views of the support section are reached through
   * this object's own fields.
   */
  @NonNull
  public final SupportSectionBinding layoutSupportSection;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvSponsorList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvHeaderProfile;

  @NonNull
  public final TextView tvInfoChannel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvPremiumIntro;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvSpeakerName;

  @NonNull
  public final TextView tvSponsorsBy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewSeeMore;

  @NonNull
  public final LinearLayout viewSponsorGroup;

  /**
   * Stays null until a setter stores a value, which is why getViewModel is marked nullable.
   */
  @Bindable
  protected ChannelDetailViewModel mViewModel;

  /**
   * The ChannelViewModel is held apart from mViewModel, so the two models can be supplied
   * independently, and either may be null while the other is set.
   */
  @Bindable
  protected ChannelViewModel mChannelViewModel;

  /**
   * While set, the binding keeps a reference to the fragment until the field is replaced, for
   * example with setFragment(null).
   */
  @Bindable
  protected ChannelDetailFragment mFragment;

  /**
   * The view arguments are positional, so a caller must pass them in exactly this order. Two views
   * of the same type, such as the many TextViews, would swap silently rather than fail to compile.
   * _localFieldCount tells the base class how many observables the subclass will track.
   */
  public FragmentChannelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextView btnAttendPremium, ImageView btnBack, TextView btnFollow,
      ImageView btnShareSns, ImageView btnSnsFacebook, ImageView btnSnsInstagram,
      ImageView btnSnsTwitter, ImageView btnSupport, ConstraintLayout clToolbar,
      ImageView framePersonality, CircleImageView ivAvatar, ImageView ivCoverBlur,
      CircleImageView ivPremiumAvatar, TextView layoutCommercialTransactionAct,
      LinearLayout layoutDescription, ConstraintLayout layoutIntroPremium,
      ConstraintLayout layoutPremiumMessage, LinearLayout layoutSnsBtn,
      SupportSectionBinding layoutSupportSection, SwipeRefreshLayout refreshLayout,
      RecyclerView rvData, RecyclerView rvSponsorList, NestedScrollView scrollView,
      MaterialToolbar toolbar, CollapsingToolbarLayout toolbarLayout, TextView tvChannelName,
      TextView tvHeaderProfile, TextView tvInfoChannel, TextView tvMessage, TextView tvPremium,
      TextView tvPremiumIntro, TextView tvProfile, TextView tvSchedule, TextView tvSpeakerName,
      TextView tvSponsorsBy, TextView tvTitle, TextView viewSeeMore, LinearLayout viewSponsorGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnAttendPremium = btnAttendPremium;
    this.btnBack = btnBack;
    this.btnFollow = btnFollow;
    this.btnShareSns = btnShareSns;
    this.btnSnsFacebook = btnSnsFacebook;
    this.btnSnsInstagram = btnSnsInstagram;
    this.btnSnsTwitter = btnSnsTwitter;
    this.btnSupport = btnSupport;
    this.clToolbar = clToolbar;
    this.framePersonality = framePersonality;
    this.ivAvatar = ivAvatar;
    this.ivCoverBlur = ivCoverBlur;
    this.ivPremiumAvatar = ivPremiumAvatar;
    this.layoutCommercialTransactionAct = layoutCommercialTransactionAct;
    this.layoutDescription = layoutDescription;
    this.layoutIntroPremium = layoutIntroPremium;
    this.layoutPremiumMessage = layoutPremiumMessage;
    this.layoutSnsBtn = layoutSnsBtn;
    this.layoutSupportSection = layoutSupportSection;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.rvSponsorList = rvSponsorList;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvChannelName = tvChannelName;
    this.tvHeaderProfile = tvHeaderProfile;
    this.tvInfoChannel = tvInfoChannel;
    this.tvMessage = tvMessage;
    this.tvPremium = tvPremium;
    this.tvPremiumIntro = tvPremiumIntro;
    this.tvProfile = tvProfile;
    this.tvSchedule = tvSchedule;
    this.tvSpeakerName = tvSpeakerName;
    this.tvSponsorsBy = tvSponsorsBy;
    this.tvTitle = tvTitle;
    this.viewSeeMore = viewSeeMore;
    this.viewSponsorGroup = viewSponsorGroup;
  }

  /**
   * How a new value is stored and pushed to the views is left to the subclass. The parameter is
   * nullable, so null is an accepted value.
   */
  public abstract void setViewModel(@Nullable ChannelDetailViewModel viewModel);

  /**
   * Returns whatever was last stored, or null, and causes no rebind.
   */
  @Nullable
  public ChannelDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setChannelViewModel(@Nullable ChannelViewModel channelViewModel);

  @Nullable
  public ChannelViewModel getChannelViewModel() {
    return mChannelViewModel;
  }

  public abstract void setFragment(@Nullable ChannelDetailFragment fragment);

  @Nullable
  public ChannelDetailFragment getFragment() {
    return mFragment;
  }

  /**
   * Chains to the two-argument form with the default component, which inflates with a null root
   * and attachToRoot false. The returned root is therefore detached, and LayoutInflater ignores
   * layout parameters declared on the layout's root element.
   */
  @NonNull
  public static FragmentChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters; with true the inflated
   * root is also added to it.
   */
  @NonNull
  public static FragmentChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component. Each overload resolves the same layout id, so
   * this class never inflates a different layout.
   */
  @NonNull
  @Deprecated
  public static FragmentChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelDetailBinding>inflateInternal(inflater, R.layout.fragment_channel_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChannelDetailBinding>inflateInternal(inflater, R.layout.fragment_channel_detail, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating one, using the default component.
   */
  @NonNull
  public static FragmentChannelDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind returns a general ViewDataBinding, so the result is cast to this type using the
   * layout id passed with the view.
   */
  @NonNull
  @Deprecated
  public static FragmentChannelDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChannelDetailBinding)bind(component, view, R.layout.fragment_channel_detail);
  }
}
