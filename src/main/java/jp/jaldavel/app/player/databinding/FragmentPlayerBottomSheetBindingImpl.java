/*
 * Binds the views of the player bottom sheet to a PlayerBottomSheetViewModel, turning its
 * observable fields, LiveData and plain getters into text, images and visibility. Change
 * notifications set bits in one shared dirty-flag word under the object's lock. executeBindings
 * takes and clears that word, re-reads only the sources its masks select, re-registers listeners
 * on them, and pushes the results to views through adapter helpers. Some visibility rules chain
 * several sources, so extra bits added to the local copy of the flags decide which further values
 * are read. The constructor locates the views and calls invalidateAll so the first pass binds
 * everything; setViewModel marks the view-model bit and requests another pass.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import jp.jaldavel.app.core.utils.ViewBindingsKt;
import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Account;
import jp.jaldavel.app.player.model.Channel;
import jp.jaldavel.app.player.model.PublicType;
import jp.jaldavel.app.player.model.Story;
import jp.jaldavel.app.player.model.User;
import jp.jaldavel.app.player.ui.player.PlayerBottomSheetViewModel;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

/**
 * Dirty-bit layout used throughout: 0x1 isLoading, 0x2 myAccount, 0x4 isLoadingViewComment, 0x8
 * myUser, 0x10 needShowFollowArea, 0x20 currentChannel, 0x40 latestStory, 0x80
 * recommendStoryChannels, 0x100 the view model itself, 0x200 a full invalidate. These
 * bit-to-source pairs come from the onChange handlers and setViewModel below. Bits above 0x3ff
 * exist only in the local copy inside executeBindings.
 */
public class FragmentPlayerBottomSheetBindingImpl extends FragmentPlayerBottomSheetBinding {

    /**
     * Null because no layout here is bound through the include table; the two nested bindings are
     * built directly with bind() in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 27 to 52 of the bindings array, for views that have an id but no
     * bound expression; slots 0 to 26 are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_support_section, 27);
        sViewsWithIds.put(R.id.layout_recommend_story, 28);
        sViewsWithIds.put(R.id.top_transparent, 29);
        sViewsWithIds.put(R.id.view_top_player, 30);
        sViewsWithIds.put(R.id.scroll_view, 31);
        sViewsWithIds.put(R.id.layout_story_name, 32);
        sViewsWithIds.put(R.id.iv_time_story, 33);
        sViewsWithIds.put(R.id.layout_avatar, 34);
        sViewsWithIds.put(R.id.rl_channel_name, 35);
        sViewsWithIds.put(R.id.layout_control, 36);
        sViewsWithIds.put(R.id.btn_play_back_time, 37);
        sViewsWithIds.put(R.id.btn_play_back, 38);
        sViewsWithIds.put(R.id.btn_play_next, 39);
        sViewsWithIds.put(R.id.layout_action, 40);
        sViewsWithIds.put(R.id.btn_support, 41);
        sViewsWithIds.put(R.id.view_share, 42);
        sViewsWithIds.put(R.id.btn_share, 43);
        sViewsWithIds.put(R.id.divider, 44);
        sViewsWithIds.put(R.id.compose_view, 45);
        sViewsWithIds.put(R.id.bottom_divider, 46);
        sViewsWithIds.put(R.id.rv_chapter, 47);
        sViewsWithIds.put(R.id.tv_title_comment, 48);
        sViewsWithIds.put(R.id.iv_comment, 49);
        sViewsWithIds.put(R.id.tv_comment, 50);
        sViewsWithIds.put(R.id.rv_comment, 51);
        sViewsWithIds.put(R.id.tv_desc_intro_premium, 52);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * These mboundView fields hold views that receive bound values but have no id of their own, so
     * the base class exposes no field for them.
     */
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final CircleImageView mboundView22;
    @NonNull
    private final TextView mboundView23;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x200 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the view tree under root and fills a 53-slot array,
     * with tagged views at indices 0 to 26 and the id-mapped views from sViewsWithIds at 27 to 52.
     */
    public FragmentPlayerBottomSheetBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to the base class matches the eight observer slots 0 to 7 that onFieldChange
     * handles and executeBindings registers. Each array index must stay in step with the layout's
     * tags and the sViewsWithIds table, or the casts below fail.
     */
    private FragmentPlayerBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.view.View) bindings[46]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageButton) bindings[41]
            , (androidx.compose.ui.platform.ComposeView) bindings[45]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[44]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[19]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[21]
            , bindings[28] != null ? jp.jaldavel.app.player.databinding.LayoutRecommendStoryBinding.bind((android.view.View) bindings[28]) : null
            , (android.widget.LinearLayout) bindings[32]
            , bindings[27] != null ? jp.jaldavel.app.player.databinding.SupportSectionBinding.bind((android.view.View) bindings[27]) : null
            , (jp.jaldavel.app.player.ui.widget.ProgressCircleView) bindings[5]
            , (android.widget.RelativeLayout) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.core.widget.NestedScrollView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (jp.jaldavel.app.player.ui.widget.LoadingView) bindings[26]
            , (jp.jaldavel.app.player.ui.widget.LoadingView) bindings[20]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[30]
            );
        // Clearing the tags that mapBindings used to locate bound views leaves the tag of each of
        // these views free for other code.
        this.btnClip.setTag(null);
        this.btnComment.setTag(null);
        this.btnFollow.setTag(null);
        this.btnLike.setTag(null);
        this.btnPlayControl.setTag(null);
        this.container.setTag(null);
        this.imgAvatarChannel.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivPremium.setTag(null);
        this.layoutCommercialTransactionAct.setTag(null);
        this.layoutIntroPremium.setTag(null);
        // Views without a base-class field are cast and stored here, because executeBindings
        // writes to them directly.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView22 = (de.hdodenhof.circleimageview.CircleImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.progressCircular.setTag(null);
        this.speedLabel.setTag(null);
        this.tvChannelName.setTag(null);
        this.tvStoryName.setTag(null);
        this.tvTotalStoryTime.setTag(null);
        this.viewClip.setTag(null);
        this.viewComment.setTag(null);
        this.viewLike.setTag(null);
        this.viewLoading.setTag(null);
        this.viewLoadingComment.setTag(null);
        this.viewSupport.setTag(null);
        // Attaches this binding to the root view so the root can later be mapped back to it.
        setRootTag(root);
        // Schedules the first full binding pass; without it no view shows view-model data until
        // some source changes.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: 0x200 is included in every mask that updates a view, so one bit is
     * enough to force a complete rebind and any pending individual bits become redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports only this binding's own flags; any nonzero bit, including one set by a background
     * notification, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for variable id 58, the same id setViewModel passes to
     * notifyPropertyChanged. Any other id leaves state untouched and returns false, so the caller
     * can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((PlayerBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the flag is set, so a pass started by the flag reads the new
     * model. Bit 0x100 is part of every view-updating mask, so a new or null model makes each
     * block re-read its source and move its listener registration.
     */
    @Override
    public void setViewModel(@Nullable PlayerBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(58);
        // Passing null is accepted: executeBindings then reads no sources, unregisters slots 0 to
        // 7 through updateRegistration with null, and falls back to defaults such as GONE for the
        // loading views.
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that executeBindings gave to updateRegistration or
     * updateLiveDataRegistration, so the cast for each case must match the type registered in that
     * slot. A true result tells the base class a bit was marked and a rebind is needed; an unknown
     * slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMyAccount((androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Account>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoadingViewComment((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMyUser((androidx.databinding.ObservableField<jp.jaldavel.app.player.model.User>) object, fieldId);
            case 4 :
                return onChangeViewModelNeedShowFollowArea((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelCurrentChannel((androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Channel>) object, fieldId);
            case 6 :
                return onChangeViewModelLatestStory((androidx.lifecycle.MutableLiveData<jp.jaldavel.app.player.model.Story>) object, fieldId);
            case 7 :
                return onChangeViewModelRecommendStoryChannels((androidx.lifecycle.MutableLiveData<java.util.List<jp.jaldavel.app.player.model.Channel>>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that ObservableField and LiveData report; any other
     * field id is ignored and returns false, so no rebind is triggered for it. The seven handlers
     * below follow the same pattern with their own bit.
     */
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyAccount(androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Account> ViewModelMyAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingViewComment(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoadingViewComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyUser(androidx.databinding.ObservableField<jp.jaldavel.app.player.model.User> ViewModelMyUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedShowFollowArea(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNeedShowFollowArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentChannel(androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Channel> ViewModelCurrentChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData slot 6 feeds two reads in executeBindings: the comment-count label and the
     * regular-story test for the commercial-transaction layout.
     */
    private boolean onChangeViewModelLatestStory(androidx.lifecycle.MutableLiveData<jp.jaldavel.app.player.model.Story> ViewModelLatestStory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 lies inside mask 0x3f0 but in no narrower mask, so a change in the recommended list
     * re-runs the whole commercial-transaction visibility chain.
     */
    private boolean onChangeViewModelRecommendStoryChannels(androidx.lifecycle.MutableLiveData<java.util.List<jp.jaldavel.app.player.model.Channel>> ViewModelRecommendStoryChannels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Evaluates in three stages: read the sources selected by the snapshot masks, derive booleans
     * and add gate bits to the local copy, then apply values to views using the same masks. Views
     * outside the dirty masks are not touched, so their previous values stay on screen.
     */
    @Override
    public void executeBindings() {
        // Taking and zeroing the flags inside the lock means a notification arriving mid-pass sets
        // fresh bits and triggers another pass instead of being wiped out when this pass ends.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerBottomSheetViewModel viewModel = mViewModel;
        // The premium type is only looked up when channel data will be compared against it;
        // otherwise 0 is stored and goes unused.
        int publicTypePREMIUMGetType = ((dirtyFlags & 0x320L) != 0) ? PublicType.PREMIUM.getType() : 0;
        // Each local starts at a neutral default (null, false, 0) that stands in when the view
        // model, an observable or a model object is null. View.VISIBLE is 0, so a visibility left
        // at 0 means shown.
        ObservableField<Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoadingGetValue = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        String viewModelSpeedLabel = null;
        boolean viewModelIsPlaying = false;
        ObservableField<Account> viewModelMyAccount = null;
        ObservableField<User> viewModelMyUser = null;
        Account viewModelMyAccountGet = null;
        User viewModelMyUserGet = null;
        String viewModelMyAccountViewId = null;
        String viewModelMyUserImage = null;
        ObservableField<Boolean> viewModelIsLoadingViewComment = null;
        boolean viewModelIsLoadingViewCommentGetValue = false;
        int viewModelIsLoadingViewCommentViewVISIBLEViewGONE = 0;
        ObservableField<Boolean> viewModelNeedShowFollowArea = null;
        Boolean viewModelNeedShowFollowAreaGet = null;
        boolean viewModelNeedShowFollowAreaGetValue = false;
        int viewModelNeedShowFollowAreaViewVISIBLEViewGONE = 0;
        ObservableField<Channel> viewModelCurrentChannel = null;
        Channel viewModelCurrentChannelGet = null;
        Story viewModelCurrentChannelStory = null;
        boolean viewModelCurrentChannelIsSupportable = false;
        String viewModelCurrentChannelName = null;
        String viewModelCurrentChannelImage = null;
        boolean viewModelCurrentChannelIsFollowing = false;
        int viewModelCurrentChannelStoryPublicType = 0;
        String viewModelCurrentChannelStoryName = null;
        boolean viewModelCurrentChannelStoryIsLike = false;
        long viewModelCurrentChannelStoryTotalDurationStory = 0;
        boolean viewModelCurrentChannelStoryIsClipped = false;
        long viewModelCurrentChannelStoryTotalMaxTimePlay = 0;
        String textIntroTitlePlayerViewModelCurrentChannelName = null;
        boolean viewModelCurrentChannelStoryIsPremium = false;
        boolean viewModelCurrentChannelIsSeries = false;
        int viewModelCurrentChannelIsSeriesViewGONEViewVISIBLE = 0;
        LiveData viewModelLatestStory = null;
        Story viewModelLatestStoryValue = null;
        boolean viewModelCurrentChannelStoryThisMonthNotNull = false;
        boolean viewModelCurrentChannelIsNotClose = false;
        boolean viewModelCurrentChannelIsSeriesOrLatestStoryNotRegular = false;
        int ivPremiumVisibility = 0;
        int viewSupportVisibility = 0;
        boolean viewModelNeedShowFollowAreaNot = false;
        LiveData viewModelRecommendStoryChannels = null;
        List<Channel> viewModelRecommendStoryChannelsValue = null;
        boolean viewModelRecommendStoryChannelsNotEmpty = false;
        int recommendStoryChannelsVisibility = 0;
        int layoutCommercialTransactionActVisibility = 0;

        // 0x3ff covers all ten source bits, so this block is skipped only when the pass was
        // triggered by nothing.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Entered for a loading change, a new view model or a full invalidate, which are the
            // bits 0x1, 0x100 and 0x200 in 0x301.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Registering slot 0 on the current field moves the listener off any previous
                    // field; registering null removes it, so an old view model's field stops
                    // causing rebinds.
                    updateRegistration(0, viewModelIsLoading);

                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // speedLabel and isPlaying are plain getters with no registered listener, so they
            // refresh only when the view model is set or all bindings are invalidated (mask
            // 0x300).
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    // read viewModel.speedLabel
                    viewModelSpeedLabel = viewModel.getSpeedLabel();
                    // read viewModel.isPlaying
                    viewModelIsPlaying = viewModel.isPlaying();
                }
            }
            // Account and user share mask 0x30a because the avatar adapter needs both values; a
            // change to either re-reads the pair.
            if ((dirtyFlags & 0x30aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myAccount
                        viewModelMyAccount = viewModel.getMyAccount();
                        // read viewModel.myUser
                        viewModelMyUser = viewModel.getMyUser();
                    }
                    updateRegistration(1, viewModelMyAccount);
                    updateRegistration(3, viewModelMyUser);

                    if (viewModelMyAccount != null) {
                        // read viewModel.myAccount.get()
                        viewModelMyAccountGet = viewModelMyAccount.get();
                    }
                    if (viewModelMyUser != null) {
                        // read viewModel.myUser.get()
                        viewModelMyUserGet = viewModelMyUser.get();
                    }

                    // A null account or user passes null through as the view id or image, and
                    // loadAvatarUrl receives that null.
                    if (viewModelMyAccountGet != null) {
                        // read viewModel.myAccount.get().viewId
                        viewModelMyAccountViewId = viewModelMyAccountGet.getViewId();
                    }
                    if (viewModelMyUserGet != null) {
                        // read viewModel.myUser.get().image
                        viewModelMyUserImage = viewModelMyUserGet.getImage();
                    }
            }
            // Same pattern as isLoading, for the comment-section loading indicator in slot 2.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadingViewComment
                        viewModelIsLoadingViewComment = viewModel.isLoadingViewComment();
                    }
                    updateRegistration(2, viewModelIsLoadingViewComment);

                    // read viewModel.isLoadingViewComment.get()
                    viewModelIsLoadingViewCommentGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingViewComment != null ? viewModelIsLoadingViewComment.get() : null);
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelIsLoadingViewCommentGetValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // read viewModel.isLoadingViewComment.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewCommentViewVISIBLEViewGONE = ((viewModelIsLoadingViewCommentGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // needShowFollowArea drives layoutIntroPremium directly here, and is read again
            // further down for the recommended-stories rule.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.needShowFollowArea
                        viewModelNeedShowFollowArea = viewModel.getNeedShowFollowArea();
                    }
                    updateRegistration(4, viewModelNeedShowFollowArea);

                    if (viewModelNeedShowFollowArea != null) {
                        // read viewModel.needShowFollowArea.get()
                        viewModelNeedShowFollowAreaGet = viewModelNeedShowFollowArea.get();
                    }
                    // A null field or a null Boolean unboxes to false, which hides
                    // layoutIntroPremium.
                    viewModelNeedShowFollowAreaGetValue = ViewDataBinding.safeUnbox(viewModelNeedShowFollowAreaGet);
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelNeedShowFollowAreaGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read viewModel.needShowFollowArea.get() ? View.VISIBLE : View.GONE
                    viewModelNeedShowFollowAreaViewVISIBLEViewGONE = ((viewModelNeedShowFollowAreaGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x3f0 joins every source that affects layoutCommercialTransactionAct: follow
            // area, channel, latest story, recommendations, view model and full invalidate. The
            // current channel is therefore read for any of them.
            if ((dirtyFlags & 0x3f0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentChannel
                        viewModelCurrentChannel = viewModel.getCurrentChannel();
                    }
                    updateRegistration(5, viewModelCurrentChannel);

                    if (viewModelCurrentChannel != null) {
                        // read viewModel.currentChannel.get()
                        viewModelCurrentChannelGet = viewModelCurrentChannel.get();
                    }

                // Channel and story details are read only when the channel itself, the view model
                // or everything changed (0x320); other 0x3f0 triggers skip this work.
                if ((dirtyFlags & 0x320L) != 0) {

                    // A null channel leaves name and image null and the channel flags false, which
                    // also makes support hidden below.
                    if (viewModelCurrentChannelGet != null) {
                        // read viewModel.currentChannel.get().story
                        viewModelCurrentChannelStory = viewModelCurrentChannelGet.getStory();
                        // read viewModel.currentChannel.get().isSupportable
                        viewModelCurrentChannelIsSupportable = viewModelCurrentChannelGet.isSupportable();
                        // read viewModel.currentChannel.get().name
                        viewModelCurrentChannelName = viewModelCurrentChannelGet.getName();
                        // read viewModel.currentChannel.get().image
                        viewModelCurrentChannelImage = viewModelCurrentChannelGet.getImage();
                        // read viewModel.currentChannel.get().isFollowing
                        viewModelCurrentChannelIsFollowing = viewModelCurrentChannelGet.isFollowing();
                    }
                // Bit 0x20000 later gates the isClose read, so that value is fetched only for
                // supportable channels.
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelCurrentChannelIsSupportable) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // A null story leaves publicType 0, duration and max-time 0 and the like and
                    // clip flags false.
                    if (viewModelCurrentChannelStory != null) {
                        // read viewModel.currentChannel.get().story.publicType
                        viewModelCurrentChannelStoryPublicType = viewModelCurrentChannelStory.getPublicType();
                        // read viewModel.currentChannel.get().story.name
                        viewModelCurrentChannelStoryName = viewModelCurrentChannelStory.getName();
                        // read viewModel.currentChannel.get().story.isLike
                        viewModelCurrentChannelStoryIsLike = viewModelCurrentChannelStory.isLike();
                        // read viewModel.currentChannel.get().story.totalDurationStory
                        viewModelCurrentChannelStoryTotalDurationStory = viewModelCurrentChannelStory.totalDurationStory();
                        // read viewModel.currentChannel.get().story.isClipped
                        viewModelCurrentChannelStoryIsClipped = viewModelCurrentChannelStory.isClipped();
                        // read viewModel.currentChannel.get().story.totalMaxTimePlay
                        viewModelCurrentChannelStoryTotalMaxTimePlay = viewModelCurrentChannelStory.totalMaxTimePlay();
                    }

                        // The intro title is built from a string resource with the channel name as
                        // its argument; mboundView23 just supplies the Resources.
                        textIntroTitlePlayerViewModelCurrentChannelName = java.lang.String.format(this.mboundView23.getResources().getString(R.string.text_intro_title_player), viewModelCurrentChannelName);

                        // read viewModel.currentChannel.get().story.publicType == PublicType.PREMIUM.getType()
                        viewModelCurrentChannelStoryIsPremium = (viewModelCurrentChannelStoryPublicType) == (publicTypePREMIUMGetType);
                    // Bit 0x2000 marks a premium story and gates the thisMonth read further down.
                    if((dirtyFlags & 0x320L) != 0) {
                        if(viewModelCurrentChannelStoryIsPremium) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
                    // read viewModel.currentChannel.get().isSeries
                    viewModelCurrentChannelIsSeries = (viewModelCurrentChannelGet != null) ? viewModelCurrentChannelGet.isSeries() : false;

                if ((dirtyFlags & 0x320L) != 0) {
                if(viewModelCurrentChannelIsSeries) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                }
                // Bit 0x100000000 is set only for non-series channels; it short-circuits the OR
                // below, so latestStory's type is checked only when isSeries is false.
                if((dirtyFlags & 0x3f0L) != 0) {
                    if(viewModelCurrentChannelIsSeries) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }

                    // read viewModel.currentChannel.get().isSeries ? View.GONE : View.VISIBLE
                    if ((dirtyFlags & 0x320L) != 0 && viewModelCurrentChannelIsSeries) {
                        viewModelCurrentChannelIsSeriesViewGONEViewVISIBLE = android.view.View.GONE;
                    }
            }
            // Latest story is a LiveData, so it registers through updateLiveDataRegistration in
            // slot 6; a null LiveData or null value leaves the story null.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.latestStory
                        viewModelLatestStory = viewModel.getLatestStory();
                    }
                    updateLiveDataRegistration(6, viewModelLatestStory);

                    if (viewModelLatestStory != null) {
                        // read viewModel.latestStory.getValue()
                        viewModelLatestStoryValue = (Story) viewModelLatestStory.getValue();
                    }
            }
        }

        // Example: a premium story with a non-null thisMonth gives true here; a non-premium story
        // never sets bit 0x2000, so the flag stays false.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read viewModel.currentChannel.get().story.thisMonth != null
            viewModelCurrentChannelStoryThisMonthNotNull = (viewModelCurrentChannelStory != null ? viewModelCurrentChannelStory.getThisMonth() : null) != null;
        }
            // Reached only for supportable channels; a null channel counts as not closed, giving
            // true.
            if ((dirtyFlags & 0x20000L) != 0) {

                    // read !viewModel.currentChannel.get().isClose
                    viewModelCurrentChannelIsNotClose = !(viewModelCurrentChannelGet != null ? viewModelCurrentChannelGet.isClose() : false);
            }
            // Re-reads latestStory so the regular-type test works even when the 0x340 block did
            // not run in this pass. Re-registering the same LiveData in slot 6 keeps a single
            // listener.
            if ((dirtyFlags & 0x100000000L) != 0) {

                    int publicTypeREGULARGetType = PublicType.REGULAR.getType();
                    if (viewModel != null) {
                        // read viewModel.latestStory
                        viewModelLatestStory = viewModel.getLatestStory();
                    }
                    updateLiveDataRegistration(6, viewModelLatestStory);

                    if (viewModelLatestStory != null) {
                        // read viewModel.latestStory.getValue()
                        viewModelLatestStoryValue = (Story) viewModelLatestStory.getValue();
                    }

                    // read viewModel.latestStory.getValue().publicType != PublicType.REGULAR.getType()
                    viewModelCurrentChannelIsSeriesOrLatestStoryNotRegular = (viewModelLatestStoryValue != null ? viewModelLatestStoryValue.getPublicType() : 0) != publicTypeREGULARGetType;
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    // premium badge needs a premium story with a current month
                    if (!viewModelCurrentChannelStoryIsPremium) {
                        viewModelCurrentChannelStoryThisMonthNotNull = false;
                    }
                    // support is shown for supportable channels that are not closed
                    if (!viewModelCurrentChannelIsSupportable) {
                        viewModelCurrentChannelIsNotClose = false;
                    }
                // Bits 0x2000000, 0x1000000, 0x8000000 and 0x4000000 record which branch was
                // chosen for the badge and support decisions in this pass.
                if(viewModelCurrentChannelStoryThisMonthNotNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelCurrentChannelIsNotClose) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                    // Example: premium story with thisMonth set gives ivPremium VISIBLE; premium
                    // with thisMonth null, or any non-premium story, gives GONE.
                    ivPremiumVisibility = ((viewModelCurrentChannelStoryThisMonthNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // Example: supportable, open channel gives viewSupport VISIBLE; closed or not
                    // supportable gives GONE.
                    viewSupportVisibility = ((viewModelCurrentChannelIsNotClose) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Completes the OR: a series channel forces true without consulting the latest story,
            // and outside this mask the value is reset to false.
            if ((dirtyFlags & 0x3f0L) != 0) {

                    // read viewModel.currentChannel.get().isSeries || viewModel.latestStory.getValue().publicType != PublicType.REGULAR.getType()
                    if (viewModelCurrentChannelIsSeries) {
                        viewModelCurrentChannelIsSeriesOrLatestStoryNotRegular = true;
                    }
                if((dirtyFlags & 0x3f0L) != 0) {
                    if(viewModelCurrentChannelIsSeriesOrLatestStoryNotRegular) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            else {
                    viewModelCurrentChannelIsSeriesOrLatestStoryNotRegular = false;
            }
            // Bit 0x10000000 means neither series nor non-regular latest story, so visibility
            // falls through to the recommended-stories rule, which needs the follow-area flag read
            // again.
            if ((dirtyFlags & 0x10000000L) != 0) {

                    // read viewModel.needShowFollowArea
                    viewModelNeedShowFollowArea = ((viewModel != null) ? viewModel.getNeedShowFollowArea() : viewModelNeedShowFollowArea);
                    updateRegistration(4, viewModelNeedShowFollowArea);

                    // read viewModel.needShowFollowArea.get()
                    viewModelNeedShowFollowAreaGetValue = ViewDataBinding.safeUnbox((viewModelNeedShowFollowArea != null) ? viewModelNeedShowFollowArea.get() : viewModelNeedShowFollowAreaGet);
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelNeedShowFollowAreaGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read !viewModel.needShowFollowArea.get()
                    viewModelNeedShowFollowAreaNot = !(viewModelNeedShowFollowAreaGetValue);
                // Bit 0x8000 is set only when the follow area is hidden, and it gates the
                // recommended-list read below.
                if((dirtyFlags & 0x10000000L) != 0) {
                    if(viewModelNeedShowFollowAreaNot) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // A null LiveData or null list makes the isEmpty test fall back to false, so NotEmpty
            // comes out true just as for a non-empty list.
            if ((dirtyFlags & 0x8000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recommendStoryChannels
                        viewModelRecommendStoryChannels = viewModel.getRecommendStoryChannels();
                    }
                    updateLiveDataRegistration(7, viewModelRecommendStoryChannels);

                    if (viewModelRecommendStoryChannels != null) {
                        // read viewModel.recommendStoryChannels.getValue()
                        viewModelRecommendStoryChannelsValue = (List<Channel>) viewModelRecommendStoryChannels.getValue();
                    }

                    // read !viewModel.recommendStoryChannels.getValue().isEmpty()
                    viewModelRecommendStoryChannelsNotEmpty = !((viewModelRecommendStoryChannelsValue != null) ? viewModelRecommendStoryChannelsValue.isEmpty() : false);
            }
            // Follow area shown forces NotEmpty to false, so the recommended list matters only
            // when the follow area is hidden.
            if ((dirtyFlags & 0x10000000L) != 0) {

                    // read !viewModel.needShowFollowArea.get() ? !viewModel.recommendStoryChannels.getValue().isEmpty() : false
                    if (!viewModelNeedShowFollowAreaNot) {
                        viewModelRecommendStoryChannelsNotEmpty = false;
                    }

                if(viewModelRecommendStoryChannelsNotEmpty) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }

                    // Example: follow area hidden with a three-item list gives INVISIBLE; an empty
                    // list, or the follow area shown, gives GONE.
                    recommendStoryChannelsVisibility = ((viewModelRecommendStoryChannelsNotEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.GONE));
            }

        // Example: a series channel gives VISIBLE. A non-series channel whose latest story is
        // regular takes recommendStoryChannelsVisibility: INVISIBLE with the follow area hidden
        // and 3 recommended channels, GONE with the follow area shown.
        if ((dirtyFlags & 0x3f0L) != 0) {

            layoutCommercialTransactionActVisibility = ((viewModelCurrentChannelIsSeriesOrLatestStoryNotRegular) ? (android.view.View.VISIBLE) : (recommendStoryChannelsVisibility));
        }
        // Applies the channel and story values read under 0x320; with a null channel or story
        // these adapters receive null, false or 0.
        if ((dirtyFlags & 0x320L) != 0) {

            BindingAdapterKt.setImageStatusSelected(this.btnClip, viewModelCurrentChannelStoryIsClipped);
            BindingAdapterKt.setStatusPurchasePublicTypeStory(this.btnComment, viewModelCurrentChannelStory);
            BindingAdapterKt.setFollowStatus(this.btnFollow, viewModelCurrentChannelIsFollowing);
            BindingAdapterKt.setImageStatusSelected(this.btnLike, viewModelCurrentChannelStoryIsLike);
            // setLikeCountVisible receives the ObservableField itself, not the channel it holds,
            // and the same holds for viewLike below.
            BindingAdapterKt.setLikeCountVisible(this.btnLike, viewModelCurrentChannel);
            BindingAdapterKt.setUrl(this.imgAvatarChannel, viewModelCurrentChannelImage);
            this.ivPremium.setVisibility(ivPremiumVisibility);
            BindingAdapterKt.setLabelLikeCount(this.mboundView15, viewModelCurrentChannelStory);
            BindingAdapterKt.setUrl(this.mboundView22, viewModelCurrentChannelImage);
            TextViewBindingAdapter.setText(this.mboundView23, textIntroTitlePlayerViewModelCurrentChannelName);
            // Both story durations go to the same progress view: total duration first, then the
            // maximum play time.
            BindingAdapterKt.setTotalDurationStory(this.progressCircular, viewModelCurrentChannelStoryTotalDurationStory);
            BindingAdapterKt.setTotalMaxTimePlay(this.progressCircular, viewModelCurrentChannelStoryTotalMaxTimePlay);
            TextViewBindingAdapter.setText(this.tvChannelName, viewModelCurrentChannelName);
            TextViewBindingAdapter.setText(this.tvStoryName, viewModelCurrentChannelStoryName);
            // The remaining-time text is fed the total story duration, the same value given to the
            // progress view.
            ViewBindingsKt.bindRemainTime(this.tvTotalStoryTime, viewModelCurrentChannelStoryTotalDurationStory);
            this.viewClip.setVisibility(viewModelCurrentChannelIsSeriesViewGONEViewVISIBLE);
            BindingAdapterKt.setStatusPurchasePublicTypeStory(this.viewComment, viewModelCurrentChannelStory);
            BindingAdapterKt.setLikeCountVisible(this.viewLike, viewModelCurrentChannel);
            this.viewSupport.setVisibility(viewSupportVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            BindingAdapterKt.setPlayState(this.btnPlayControl, viewModelIsPlaying);
            TextViewBindingAdapter.setText(this.speedLabel, viewModelSpeedLabel);
        }
        // Fires on an account or user change as well as on a new view model, matching the mask
        // that read both values.
        if ((dirtyFlags & 0x30aL) != 0) {

            BindingAdapterKt.loadAvatarUrl(this.ivAvatar, viewModelMyUserImage, viewModelMyAccountViewId);
        }
        // Uses the broad 0x3f0 mask because the computed visibility can change from any of its six
        // sources.
        if ((dirtyFlags & 0x3f0L) != 0) {

            this.layoutCommercialTransactionAct.setVisibility(layoutCommercialTransactionActVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.layoutIntroPremium.setVisibility(viewModelNeedShowFollowAreaViewVISIBLEViewGONE);
        }
        // The comment-count label comes from latestStory, not from the current channel's story, so
        // it follows slot 6 changes.
        if ((dirtyFlags & 0x340L) != 0) {

            BindingAdapterKt.setLabelCommentCount(this.mboundView12, viewModelLatestStoryValue);
        }
        // Loading overlays use their own narrow masks, so toggling a loading flag leaves the rest
        // of the sheet untouched.
        if ((dirtyFlags & 0x301L) != 0) {

            this.viewLoading.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.viewLoadingComment.setVisibility(viewModelIsLoadingViewCommentViewVISIBLEViewGONE);
        }
    }
}
