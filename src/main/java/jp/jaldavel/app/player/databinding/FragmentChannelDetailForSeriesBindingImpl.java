/*
 * Binds a channel-detail screen's views to a ChannelDetailForSeriesViewModel and a
 * ChannelDetailForSeriesFragment. Setters and observable-change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits once, recomputes just
 * the affected values and pushes them into the views. Each observable the view model exposes is
 * registered under a local field id 0 to 9, each owning one flag bit, while the fragment, the view
 * model and a full invalidation own bits 0x800, 0x1000 and 0x2000. The constructor runs
 * invalidateAll so the first pass fills every view. After that, swapping the view model re-reads
 * all its observables and moves the change listeners onto the new ones.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import jp.jaldavel.app.core.utils.ViewBindingsKt;
import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;
import jp.jaldavel.app.player.model.Personality;
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesFragment;
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesViewModel;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

/**
 * Bits 0x1 through 0x200 of mDirtyFlags stand for local field ids 0 to 9, in the order
 * onFieldChange lists them. A mask such as 0x3001 therefore means "full invalidation, new view
 * model, or field 0 changed". Bits from 0x4000 upward are set only in the local copy inside
 * executeBindings, to record which branch a condition took.
 */
public class FragmentChannelDetailForSeriesBindingImpl extends FragmentChannelDetailForSeriesBinding  {

    /**
     * Null here means the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no bound expression get slots 31 to 44. These follow the
        // tagged, bound views at slots 0 to 30 in the 45-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 31);
        sViewsWithIds.put(R.id.cl_toolbar, 32);
        sViewsWithIds.put(R.id.btn_back, 33);
        sViewsWithIds.put(R.id.scroll_view, 34);
        sViewsWithIds.put(R.id.layout_description, 35);
        sViewsWithIds.put(R.id.layout_channel_ticket_status, 36);
        sViewsWithIds.put(R.id.pb_channel_ticket_status, 37);
        sViewsWithIds.put(R.id.tv_channel_ticket_status, 38);
        sViewsWithIds.put(R.id.iv_stay_free_ticket_period, 39);
        sViewsWithIds.put(R.id.layout_sns_btn, 40);
        sViewsWithIds.put(R.id.continuous_play_compose_view, 41);
        sViewsWithIds.put(R.id.multiple_purchase_compose_view, 42);
        sViewsWithIds.put(R.id.related_works, 43);
        sViewsWithIds.put(R.id.layout_commercial_transaction_act, 44);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Shown only while the channel's free-ticket flag is set; mboundView10 above is shown only
     * while its stay flag is set.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Holds the "read more" or "close up" label chosen from isExpandSeeMore.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * This and the next two text views receive the channel's story, follower and play counts
     * through label adapters.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Hidden, together with divider and rvData, while stories are loading.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    /**
     * The loading indicator, visible exactly when mboundView27 is hidden.
     */
    @NonNull
    private final jp.jaldavel.app.player.ui.widget.LoadingView mboundView30;
    // listeners
    private OnClickListenerImpl shareButtonClickListener;

    /**
     * mapBindings walks the inflated tree and returns 45 slots, indexed as described for
     * sViewsWithIds, which the private constructor then casts into fields.
     */
    public FragmentChannelDetailForSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentChannelDetailForSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed here is the number of local observable fields, matching ids 0 to 9 in
        // onFieldChange.
        super(bindingComponent, root, 10
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.compose.ui.platform.ComposeView) bindings[41]
            , (android.view.View) bindings[29]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.compose.ui.platform.ComposeView) bindings[42]
            , (android.widget.ProgressBar) bindings[37]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[34]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[31]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            );
        // Clears the marker tags mapBindings used to locate each bound view, so no view keeps them
        // after binding.
        this.appbar.setTag(null);
        this.btnFollow.setTag(null);
        this.btnShareSns.setTag(null);
        this.btnSnsFacebook.setTag(null);
        this.btnSnsInstagram.setTag(null);
        this.btnSnsTwitter.setTag(null);
        this.divider.setTag(null);
        this.framePersonality.setTag(null);
        this.ivCoverBlur.setTag(null);
        this.ivHelpForStay.setTag(null);
        this.ivStayStory.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView30 = (jp.jaldavel.app.player.ui.widget.LoadingView) bindings[30];
        this.mboundView30.setTag(null);
        this.refreshLayout.setTag(null);
        this.rvData.setTag(null);
        this.toolbarLayout.setTag(null);
        this.tvAllStory.setTag(null);
        this.tvChannelName.setTag(null);
        this.tvHeaderProfile.setTag(null);
        this.tvInfoChannel.setTag(null);
        this.tvProfile.setTag(null);
        this.tvSpeakerName.setTag(null);
        this.tvStayFreeTicketPeriod.setTag(null);
        this.tvTitle.setTag(null);
        this.viewSeeMore.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Schedules the first full pass; without it nothing would be written until some variable
        // or observable changed.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x2000 alone. Every mask that writes to a view includes 0x2000, so
     * every section runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including one set by a pending setter or observable change, counts as pending
     * work.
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
     * Only the three ids below are accepted. Any other id returns false so the caller knows the
     * variable was not taken. A value of the wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setChannelViewModel((jp.jaldavel.app.player.ui.channel.ChannelViewModel) variable);
        }
        else if (17 == variableId) {
            setFragment((jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesFragment) variable);
        }
        else if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannelViewModel(@Nullable jp.jaldavel.app.player.ui.channel.ChannelViewModel ChannelViewModel) {
        this.mChannelViewModel = ChannelViewModel;
    }
    /**
     * Bit 0x800 makes the next pass retarget the share button's listener to this fragment.
     */
    @Override
    public void setFragment(@Nullable jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 appears in every view-model mask. The next pass therefore re-reads and
     * re-registers all ten observables from the new view model, and a null view model unregisters
     * them.
     */
    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
     * executeBindings, so each case casts to the type registered there. An unknown slot returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfileMinLine((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsScrollChannelTitle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVisibleShowMore((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelChannelDetail((androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Channel>) object, fieldId);
            case 4 :
                return onChangeViewModelIsExpanded((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSearchKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsExpandSeeMore((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsLoadingDataStories((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelTextDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelStoryCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with field id 0 marks bit 0x1, which drives tvInfoChannel's max
     * lines. Any other property id returns false and schedules nothing; the handlers below follow
     * the same shape.
     */
    private boolean onChangeViewModelProfileMinLine(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProfileMinLine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives tvTitle's visibility.
     */
    private boolean onChangeViewModelIsScrollChannelTitle(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsScrollChannelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives viewSeeMore's visibility.
     */
    private boolean onChangeViewModelVisibleShowMore(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisibleShowMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives most channel views. It also forces the name, personality and profile to be
     * re-read for highlighting and profile visibility.
     */
    private boolean onChangeViewModelChannelDetail(androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Channel> ViewModelChannelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives whether the app bar is expanded.
     */
    private boolean onChangeViewModelIsExpanded(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-runs keyword highlighting in tvChannelName, tvSpeakerName and tvInfoChannel.
     */
    private boolean onChangeViewModelSearchKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the read-more label and, with the profile, the profile views' visibility.
     */
    private boolean onChangeViewModelIsExpandSeeMore(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsExpandSeeMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 flips the list views and the loading indicator.
     */
    private boolean onChangeViewModelIsLoadingDataStories(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoadingDataStories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives tvInfoChannel's text and its highlight.
     */
    private boolean onChangeViewModelTextDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelTextDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 comes from a LiveData rather than an ObservableField and drives tvAllStory.
     */
    private boolean onChangeViewModelStoryCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStoryCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock. A change arriving during the pass then sets
     * fresh bits for the next pass instead of being wiped by this one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once so the whole pass works from one consistent pair.
        ChannelDetailForSeriesFragment fragment = mFragment;
        ChannelDetailForSeriesViewModel viewModel = mViewModel;
        OnClickListenerImpl fragmentOnClickShareBtnAndroidViewViewOnClickListener = null;
        // 0x2800 is invalidation or a new fragment. With a null fragment the local listener stays
        // null and the button's listener is cleared below.
        if ((dirtyFlags & 0x2800L) != 0 && fragment != null) {
            // read fragment::onClickShareBtn
            if (shareButtonClickListener == null) {
                // One listener instance is created lazily and kept; later passes only retarget it
                // to the current fragment.
                shareButtonClickListener = new OnClickListenerImpl();
            }
            fragmentOnClickShareBtnAndroidViewViewOnClickListener = shareButtonClickListener.setValue(fragment);
        }
        // These defaults reach the views when the view model, an observable or the channel is
        // null. For example, a null channel gives counts of 0, null strings, and GONE for the
        // stay, series and free-ticket views.
        boolean isExpandSeeMore = false;
        ObservableField<Boolean> viewModelIsExpandSeeMore = null;
        java.lang.Boolean viewModelIsExpandSeeMoreGetValue = null;
        int isVisibleStringInt1 = 0;
        int stayVisibility = 0;
        int isScrollChannelTitleViewModelIsScrollChannelTitleLivDataBindingViewsViewVISIBLEViewGONE = 0;
        long followerCount = 0;
        long storyCount = 0;
        long playCount = 0;
        java.lang.String imageUrl = null;
        int seriesBindingViewsViewVISIBLEViewGONE = 0;
        java.lang.String personalityName = null;
        boolean following = false;
        java.lang.String twitterId = null;
        java.lang.String facebook = null;
        int isLoadingDataStoriesViewModelIsLoadingDataStoriesInt1 = 0;
        java.lang.String readMoreText = null;
        int allStoryCount = 0;
        java.lang.String personalityProfile = null;
        java.lang.String stayFreeTicketEndDate = null;
        int viewModelProfileMinLineInt = 0;
        boolean isExpanded = false;
        java.lang.String coverImage = null;
        boolean hasPersonalityProfile = false;
        java.lang.String instagramId = null;
        java.lang.String stayTicketValid = null;
        int statusStayFreeTicketStayFreeTicketBindingViewsViewVISIBLEViewGONE = 0;
        java.lang.String channelName = null;
        int isLoadingDataStoriesViewModelIsLoadingDataStoriesBindingViewsViewGONEViewVISIBLE = 0;
        java.lang.String searchKeyword = null;
        java.lang.String viewModelTextDescription2 = null;

        // 0x33ff covers all ten observables plus the view model and invalidation. A pass caused
        // only by a new fragment (0x800) skips every read below.
        if ((dirtyFlags & 0x33ffL) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {
                    ObservableField<Integer> viewModelProfileMinLine = null;
                    if (viewModel != null) {
                        // read viewModel.profileMinLine
                        viewModelProfileMinLine = viewModel.getProfileMinLine();
                    }
                    // Re-points local field 0 at the current observable, so a new view model's
                    // field is watched and the old one's listener is dropped. safeUnbox turns a
                    // missing value into 0, so a null view model leads to setMaxLines(0) below.
                    updateRegistration(0, viewModelProfileMinLine);

                    // read viewModel.profileMinLine.get()
                    viewModelProfileMinLineInt = ViewDataBinding.safeUnbox(viewModelProfileMinLine != null ? viewModelProfileMinLine.get() : null);
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                    ObservableField<Boolean> viewModelIsScrollChannelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.isScrollChannelTitle
                        viewModelIsScrollChannelTitle = viewModel.isScrollChannelTitle();
                    }
                    updateRegistration(1, viewModelIsScrollChannelTitle);

                    boolean viewModelIsScrollChannelTitle1 = ViewDataBinding.safeUnbox(viewModelIsScrollChannelTitle != null ? viewModelIsScrollChannelTitle.get() : null);
                // Records the branch taken in high bits of the local copy. Of all such branch bits
                // in this method, only 0x80000 is read again later.
                if((dirtyFlags & 0x3002L) != 0) {
                    if(viewModelIsScrollChannelTitle1) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                    // read viewModel.isScrollChannelTitle.get() ? View.VISIBLE : View.GONE
                    isScrollChannelTitleViewModelIsScrollChannelTitleLivDataBindingViewsViewVISIBLEViewGONE = ((viewModelIsScrollChannelTitle1) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                    ObservableField<Boolean> viewModelVisibleShowMore = null;
                    if (viewModel != null) {
                        // read viewModel.visibleShowMore
                        viewModelVisibleShowMore = viewModel.getVisibleShowMore();
                    }
                    updateRegistration(2, viewModelVisibleShowMore);

                    boolean viewModelVisibleShowMore1 = ViewDataBinding.safeUnbox(viewModelVisibleShowMore != null ? viewModelVisibleShowMore.get() : null);
                if((dirtyFlags & 0x3004L) != 0) {
                    if(viewModelVisibleShowMore1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read viewModel.visibleShowMore.get() ? View.VISIBLE : View.GONE
                    isVisibleStringInt1 = ((viewModelVisibleShowMore1) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x3068 reads the channel when it changed or when the keyword (0x20) or expand state
            // (0x40) changed. Those sections also need the channel's name and profile. For a
            // keyword-only pass (0x20), 0x3008 fails but 0x3028 passes, so only the names are
            // recomputed.
            if ((dirtyFlags & 0x3068L) != 0) {
                    ObservableField<Channel> viewModelChannelDetail = null;
                    if (viewModel != null) {
                        // read viewModel.channelDetail
                        viewModelChannelDetail = viewModel.getChannelDetail();
                    }
                    updateRegistration(3, viewModelChannelDetail);

                    Channel viewModelChannelDetail1 = null;
                    if (viewModelChannelDetail != null) {
                        // read viewModel.channelDetail.get()
                        viewModelChannelDetail1 = viewModelChannelDetail.get();
                    }

                if ((dirtyFlags & 0x3008L) != 0) {
                    // These start false, so a null channel hides the stay, series and free-ticket
                    // views. stayVisibility below uses 0 and 8, the values of View.VISIBLE and
                    // View.GONE.
                    boolean stay1 = false;
                    boolean series1 = false;
                    boolean statusStayFreeTicketStayFreeTicket = false;
                    if (viewModelChannelDetail1 != null) {
                        followerCount = viewModelChannelDetail1.getFollowerCount();
                        stayTicketValid = viewModelChannelDetail1.getStayTicketValid();
                        storyCount = viewModelChannelDetail1.getStoryCount();
                        stayFreeTicketEndDate = viewModelChannelDetail1.getStayFreeTicketEndDate();
                        playCount = viewModelChannelDetail1.getPlayCount();
                        imageUrl = viewModelChannelDetail1.getImage();
                        coverImage = viewModelChannelDetail1.getCoverImage();
                        stay1 = viewModelChannelDetail1.isStay();
                        series1 = viewModelChannelDetail1.isSeries();
                        statusStayFreeTicketStayFreeTicket = viewModelChannelDetail1.isStayFreeTicket();
                        following = viewModelChannelDetail1.isFollowing();
                    }
                    if((dirtyFlags & 0x3008L) != 0) {
                        if(stay1) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    if((dirtyFlags & 0x3008L) != 0) {
                        if(series1) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if((dirtyFlags & 0x3008L) != 0) {
                        if(statusStayFreeTicketStayFreeTicket) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }

                    // read viewModel.channelDetail.get().stay ? 0 : 8
                    stayVisibility = ((stay1) ? (0) : (8));

                    // read viewModel.channelDetail.get().series ? View.VISIBLE : View.GONE
                    seriesBindingViewsViewVISIBLEViewGONE = ((series1) ? (View.VISIBLE) : (View.GONE));

                    // read viewModel.channelDetail.get().stayFreeTicket ? View.VISIBLE : View.GONE
                    statusStayFreeTicketStayFreeTicketBindingViewsViewVISIBLEViewGONE = ((statusStayFreeTicketStayFreeTicket) ? (View.VISIBLE) : (View.GONE));
                }
                // Name and personality name feed the keyword highlight, hence the 0x20 bit in this
                // mask.
                if ((dirtyFlags & 0x3028L) != 0) {
                    Personality channelPersonality = null;
                    if (viewModelChannelDetail1 != null) {
                        // read viewModel.channelDetail.get().personality
                        channelPersonality = viewModelChannelDetail1.getPersonality();
                        // read viewModel.channelDetail.get().name
                        channelName = viewModelChannelDetail1.getName();
                    }
                    // The social ids are read only when the channel itself changed. On a
                    // keyword-only pass they stay null, but they are then not written either,
                    // because the block that uses them needs 0x3008.
                    if ((dirtyFlags & 0x3008L) != 0 && channelPersonality != null) {
                        twitterId = channelPersonality.getTwitterId();
                        instagramId = channelPersonality.getInstagramId();
                        facebook = channelPersonality.getFacebook();
                    }
                    // A channel without a personality leaves personalityName null for
                    // tvSpeakerName.
                    if (channelPersonality != null) {
                        // read viewModel.channelDetail.get().personality.name
                        personalityName = channelPersonality.getName();
                    }
                }
                // 0x3048 recomputes whether there is a profile when the channel or the expand
                // state changed, since the profile views need both.
                if ((dirtyFlags & 0x3048L) != 0) {
                    if (viewModelChannelDetail1 != null) {
                        // read viewModel.channelDetail.get().personalityProfile
                        personalityProfile = viewModelChannelDetail1.getPersonalityProfile();
                    }

                    // a null profile counts as not blank; otherwise blank means whitespace only
                    boolean profileBlank = false;
                    if (personalityProfile != null) {
                        profileBlank = true;
                        int length = personalityProfile.length();
                        // Steps by code point so a surrogate pair advances index by 2. For "  a",
                        // index 0 and 1 are spaces, index 2 is 'a', so the profile is not blank.
                        // "" skips the loop and counts as blank.
                        for (int index = 0; index < length; ) {
                            int codePoint = personalityProfile.codePointAt(index);
                            if (!Character.isWhitespace(codePoint)) {
                                profileBlank = false;
                                break;
                            }
                            index += Character.charCount(codePoint);
                        }
                    }
                    hasPersonalityProfile = !profileBlank;
                    // Bit 0x80000 marks a non-blank profile and triggers the separate
                    // isExpandSeeMore read after this block.
                    if((dirtyFlags & 0x3048L) != 0) {
                        if(hasPersonalityProfile) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                    ObservableField<Boolean> viewModelIsExpanded = null;
                    if (viewModel != null) {
                        // read viewModel.isExpanded
                        viewModelIsExpanded = viewModel.isExpanded();
                    }
                    updateRegistration(4, viewModelIsExpanded);

                    isExpanded = ViewDataBinding.safeUnbox(viewModelIsExpanded != null ? viewModelIsExpanded.get() : null);
            }
            // 0x3128 re-reads the keyword whenever the channel (0x8) or description (0x100)
            // changes, because every highlight call needs the keyword alongside its text.
            if ((dirtyFlags & 0x3128L) != 0) {
                    ObservableField<String> viewModelSearchKeyword = null;
                    if (viewModel != null) {
                        // read viewModel.searchKeyword
                        viewModelSearchKeyword = viewModel.getSearchKeyword();
                    }
                    updateRegistration(5, viewModelSearchKeyword);

                    if (viewModelSearchKeyword != null) {
                        // read viewModel.searchKeyword.get()
                        searchKeyword = viewModelSearchKeyword.get();
                    }
            }
            // Unlike the other observables, the field and its value are kept in outer locals so
            // the block after this section can reuse them.
            if ((dirtyFlags & 0x3040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isExpandSeeMore
                        viewModelIsExpandSeeMore = viewModel.isExpandSeeMore();
                    }
                    updateRegistration(6, viewModelIsExpandSeeMore);

                    if (viewModelIsExpandSeeMore != null) {
                        // read viewModel.isExpandSeeMore.get()
                        viewModelIsExpandSeeMoreGetValue = viewModelIsExpandSeeMore.get();
                    }
                    // With isExpandSeeMore true the label becomes text_close_up; false or a
                    // missing value gives text_read_more.
                    isExpandSeeMore = ViewDataBinding.safeUnbox(viewModelIsExpandSeeMoreGetValue);
                if((dirtyFlags & 0x3040L) != 0) {
                    if(isExpandSeeMore) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }

                    // read viewModel.isExpandSeeMore.get() ? @string/text_close_up : @string/text_read_more
                    readMoreText = ((isExpandSeeMore) ? (mboundView19.getResources().getString(R.string.text_close_up)) : (mboundView19.getResources().getString(R.string.text_read_more)));
            }
            // One flag yields two opposite visibilities. True hides divider, mboundView27 and
            // rvData and shows mboundView30; false does the reverse.
            if ((dirtyFlags & 0x3080L) != 0) {
                    ObservableField<Boolean> viewModelIsLoadingDataStories = null;
                    if (viewModel != null) {
                        // read viewModel.isLoadingDataStories
                        viewModelIsLoadingDataStories = viewModel.isLoadingDataStories();
                    }
                    updateRegistration(7, viewModelIsLoadingDataStories);

                    boolean isLoadingDataStories = ViewDataBinding.safeUnbox(viewModelIsLoadingDataStories != null ? viewModelIsLoadingDataStories.get() : null);
                if((dirtyFlags & 0x3080L) != 0) {
                    if(isLoadingDataStories) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // read viewModel.isLoadingDataStories.get() ? View.GONE : View.VISIBLE
                    isLoadingDataStoriesViewModelIsLoadingDataStoriesBindingViewsViewGONEViewVISIBLE = ((isLoadingDataStories) ? (View.GONE) : (View.VISIBLE));

                    // read viewModel.isLoadingDataStories.get() ? View.VISIBLE : View.GONE
                    isLoadingDataStoriesViewModelIsLoadingDataStoriesInt1 = ((isLoadingDataStories) ? (View.VISIBLE) : (View.GONE));
            }
            // Read when the description or keyword changes, since the highlight at the end needs
            // the current text even when only the keyword moved.
            if ((dirtyFlags & 0x3120L) != 0) {
                    ObservableField<String> viewModelTextDescription1 = null;
                    if (viewModel != null) {
                        // read viewModel.textDescription
                        viewModelTextDescription1 = viewModel.getTextDescription();
                    }
                    updateRegistration(8, viewModelTextDescription1);

                    if (viewModelTextDescription1 != null) {
                        // read viewModel.textDescription.get()
                        viewModelTextDescription2 = viewModelTextDescription1.get();
                    }
            }
            // storyCount is a LiveData, so it is registered through updateLiveDataRegistration. A
            // LiveData with no value yet unboxes to 0 for tvAllStory.
            if ((dirtyFlags & 0x3200L) != 0) {
                    LiveData<Integer> viewModelStoryCount = null;
                    if (viewModel != null) {
                        // read viewModel.storyCount
                        viewModelStoryCount = viewModel.getStoryCount();
                    }
                    updateLiveDataRegistration(9, viewModelStoryCount);

                    // read viewModel.storyCount.getValue()
                    allStoryCount = ViewDataBinding.safeUnbox(viewModelStoryCount != null ? viewModelStoryCount.getValue() : null);
            }
        }

        // Runs whenever the profile is non-blank, even if 0x40 is not dirty. For example, a
        // channel-only change (0x8) still needs the current expand state to decide the profile's
        // visibility. When the 0x3040 section already ran, this repeats the same read and
        // registration.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (viewModel != null) {
                // read viewModel.isExpandSeeMore
                viewModelIsExpandSeeMore = viewModel.isExpandSeeMore();
            }
            updateRegistration(6, viewModelIsExpandSeeMore);

            if (viewModelIsExpandSeeMore != null) {
                // read viewModel.isExpandSeeMore.get()
                viewModelIsExpandSeeMoreGetValue = viewModelIsExpandSeeMore.get();
            }
            isExpandSeeMore = ViewDataBinding.safeUnbox(viewModelIsExpandSeeMoreGetValue);
            if ((dirtyFlags & 0x3040L) != 0) {
                if(isExpandSeeMore) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
        }
        int viewModelChannelDetailGetPersonalityProfileIsNotEmptyBindingViewsViewVISIBLEViewGONE = 0;
        // Example: profile "Hi" with isExpandSeeMore true gives VISIBLE; profile "  " gives GONE
        // whatever the expand state. A null profile counts as present, so it follows the expand
        // state.
        if ((dirtyFlags & 0x3048L) != 0) {
            // the profile is shown only when it is not blank and "see more" is expanded
            if (!hasPersonalityProfile) {
                // Overwriting isExpandSeeMore here does not affect readMoreText, which was already
                // computed above.
                isExpandSeeMore = false;
            }
            if ((dirtyFlags & 0x3048L) != 0) {
                if(isExpandSeeMore) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }

            viewModelChannelDetailGetPersonalityProfileIsNotEmptyBindingViewsViewVISIBLEViewGONE = ((isExpandSeeMore) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // Applies the view model's expanded state to the app bar on every pass where 0x10, the
            // view model or invalidation is dirty.
            this.appbar.setExpanded(isExpanded);
        }
        // Every value in this block comes from the channel. It is written only when the channel,
        // view model or invalidation is dirty, so keyword-only passes leave these views untouched.
        if ((dirtyFlags & 0x3008L) != 0) {
            BindingAdapterKt.setFollowStatusForPGC(this.btnFollow, following);
            // Each social button receives its own id string, null when the channel has no
            // personality.
            ViewBindingsKt.setImageStateFromUrl(this.btnSnsFacebook, facebook);
            ViewBindingsKt.setImageStateFromUrl(this.btnSnsInstagram, instagramId);
            ViewBindingsKt.setImageStateFromUrl(this.btnSnsTwitter, twitterId);
            // The channel image goes to the personality frame, and the cover loader receives both
            // the image and the cover image.
            BindingAdapterKt.setUrl(this.framePersonality, imageUrl);
            BindingAdapterKt.loadImageCover(this.ivCoverBlur, imageUrl, coverImage);
            // Both views follow the series flag, while the badge call below sets ivStayStory's
            // image from stayTicketValid.
            this.ivHelpForStay.setVisibility(seriesBindingViewsViewVISIBLEViewGONE);
            this.ivStayStory.setVisibility(seriesBindingViewsViewVISIBLEViewGONE);
            BindingAdapterKt.setStayBadge(this.ivStayStory, stayTicketValid);
            this.mboundView10.setVisibility(stayVisibility);
            this.mboundView13.setVisibility(statusStayFreeTicketStayFreeTicketBindingViewsViewVISIBLEViewGONE);
            ViewBindingsKt.bindElapsedLabel(this.mboundView20, storyCount);
            ViewBindingsKt.bindDurationLabel(this.mboundView21, followerCount);
            ViewBindingsKt.bindDurationLabel(this.mboundView22, playCount);
            // The channel name goes to both the collapsing toolbar and tvTitle; tvTitle's
            // visibility is set separately from isScrollChannelTitle.
            this.toolbarLayout.setTitle(channelName);
            TextViewBindingAdapter.setText(this.tvProfile, personalityProfile);
            BindingAdapterKt.setStayFreeTicketPeriod(this.tvStayFreeTicketPeriod, stayFreeTicketEndDate);
            this.tvTitle.setText(channelName);
        }
        // Either attaches the listener retargeted above or clears the listener when the fragment
        // is null.
        if ((dirtyFlags & 0x2800L) != 0) {
            this.btnShareSns.setOnClickListener(fragmentOnClickShareBtnAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.divider.setVisibility(isLoadingDataStoriesViewModelIsLoadingDataStoriesBindingViewsViewGONEViewVISIBLE);
            this.mboundView27.setVisibility(isLoadingDataStoriesViewModelIsLoadingDataStoriesBindingViewsViewGONEViewVISIBLE);
            this.mboundView30.setVisibility(isLoadingDataStoriesViewModelIsLoadingDataStoriesInt1);
            this.rvData.setVisibility(isLoadingDataStoriesViewModelIsLoadingDataStoriesBindingViewsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // Writes the label picked from isExpandSeeMore.
            TextViewBindingAdapter.setText(this.mboundView19, readMoreText);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            BindingAdapterKt.setAllStoryText(this.tvAllStory, allStoryCount);
        }
        if ((dirtyFlags & 0x3028L) != 0) {
            // Re-highlights both names whenever a name or the keyword changes, passing a null
            // keyword when none is set.
            BindingAdapterKt.highlightKeyword(this.tvChannelName, channelName, searchKeyword);
            BindingAdapterKt.highlightKeyword(this.tvSpeakerName, personalityName, searchKeyword);
        }
        if ((dirtyFlags & 0x3048L) != 0) {
            // Header and body share one visibility, so the profile title never shows without its
            // text.
            this.tvHeaderProfile.setVisibility(viewModelChannelDetailGetPersonalityProfileIsNotEmptyBindingViewsViewVISIBLEViewGONE);
            this.tvProfile.setVisibility(viewModelChannelDetailGetPersonalityProfileIsNotEmptyBindingViewsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // Caps tvInfoChannel at profileMinLine lines, 0 when the view model or value is null.
            this.tvInfoChannel.setMaxLines(viewModelProfileMinLineInt);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // Plain text is set first, and the highlight call below then runs over it. When only
            // the keyword changed, just the highlight call runs.
            TextViewBindingAdapter.setText(this.tvInfoChannel, viewModelTextDescription2);
        }
        if ((dirtyFlags & 0x3120L) != 0) {
            BindingAdapterKt.highlightKeyword(this.tvInfoChannel, viewModelTextDescription2, searchKeyword);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            this.tvTitle.setVisibility(isScrollChannelTitleViewModelIsScrollChannelTitleLivDataBindingViewsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.viewSeeMore.setVisibility(isVisibleStringInt1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesFragment value;
        /**
         * Returning null for a null fragment lets the binding pass a null listener and detach the
         * click handler in the same call.
         */
        public OnClickListenerImpl setValue(jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment last set by setValue.
            this.value.onClickShareBtn(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
