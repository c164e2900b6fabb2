/*
 * Binds a Channel to the item_channel row, where the avatar image is the only view updated from
 * data. setChannel stores the channel, sets bit 0x1 under the object's lock and requests a rebind;
 * invalidateAll sets 0x2. executeBindings snapshots and clears the mask. When either bit was set,
 * it passes the channel's image string to BindingAdapterKt.setUrl, or null when the channel is
 * null.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class ItemChannelBindingImpl extends ItemChannelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The two name views take slots 2 and 3; slots 0 and 1 are the root and the avatar.
    sViewsWithIds.put(R.id.txt_channel_name, 2);
    sViewsWithIds.put(R.id.txt_speaker_name, 3);
  }

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ItemChannelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots, indexes 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemChannelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.imgAvatarChannel.setTag(null);
    this.itemContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * mDirtyFlags starts at -1, with every bit set, until the constructor's call here sets it to
   * 0x2.
   */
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
    // Only id 6 is accepted, the same id that setChannel notifies; any other id returns false.
    if (6 == variableId) {
      setChannel((Channel) variable);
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
      // Snapshot and reset under the lock, so a setChannel call during the rebind leaves its bit
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Channel channel = mChannel;
    java.lang.String imageChannelGet_imageChannel = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (channel != null) {
          // read channel.Image
          imageChannelGet_imageChannel = channel.getImage();
        }
    }
    // Example: after setChannel alone, dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the avatar
    // URL is passed again.
    if ((dirtyFlags & 0x3L) != 0) {

        BindingAdapterKt.setUrl(this.imgAvatarChannel, imageChannelGet_imageChannel);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): channel
      flag 1 (0x2L): null
  flag mapping end*/
}
