/*
 * Declares the typed binding for the fragment_live_listening layout. It holds final references to
 * the layout's views and two included layouts, plus a nullable LiveListeningViewModel slot.
 * Nothing here creates or changes views. The constructor only stores what the concrete subclass
 * passes in, and the static bind and inflate methods ask ViewDataBinding to build that subclass
 * for the layout id and cast the result back. Applying the view model to the views is left to the
 * subclass's setViewModel and its binding pass.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.live.listening.LiveListeningViewModel;
import jp.jaldavel.app.player.ui.live.view.ChannelFollowView;
import jp.jaldavel.app.player.ui.live.view.SpeakerView;
import jp.jaldavel.app.player.ui.widget.StampAnimationView;

public abstract class FragmentLiveListeningBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as visibility and background are available
   * without a cast.
   */
  @NonNull
  public final View actionBar;

  @NonNull
  public final View borderComment;

  @NonNull
  public final View borderLetter;

  @NonNull
  public final TextView btnAttendPremium;

  @NonNull
  public final ImageView btnMute;

  @NonNull
  public final TextView btnReturnListener;

  @NonNull
  public final ImageView btnShareGuest;

  @NonNull
  public final ImageView btnStamp;

  @NonNull
  public final ConstraintLayout clPinnedComment;

  @NonNull
  public final ConstraintLayout clPinnedLetter;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so it
   * overrides visibility set directly on a member view on the next layout update.
   */
  @NonNull
  public final Group groupActionBarBackground;

  /**
   * Like the group above, hiding this group hides all of its members at once.
   */
  @NonNull
  public final Group groupActionGuest;

  @NonNull
  public final Group groupActionListening;

  @NonNull
  public final Group groupHidePremium;

  @NonNull
  public final Group groupRec;

  /**
   * The layout declares exactly four speaker views as fields: three guest slots and one host slot.
   */
  @NonNull
  public final SpeakerView guest1;

  @NonNull
  public final SpeakerView guest2;

  @NonNull
  public final SpeakerView guest3;

  /**
   * A RecyclerView shows no items until code gives it an adapter.
   */
  @NonNull
  public final RecyclerView guestChannel;

  @NonNull
  public final SpeakerView host;

  @NonNull
  public final ChannelFollowView hostChannel;

  /**
   * CircleImageView from the hdodenhof library is an ImageView subclass that draws its image
   * cropped to a circle.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivEarphone;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivHowlingPrevention;

  @NonNull
  public final ImageView ivLetter;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivRecDot;

  @NonNull
  public final ImageView ivRecording;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareGuest;

  @NonNull
  public final ImageView ivStamp;

  @NonNull
  public final ConstraintLayout layoutIntroPremium;

  @NonNull
  public final ConstraintLayout layoutPremiumMessage;

  /**
   * A binding of an included layout, not a view; its own fields reach the views inside, and
   * getRoot() gives the included view itself.
   */
  @NonNull
  public final SupportSectionBinding layoutSupportSection;

  /**
   * The pull-to-refresh container; no refresh listener or spinner state is set in this class.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CoordinatorLayout snackBarArea;

  @NonNull
  public final LinearLayout speakerLayout;

  @NonNull
  public final StampAnimationView stampArea;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textLetter;

  @NonNull
  public final TextView titleComment;

  @NonNull
  public final TextView titleLetter;

  /**
   * Has the same ToolbarLiveBinding type as the reserve screen's toolbar field, so code written
   * against that type serves both screens.
   */
  @NonNull
  public final ToolbarLiveBinding toolbar;

  @NonNull
  public final TextView tvCommentUrl;

  @NonNull
  public final TextView tvGuest;

  @NonNull
  public final TextView tvHandsUp;

  @NonNull
  public final TextView tvHowlingPrevention;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvListener;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvRecording;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtPremium;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected LiveListeningViewModel mViewModel;

  /**
   * The parameter order must match the order in which the subclass passes its mapped views. Each
   * argument is only stored in the final field of the same name. Many parameters share the
   * TextView or ImageView type, so swapping two of them in the call would still compile but would
   * wire the wrong view. _localFieldCount sizes the subclass's observer table.
   */
  public FragmentLiveListeningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View actionBar, View borderComment, View borderLetter,
      TextView btnAttendPremium, ImageView btnMute, TextView btnReturnListener,
      ImageView btnShareGuest, ImageView btnStamp, ConstraintLayout clPinnedComment,
      ConstraintLayout clPinnedLetter, View divider, View divider2, Group groupActionBarBackground,
      Group groupActionGuest, Group groupActionListening, Group groupHidePremium, Group groupRec,
      SpeakerView guest1, SpeakerView guest2, SpeakerView guest3, RecyclerView guestChannel,
      SpeakerView host, ChannelFollowView hostChannel, CircleImageView ivAvatar,
      ImageView ivEarphone, ImageView ivHand, ImageView ivHowlingPrevention, ImageView ivLetter,
      ImageView ivMute, ImageView ivPremium, ImageView ivRecDot, ImageView ivRecording,
      ImageView ivShare, ImageView ivShareGuest, ImageView ivStamp,
      ConstraintLayout layoutIntroPremium, ConstraintLayout layoutPremiumMessage,
      SupportSectionBinding layoutSupportSection, SwipeRefreshLayout refreshLayout,
      ScrollView scrollView, CoordinatorLayout snackBarArea, LinearLayout speakerLayout,
      StampAnimationView stampArea, TextView textComment, TextView textLetter,
      TextView titleComment, TextView titleLetter, ToolbarLiveBinding toolbar,
      TextView tvCommentUrl, TextView tvGuest, TextView tvHandsUp, TextView tvHowlingPrevention,
      TextView tvLetter, TextView tvListener, TextView tvMessage, TextView tvPremium,
      TextView tvRecording, TextView tvShare, TextView tvTime, TextView tvTitle,
      TextView txtPremium, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.borderComment = borderComment;
    this.borderLetter = borderLetter;
    this.btnAttendPremium = btnAttendPremium;
    this.btnMute = btnMute;
    this.btnReturnListener = btnReturnListener;
    this.btnShareGuest = btnShareGuest;
    this.btnStamp = btnStamp;
    this.clPinnedComment = clPinnedComment;
    this.clPinnedLetter = clPinnedLetter;
    this.divider = divider;
    this.divider2 = divider2;
    this.groupActionBarBackground = groupActionBarBackground;
    this.groupActionGuest = groupActionGuest;
    this.groupActionListening = groupActionListening;
    this.groupHidePremium = groupHidePremium;
    this.groupRec = groupRec;
    this.guest1 = guest1;
    this.guest2 = guest2;
    this.guest3 = guest3;
    this.guestChannel = guestChannel;
    this.host = host;
    this.hostChannel = hostChannel;
    this.ivAvatar = ivAvatar;
    this.ivEarphone = ivEarphone;
    this.ivHand = ivHand;
    this.ivHowlingPrevention = ivHowlingPrevention;
    this.ivLetter = ivLetter;
    this.ivMute = ivMute;
    this.ivPremium = ivPremium;
    this.ivRecDot = ivRecDot;
    this.ivRecording = ivRecording;
    this.ivShare = ivShare;
    this.ivShareGuest = ivShareGuest;
    this.ivStamp = ivStamp;
    this.layoutIntroPremium = layoutIntroPremium;
    this.layoutPremiumMessage = layoutPremiumMessage;
    this.layoutSupportSection = layoutSupportSection;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.snackBarArea = snackBarArea;
    this.speakerLayout = speakerLayout;
    this.stampArea = stampArea;
    this.textComment = textComment;
    this.textLetter = textLetter;
    this.titleComment = titleComment;
    this.titleLetter = titleLetter;
    this.toolbar = toolbar;
    this.tvCommentUrl = tvCommentUrl;
    this.tvGuest = tvGuest;
    this.tvHandsUp = tvHandsUp;
    this.tvHowlingPrevention = tvHowlingPrevention;
    this.tvLetter = tvLetter;
    this.tvListener = tvListener;
    this.tvMessage = tvMessage;
    this.tvPremium = tvPremium;
    this.tvRecording = tvRecording;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.txtPremium = txtPremium;
    this.txtTitle = txtTitle;
  }

  /**
   * Attaches to an already inflated fragment_live_listening root, using the default binding
   * component.
   */
  public static FragmentLiveListeningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout; as with LayoutInflater, when attachToRoot is false, root only supplies
   * layout parameters.
   */
  public static FragmentLiveListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters and is not attached
   * to anything.
   */
  public static FragmentLiveListeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the cast relies on ViewDataBinding
   * producing this layout's binding for the given id.
   */
  @Deprecated
  public static FragmentLiveListeningBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLiveListeningBinding)ViewDataBinding.bind(component, view, R.layout.fragment_live_listening);
  }

  @Deprecated
  public static FragmentLiveListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLiveListeningBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_listening, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentLiveListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentLiveListeningBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_listening, null, false, component);
  }

  /**
   * Implemented by the concrete subclass, which stores the model and schedules the views' update.
   */
  public abstract void setViewModel(@Nullable LiveListeningViewModel viewModel);

  /**
   * May return null; it gives back the last value set.
   */
  @Nullable
  public LiveListeningViewModel getViewModel() {
    return mViewModel;
  }
}
