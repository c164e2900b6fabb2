/*
 * Shows a Channel as a follow row: its name and its personality's name go to two text views, its
 * image URL goes to the circular icon through setUrl, and its following flag goes to the small
 * follow button through setFollowStatus. The constructor maps six slots, clears the tags of the
 * bound views and requests a full rebind. setChannel sets the channel bit and schedules a rebind,
 * and executeBindings swaps out the dirty flags under the lock and applies all four values
 * together.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;

public class ItemTwitterFollowChannelBindingImpl extends ItemTwitterFollowChannelBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the name container is found by ID; slots 0 to 4 come from the layout's binding tags.
    sViewsWithIds.put(R.id.ll_channel_icon_name, 5);
  }

  private final RelativeLayout mboundView0;

  public ItemTwitterFollowChannelBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemTwitterFollowChannelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
    );
    this.btnFollowSmall.setTag(null);
    this.ivChannelIcon.setTag(null);
    // The root RelativeLayout is kept here because the base class has no field for it.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvChannelName.setTag(null);
    this.tvPersonalityName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false, meaning the layout has no such variable.
    if (6 == variableId) {
      setChannel((Channel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChannel(Channel Channel) {
    this.mChannel = Channel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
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
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String channelName = null;
    // Defaults to false, so a null channel passes false to setFollowStatus.
    boolean channelIsFollowing = false;
    jp.jaldavel.app.player.model.Channel channel = mChannel;
    java.lang.String channelImage = null;
    java.lang.String channelPersonalityName = null;
    jp.jaldavel.app.player.model.Personality channelPersonality = null;
    long bindingRowCount = dirtyFlags & 0x3L;

    if (bindingRowCount != 0) {
      if (channel != null) {
        channelName = channel.getName();
        channelIsFollowing = channel.isFollowing();
        channelImage = channel.getImage();
        channelPersonality = channel.getPersonality();
      }

      // Sits outside the channel check; when the channel or its personality is null, the
      // personality name is null.
      channelPersonalityName = (channelPersonality != null) ? channelPersonality.getName() : null;
    }
    // All four views are refreshed together whenever either dirty bit is set, for example flags
    // 0x3 after the first setChannel on a new binding.
    if (bindingRowCount != 0) {
      jp.jaldavel.app.player.utils.BindingAdapterKt.setFollowStatus(this.btnFollowSmall, channelIsFollowing);
      jp.jaldavel.app.player.utils.BindingAdapterKt.setUrl(this.ivChannelIcon, channelImage);
      TextViewBindingAdapter.setText(this.tvChannelName, channelName);
      TextViewBindingAdapter.setText(this.tvPersonalityName, channelPersonalityName);
    }
  }

  // dirty flags: 0x1 = channel changed, 0x2 = full rebind requested
  private long mDirtyFlags = 0xffffffffffffffffL;
}
