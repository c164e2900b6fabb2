/*
 * Declares the views of a timeline notification row and the Notice it displays. The views are the
 * avatar images, the premium and like icons, a barrier, a spacer and text views for the comment,
 * date and message. The constructor stores each view handed over by a subclass, which maps them
 * from the layout and implements setNotice by writing mNotice for getNotice to return. Static
 * inflate and bind overloads without a component pass DataBindingUtil's default component on to
 * the overloads that take one, which inflate or bind the item_timeline_notification layout.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Notice;

public abstract class ItemTimelineNotificationBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView icArrowRight;

  @NonNull
  public final RelativeLayout imgAvatarChannels;

  @NonNull
  public final CircleImageView imgChannel;

  @NonNull
  public final CircleImageView imgFirst;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final CircleImageView imgSecond;

  @NonNull
  public final ImageView imgSecondPremium;

  @NonNull
  public final Space spacePremium;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTimeline;

  /**
   * Holds the notice last passed to setNotice; it is null until then.
   */
  protected Notice mNotice;

  /**
   * Takes thirteen views in a fixed order. Several share a type, so a subclass that passes its
   * arguments in a swapped order still compiles but binds the wrong views.
   */
  public ItemTimelineNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ImageView icArrowRight,
      RelativeLayout imgAvatarChannels, CircleImageView imgChannel, CircleImageView imgFirst,
      ImageView imgLike, ImageView imgPremium, CircleImageView imgSecond,
      ImageView imgSecondPremium, Space spacePremium, TextView tvComment, TextView tvDate,
      TextView tvTimeline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.icArrowRight = icArrowRight;
    this.imgAvatarChannels = imgAvatarChannels;
    this.imgChannel = imgChannel;
    this.imgFirst = imgFirst;
    this.imgLike = imgLike;
    this.imgPremium = imgPremium;
    this.imgSecond = imgSecond;
    this.imgSecondPremium = imgSecondPremium;
    this.spacePremium = spacePremium;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvTimeline = tvTimeline;
  }

  public abstract void setNotice(@Nullable Notice notice);

  @Nullable
  public Notice getNotice() {
    return mNotice;
  }

  @NonNull
  public static ItemTimelineNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimelineNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimelineNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimelineNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemTimelineNotificationBinding>inflateInternal(inflater, R.layout.item_timeline_notification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTimelineNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached.
    return ViewDataBinding.<ItemTimelineNotificationBinding>inflateInternal(inflater, R.layout.item_timeline_notification, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemTimelineNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against this layout id and casts the result to this type.
    return (ItemTimelineNotificationBinding)bind(component, view, R.layout.item_timeline_notification);
  }
}
