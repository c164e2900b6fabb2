/*
 * Holds direct references to the views of the profile layout, plus two bindable variables, a
 * ProfileViewModel and a User. The static inflate methods build the tree from
 * R.layout.fragment_profile, and the bind methods wrap an existing one. Both route through
 * ViewDataBinding helpers, using the default DataBindingComponent or one the caller supplies. A
 * concrete subclass locates the views and passes them to the constructor, which stores each in a
 * final field. That subclass also implements setViewModel and setUser, while getViewModel and
 * getUser just return mViewModel and mUser as they currently stand.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.User;
import jp.jaldavel.app.player.ui.main.profile.ProfileViewModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSnsFacebook;

  @NonNull
  public final ImageView btnSnsInstagram;

  @NonNull
  public final ImageView btnSnsTwitter;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgCertification;

  @NonNull
  public final LinearLayout layoutSubscribedChannels;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final ConstraintLayout layoutUserName;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RecyclerView rvFollowingChannel;

  @NonNull
  public final RecyclerView rvPublishChannels;

  @NonNull
  public final RecyclerView rvSubscribedChannel;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Held as a binding object rather than a View, so the toolbar's views are reached through its
   * own fields.
   */
  @NonNull
  public final ToolbarProfileBinding toolbar;

  @NonNull
  public final TextView tvFollowingCount;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvUserName;

  /**
   * A plain LinearLayout here, unlike the LoadingView fields of the player bottom sheet, so only
   * LinearLayout methods apply to it.
   */
  @NonNull
  public final LinearLayout viewLoading;

  /**
   * Null until a subclass assigns it; getViewModel returns it as is.
   */
  protected ProfileViewModel mViewModel;

  /**
   * Set independently of mViewModel and likewise null until a subclass assigns it; getUser returns
   * it as is.
   */
  protected User mUser;

  /**
   * _bindingComponent and _localFieldCount go to ViewDataBinding unchanged. The view arguments
   * must keep their declared order, because several share a type, such as the three ImageView
   * buttons or the three RecyclerView fields, and a swap would still compile.
   */
  public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSnsFacebook, ImageView btnSnsInstagram, ImageView btnSnsTwitter,
      CircleImageView imgAvatar, ImageView imgCertification, LinearLayout layoutSubscribedChannels,
      ConstraintLayout layoutUserInfo, ConstraintLayout layoutUserName,
      NestedScrollView nestedScrollview, RecyclerView rvFollowingChannel,
      RecyclerView rvPublishChannels, RecyclerView rvSubscribedChannel,
      SwipeRefreshLayout swipeRefresh, ToolbarProfileBinding toolbar, TextView tvFollowingCount,
      TextView tvProfile, TextView tvUserName, LinearLayout viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSnsFacebook = btnSnsFacebook;
    this.btnSnsInstagram = btnSnsInstagram;
    this.btnSnsTwitter = btnSnsTwitter;
    this.imgAvatar = imgAvatar;
    this.imgCertification = imgCertification;
    this.layoutSubscribedChannels = layoutSubscribedChannels;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutUserName = layoutUserName;
    this.nestedScrollview = nestedScrollview;
    this.rvFollowingChannel = rvFollowingChannel;
    this.rvPublishChannels = rvPublishChannels;
    this.rvSubscribedChannel = rvSubscribedChannel;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvFollowingCount = tvFollowingCount;
    this.tvProfile = tvProfile;
    this.tvUserName = tvUserName;
    this.viewLoading = viewLoading;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Accepts null per its annotation; whether and how the views react is decided by the
   * implementing subclass.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot to LayoutInflater: true adds the tree to root, while false with
    // a root only borrows its layout parameters.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and attachToRoot false, so the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    // Wraps an existing tree; the view should be the root inflated from fragment_profile, since
    // that layout id selects the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic ViewDataBinding returned by the base helper is cast to this type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
