/*
 * Holds direct references to the views of the player bottom-sheet layout, plus a slot for a
 * PlayerBottomSheetViewModel, so code can reach those views without looking them up by id. The
 * static inflate methods build a new view tree from R.layout.fragment_player_bottom_sheet. The
 * bind methods wrap a tree that already exists. Both go through ViewDataBinding helpers, using
 * either the default DataBindingComponent or one the caller passes. A concrete subclass locates
 * the views and hands them to the long constructor, which stores each once in a final field; that
 * subclass also implements setViewModel, while getViewModel only reads the protected field.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.player.PlayerBottomSheetViewModel;
import jp.jaldavel.app.player.ui.widget.LoadingView;
import jp.jaldavel.app.player.ui.widget.ProgressCircleView;

/**
 * Abstract because setViewModel has no body here, so instances come from inflate or bind, which
 * return the concrete class the data binding library maps to this layout.
 */
public abstract class FragmentPlayerBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageButton btnClip;

  @NonNull
  public final ImageView btnComment;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnPlayBack;

  @NonNull
  public final ImageView btnPlayBackTime;

  @NonNull
  public final ImageView btnPlayControl;

  @NonNull
  public final ImageView btnPlayNext;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageButton btnSupport;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView imgAvatarChannel;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivTimeStory;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final TextView layoutCommercialTransactionAct;

  @NonNull
  public final RelativeLayout layoutControl;

  @NonNull
  public final LinearLayout layoutIntroPremium;

  /**
   * Held as a binding object rather than a View, so the views inside this section are reached
   * through its own fields, not directly from this class.
   */
  @NonNull
  public final LayoutRecommendStoryBinding layoutRecommendStory;

  @NonNull
  public final LinearLayout layoutStoryName;

  /**
   * Also a nested binding object; its views belong to it, and any variables it has are set on it
   * separately.
   */
  @NonNull
  public final SupportSectionBinding layoutSupportSection;

  @NonNull
  public final ProgressCircleView progressCircular;

  @NonNull
  public final RelativeLayout rlChannelName;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView speedLabel;

  @NonNull
  public final View topTransparent;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDescIntroPremium;

  @NonNull
  public final TextView tvStoryName;

  @NonNull
  public final TextView tvTitleComment;

  @NonNull
  public final TextView tvTotalStoryTime;

  @NonNull
  public final LinearLayout viewClip;

  @NonNull
  public final LinearLayout viewComment;

  @NonNull
  public final LinearLayout viewLike;

  @NonNull
  public final LoadingView viewLoading;

  @NonNull
  public final LoadingView viewLoadingComment;

  @NonNull
  public final LinearLayout viewShare;

  @NonNull
  public final LinearLayout viewSupport;

  @NonNull
  public final RelativeLayout viewTopPlayer;

  /**
   * Stays null until a subclass assigns it; getViewModel returns it unchanged.
   */
  protected PlayerBottomSheetViewModel mViewModel;

  /**
   * _bindingComponent and _localFieldCount pass straight to ViewDataBinding, where
   * _localFieldCount sizes the table of observed fields the base class watches. The view arguments
   * must arrive in the declared order: many share a type such as ImageView or TextView, so a
   * swapped pair would still compile but point fields at the wrong views.
   */
  public FragmentPlayerBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDivider, ImageButton btnClip, ImageView btnComment, TextView btnFollow, ImageView btnLike,
      ImageView btnPlayBack, ImageView btnPlayBackTime, ImageView btnPlayControl, ImageView btnPlayNext,
      ImageView btnShare, ImageButton btnSupport, ComposeView composeView, RelativeLayout container, View divider,
      CircleImageView imgAvatarChannel, CircleImageView ivAvatar, ImageView ivComment, ImageView ivPremium,
      ImageView ivTimeStory, LinearLayout layoutAction, ConstraintLayout layoutAvatar,
      TextView layoutCommercialTransactionAct, RelativeLayout layoutControl, LinearLayout layoutIntroPremium,
      LayoutRecommendStoryBinding layoutRecommendStory, LinearLayout layoutStoryName,
      SupportSectionBinding layoutSupportSection, ProgressCircleView progressCircular, RelativeLayout rlChannelName,
      RecyclerView rvChapter, RecyclerView rvComment, NestedScrollView scrollView, TextView speedLabel,
      View topTransparent, TextView tvChannelName, TextView tvComment, TextView tvDescIntroPremium,
      TextView tvStoryName, TextView tvTitleComment, TextView tvTotalStoryTime, LinearLayout viewClip,
      LinearLayout viewComment, LinearLayout viewLike, LoadingView viewLoading, LoadingView viewLoadingComment,
      LinearLayout viewShare, LinearLayout viewSupport, RelativeLayout viewTopPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.btnClip = btnClip;
    this.btnComment = btnComment;
    this.btnFollow = btnFollow;
    this.btnLike = btnLike;
    this.btnPlayBack = btnPlayBack;
    this.btnPlayBackTime = btnPlayBackTime;
    this.btnPlayControl = btnPlayControl;
    this.btnPlayNext = btnPlayNext;
    this.btnShare = btnShare;
    this.btnSupport = btnSupport;
    this.composeView = composeView;
    this.container = container;
    this.divider = divider;
    this.imgAvatarChannel = imgAvatarChannel;
    this.ivAvatar = ivAvatar;
    this.ivComment = ivComment;
    this.ivPremium = ivPremium;
    this.ivTimeStory = ivTimeStory;
    this.layoutAction = layoutAction;
    this.layoutAvatar = layoutAvatar;
    this.layoutCommercialTransactionAct = layoutCommercialTransactionAct;
    this.layoutControl = layoutControl;
    this.layoutIntroPremium = layoutIntroPremium;
    this.layoutRecommendStory = layoutRecommendStory;
    this.layoutStoryName = layoutStoryName;
    this.layoutSupportSection = layoutSupportSection;
    this.progressCircular = progressCircular;
    this.rlChannelName = rlChannelName;
    this.rvChapter = rvChapter;
    this.rvComment = rvComment;
    this.scrollView = scrollView;
    this.speedLabel = speedLabel;
    this.topTransparent = topTransparent;
    this.tvChannelName = tvChannelName;
    this.tvComment = tvComment;
    this.tvDescIntroPremium = tvDescIntroPremium;
    this.tvStoryName = tvStoryName;
    this.tvTitleComment = tvTitleComment;
    this.tvTotalStoryTime = tvTotalStoryTime;
    this.viewClip = viewClip;
    this.viewComment = viewComment;
    this.viewLike = viewLike;
    this.viewLoading = viewLoading;
    this.viewLoadingComment = viewLoadingComment;
    this.viewShare = viewShare;
    this.viewSupport = viewSupport;
    this.viewTopPlayer = viewTopPlayer;
  }

  /**
   * Accepts null, per its annotation; how the model is stored and when the views refresh is up to
   * the implementing subclass.
   */
  public abstract void setViewModel(@Nullable PlayerBottomSheetViewModel viewModel);

  @Nullable
  public PlayerBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPlayerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns whatever was registered with
    // setDefaultComponent, or null if nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal forwards root and attachToRoot to LayoutInflater. With attachToRoot true,
    // the new tree is added to root. With a root but false, root only supplies layout parameters.
    // With a null root, the layout's own layout_* attributes have no parent to resolve against.
    return ViewDataBinding.<FragmentPlayerBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_player_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, so the caller must add
    // getRoot() to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component argument is passed through unchanged and may be null.
    return ViewDataBinding.<FragmentPlayerBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_player_bottom_sheet, null, false, component);
  }

  public static FragmentPlayerBottomSheetBinding bind(@NonNull View view) {
    // Wraps a view tree inflated elsewhere instead of creating one; the view should be the root of
    // fragment_player_bottom_sheet, since that layout id selects which binding class is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns a generic ViewDataBinding, so the result is cast to this type.
    return (FragmentPlayerBottomSheetBinding)bind(component, view, R.layout.fragment_player_bottom_sheet);
  }
}
