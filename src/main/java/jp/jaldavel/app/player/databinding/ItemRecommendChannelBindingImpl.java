/*
 * Copies a Channel's follow state, avatar URL, name, follower count, personality name and
 * description into the six bound views of the recommended-channel item. setChannel stores the
 * channel, sets dirty bit 0x1 and schedules a rebind, and invalidateAll sets bit 0x2. Later,
 * executeBindings takes and clears the bits under the lock and, if either is set, reads the
 * channel once and pushes every value to its view. The dirty-flag word is the state these calls
 * share, and synchronized(this) guards it.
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

public class ItemRecommendChannelBindingImpl extends ItemRecommendChannelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // A view with an id but no binding expression gets a fixed slot after the tagged ones, so the
    // divider takes slot 7 of the 8-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 7);
  }

  public ItemRecommendChannelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's hierarchy and returns 8 views indexed by slot. The private
    // constructor then spreads them into the base fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemRecommendChannelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root itemContent and slots 1 to 6 are the bound views. A local field count of
    // 0 matches onFieldChange, which handles no fields.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[7]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // Tags are cleared only on views that were found by tag. The divider was found by id, so it
    // keeps its tag.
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
    // Makes sure the first pass binds even if setChannel is never called. In that case every view
    // gets its empty default.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing works because 0x2 alone already passes the 0x3 test in
        // executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The field starts as all ones, so a binding is pending from construction until the first
        // executeBindings clears it.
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
      // A variable of any other type fails here with ClassCastException.
      setChannel((jp.jaldavel.app.player.model.Channel) variable);
    }
    else {
      // Any other id returns false, so the caller can tell this layout declares no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChannel(@Nullable jp.jaldavel.app.player.model.Channel Channel) {
    this.mChannel = Channel;
    synchronized(this) {
        // Setting the flag under the lock means a concurrent executeBindings either picks it up or
        // leaves it for the next pass.
        mDirtyFlags |= 0x1L;
    }
    // Uses the same property id 6 that setVariable accepts, so listeners hear of the new channel
    // before the views update.
    notifyPropertyChanged(6);
    // The rebind is only scheduled, so several setChannel calls before it runs bind only the last
    // channel.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // No observable fields are registered, so a field change never triggers a rebind here.
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing in one locked step means a flag set after this point survives for the
    // next rebind instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // mChannel is read once into a local so all views are filled from the same object, even if
    // setChannel runs meanwhile.
    jp.jaldavel.app.player.model.Channel channel = mChannel;
    jp.jaldavel.app.player.model.Personality channelPersonality = null;
    java.lang.String channelPersonalityName = null;
    boolean channelFollowing = false;
    java.lang.String channelImage = null;
    long channelFollowerCount = 0;
    java.lang.String channelGetDescription = null;
    java.lang.String channelGetName = null;

    // Both flags share one mask. For example, after invalidateAll (0x2) then setChannel (0x1),
    // dirtyFlags is 0x3, and 0x3 & 0x3 is nonzero, so every view updates. With 0, nothing is
    // touched.
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null channel the defaults stay: strings null, following false and follower count
        // 0.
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

        // A non-null channel can still have a null personality, and then the personality name
        // stays null.
        if (channelPersonality != null) {
            // read channel.personality.name
            channelPersonalityName = channelPersonality.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapterKt.setFollowStatus(this.btnFollow, channelFollowing);
        BindingAdapterKt.setUrl(this.imgAvatarChannel, channelImage);
        TextViewBindingAdapter.setText(this.txtChannelName, channelGetName);
        // The follower count is passed as a raw long, and any formatting is left to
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
