/*
 * Binds a Channel's image and name onto the avatar and name views. The image goes through
 * BindingAdapterKt.setUrl and the name through TextViewBindingAdapter.setText. setChannel stores
 * the model, sets dirty bit 0x1 and asks for a rebind; invalidateAll sets 0x2. executeBindings
 * reads and clears the bits under the lock and, if either was set, reads the channel once and
 * applies both values. txtAsPersonality is resolved by id but never written.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class ItemPublishedChannelBindingImpl extends ItemPublishedChannelBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only txtAsPersonality is found by id. Slots 0 to 2 (root, avatar, name) are the views whose
    // tags are cleared below.
    sViewsWithIds.put(R.id.txt_as_personality, 3);
  }

  public ItemPublishedChannelBindingImpl(@Nullable  androidx.databinding.DataBindingComponent bindingComponent, @NonNull  View root) {
    // Four slots: the root is in slot 0, and no separate field exists for it beyond itemContent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemPublishedChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.imgAvatarChannel.setTag(null);
    this.itemContent.setTag(null);
    this.txtChannelName.setTag(null);
    setRootTag(root);
    // Ensures a first bind happens; without a channel, setUrl and setText both receive null.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The same id that setChannel reports through notifyPropertyChanged. Other ids return false.
    if (6 == variableId) {
      setChannel((jp.jaldavel.app.player.model.Channel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChannel(@Nullable jp.jaldavel.app.player.model.Channel Channel) {
    this.mChannel = Channel;
    synchronized(this) {
      // OR preserves a full-rebind bit that is already pending.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The lock pairs the read with the reset, so a concurrent setChannel is never cleared
      // without being applied.
      mDirtyFlags = 0;
    }
    java.lang.String channelImage = null;
    java.lang.String channelName = null;
    jp.jaldavel.app.player.model.Channel channel = mChannel;

    if ((dirtyFlags & 0x3L) != 0) {
                // A null channel leaves both values null, so the avatar gets a null URL and the
                // name text is cleared.
                if (channel != null) {
                    // read channel.image
                    channelImage = channel.getImage();
                    // read channel.name
                    channelName = channel.getName();
                }
    }
    // Runs after setChannel (0x1) or invalidateAll (0x2), since 0x3 tests both bits.
    if ((dirtyFlags & 0x3L) != 0) {
      jp.jaldavel.app.player.utils.BindingAdapterKt.setUrl(this.imgAvatarChannel, channelImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChannelName, channelName);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): channel
      flag 1 (0x2L): null
    flag mapping end*/
}
