/*
 * Declares the views of a timeline notification row with a single channel image, together with the
 * Notice it shows. The views are a barrier, arrow, like and premium icons, a spacer, and the
 * comment, date and message text views. The constructor only stores the views handed over by a
 * subclass, which implements setNotice and writes mNotice for getNotice. Static inflate and bind
 * overloads without a component supply DataBindingUtil's default one and forward to the overloads
 * that inflate or bind the item_timeline_pgc_notification layout.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Notice;

public abstract class ItemTimelinePgcNotificationBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView icArrowRight;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgPgcChannel;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final Space spacePremium;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTimeline;

  /**
   * Holds the notice last given to setNotice; it is null until one is set.
   */
  protected Notice mNotice;

  /**
   * Takes nine views in a fixed order. Several are ImageView or TextView, so swapped arguments
   * would compile but bind the wrong views.
   */
  public ItemTimelinePgcNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ImageView icArrowRight, ImageView imgLike,
      ImageView imgPgcChannel, ImageView imgPremium, Space spacePremium, TextView tvComment,
      TextView tvDate, TextView tvTimeline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.icArrowRight = icArrowRight;
    this.imgLike = imgLike;
    this.imgPgcChannel = imgPgcChannel;
    this.imgPremium = imgPremium;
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
  public static ItemTimelinePgcNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimelinePgcNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimelinePgcNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimelinePgcNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemTimelinePgcNotificationBinding>inflateInternal(inflater, R.layout.item_timeline_pgc_notification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTimelinePgcNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<ItemTimelinePgcNotificationBinding>inflateInternal(inflater, R.layout.item_timeline_pgc_notification, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemTimelinePgcNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view against this layout id and casts the result to this type.
    return (ItemTimelinePgcNotificationBinding)bind(component, view, R.layout.item_timeline_pgc_notification);
  }
}
