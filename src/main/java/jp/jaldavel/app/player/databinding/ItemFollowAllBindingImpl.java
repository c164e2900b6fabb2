/*
 * Concrete binding for a follow-all row that shows a channel's icon, name and personality name.
 * setChannel, or setVariable with id 6, stores the channel, raises dirty bit 0x1, notifies
 * listeners and requests a rebind. executeBindings then reads the channel once and pushes the
 * image URL through the app's setUrl adapter and both names through TextViewBindingAdapter.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.model.Channel;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class ItemFollowAllBindingImpl extends ItemFollowAllBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final android.util.SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;

  public ItemFollowAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: the container in 0, the icon in 1, the channel name in 2 and the personality
    // name in 3. All are located through binding tags, since no id map is given.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemFollowAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.clContent.setTag(null);
    this.ivChannelIcon.setTag(null);
    this.tvChannelName.setTag(null);
    this.tvPersonalName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (6 == variableId) {
      setChannel((Channel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChannel(Channel Channel) {
    this.mChannel = Channel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    // Rebinding is deferred: the views change only when executeBindings runs, not inside this
    // setter.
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
      mDirtyFlags = 0;
    }
    java.lang.String imageValue = null;
    java.lang.String channelChannelName = null;
    java.lang.String personalityName = null;
    // Read once into a local so that all three values come from the same channel even if
    // setChannel runs during the bind.
    Channel channel = mChannel;
    jp.jaldavel.app.player.model.Personality channelPersonality = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if (channel != null) {
          // read Channel.image
          imageValue = channel.getImage();
          // read Channel.name
          channelChannelName = channel.getName();
          // read Channel.personality
          channelPersonality = channel.getPersonality();
        }

        // Each step of the chain is null-checked, so a null channel or a channel without a
        // personality leaves the personality name null.
        if (channelPersonality != null) {
          // read Channel.personality.name
          personalityName = channelPersonality.getName();
        }
    }
    // Example: a channel with a name and an image but a null personality shows its icon and name,
    // while the personality text is set with null.
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapterKt.setUrl(this.ivChannelIcon, imageValue);
      TextViewBindingAdapter.setText(this.tvChannelName, channelChannelName);
      TextViewBindingAdapter.setText(this.tvPersonalName, personalityName);
    }
  }

}
