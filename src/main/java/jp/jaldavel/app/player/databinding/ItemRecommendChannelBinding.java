/*
 * Holds typed references to the views of the item_recommend_channel layout and the Channel shown
 * in them, and offers static entry points that either inflate that layout or wrap a view that is
 * already inflated. Every entry point ends in ViewDataBinding with this layout's id, which builds
 * the matching binding object. The abstract setChannel leaves it to a subclass to copy channel
 * data into the views, while getChannel simply returns the stored field.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;

public abstract class ItemRecommendChannelBinding extends ViewDataBinding {
  public final TextView btnFollow;

  public final View divider;

  public final CircleImageView imgAvatarChannel;

  public final ConstraintLayout itemContent;

  public final TextView txtChannelName;

  public final TextView txtFollowerCount;

  public final TextView txtPersonalityName;

  public final TextView txtProfile;

  @Bindable
  protected Channel mChannel;

  /**
   * Each view arrives already looked up, so the fields are final and set once. _localFieldCount
   * goes to ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  public ItemRecommendChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFollow, View divider, CircleImageView imgAvatarChannel,
      ConstraintLayout itemContent, TextView txtChannelName, TextView txtFollowerCount,
      TextView txtPersonalityName, TextView txtProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.divider = divider;
    this.imgAvatarChannel = imgAvatarChannel;
    this.itemContent = itemContent;
    this.txtChannelName = txtChannelName;
    this.txtFollowerCount = txtFollowerCount;
    this.txtPersonalityName = txtPersonalityName;
    this.txtProfile = txtProfile;
  }

  public abstract void setChannel(@Nullable Channel channel);

  @Nullable
  public Channel getChannel() {
    return mChannel;
  }

  @NonNull
  public static ItemRecommendChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot false, root only supplies layout
    // parameters and the returned view is left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecommendChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendChannelBinding>inflateInternal(inflater, R.layout.item_recommend_channel, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRecommendChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendChannelBinding>inflateInternal(inflater, R.layout.item_recommend_channel, null, false, component);
  }

  public static ItemRecommendChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build around the view, and the
    // cast assumes that id maps to this type.
    return (ItemRecommendChannelBinding)bind(component, view, R.layout.item_recommend_channel);
  }
}
