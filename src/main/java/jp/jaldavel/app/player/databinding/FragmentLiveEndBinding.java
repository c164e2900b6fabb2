/*
 * Declares the views of the fragment_live_end layout as public final fields, keeps the bindable
 * LiveEndViewModel, and offers static factories that inflate or bind that layout. Each factory
 * without a component argument forwards to its deprecated twin using DataBindingUtil's default
 * component. Those twins call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_live_end. A concrete subclass fills the fields through the constructor and
 * implements setViewModel.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.live.end.LiveEndViewModel;
import jp.jaldavel.app.player.ui.live.view.ChannelFollowView;
import jp.jaldavel.app.player.ui.live.view.SpeakerView;

public abstract class FragmentLiveEndBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAttendPremium;

  @NonNull
  public final View divider;

  @NonNull
  public final SpeakerView guest1;

  @NonNull
  public final SpeakerView guest2;

  @NonNull
  public final SpeakerView guest3;

  @NonNull
  public final RecyclerView guestChannel;

  @NonNull
  public final SpeakerView host;

  @NonNull
  public final ChannelFollowView hostChannel;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ConstraintLayout layoutIntroPremium;

  @NonNull
  public final ConstraintLayout layoutPremiumMessage;

  /**
   * Holds the binding object for the support section rather than its raw view, so callers reach
   * its views through that binding.
   */
  @NonNull
  public final SupportSectionBinding layoutSupportSection;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout speakerLayout;

  /**
   * Binding object for the included toolbar_live layout; the subclass forwards invalidation,
   * binding passes and the lifecycle owner to it.
   */
  @NonNull
  public final ToolbarLiveBinding toolbar;

  @NonNull
  public final TextView tvGuest;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtDescriptionFollow;

  @NonNull
  public final TextView txtLiveEnd;

  /**
   * Written only through the subclass's setViewModel. getViewModel returns it unchanged, so it is
   * null until a view model is set.
   */
  @Bindable
  protected LiveEndViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable sources the subclass can
   * register by local id. Every other argument is stored unchanged in the field of the same name.
   */
  public FragmentLiveEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAttendPremium, View divider, SpeakerView guest1, SpeakerView guest2,
      SpeakerView guest3, RecyclerView guestChannel, SpeakerView host,
      ChannelFollowView hostChannel, CircleImageView ivAvatar, ConstraintLayout layoutIntroPremium,
      ConstraintLayout layoutPremiumMessage, SupportSectionBinding layoutSupportSection,
      ScrollView scrollView, LinearLayout speakerLayout, ToolbarLiveBinding toolbar,
      TextView tvGuest, TextView tvMessage, TextView tvPremium, TextView tvTitle,
      TextView txtDescriptionFollow, TextView txtLiveEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAttendPremium = btnAttendPremium;
    this.divider = divider;
    this.guest1 = guest1;
    this.guest2 = guest2;
    this.guest3 = guest3;
    this.guestChannel = guestChannel;
    this.host = host;
    this.hostChannel = hostChannel;
    this.ivAvatar = ivAvatar;
    this.layoutIntroPremium = layoutIntroPremium;
    this.layoutPremiumMessage = layoutPremiumMessage;
    this.layoutSupportSection = layoutSupportSection;
    this.scrollView = scrollView;
    this.speakerLayout = speakerLayout;
    this.toolbar = toolbar;
    this.tvGuest = tvGuest;
    this.tvMessage = tvMessage;
    this.tvPremium = tvPremium;
    this.tvTitle = tvTitle;
    this.txtDescriptionFollow = txtDescriptionFollow;
    this.txtLiveEnd = txtLiveEnd;
  }

  public abstract void setViewModel(@Nullable LiveEndViewModel viewModel);

  @Nullable
  public LiveEndViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; whether the inflated root joins root is decided by
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attachment, so the caller has to add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLiveEndBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_live_end; the deprecated overload casts the result
    // to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every inflate path produces the fragment_live_end hierarchy.
    return ViewDataBinding.<FragmentLiveEndBinding>inflateInternal(inflater, R.layout.fragment_live_end, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveEndBinding>inflateInternal(inflater, R.layout.fragment_live_end, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLiveEndBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLiveEndBinding)bind(component, view, R.layout.fragment_live_end);
  }
}
