/*
 * Binds a Channel and two flags to the item_category_channel row. Each setter stores its value,
 * sets one bit in mDirtyFlags under the object's lock and requests a rebind. executeBindings then
 * snapshots and clears the bits and recomputes only what they touch. Channel data feeds the
 * avatar, names, follower count, the story's date, remaining time, play count and progress, the
 * premium badge and the play button's enabled state. The playing flag drives only the play
 * button's status. Channel and premium flag together decide whether the whole item is dimmed, and
 * invalidateAll forces every path.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.core.utils.ViewBindingsKt;
import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;
import jp.jaldavel.app.player.model.Personality;
import jp.jaldavel.app.player.model.PublicType;
import jp.jaldavel.app.player.model.Story;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class ItemCategoryChannelBindingImpl extends ItemCategoryChannelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These five views have ids and take slots 12 to 16; slots 0 to 11 hold the views that
    // executeBindings writes to.
    sViewsWithIds.put(R.id.layout_avatar, 12);
    sViewsWithIds.put(R.id.space_premium, 13);
    sViewsWithIds.put(R.id.overlay_view, 14);
    sViewsWithIds.put(R.id.group_listen, 15);
    sViewsWithIds.put(R.id.iv_play_next, 16);
  }
  // views
  @NonNull
  private final TextView mboundView10;

  @NonNull
  private final TextView mboundView8;

  @NonNull
  private final TextView mboundView9;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ItemCategoryChannelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seventeen slots, indexes 0 to 16, matching the highest slot used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ItemCategoryChannelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[15]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.view.View) bindings[14]
        , (jp.jaldavel.app.player.ui.widget.ProgressCircleView) bindings[1]
        , (android.widget.Space) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        );
    this.btnPlay.setTag(null);
    this.imgAvatarChannel.setTag(null);
    this.imgPremium.setTag(null);
    this.itemContent.setTag(null);
    this.mboundView10 = (android.widget.TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.progressCircular.setTag(null);
    this.tvStoryName.setTag(null);
    this.txtChannelNeme.setTag(null);
    this.txtFollowerCount.setTag(null);
    this.txtStoryName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bits are 0x1 channel, 0x2 isPremium, 0x4 isPlaying and 0x8 full refresh. mDirtyFlags starts at
   * -1 until the constructor's call here sets 0x8.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies inside every mask used in executeBindings (0x9, 0xb, 0xc), so a full refresh
        // rewrites every bound view.
        mDirtyFlags = 0x8L;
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
    // Ids 6, 27 and 26 select channel, isPremium and isPlaying; a value of the wrong type fails
    // the cast with ClassCastException.
    if (6 == variableId) {
      setChannel((Channel) variable);
    }
    else if (27 == variableId) {
      setIsPremium((java.lang.Boolean) variable);
    }
    else if (26 == variableId) {
      setIsPlaying((java.lang.Boolean) variable);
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
  public void setIsPremium(@Nullable Boolean IsPremium) {
    this.mIsPremium = IsPremium;
    synchronized(this) {
      // Bit 0x2 is in mask 0xb but not in 0x9, so a change to isPremium only recomputes and
      // reapplies the item alpha.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setIsPlaying(@Nullable Boolean IsPlaying) {
    this.mIsPlaying = IsPlaying;
    synchronized(this) {
      // Bit 0x4 appears only in mask 0xc, so toggling isPlaying touches just the play button's
      // status.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(26);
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
      // Snapshot and reset under the lock, so a setter called during the rebind leaves its bit for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Channel channel = mChannel;
    java.lang.Boolean isPremium = mIsPremium;
    java.lang.Boolean isPlaying = mIsPlaying;
    java.lang.String channelImage = null;
    java.lang.String channelName = null;
    java.lang.String followerCountText = null;
    java.lang.String personalityName = null;
    Story channelStory = null;
    java.lang.String storyName = null;
    long storyPlayCount = 0L;
    long storyTotalDuration = 0L;
    java.lang.String storyPublished = null;
    boolean playEnabled = false;
    float playAlpha = 0f;
    int premiumVisibility = 0;
    float contentAlpha = 0f;
    boolean isPlayingUnbox = false;

    // Runs for a channel change, an isPremium change or a full refresh. The story's type is read
    // here even when only isPremium changed, because the dimming depends on both.
    if ((dirtyFlags & 0xbL) != 0) {
        int premiumType = PublicType.PREMIUM.getType();
        boolean isPremiumStory = true;

        // Channel-only part: a null channel leaves every text null and the follower count at 0.
        if ((dirtyFlags & 0x9L) != 0) {
          Personality channelPersonality = null;
          long channelFollowerCount = 0L;
          if (channel != null) {
            // read channel.name, personality, image, followerCount
            channelName = channel.getName();
            channelPersonality = channel.getPersonality();
            channelImage = channel.getImage();
            channelFollowerCount = channel.getFollowerCount();
          }
          if (channelPersonality != null) {
            personalityName = channelPersonality.getName();
          }
          // Formats the format_count resource with the follower count as a Long; for a null
          // channel the value formatted is 0.
          followerCountText = java.lang.String.format(txtFollowerCount.getResources().getString(R.string.format_count), java.lang.Long.valueOf(channelFollowerCount));
        }
        if (channel != null) {
          channelStory = channel.getStory();
        }
        // safeUnbox turns a null isPremium into false.
        boolean isPremiumUnbox = ViewDataBinding.safeUnbox(isPremium);

        if ((dirtyFlags & 0x9L) != 0) {
          boolean needsPurchase = false;
          if (channelStory != null) {
            // read channel.story fields
            storyName = channelStory.getName();
            storyPlayCount = channelStory.getPlayCount();
            needsPurchase = channelStory.isNeedsPurchase();
            storyTotalDuration = channelStory.totalDurationStory();
            storyPublished = channelStory.getPublished();
          }
          if ((dirtyFlags & 0x9L) != 0) {
            if (needsPurchase) {
                dirtyFlags |= 0x200L | 0x800L;
            }
            else {
                dirtyFlags |= 0x100L | 0x400L;
            }
          }
          // the play button is disabled and faded while the story still has to be purchased
          playEnabled = !needsPurchase;
          playAlpha = (needsPurchase) ? 0.5f : 1.0f;
        }

        // isPremiumStory stays true only when this type equals PublicType.PREMIUM's type; a null
        // story is compared as type 0.
        int storyPublicType = (channelStory != null) ? channelStory.getPublicType() : 0;
        boolean notPremium = !isPremiumUnbox;
        if (storyPublicType != premiumType) {
          isPremiumStory = false;
        }
        if ((dirtyFlags & 0x9L) != 0) {
          dirtyFlags |= (isPremiumStory) ? 0x20L : 0x10L;
        }
        // Hides the badge for a story that is not premium; the value is only applied under the
        // same 0x9 test further down.
        premiumVisibility = ((dirtyFlags & 0x9L) != 0 && !isPremiumStory) ? View.GONE : View.VISIBLE;

        // a premium story is dimmed when isPremium is false
        boolean premiumLocked = notPremium & isPremiumStory;
        if ((dirtyFlags & 0xbL) != 0) {
          dirtyFlags |= (premiumLocked) ? 0x80L : 0x40L;
        }
        // Example: isPremium null (so false) with a premium story gives premiumLocked true and
        // alpha 0.6; isPremium true gives 1.0.
        contentAlpha = (premiumLocked) ? 0.6f : 1.0f;
    }
    // Runs for an isPlaying change or a full refresh; a null isPlaying becomes false.
    if ((dirtyFlags & 0xcL) != 0) {
        // read safeUnbox(isPlaying)
        isPlayingUnbox = ViewDataBinding.safeUnbox(isPlaying);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        BindingAdapterKt.setStatusStoryPlaying(this.btnPlay, isPlayingUnbox);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        // View.setAlpha exists from API level 11, hence the version check.
        if(ViewDataBinding.getBuildSdkInt() >= 11) {
            this.btnPlay.setAlpha(playAlpha);
        }
        // Enabled and clickable both follow playEnabled, which is false while the story needs
        // purchase.
        this.btnPlay.setEnabled(playEnabled);
        this.btnPlay.setClickable(playEnabled);
        BindingAdapterKt.setUrl(this.imgAvatarChannel, channelImage);
        this.imgPremium.setVisibility(premiumVisibility);
        // Date, remaining time and play count go to the three views held only in this class, at
        // slots 10, 8 and 9.
        ViewBindingsKt.bindParsedDate(this.mboundView10, storyPublished);
        ViewBindingsKt.bindRemainTime(this.mboundView8, storyTotalDuration);
        ViewBindingsKt.bindPlayCountLabel(this.mboundView9, storyPlayCount);
        // Receives the whole story object, which is null when the channel or its story is null.
        BindingAdapterKt.updateProgress(this.progressCircular, channelStory);
        TextViewBindingAdapter.setText(this.tvStoryName, storyName);
        // txtChannelNeme shows the personality name and txtStoryName shows the channel name.
        TextViewBindingAdapter.setText(this.txtChannelNeme, personalityName);
        TextViewBindingAdapter.setText(this.txtFollowerCount, followerCountText);
        TextViewBindingAdapter.setText(this.txtStoryName, channelName);
    }
    // The item alpha is applied for a channel or isPremium change, using contentAlpha from the 0xb
    // block.
    if ((dirtyFlags & 0xbL) != 0) {

        if(ViewDataBinding.getBuildSdkInt() >= 11) {
            this.itemContent.setAlpha(contentAlpha);
        }
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): channel
      flag 1 (0x2L): isPremium
      flag 2 (0x4L): isPlaying
      flag 3 (0x8L): null
  flag mapping end*/
}
