/*
 * Gives typed access to the views of the fragment_follow_tab_coach_mark layout. It builds that
 * binding either by inflating the layout or by wrapping a view that already holds it. Each shorter
 * inflate or bind overload fills in DataBindingUtil's default component and forwards to a
 * deprecated overload, which hands the layout id to ViewDataBinding. The view references arrive
 * through the constructor from FragmentFollowTabCoachMarkBindingImpl.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

/**
 * Abstract because a subclass fills the fields by locating each view in the inflated tree, while
 * callers keep working with this type.
 */
public abstract class FragmentFollowTabCoachMarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChannelDetailCoachMark;

  @NonNull
  public final ImageView ivCoachMark;

  @NonNull
  public final ImageView ivStoryDetailCoachMark;

  @NonNull
  public final LinearLayout layoutAgreementContents;

  @NonNull
  public final TextView tvChannelDetailCoachMark;

  @NonNull
  public final TextView tvFollowCoachMarkCloseBtn;

  @NonNull
  public final TextView tvStoryDetailCoachMark;

  /**
   * Stores the references unchanged and passes _localFieldCount to ViewDataBinding; the subclass
   * passes 0 because nothing in this layout is observed.
   */
  public FragmentFollowTabCoachMarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChannelDetailCoachMark, ImageView ivCoachMark,
      ImageView ivStoryDetailCoachMark, LinearLayout layoutAgreementContents,
      TextView tvChannelDetailCoachMark, TextView tvFollowCoachMarkCloseBtn,
      TextView tvStoryDetailCoachMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChannelDetailCoachMark = ivChannelDetailCoachMark;
    this.ivCoachMark = ivCoachMark;
    this.ivStoryDetailCoachMark = ivStoryDetailCoachMark;
    this.layoutAgreementContents = layoutAgreementContents;
    this.tvChannelDetailCoachMark = tvChannelDetailCoachMark;
    this.tvFollowCoachMarkCloseBtn = tvFollowCoachMarkCloseBtn;
    this.tvStoryDetailCoachMark = tvStoryDetailCoachMark;
  }

  @NonNull
  public static FragmentFollowTabCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component so that both public inflate paths end in the same inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFollowTabCoachMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowTabCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowTabCoachMarkBinding>inflateInternal(inflater, R.layout.fragment_follow_tab_coach_mark, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFollowTabCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowTabCoachMarkBinding>inflateInternal(inflater, R.layout.fragment_follow_tab_coach_mark, null, false, component);
  }

  public static FragmentFollowTabCoachMarkBinding bind(@NonNull View view) {
    // Wraps an already inflated hierarchy; view should be the root of this same layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowTabCoachMarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed here selects this binding class.
    return (FragmentFollowTabCoachMarkBinding)bind(component, view, R.layout.fragment_follow_tab_coach_mark);
  }
}
