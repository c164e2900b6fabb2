/*
 * Keeps the audio-control layout in step with an AudioControlViewVM by tracking which model
 * properties have changed in a bit mask. setViewModel registers the model as observable local
 * field 0 and marks bit 0x1. Later property changes arrive through onFieldChange, which maps each
 * field id to its own bit; a true return makes the base class schedule executeBindings. That pass
 * takes and clears mDirtyFlags under the instance lock, reads only the properties whose masks
 * match, and writes only the matching views. The model's live object chooses between the live and
 * non-live layouts, the single or paired avatars, and the host-name text.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Live;
import jp.jaldavel.app.player.model.LiveHost;
import jp.jaldavel.app.player.model.LiveParticipant;
import jp.jaldavel.app.player.ui.main.player.AudioControlViewVM;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class ViewAudioControlBindingImpl extends ViewAudioControlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expressions are found by id and put in slots 18 to 22 of the
        // bindings array; the others fill slots 0 to 17 through the tags that the constructor
        // clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier_label, 18);
        sViewsWithIds.put(R.id.divider, 19);
        sViewsWithIds.put(R.id.img_avatar_channel, 20);
        sViewsWithIds.put(R.id.txt_status, 21);
        sViewsWithIds.put(R.id.btn_out, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatSeekBar mboundView10;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView12;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView13;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView14;
    @NonNull
    private final android.widget.ImageButton mboundView8;

    public ViewAudioControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array, one slot for each index from 0 to 22 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ViewAudioControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; only the view model, registered as field
        // 0 in setViewModel, uses it. Each slot index must agree with sViewsWithIds and the
        // layout, or the cast here throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        // Clearing the tags that mapBindings read leaves each view's tag free once the view is
        // mapped.
        this.btnPlayBackTime.setTag(null);
        this.ivPremium.setTag(null);
        this.ivPremiumStory.setTag(null);
        this.loadingAudio.setTag(null);
        // The mboundView fields are views the base class does not expose but executeBindings still
        // writes, so they are kept here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatSeekBar) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (de.hdodenhof.circleimageview.CircleImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (de.hdodenhof.circleimageview.CircleImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (de.hdodenhof.circleimageview.CircleImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView8 = (android.widget.ImageButton) bindings[8];
        this.mboundView8.setTag(null);
        this.speedLabel.setTag(null);
        this.tvHostName.setTag(null);
        this.tvLiveTitle.setTag(null);
        this.tvTrialListening.setTag(null);
        this.txtChannelName.setTag(null);
        this.txtChapterName.setTag(null);
        this.viewParent.setTag(null);
        this.viewParentLive.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no view shows model data until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x1000 is in every mask executeBindings checks, so
                // this one bit refreshes every view.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count; there are no included bindings to ask, since
            // sIncludes is null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 58 is the only variable this layout takes; any other id returns false, so the caller
        // can tell the value was not applied.
        boolean variableSet = true;
        // viewModel
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.main.player.AudioControlViewVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.main.player.AudioControlViewVM ViewModel) {
        // updateRegistration moves the property listener from the previous model to this one as
        // local field 0, so its notifications reach onFieldChange; a null model just stops the
        // observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model, null included, refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its viewModel variable changed.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model; there is no other observable, so any other id triggers
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((jp.jaldavel.app.player.ui.main.player.AudioControlViewVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the model's change notification to its dirty bit; true asks for a
     * rebind, and an unknown id returns false and changes nothing. Example: a seekBarProgress
     * change (id 46) sets 0x800, which only the 0x1801 mask matches, so only the seek bar's
     * progress is rewritten.
     */
    private boolean onChangeViewModel(jp.jaldavel.app.player.ui.main.player.AudioControlViewVM ViewModel, int fieldId) {
        // _all
        if (fieldId == 0) {
            // Id 0 means any property may have changed, so it reuses the view-model bit that every
            // mask includes.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // live
        else if (fieldId == 34) {
            // The live bit drives the whole live section: layout switch, premium badge, avatars,
            // host name and title.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // speedLabel
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // storyPremiumCurrentMonth
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // chapterName
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // channelName
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // trialStoryVisibility
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // audioControlResource
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // audioControlVisibility
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // loadingProgressVisibility
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // seekBarMax
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // seekBarProgress
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing inside the lock means a change that arrives while views are being
        // written sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every read is skipped, so views get defaults: zero ints, null text and
        // listeners, and the live section as if there were no live object.
        AudioControlViewVM viewModel = mViewModel;
        int viewModelTrialStoryVisibility = 0;
        int viewModelAudioControlVisibility = 0;
        int viewModelSeekBarMax = 0;
        int viewModelSeekBarProgress = 0;
        int viewModelLoadingProgressVisibility = 0;
        int viewModelAudioControlResource = 0;
        View.OnClickListener viewModelBtnPlayBackTimeListener = null;
        SeekBar.OnSeekBarChangeListener viewModelOnSeekBarChangeListener = null;
        View.OnClickListener viewModelSpeedLabelListener = null;
        View.OnClickListener viewModelBtnControlClickListener = null;
        String viewModelSpeedLabel = null;
        String viewModelChannelName = null;
        String viewModelChapterName = null;
        LiveHost liveHost = null;
        String liveHostImage = null;
        String viewModelLiveTitle = null;
        String firstGuestUserImage = null;
        String firstGuestUserViewId = null;
        int guestCount = 0;
        boolean hasGuests = false;
        int ivPremiumVisibility = 0;
        int viewParentVisibility = 0;
        int viewParentLiveVisibility = 0;
        int hostAvatarVisibility = 0;
        int guestAvatarVisibility = 0;
        int ivPremiumStoryVisibility = 0;

        // 0x1fff covers all 13 tracked bits; the higher bits set inside this block exist only in
        // the local copy.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if ((dirtyFlags & 0x1041L) != 0 && viewModel != null) {
                // read viewModel.trialStoryVisibility
                viewModelTrialStoryVisibility = viewModel.getTrialStoryVisibility();
            }
            if ((dirtyFlags & 0x1101L) != 0 && viewModel != null) {
                // read viewModel.audioControlVisibility
                viewModelAudioControlVisibility = viewModel.getAudioControlVisibility();
            }
            if ((dirtyFlags & 0x1401L) != 0 && viewModel != null) {
                // read viewModel.seekBarMax
                viewModelSeekBarMax = viewModel.getSeekBarMax();
            }
            if ((dirtyFlags & 0x1801L) != 0 && viewModel != null) {
                // read viewModel.seekBarProgress
                viewModelSeekBarProgress = viewModel.getSeekBarProgress();
            }
            // The listener getters have no field id in onChangeViewModel, so they are reread only
            // when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x1001L) != 0 && viewModel != null) {
                viewModelBtnPlayBackTimeListener = viewModel.getBtnPlayBackTimeListener();
                viewModelOnSeekBarChangeListener = viewModel.getOnSeekBarChangeListener();
                viewModelSpeedLabelListener = viewModel.getSpeedLabelListener();
                viewModelBtnControlClickListener = viewModel.getBtnControlClickListener();
            }
            if ((dirtyFlags & 0x1201L) != 0 && viewModel != null) {
                // read viewModel.loadingProgressVisibility
                viewModelLoadingProgressVisibility = viewModel.getLoadingProgressVisibility();
            }
            if ((dirtyFlags & 0x1005L) != 0 && viewModel != null) {
                // read viewModel.speedLabel
                viewModelSpeedLabel = viewModel.getSpeedLabel();
            }
            if ((dirtyFlags & 0x1021L) != 0 && viewModel != null) {
                // read viewModel.channelName
                viewModelChannelName = viewModel.getChannelName();
            }
            // A null model and a null live object take the same path: non-live layout VISIBLE,
            // live layout INVISIBLE, premium badge GONE, single host avatar shown and the host
            // name cleared.
            if ((dirtyFlags & 0x1003L) != 0) {
                Live viewModelLive = null;
                if (viewModel != null) {
                    // read viewModel.live
                    viewModelLive = viewModel.getLive();
                }
                boolean viewModelLiveIsPremium = false;
                List<LiveParticipant> liveGuests = null;
                if (viewModelLive != null) {
                    viewModelLiveIsPremium = viewModelLive.isPremium();
                    liveHost = viewModelLive.getHost();
                    liveGuests = viewModelLive.getGuests();
                    viewModelLiveTitle = viewModelLive.getTitle();
                }
                // The local bits from 0x2000 up to 0x4000000 record which side of each conditional
                // was taken; of these, the guest bits gate the host-name step below.
                dirtyFlags |= viewModelLiveIsPremium ? 0x4000L : 0x2000L;

                boolean liveNotNull = viewModelLive != null;
                boolean liveNull = viewModelLive == null;
                dirtyFlags |= liveNotNull ? 0x400000L : 0x200000L;
                dirtyFlags |= liveNull ? 0x4000000L : 0x2000000L;

                ivPremiumVisibility = viewModelLiveIsPremium ? View.VISIBLE : View.GONE;
                // live and non-live layouts are kept in place and only hidden
                viewParentLiveVisibility = liveNotNull ? View.VISIBLE : View.INVISIBLE;
                viewParentVisibility = liveNull ? View.VISIBLE : View.INVISIBLE;

                liveHostImage = liveHost != null ? liveHost.getImage() : null;

                LiveParticipant firstGuest = null;
                if (liveGuests != null) {
                    guestCount = liveGuests.size();
                    // getFromList yields null for an empty list, so firstGuest stays null and the
                    // guest avatar gets a null image and id.
                    firstGuest = ViewDataBinding.getFromList(liveGuests, 0);
                }
                hasGuests = guestCount > 0;
                // With guests, 0x1000000 asks for the counted name text; without them, 0x800000
                // asks only for the plain name. Both fall in 0x1800000, so the host name is read
                // whenever this block ran.
                if (hasGuests) {
                    dirtyFlags |= 0x10000L | 0x100000L | 0x1000000L;
                } else {
                    dirtyFlags |= 0x8000L | 0x80000L | 0x800000L;
                }
                if (firstGuest != null) {
                    firstGuestUserViewId = firstGuest.getUserViewId();
                    firstGuestUserImage = firstGuest.getUserImage();
                }
                // Guests show the paired avatars (first guest plus host image) and hide the single
                // host avatar; no guests does the reverse.
                guestAvatarVisibility = hasGuests ? View.VISIBLE : View.GONE;
                hostAvatarVisibility = hasGuests ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                boolean viewModelStoryPremiumCurrentMonth = false;
                if (viewModel != null) {
                    // read viewModel.storyPremiumCurrentMonth
                    viewModelStoryPremiumCurrentMonth = viewModel.getStoryPremiumCurrentMonth();
                }
                dirtyFlags |= viewModelStoryPremiumCurrentMonth ? 0x40000L : 0x20000L;
                ivPremiumStoryVisibility = viewModelStoryPremiumCurrentMonth ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1081L) != 0 && viewModel != null) {
                // read viewModel.audioControlResource
                viewModelAudioControlResource = viewModel.getAudioControlResource();
            }
            if ((dirtyFlags & 0x1011L) != 0 && viewModel != null) {
                // read viewModel.chapterName
                viewModelChapterName = viewModel.getChapterName();
            }
        }

        String liveHostName = null;
        String hostNameWithGuestCount = null;
        if ((dirtyFlags & 0x1800000L) != 0) {
            if (liveHost != null) {
                // read viewModel.live.host.name
                liveHostName = liveHost.getName();
            }
            // Example: host name X and 3 guests give X, the separator, then 3; stringPlus writes a
            // null name as the text null.
            if ((dirtyFlags & 0x1000000L) != 0) {
                // host name followed by the number of guests
                hostNameWithGuestCount = Intrinsics.stringPlus(liveHostName, "\uff0b") + guestCount;
            }
        }
        String tvHostNameText = null;
        if ((dirtyFlags & 0x1003L) != 0) {
            // The counted form is shown only with guests; otherwise the plain name, which is null
            // when live or its host is null, so the text is cleared.
            tvHostNameText = hasGuests ? hostNameWithGuestCount : liveHostName;
        }

        // These run only on a model change or a full invalidate, the same cases in which the
        // listeners were read above.
        if ((dirtyFlags & 0x1001L) != 0) {
            this.btnPlayBackTime.setOnClickListener(viewModelBtnPlayBackTimeListener);
            this.mboundView10.setOnSeekBarChangeListener(viewModelOnSeekBarChangeListener);
            this.mboundView8.setOnClickListener(viewModelBtnControlClickListener);
            this.speedLabel.setOnClickListener(viewModelSpeedLabelListener);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            this.ivPremium.setVisibility(ivPremiumVisibility);
            // The seek bar shares the non-live layout's visibility, so it turns INVISIBLE while a
            // live object is present.
            this.mboundView10.setVisibility(viewParentVisibility);
            this.mboundView12.setVisibility(hostAvatarVisibility);
            // Both the single avatar and the second paired avatar get the host image; only
            // mboundView13 loads the first guest's image, using that guest's user view id.
            BindingAdapterKt.setUrl(this.mboundView12, liveHostImage);
            this.mboundView13.setVisibility(guestAvatarVisibility);
            BindingAdapterKt.loadAvatarUrl(this.mboundView13, firstGuestUserImage, firstGuestUserViewId);
            this.mboundView14.setVisibility(guestAvatarVisibility);
            BindingAdapterKt.setUrl(this.mboundView14, liveHostImage);
            TextViewBindingAdapter.setText(this.tvHostName, tvHostNameText);
            TextViewBindingAdapter.setText(this.tvLiveTitle, viewModelLiveTitle);
            this.viewParent.setVisibility(viewParentVisibility);
            this.viewParentLive.setVisibility(viewParentLiveVisibility);
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            this.ivPremiumStory.setVisibility(ivPremiumStoryVisibility);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            this.loadingAudio.setVisibility(viewModelLoadingProgressVisibility);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            // setMax runs before setProgress in the same pass because SeekBar clamps progress to
            // max. With an old max of 100, a new max of 300 and a progress of 250, the reverse
            // order would leave the progress at 100.
            this.mboundView10.setMax(viewModelSeekBarMax);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // The adapter skips setProgress when the value equals the current progress.
            SeekBarBindingAdapter.setProgress(this.mboundView10, viewModelSeekBarProgress);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            this.mboundView8.setImageResource(viewModelAudioControlResource);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            this.mboundView8.setVisibility(viewModelAudioControlVisibility);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
            TextViewBindingAdapter.setText(this.speedLabel, viewModelSpeedLabel);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            this.tvTrialListening.setVisibility(viewModelTrialStoryVisibility);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            TextViewBindingAdapter.setText(this.txtChannelName, viewModelChannelName);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            TextViewBindingAdapter.setText(this.txtChapterName, viewModelChapterName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.live
        flag 2 (0x4L): viewModel.speedLabel
        flag 3 (0x8L): viewModel.storyPremiumCurrentMonth
        flag 4 (0x10L): viewModel.chapterName
        flag 5 (0x20L): viewModel.channelName
        flag 6 (0x40L): viewModel.trialStoryVisibility
        flag 7 (0x80L): viewModel.audioControlResource
        flag 8 (0x100L): viewModel.audioControlVisibility
        flag 9 (0x200L): viewModel.loadingProgressVisibility
        flag 10 (0x400L): viewModel.seekBarMax
        flag 11 (0x800L): viewModel.seekBarProgress
        flag 12 (0x1000L): null
    flag mapping end*/
}
