/*
 * Declares the view handles and bindable variables of the reply-comment fragment layout, plus
 * static factories that inflate or bind it. An implementing class supplies every view through the
 * constructor and stores them in public final fields the fragment reads directly. Four variables
 * (channel image, channel name, story name and a ReplyCommentViewModel) live in protected fields;
 * their setters are abstract so the implementation can mark the matching dirty bit and request a
 * rebind, while the getters only return the last stored value. Each factory routes through
 * ViewDataBinding with R.layout.fragment_reply_comment, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ReplyCommentViewModel;

/**
 * Holds no binding logic; setters and executeBindings live in the implementing class.
 */
public abstract class FragmentReplyCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSendComment;

  @NonNull
  public final CheckBox cbAcceptShareOnTwitter;

  @NonNull
  public final ConstraintLayout clChannelStory;

  @NonNull
  public final FrameLayout containerContent;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final CircleImageView ivChannelIcon;

  @NonNull
  public final ConstraintLayout layoutSendComment;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout llGrayout;

  @NonNull
  public final RecyclerView rvComment;

  /**
   * A nested binding for the included toolbar layout rather than a View; reach its views through
   * its own fields.
   */
  @NonNull
  public final ToolbarDefaultBinding toolbar;

  @NonNull
  public final TextView tvCanNotShareTwitter;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvCountLength;

  @NonNull
  public final TextView tvStoryName;

  /**
   * Backing fields written only by the implementation's setters; reading them never triggers a
   * rebind.
   */
  protected String mChannelImage;

  protected String mChannelName;

  protected String mStoryName;

  protected ReplyCommentViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the implementation watches; the views arrive in
   * this parameter order and are stored unchanged.
   */
  public FragmentReplyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSendComment, CheckBox cbAcceptShareOnTwitter, ConstraintLayout clChannelStory,
      FrameLayout containerContent, View divider, EditText edtComment, CircleImageView ivChannelIcon,
      ConstraintLayout layoutSendComment, View lineTop, LinearLayout llGrayout,
      RecyclerView rvComment, ToolbarDefaultBinding toolbar, TextView tvCanNotShareTwitter,
      TextView tvChannelName, TextView tvCountLength, TextView tvStoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendComment = btnSendComment;
    this.cbAcceptShareOnTwitter = cbAcceptShareOnTwitter;
    this.clChannelStory = clChannelStory;
    this.containerContent = containerContent;
    this.divider = divider;
    this.edtComment = edtComment;
    this.ivChannelIcon = ivChannelIcon;
    this.layoutSendComment = layoutSendComment;
    this.lineTop = lineTop;
    this.llGrayout = llGrayout;
    this.rvComment = rvComment;
    this.toolbar = toolbar;
    this.tvCanNotShareTwitter = tvCanNotShareTwitter;
    this.tvChannelName = tvChannelName;
    this.tvCountLength = tvCountLength;
    this.tvStoryName = tvStoryName;
  }

  /**
   * Abstract so the implementation can set its dirty bit, notify listeners and schedule a rebind
   * after storing the value.
   */
  public abstract void setChannelImage(@Nullable String channelImage);

  @Nullable
  public String getChannelImage() {
    return mChannelImage;
  }

  public abstract void setChannelName(@Nullable String channelName);

  @Nullable
  public String getChannelName() {
    return mChannelName;
  }

  public abstract void setStoryName(@Nullable String storyName);

  @Nullable
  public String getStoryName() {
    return mStoryName;
  }

  /**
   * The view model drives both the loading overlay and the share checkbox in the implementation.
   */
  public abstract void setViewModel(@Nullable ReplyCommentViewModel viewModel);

  @Nullable
  public ReplyCommentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has nothing to attach to and the root's layout params are not
    // applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts the component as a plain Object; the non-deprecated overloads pass the default
   * component instead.
   */
  @NonNull
  @Deprecated
  public static FragmentReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null root and false so the view tree is created detached.
    return ViewDataBinding.<FragmentReplyCommentBinding>inflateInternal(inflater, R.layout.fragment_reply_comment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReplyCommentBinding>inflateInternal(inflater, R.layout.fragment_reply_comment, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from fragment_reply_comment; it binds to the existing tree instead
   * of inflating a new one.
   */
  public static FragmentReplyCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReplyCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from fragment_reply_comment, since the layout id
    // selects which binding is built.
    return (FragmentReplyCommentBinding)bind(component, view, R.layout.fragment_reply_comment);
  }
}
