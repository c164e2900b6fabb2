/*
 * Fills the similar-channel item from a Channel: follow state, avatar URL, name, follower count,
 * personality name and description each go to one view, while the header and divider are left
 * alone. setChannel stores the channel, marks dirty bit 0x1 and schedules a rebind, and
 * invalidateAll marks bit 0x2. executeBindings then swaps the flags to zero under the lock and, if
 * either bit was set, reads the channel once and writes all six values. The flag word, guarded by
 * synchronized(this), is the only state these calls share.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.core.utils.ViewBindingsKt;
import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class ItemRecommendSimilarityChannelBindingImpl extends ItemRecommendSimilarityChannelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // txtHeader and divider have ids but no binding expressions, so they take slots 7 and 8, after
    // the root in slot 0 and the bound views in 1 to 6.
    sViewsWithIds.put(R.id.txt_header, 7);
    sViewsWithIds.put(R.id.divider, 8);
  }

  public ItemRecommendSimilarityChannelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks mapBindings for 9 slots, which is one more than the plain channel item because of the
    // header.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemRecommendSimilarityChannelBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // txtHeader comes from slot 7 and divider from slot 8, even though divider is passed first.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[8]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Only the tagged, bound views have their tags cleared, so txtHeader and divider keep theirs.
    this.btnFollow.setTag(null);
    this.imgAvatarChannel.setTag(null);
    this.itemContent.setTag(null);
    this.txtChannelName.setTag(null);
    this.txtFollowerCount.setTag(null);
    this.txtPersonalityName.setTag(null);
    this.txtProfile.setTag(null);
    // Attaching this binding to the root lets DataBindingUtil.getBinding(root) return this
    // instance later.
    setRootTag(root);
    // Makes sure a first pass happens even with no channel, leaving every bound view at its empty
    // default.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone passes the 0x3 test in executeBindings, so assignment is enough here.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Starts true, because the flags begin as all ones, and stays true until executeBindings
        // clears them.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6 is the binding id of the channel variable
    if (6 == variableId) {
      // A variable that is not a Channel fails here with ClassCastException.
      setChannel((jp.jaldavel.app.player.model.Channel) variable);
    }
    else {
      // Returning false tells the caller this layout has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChannel(@Nullable jp.jaldavel.app.player.model.Channel Channel) {
    this.mChannel = Channel;
    synchronized(this) {
        // Setting the flag under the lock means a rebind already running either sees it or leaves
        // it for the next one.
        mDirtyFlags |= 0x1L;
    }
    // Notifies listeners under the same id 6 that setVariable handles.
    notifyPropertyChanged(6);
    // The rebind is only scheduled, so rapid successive channels are bound just once, with the
    // latest one.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // No observable fields are tracked, so this always returns false.
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and zeroed together, so a setChannel arriving afterwards still leaves
    // its bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads mChannel once so every view is filled from one consistent object.
    jp.jaldavel.app.player.model.Channel channel = mChannel;
    jp.jaldavel.app.player.model.Personality channelPersonality = null;
    java.lang.String channelPersonalityName = null;
    boolean channelFollowing = false;
    java.lang.String channelImage = null;
    long channelFollowerCount = 0;
    java.lang.String channelGetDescription = null;
    java.lang.String channelGetName = null;

    // For example, after invalidateAll then setChannel the flags are 0x3, and any nonzero result
    // refreshes all six views.
    if ((dirtyFlags & 0x3L) != 0) {
        // A null channel leaves the defaults: null strings, false following and 0 followers.
        if (channel != null) {
            // read channel.following
            channelFollowing = channel.isFollowing();
            // read channel.getName()
            channelGetName = channel.getName();
            // read channel.image
            channelImage = channel.getImage();
            // read channel.followerCount
            channelFollowerCount = channel.getFollowerCount();
            // read channel.personality
            channelPersonality = channel.getPersonality();
            // read channel.getDescription()
            channelGetDescription = channel.getDescription();
        }

        // Guards against a channel whose personality is null, which leaves the personality name
        // null.
        if (channelPersonality != null) {
            // read channel.personality.name
            channelPersonalityName = channelPersonality.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapterKt.setFollowStatus(this.btnFollow, channelFollowing);
        BindingAdapterKt.setUrl(this.imgAvatarChannel, channelImage);
        TextViewBindingAdapter.setText(this.txtChannelName, channelGetName);
        // The follower count is handed over as a raw long, and any formatting is up to
        // bindDurationText.
        ViewBindingsKt.bindDurationText(this.txtFollowerCount, channelFollowerCount);
        TextViewBindingAdapter.setText(this.txtPersonalityName, channelPersonalityName);
        ViewBindingsKt.bindStrippedText(this.txtProfile, channelGetDescription);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): channel
      flag 1 (0x2L): null
    flag mapping end*/
}
