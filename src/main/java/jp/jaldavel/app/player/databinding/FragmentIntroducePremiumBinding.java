/*
 * Declares the binding for the fragment_introduce_premium layout, exposing its views as final
 * fields and holding an IntroducePremiumViewModel in mVm. Besides plain views, it carries
 * ConstraintLayout helpers (a Barrier and two Groups), a RecyclerView and a nested
 * ToolbarPremiumBinding for the toolbar. The static factories default the component and forward to
 * ViewDataBinding with the fragment_introduce_premium id. A subclass stores the view model through
 * setVm, and getVm reads it back.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.billing.IntroducePremiumViewModel;

/**
 * Abstract because setVm has no body here; a subclass supplies it together with the views.
 */
public abstract class FragmentIntroducePremiumBinding extends ViewDataBinding {
  /**
   * A Barrier takes its position from the views it references rather than holding content.
   */
  @NonNull
  public final Barrier barrierGroupHeadphone;

  @NonNull
  public final View bgBackNumber;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final ConstraintLayout clScope;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once, so one
   * call shows or hides them as a set.
   */
  @NonNull
  public final Group groupBacknumber;

  @NonNull
  public final Group groupPremium;

  @NonNull
  public final CircleImageView imgChannel;

  @NonNull
  public final AppCompatImageView ivGroupComment;

  @NonNull
  public final AppCompatImageView ivGroupHeadphone;

  @NonNull
  public final AppCompatImageView ivGroupMemberNo;

  @NonNull
  public final AppCompatImageView ivGroupPremium;

  @NonNull
  public final ImageView ivPriceIcon;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Nothing here sets an adapter or layout manager; that is left to the code using this binding.
   */
  @NonNull
  public final RecyclerView rvBacknumberStory;

  /**
   * This is a binding, not a view: reach the toolbar's views through its own fields and its root
   * through getRoot().
   */
  @NonNull
  public final ToolbarPremiumBinding toolbar;

  @NonNull
  public final TextView tvAlartBacknumber;

  @NonNull
  public final TextView tvAlartPremium;

  @NonNull
  public final TextView tvAttendBacknumber;

  @NonNull
  public final AppCompatTextView tvBacknumberTitle;

  @NonNull
  public final AppCompatTextView tvBenefitBacknumber;

  @NonNull
  public final AppCompatTextView tvBenefitPremium;

  @NonNull
  public final AppCompatTextView tvChannelName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTextComment;

  @NonNull
  public final AppCompatTextView tvTextHeadphone;

  @NonNull
  public final AppCompatTextView tvTextMemberNo;

  @NonNull
  public final AppCompatTextView tvTextPremium;

  @NonNull
  public final AppCompatTextView tvTitleComment;

  @NonNull
  public final AppCompatTextView tvTitleHeadphone;

  @NonNull
  public final AppCompatTextView tvTitleMemberNo;

  @NonNull
  public final AppCompatTextView tvTitlePremium;

  @NonNull
  public final FrameLayout viewLoading;

  /**
   * Null until setVm runs; it is protected so the subclass can assign it there.
   */
  protected IntroducePremiumViewModel mVm;

  public FragmentIntroducePremiumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierGroupHeadphone, View bgBackNumber, TextView btnBuy,
      ConstraintLayout clScope, Group groupBacknumber, Group groupPremium,
      CircleImageView imgChannel, AppCompatImageView ivGroupComment,
      AppCompatImageView ivGroupHeadphone, AppCompatImageView ivGroupMemberNo,
      AppCompatImageView ivGroupPremium, ImageView ivPriceIcon, LinearLayout llPrice,
      LinearLayout llRoot, RecyclerView rvBacknumberStory, ToolbarPremiumBinding toolbar,
      TextView tvAlartBacknumber, TextView tvAlartPremium, TextView tvAttendBacknumber,
      AppCompatTextView tvBacknumberTitle, AppCompatTextView tvBenefitBacknumber,
      AppCompatTextView tvBenefitPremium, AppCompatTextView tvChannelName, TextView tvPrice,
      AppCompatTextView tvTextComment, AppCompatTextView tvTextHeadphone,
      AppCompatTextView tvTextMemberNo, AppCompatTextView tvTextPremium,
      AppCompatTextView tvTitleComment, AppCompatTextView tvTitleHeadphone,
      AppCompatTextView tvTitleMemberNo, AppCompatTextView tvTitlePremium,
      FrameLayout viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierGroupHeadphone = barrierGroupHeadphone;
    this.bgBackNumber = bgBackNumber;
    this.btnBuy = btnBuy;
    this.clScope = clScope;
    this.groupBacknumber = groupBacknumber;
    this.groupPremium = groupPremium;
    this.imgChannel = imgChannel;
    this.ivGroupComment = ivGroupComment;
    this.ivGroupHeadphone = ivGroupHeadphone;
    this.ivGroupMemberNo = ivGroupMemberNo;
    this.ivGroupPremium = ivGroupPremium;
    this.ivPriceIcon = ivPriceIcon;
    this.llPrice = llPrice;
    this.llRoot = llRoot;
    this.rvBacknumberStory = rvBacknumberStory;
    this.toolbar = toolbar;
    this.tvAlartBacknumber = tvAlartBacknumber;
    this.tvAlartPremium = tvAlartPremium;
    this.tvAttendBacknumber = tvAttendBacknumber;
    this.tvBacknumberTitle = tvBacknumberTitle;
    this.tvBenefitBacknumber = tvBenefitBacknumber;
    this.tvBenefitPremium = tvBenefitPremium;
    this.tvChannelName = tvChannelName;
    this.tvPrice = tvPrice;
    this.tvTextComment = tvTextComment;
    this.tvTextHeadphone = tvTextHeadphone;
    this.tvTextMemberNo = tvTextMemberNo;
    this.tvTextPremium = tvTextPremium;
    this.tvTitleComment = tvTitleComment;
    this.tvTitleHeadphone = tvTitleHeadphone;
    this.tvTitleMemberNo = tvTitleMemberNo;
    this.tvTitlePremium = tvTitlePremium;
    this.viewLoading = viewLoading;
  }

  @NonNull
  public static FragmentIntroducePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then follows the same inflateInternal path as the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIntroducePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroducePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntroducePremiumBinding>inflateInternal(inflater, R.layout.fragment_introduce_premium, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIntroducePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching make this the parentless form of the call above.
    return ViewDataBinding.<FragmentIntroducePremiumBinding>inflateInternal(inflater, R.layout.fragment_introduce_premium, null, false, component);
  }

  public static FragmentIntroducePremiumBinding bind(@NonNull View view) {
    // Wraps an existing hierarchy of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntroducePremiumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id selecting this binding type.
    return (FragmentIntroducePremiumBinding)bind(component, view, R.layout.fragment_introduce_premium);
  }

  /**
   * Implemented by a subclass; getVm only returns what that implementation stored in mVm.
   */
  public abstract void setVm(@Nullable IntroducePremiumViewModel vm);

  @Nullable
  public IntroducePremiumViewModel getVm() {
    // May be null if setVm was never called or was called with null.
    return mVm;
  }
}
