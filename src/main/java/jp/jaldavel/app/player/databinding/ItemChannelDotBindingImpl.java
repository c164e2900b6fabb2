/*
 * Concrete binding for item_channel_dot that turns one ChannelWithNewStoryNotice into view state.
 * The channel's image goes to the circular icon through a project adapter, and the newStory flag
 * shows or hides the dot. Setters and invalidateAll mark bits in mDirtyFlags under the object lock
 * and request a rebind. executeBindings later snapshots and clears those bits and applies only
 * what they cover, so several setter calls before one pass collapse into a single update.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;
import jp.jaldavel.app.player.model.ChannelWithNewStoryNotice;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class ItemChannelDotBindingImpl extends ItemChannelDotBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Views without a binding expression are found by id, and the spacer lands in slot 3 of the
    // bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.space, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemChannelDotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root layout, 1 the icon, 2 the dot and 3 the spacer.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemChannelDotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (CircleImageView) bindings[1],
        (ImageView) bindings[2],
        (Space) bindings[3]);
    // Clearing the tags removes the markers used to locate views during mapping.
    this.ivChannelIcon.setTag(null);
    this.ivDot.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first full bind so the views reflect the variable, possibly null, from the
    // start.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs; bit 0x2 is inside the 0x3 mask tested in executeBindings, so
      // the next pass refreshes both views.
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
    // Id 1 is this layout's only variable; any other id returns false so a caller can tell the
    // variable does not belong here.
    if (1 == variableId) {
      setChannelWithNewStoryNotice((jp.jaldavel.app.player.model.ChannelWithNewStoryNotice) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChannelWithNewStoryNotice(
      @Nullable ChannelWithNewStoryNotice ChannelWithNewStoryNotice) {
    // The field is written before the dirty bit and the rebind request, so the scheduled pass
    // reads the new value.
    this.mChannelWithNewStoryNotice = ChannelWithNewStoryNotice;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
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
      // Copying and clearing under the lock means a setter running during this pass sets a fresh
      // bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // bindings cache
    jp.jaldavel.app.player.model.ChannelWithNewStoryNotice channelWithNewStoryNotice = mChannelWithNewStoryNotice;

    String channelWithNewStoryNoticeChannelImage = null;
    int channelWithNewStoryNoticeNewStoryViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        Channel channelWithNewStoryNoticeChannel = null;
        boolean channelWithNewStoryNoticeNewStory = false;
        // A null notice leaves the image null and newStory false, so the icon receives a null
        // image and the dot becomes GONE.
        if (channelWithNewStoryNotice != null) {
            // read channelWithNewStoryNotice.channel and channelWithNewStoryNotice.newStory
            channelWithNewStoryNoticeChannel = channelWithNewStoryNotice.getChannel();
            channelWithNewStoryNoticeNewStory = channelWithNewStoryNotice.isNewStory();
        }
        if((dirtyFlags & 0x3L) != 0) {
            // Records the chosen visibility branch in the local copy of the flags: 0x8 for
            // VISIBLE, 0x4 for GONE.
            if(channelWithNewStoryNoticeNewStory) {
                    dirtyFlags |= 8;
            }
            else {
                    dirtyFlags |= 4;
            }
        }
        // Example: a notice whose channel is null still has its newStory value applied; only the
        // image stays null.
        if (channelWithNewStoryNoticeChannel != null) {
            // read channelWithNewStoryNotice.channel.image
            channelWithNewStoryNoticeChannelImage = channelWithNewStoryNoticeChannel.getImage();
        }
        // channelWithNewStoryNotice.newStory ? VISIBLE : GONE
        channelWithNewStoryNoticeNewStoryViewVISIBLEViewGONE = ((((channelWithNewStoryNoticeNewStory)) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
    }

    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // set image, url
        BindingAdapterKt.setUrl(this.ivChannelIcon, channelWithNewStoryNoticeChannelImage);

        // set visibility
        this.ivDot.setVisibility(channelWithNewStoryNoticeNewStoryViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): channelWithNewStoryNotice
      flag 1 (0x2L): null
      flag 2 (0x4L): channelWithNewStoryNotice.newStory ? VISIBLE : GONE
      flag 3 (0x8L): channelWithNewStoryNotice.newStory ? VISIBLE : GONE
    flag mapping end*/
}
