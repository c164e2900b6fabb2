/*
 * Shows a recommended Channel. The image goes to the avatar through setUrl, and the name goes to
 * txtChannelName. The channel's following state controls the visibility of imgFollow and
 * imgOutline and is also passed to setFollowText. setChannel sets dirty bit 0x1, and invalidateAll
 * sets 0x2. executeBindings clears them under the lock and, if either was set, reads the channel's
 * three properties and applies them to all four bound views. layoutAvatar is found by id and never
 * written.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public class ItemRecommendBindingImpl extends ItemRecommendBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only layoutAvatar (slot 5) is found by id. Slots 0 to 4 are the bound views whose tags the
    // constructor clears.
    sViewsWithIds.put(R.id.layout_avatar, 5);
  }

  public ItemRecommendBindingImpl(@Nullable  androidx.databinding.DataBindingComponent bindingComponent, @NonNull  View root) {
    // Six slots, 0 to 5: one for each view field, and the root is slot 0, the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two images are crossed relative to slot order: imgFollow takes slot 3 and imgOutline
    // takes slot 2. Keep this order when editing.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (jp.jaldavel.app.player.ui.widget.SquareLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.container.setTag(null);
    this.imgAvatarChannel.setTag(null);
    this.imgFollow.setTag(null);
    this.imgOutline.setTag(null);
    this.txtChannelName.setTag(null);
    setRootTag(root);
    // Forces the first bind; with no channel, both indicator images end up GONE.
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
    // The same id that setChannel passes to notifyPropertyChanged; any other id returns false.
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
      // OR so that a pending 0x2 from invalidateAll survives a model change.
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
      // Reading and clearing under one lock means a setChannel during this pass triggers another
      // rebind.
      mDirtyFlags = 0;
    }
    boolean channelIsFollowing = false;
    int imgFollowAndroidViewViewVISIBLEImgFollowAndroidViewViewGONE = 0;
    int imgOutlineAndroidViewViewVISIBLEImgOutlineAndroidViewViewGONE = 0;
    java.lang.String channelImage = null;
    java.lang.String channelName = null;
    jp.jaldavel.app.player.model.Channel channel = mChannel;

    if ((dirtyFlags & 0x3L) != 0) {
                // A null channel leaves following false and the image and name null.
                if (channel != null) {
                    // read channel.following
                    channelIsFollowing = channel.isFollowing();
                    // read channel.image
                    channelImage = channel.getImage();
                    // read channel.name
                    channelName = channel.getName();
                }
        if((dirtyFlags & 0x3L) != 0) {
            if(channelIsFollowing) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

                // read channel.following ? View.VISIBLE : View.GONE
                imgFollowAndroidViewViewVISIBLEImgFollowAndroidViewViewGONE = ((channelIsFollowing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read channel.following ? View.VISIBLE : View.GONE
                imgOutlineAndroidViewViewVISIBLEImgOutlineAndroidViewViewGONE = ((channelIsFollowing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Entered after setChannel (0x1) or invalidateAll (0x2).
    if ((dirtyFlags & 0x3L) != 0) {
      jp.jaldavel.app.player.utils.BindingAdapterKt.setUrl(this.imgAvatarChannel, channelImage);
      this.imgFollow.setVisibility(imgFollowAndroidViewViewVISIBLEImgFollowAndroidViewViewGONE);
      this.imgOutline.setVisibility(imgOutlineAndroidViewViewVISIBLEImgOutlineAndroidViewViewGONE);
      jp.jaldavel.app.player.utils.BindingAdapterKt.setFollowText(this.txtChannelName, channelIsFollowing);
      // This runs after setFollowText on the same view, so the name text is the last value written
      // here. Changing the order changes which call acts last on txtChannelName.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChannelName, channelName);
    }
  }
  /**
   * Starts fully set. The constructor's invalidateAll replaces this with 0x2 before the
   * constructor returns.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): channel
      flag 1 (0x2L): null
      flag 2 (0x4L): channel.following ? View.VISIBLE : View.GONE
      flag 3 (0x8L): channel.following ? View.VISIBLE : View.GONE
    flag mapping end*/
}
