/*
 * Concrete binding for item_channel_follow that maps one Channel onto the row. Project adapters
 * take the follow state to the small button and the image to the icon, and the channel name and
 * its personality's name are set as text. Changes go through mDirtyFlags: setChannel or
 * invalidateAll set a bit under the lock and request a rebind. executeBindings then consumes the
 * bits and rewrites all four views whenever bit 0x1 or 0x2 is set.
 */
package jp.jaldavel.app.player.databinding;

import jp.jaldavel.app.core.utils.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;
import jp.jaldavel.app.player.model.Personality;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class ItemChannelFollowBindingImpl extends ItemChannelFollowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The icon-and-name container has no expression, so it is located by id into slot 5.
    sViewsWithIds.put(R.id.ll_channel_icon_name, 5);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ItemChannelFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemChannelFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot mapping: 4 is the follow button, 1 the icon, 5 the container, 2 the channel name and 3
    // the personality name; slot 0 is the root RelativeLayout.
    super(bindingComponent, root, 0,
        (TextView) bindings[4],
        (CircleImageView) bindings[1],
        (LinearLayout) bindings[5],
        (TextView) bindings[2],
        (TextView) bindings[3]);
    this.btnFollowSmall.setTag(null);
    this.ivChannelIcon.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvChannelName.setTag(null);
    this.tvPersonalityName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2, which is inside the 0x3 mask, forcing the next pass to rewrite every bound
      // view.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  // variable setters
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 6 is the channel variable; other ids report false.
    if (6 == variableId) {
      setChannel((jp.jaldavel.app.player.model.Channel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChannel(@Nullable Channel Channel) {
    this.mChannel = Channel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property 6 before scheduling the rebind; the views change only when
    // executeBindings runs.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshots and clears the bits under the lock, so a concurrent setter marks a new pass
      // rather than being dropped.
      mDirtyFlags = 0;
    }
    // bindings cache
    jp.jaldavel.app.player.model.Channel channel = mChannel;
    // These defaults apply when channel is null: not following, with a null name, image and
    // personality name.
    boolean channelFollowing = false;
    String channelName = null;
    String channelImage = null;
    String personalityName = null;

    if ((dirtyFlags & 0x3L) != 0) {
        Personality channelPersonality = null;
        if (channel != null) {
            // read channel.name, channel.following, channel.image and channel.personality
            channelName = channel.getName();
            channelFollowing = channel.isFollowing();
            channelImage = channel.getImage();
            channelPersonality = channel.getPersonality();
        }

        // Example: a channel with no personality yields a null personalityName, so
        // tvPersonalityName receives null text while the other three views still get the channel's
        // values.
        if (channelPersonality != null) {
            // read channel.personality.name
            personalityName = channelPersonality.getName();
        }
    }

    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // set follow status
        BindingAdapterKt.setFollowStatus(this.btnFollowSmall, channelFollowing);
        // set image, url
        BindingAdapterKt.setUrl(this.ivChannelIcon, channelImage);
        // set text
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChannelName, channelName);
        // set text
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPersonalityName, personalityName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): channel
      flag 1 (0x2L): null
    flag mapping end*/
}
