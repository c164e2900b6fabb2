/*
 * Declares the typed binding for the fragment_live_reserve layout. It holds final references to
 * the layout's views, two included layouts held as their own bindings, and a nullable
 * LiveReserveViewModel slot. The constructor only stores the views that the concrete subclass
 * passes in. The static bind and inflate methods have ViewDataBinding build that subclass for the
 * layout id and cast it back, and the overloads without a component pass the default one. How the
 * view model reaches the views is decided by the subclass's setViewModel.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.live.reserve.LiveReserveViewModel;
import jp.jaldavel.app.player.ui.live.view.ChannelFollowView;

public abstract class FragmentLiveReserveBinding extends ViewDataBinding {
  @NonNull
  public final View actionBar;

  @NonNull
  public final View borderComment;

  @NonNull
  public final View borderLetter;

  @NonNull
  public final TextView btnAttendPremium;

  @NonNull
  public final ConstraintLayout clPinnedComment;

  @NonNull
  public final ConstraintLayout clPinnedLetter;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references.
   */
  @NonNull
  public final Group groupActionBar;

  /**
   * Has the same name and type as the field in the listening screen's binding, but it refers to a
   * view in this layout.
   */
  @NonNull
  public final Group groupHidePremium;

  @NonNull
  public final ChannelFollowView hostChannel;

  /**
   * One of two CircleImageView fields; ivAvatar below is a separate view with its own image.
   */
  @NonNull
  public final CircleImageView imgPersonality;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivLetter;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ConstraintLayout layoutIntroPremium;

  @NonNull
  public final ConstraintLayout layoutPremiumMessage;

  /**
   * A binding of an included layout, not a view; use its fields for the inner views and getRoot()
   * for the included view itself.
   */
  @NonNull
  public final SupportSectionBinding layoutSupportSection;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textLetter;

  /**
   * textView and view2 keep the layout's ids as they stand; the field name is the only link back
   * to the view in the layout.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleComment;

  @NonNull
  public final TextView titleLetter;

  /**
   * Has the same ToolbarLiveBinding type as the listening screen's toolbar, so code written
   * against that type works with both screens.
   */
  @NonNull
  public final ToolbarLiveBinding toolbar;

  @NonNull
  public final TextView tvCommentUrl;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtDescriptionFollow;

  @NonNull
  public final TextView txtPersonalityName;

  @NonNull
  public final TextView txtPremium;

  @NonNull
  public final TextView txtReserveDate;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View view2;

  /**
   * Set by the subclass's setViewModel; null until then.
   */
  @Bindable
  protected LiveReserveViewModel mViewModel;

  /**
   * Each argument lands in the final field of the same name. Many parameters share the TextView or
   * View type, so swapping two of them in the subclass's call still compiles and silently binds
   * the wrong view.
   */
  public FragmentLiveReserveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionBar, View borderComment, View borderLetter, TextView btnAttendPremium,
      ConstraintLayout clPinnedComment, ConstraintLayout clPinnedLetter, View divider,
      Group groupActionBar, Group groupHidePremium, ChannelFollowView hostChannel,
      CircleImageView imgPersonality, CircleImageView ivAvatar, ImageView ivLetter,
      ImageView ivPremium, ImageView ivShare, ConstraintLayout layoutIntroPremium,
      ConstraintLayout layoutPremiumMessage, SupportSectionBinding layoutSupportSection,
      ScrollView scrollView, TextView textComment, TextView textLetter, TextView textView,
      TextView titleComment, TextView titleLetter, ToolbarLiveBinding toolbar,
      TextView tvCommentUrl, TextView tvLetter, TextView tvMessage, TextView tvPremium,
      TextView tvShare, TextView tvTitle, TextView txtDescriptionFollow,
      TextView txtPersonalityName, TextView txtPremium, TextView txtReserveDate, TextView txtTitle,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.borderComment = borderComment;
    this.borderLetter = borderLetter;
    this.btnAttendPremium = btnAttendPremium;
    this.clPinnedComment = clPinnedComment;
    this.clPinnedLetter = clPinnedLetter;
    this.divider = divider;
    this.groupActionBar = groupActionBar;
    this.groupHidePremium = groupHidePremium;
    this.hostChannel = hostChannel;
    this.imgPersonality = imgPersonality;
    this.ivAvatar = ivAvatar;
    this.ivLetter = ivLetter;
    this.ivPremium = ivPremium;
    this.ivShare = ivShare;
    this.layoutIntroPremium = layoutIntroPremium;
    this.layoutPremiumMessage = layoutPremiumMessage;
    this.layoutSupportSection = layoutSupportSection;
    this.scrollView = scrollView;
    this.textComment = textComment;
    this.textLetter = textLetter;
    this.textView = textView;
    this.titleComment = titleComment;
    this.titleLetter = titleLetter;
    this.toolbar = toolbar;
    this.tvCommentUrl = tvCommentUrl;
    this.tvLetter = tvLetter;
    this.tvMessage = tvMessage;
    this.tvPremium = tvPremium;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.txtDescriptionFollow = txtDescriptionFollow;
    this.txtPersonalityName = txtPersonalityName;
    this.txtPremium = txtPremium;
    this.txtReserveDate = txtReserveDate;
    this.txtTitle = txtTitle;
    this.view2 = view2;
  }

  /**
   * Binds an already inflated fragment_live_reserve root using the default component.
   */
  public static FragmentLiveReserveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot follows LayoutInflater: when it is false, root only supplies layout parameters.
   */
  public static FragmentLiveReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the returned root is detached and has no parent layout parameters.
   */
  public static FragmentLiveReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated forms take the component explicitly; the cast depends on ViewDataBinding
   * returning this layout's binding class.
   */
  @Deprecated
  public static FragmentLiveReserveBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLiveReserveBinding)ViewDataBinding.bind(component, view, R.layout.fragment_live_reserve);
  }

  @Deprecated
  public static FragmentLiveReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLiveReserveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_reserve, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument inflate with a null root and no attaching.
   */
  @Deprecated
  public static FragmentLiveReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentLiveReserveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_reserve, null, false, component);
  }

  /**
   * Left to the concrete subclass.
   */
  public abstract void setViewModel(@Nullable LiveReserveViewModel viewModel);

  /**
   * Returns the last model set, which may be null.
   */
  @Nullable
  public LiveReserveViewModel getViewModel() {
    return mViewModel;
  }
}
