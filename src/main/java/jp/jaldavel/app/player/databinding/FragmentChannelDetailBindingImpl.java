/*
 * Binds the channel detail screen's views to a fragment, a detail view model and a channel view
 * model, pushing their values into text, images, visibility, app bar state and a click listener.
 * The constructor looks up the views, clears their binding tags and calls invalidateAll. After
 * that, the setters and onFieldChange record each change as a bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, reads only the sources whose
 * bits are set, re-registers listeners on the observables it reads, and updates only the views
 * those bits select. The reused OnClickListenerImpl forwards share-button clicks to the current
 * fragment.
 */
package jp.jaldavel.app.player.databinding;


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
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailFragment;
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailViewModel;
import jp.jaldavel.app.player.ui.main.basecommon.BasePlayerAppViewModel;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

/**
 * In mDirtyFlags, bits 0x1 to 0x800 mark the twelve observed fields by local field id (bit = 1 <<
 * id, so id 5 is 0x20). 0x1000 marks the channel view model, 0x2000 the fragment, 0x4000 the
 * detail view model and 0x8000 a full invalidation. Bits from 0x10000 up are set only inside
 * executeBindings, to record which branch of a condition was taken.
 */
public class FragmentChannelDetailBindingImpl extends FragmentChannelDetailBinding {

    /**
     * No include table is passed, so the support section layout in slot 29 is not bound by
     * mapBindings itself; the private constructor binds it from the view found there.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 29 to 41 of the 42-slot bindings array; mapBindings fills slots 0
        // to 28 from the binding tags on views in the layout, so a view moved to a new slot here
        // must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_support_section, 29);
        sViewsWithIds.put(R.id.toolbar, 30);
        sViewsWithIds.put(R.id.cl_toolbar, 31);
        sViewsWithIds.put(R.id.btn_back, 32);
        sViewsWithIds.put(R.id.scroll_view, 33);
        sViewsWithIds.put(R.id.frame_personality, 34);
        sViewsWithIds.put(R.id.layout_sns_btn, 35);
        sViewsWithIds.put(R.id.view_sponsor_group, 36);
        sViewsWithIds.put(R.id.tv_sponsors_by, 37);
        sViewsWithIds.put(R.id.rv_sponsor_list, 38);
        sViewsWithIds.put(R.id.tv_premium_intro, 39);
        sViewsWithIds.put(R.id.layout_premium_message, 40);
        sViewsWithIds.put(R.id.layout_commercial_transaction_act, 41);
    }
    // views
    @Nullable
    private final android.widget.TextView mboundView17;
    @Nullable
    private final android.widget.TextView mboundView18;
    @Nullable
    private final android.widget.TextView mboundView19;
    // OnClickListener
    private jp.jaldavel.app.player.databinding.FragmentChannelDetailBindingImpl.OnClickListenerImpl shareClickListener;

    /**
     * mapBindings walks the root view once and returns the array of 42 views that the private
     * constructor casts into fields.
     */
    public FragmentChannelDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentChannelDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local fields, matching cases 0 to 11 of onFieldChange.
        // Each cast must agree with the view type at that slot. Slot 29, the support section, is
        // wrapped with SupportSectionBinding.bind only when that view was found; otherwise null is
        // passed.
        super(bindingComponent, root, 12
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[24]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[35]
            , bindings[29] != null ? jp.jaldavel.app.player.databinding.SupportSectionBinding.bind((android.view.View) bindings[29]) : null
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.core.widget.NestedScrollView) bindings[33]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[30]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[36]
            );
        // Clears the binding tags that mapBindings used to locate these views, so those tags are
        // no longer set once the views are mapped.
        this.appbar.setTag(null);
        this.btnAttendPremium.setTag(null);
        this.btnFollow.setTag(null);
        this.btnShareSns.setTag(null);
        this.btnSnsFacebook.setTag(null);
        this.btnSnsInstagram.setTag(null);
        this.btnSnsTwitter.setTag(null);
        this.btnSupport.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivCoverBlur.setTag(null);
        this.ivPremiumAvatar.setTag(null);
        this.layoutDescription.setTag(null);
        this.layoutIntroPremium.setTag(null);
        // These three counter labels get no field in the superclass, so this class keeps them
        // itself and executeBindings writes story, follower and play counts into them.
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.refreshLayout.setTag(null);
        this.rvData.setTag(null);
        this.toolbarLayout.setTag(null);
        this.tvChannelName.setTag(null);
        this.tvHeaderProfile.setTag(null);
        this.tvInfoChannel.setTag(null);
        this.tvMessage.setTag(null);
        this.tvPremium.setTag(null);
        this.tvProfile.setTag(null);
        this.tvSchedule.setTag(null);
        this.tvSpeakerName.setTag(null);
        this.tvTitle.setTag(null);
        this.viewSeeMore.setTag(null);
        // Registers this binding on the root view so the binding can later be looked up from it.
        setRootTag(root);
        // Schedules the first full bind; until then the views show only what the layout inflated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced. This loses nothing,
                // because every view-updating mask in executeBindings contains 0x8000, so this one
                // bit alone selects every update.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including branch bits left from a previous pass, counts as pending;
        // executeBindings zeroes the field, so after a pass this returns false until a new change
        // arrives.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Matches the three variable ids this layout declares, 17, 58 and 9. Those are the same
        // ids the setters pass to notifyPropertyChanged. Any other id leaves state untouched and
        // returns false, so the caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (17 == variableId) {
            setFragment((jp.jaldavel.app.player.ui.channel.detail.ChannelDetailFragment) variable);
        }
        else if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.channel.detail.ChannelDetailViewModel) variable);
        }
        else if (9 == variableId) {
            setChannelViewModel((jp.jaldavel.app.player.ui.channel.ChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable jp.jaldavel.app.player.ui.channel.detail.ChannelDetailFragment Fragment) {
        // The field is stored before the flag is set, so a pass triggered by this change reads the
        // new fragment. Bit 0x2000 is only in masks 0xa000, so a new fragment refreshes just the
        // share button listener.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.channel.detail.ChannelDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4000 appears in every 0xc... mask. A new view model therefore makes the next
            // pass re-read all its observables and move the listener registrations from the old
            // observables to the new ones.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setChannelViewModel(@Nullable jp.jaldavel.app.player.ui.channel.ChannelViewModel ChannelViewModel) {
        this.mChannelViewModel = ChannelViewModel;
        synchronized(this) {
            // Bit 0x1000 is in masks 0xd048 and 0xd0e8 only, so a new channel view model re-reads
            // thisMonth, re-reads the channel and redraws the two premium texts.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration in
        // executeBindings. Each case casts the object to the type registered under that id, so the
        // ids here and there must stay in step. Unknown ids return false and cause no rebind.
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
                return onChangeChannelViewModelThisMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsExpandSeeMore((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelIsLoadingDataStories((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                // Cases 9 and 11 are registered as LiveData through updateLiveDataRegistration;
                // the rest are ObservableFields registered through updateRegistration.
                return onChangeViewModelTextSchedule((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelTextDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelChannelDetailLiveData((androidx.lifecycle.MutableLiveData<jp.jaldavel.app.player.model.Channel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProfileMinLine(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProfileMinLine, int fieldId) {
        // Only field id 0, meaning the whole observable changed, marks the matching dirty bit; any
        // other id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsScrollChannelTitle(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsScrollChannelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleShowMore(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisibleShowMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelDetail(androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Channel> ViewModelChannelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExpanded(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelViewModelThisMonth(androidx.databinding.ObservableField<java.lang.String> ChannelViewModelThisMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExpandSeeMore(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsExpandSeeMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingDataStories(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoadingDataStories, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextSchedule(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextSchedule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelTextDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelDetailLiveData(androidx.lifecycle.MutableLiveData<jp.jaldavel.app.player.model.Channel> ViewModelChannelDetailLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and zeroed under the lock. A change that arrives while this pass
        // runs sets fresh bits and leads to another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound variables are read once into locals, so the whole pass works with one
        // consistent set even if a setter runs meanwhile.
        BasePlayerAppViewModel channelViewModel = mChannelViewModel;
        ChannelDetailFragment fragment = mFragment;
        ChannelDetailViewModel viewModel = mViewModel;
        String channelViewModelThisMonthGet = null;
        OnClickListenerImpl fragmentOnClickShareBtn = null;
        boolean hasPersonalityProfile = false;
        boolean expandSeeMore = false;
        boolean hasSchedule = false;
        String personalityName = null;
        long playCount = 0L;
        String coverImage = null;
        String twitterId = null;
        String instagramId = null;
        String textSchedule = null;
        String personalityProfile = null;
        String seeMoreText = null;
        Boolean viewModelIsExpandSeeMoreGet = null;
        int premiumVisibility = 0;
        String image = null;
        String premiumMessage = null;
        int profileMinLine = 0;
        Channel channel = null;
        int dataVisibility = 0;
        int supportVisibility = 0;
        boolean appbarExpanded = false;
        String facebook = null;
        int showMoreVisibility = 0;
        boolean following = false;
        int titleVisibility = 0;
        long followerCount = 0L;
        ObservableField<Boolean> viewModelIsExpandSeeMore = null;
        long storyCount = 0L;
        String channelName = null;
        String searchKeyword = null;
        String textDescription = null;

        // 0xd048 covers a full invalidation, a new detail or channel view model, thisMonth (0x40)
        // and channelDetail (0x8), because both premium texts depend on thisMonth and on the
        // channel.
        if ((dirtyFlags & 0xd048L) != 0) {
            ObservableField<String> channelViewModelThisMonth = null;
            if (channelViewModel != null) {
                // read channelViewModel.thisMonth
                channelViewModelThisMonth = channelViewModel.getThisMonth();
            }
            // Passing null when there is no channel view model drops the old listener on id 6, so
            // a replaced view model's field no longer triggers rebinds.
            updateRegistration(6, channelViewModelThisMonth);

            if (channelViewModelThisMonth != null) {
                // read channelViewModel.thisMonth.get()
                channelViewModelThisMonthGet = channelViewModelThisMonth.get();
            }
        }
        // Only a full invalidation or a new fragment rebuilds the listener. With no fragment,
        // fragmentOnClickShareBtn stays null and the share button loses its listener.
        if ((dirtyFlags & 0xa000L) != 0 && fragment != null) {
            // read fragment::onClickShareBtn
            if (shareClickListener == null) {
                shareClickListener = new OnClickListenerImpl();
            }
            // The single listener instance is reused across passes; setValue only swaps the
            // fragment it calls.
            fragmentOnClickShareBtn = shareClickListener.setValue(fragment);
        }
        // 0xdfff is every low bit except the fragment bit 0x2000, so a fragment-only change skips
        // all view model reads.
        if ((dirtyFlags & 0xdfffL) != 0) {
            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableField<Integer> viewModelProfileMinLine = null;
                if (viewModel != null) {
                    // read viewModel.profileMinLine
                    viewModelProfileMinLine = viewModel.getProfileMinLine();
                }
                updateRegistration(0, viewModelProfileMinLine);
                // read viewModel.profileMinLine.get().intValue()
                profileMinLine = ViewDataBinding.safeUnbox(viewModelProfileMinLine != null ? viewModelProfileMinLine.get() : null);
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                ObservableField<Boolean> viewModelIsScrollChannelTitle = null;
                if (viewModel != null) {
                    // read viewModel.isScrollChannelTitle
                    viewModelIsScrollChannelTitle = viewModel.isScrollChannelTitle();
                }
                updateRegistration(1, viewModelIsScrollChannelTitle);
                // A null field or value unboxes to false, which makes the title GONE.
                boolean scrollChannelTitle = ViewDataBinding.safeUnbox(viewModelIsScrollChannelTitle != null ? viewModelIsScrollChannelTitle.get() : null);
                if ((dirtyFlags & 0xc002L) != 0) {
                    // Records the branch taken as 0x80000000 (true) or 0x40000000 (false).
                    dirtyFlags |= scrollChannelTitle ? 0x80000000L : 0x40000000L;
                }
                // read viewModel.isScrollChannelTitle.get() ? View.VISIBLE : View.GONE
                titleVisibility = scrollChannelTitle ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                ObservableField<Boolean> viewModelVisibleShowMore = null;
                if (viewModel != null) {
                    // read viewModel.visibleShowMore
                    viewModelVisibleShowMore = viewModel.getVisibleShowMore();
                }
                updateRegistration(2, viewModelVisibleShowMore);
                boolean visibleShowMore = ViewDataBinding.safeUnbox(viewModelVisibleShowMore != null ? viewModelVisibleShowMore.get() : null);
                if ((dirtyFlags & 0xc004L) != 0) {
                    dirtyFlags |= visibleShowMore ? 0x20000L : 0x10000L;
                }
                // read viewModel.visibleShowMore.get() ? View.VISIBLE : View.GONE
                showMoreVisibility = visibleShowMore ? View.VISIBLE : View.GONE;
            }
            // The channel is read whenever anything that uses it may change: channelDetail (0x8),
            // thisMonth (0x40), searchKeyword (0x20), isExpandSeeMore (0x80) or the channel view
            // model (0x1000). For example, a keyword-only change (0x20) still reads the channel so
            // channelName and personalityName can be highlighted again.
            if ((dirtyFlags & 0xd0e8L) != 0) {
                ObservableField<Channel> viewModelChannelDetail = null;
                if (viewModel != null) {
                    // read viewModel.channelDetail
                    viewModelChannelDetail = viewModel.getChannelDetail();
                }
                updateRegistration(3, viewModelChannelDetail);

                if (viewModelChannelDetail != null) {
                    // read viewModel.channelDetail.get()
                    channel = viewModelChannelDetail.get();
                }
                // Counters, images, follow state and premium data are refreshed only when the
                // channel itself or the view model changes; with no channel, they stay 0, null,
                // false and GONE.
                if ((dirtyFlags & 0xc008L) != 0) {
                    boolean premium = false;
                    if (channel != null) {
                        followerCount = channel.getFollowerCount();
                        premium = channel.isPremium();
                        premiumMessage = channel.getPremiumMessage();
                        storyCount = channel.getStoryCount();
                        playCount = channel.getPlayCount();
                        image = channel.getImage();
                        coverImage = channel.getCoverImage();
                        following = channel.isFollowing();
                    }
                    if ((dirtyFlags & 0xc008L) != 0) {
                        // Records premium as 0x800000000 (true) or 0x400000000 (false).
                        dirtyFlags |= premium ? 0x800000000L : 0x400000000L;
                    }
                    // read channel.isPremium ? View.VISIBLE : View.GONE
                    premiumVisibility = premium ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xc028L) != 0) {
                    Personality personality = null;
                    if (channel != null) {
                        // read channel.personality
                        personality = channel.getPersonality();
                        // read channel.name
                        channelName = channel.getName();
                    }
                    // The SNS fields are read only under 0xc008, so a keyword-only pass reads just
                    // the names that highlightKeyword needs.
                    if ((dirtyFlags & 0xc008L) != 0 && personality != null) {
                        twitterId = personality.getTwitterId();
                        instagramId = personality.getInstagramId();
                        facebook = personality.getFacebook();
                    }
                    if (personality != null) {
                        // read channel.personality.name
                        personalityName = personality.getName();
                    }
                }
                if ((dirtyFlags & 0xc088L) != 0) {
                    if (channel != null) {
                        // read channel.personalityProfile
                        personalityProfile = channel.getPersonalityProfile();
                    }
                    // Only an empty string counts as no profile: null gives true and "" gives
                    // false. A true result sets bit 0x2000000, which later makes isExpandSeeMore
                    // be read again.
                    hasPersonalityProfile = !(personalityProfile != null ? personalityProfile.isEmpty() : false);
                    if ((dirtyFlags & 0xc088L) != 0) {
                        dirtyFlags |= hasPersonalityProfile ? 0x2000000L : 0x1000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                ObservableField<Boolean> viewModelIsExpanded = null;
                if (viewModel != null) {
                    // read viewModel.isExpanded
                    viewModelIsExpanded = viewModel.isExpanded();
                }
                updateRegistration(4, viewModelIsExpanded);
                // read viewModel.isExpanded.get().booleanValue()
                appbarExpanded = ViewDataBinding.safeUnbox(viewModelIsExpanded != null ? viewModelIsExpanded.get() : null);
            }
            // The keyword is read when it, the description (0x400) or the channel (0x8) changes,
            // because every highlightKeyword call below needs the current keyword.
            if ((dirtyFlags & 0xc428L) != 0) {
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
            // The field itself is kept in viewModelIsExpandSeeMore so the re-read block after this
            // one can use it.
            if ((dirtyFlags & 0xc080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isExpandSeeMore
                    viewModelIsExpandSeeMore = viewModel.isExpandSeeMore();
                }
                updateRegistration(7, viewModelIsExpandSeeMore);

                if (viewModelIsExpandSeeMore != null) {
                    // read viewModel.isExpandSeeMore.get()
                    viewModelIsExpandSeeMoreGet = viewModelIsExpandSeeMore.get();
                }
                // read viewModel.isExpandSeeMore.get().booleanValue()
                expandSeeMore = ViewDataBinding.safeUnbox(viewModelIsExpandSeeMoreGet);
                if ((dirtyFlags & 0xc080L) != 0) {
                    if (expandSeeMore) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // read viewModel.isExpandSeeMore.get() ? @string/text_close_up : @string/text_read_more
                seeMoreText = expandSeeMore ? viewSeeMore.getResources().getString(R.string.text_close_up) : viewSeeMore.getResources().getString(R.string.text_read_more);
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableField<Boolean> viewModelIsLoadingDataStories = null;
                if (viewModel != null) {
                    // read viewModel.isLoadingDataStories
                    viewModelIsLoadingDataStories = viewModel.isLoadingDataStories();
                }
                updateRegistration(8, viewModelIsLoadingDataStories);
                // While stories load (true), rvData is GONE; a null field or value counts as not
                // loading, so the list shows.
                boolean loadingDataStories = ViewDataBinding.safeUnbox(viewModelIsLoadingDataStories != null ? viewModelIsLoadingDataStories.get() : null);
                if ((dirtyFlags & 0xc100L) != 0) {
                    dirtyFlags |= loadingDataStories ? 0x80000L : 0x40000L;
                }
                // read viewModel.isLoadingDataStories.get() ? View.GONE : View.VISIBLE
                dataVisibility = loadingDataStories ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc280L) != 0) {
                LiveData<String> viewModelTextSchedule = null;
                if (viewModel != null) {
                    // read viewModel.textSchedule
                    viewModelTextSchedule = viewModel.getTextSchedule();
                }
                // updateLiveDataRegistration observes the LiveData through the binding's lifecycle
                // owner, so textSchedule changes arrive as local id 9.
                updateLiveDataRegistration(9, viewModelTextSchedule);

                if (viewModelTextSchedule != null) {
                    // read viewModel.textSchedule.getValue()
                    textSchedule = viewModelTextSchedule.getValue();
                }
                // As for the profile, null gives true and only "" gives false; true sets bit
                // 0x800000.
                hasSchedule = !(textSchedule != null ? textSchedule.isEmpty() : false);
                if ((dirtyFlags & 0xc280L) != 0) {
                    dirtyFlags |= hasSchedule ? 0x800000L : 0x400000L;
                }
            }
            if ((dirtyFlags & 0xc420L) != 0) {
                ObservableField<String> viewModelTextDescription = null;
                if (viewModel != null) {
                    // read viewModel.textDescription
                    viewModelTextDescription = viewModel.getTextDescription();
                }
                updateRegistration(10, viewModelTextDescription);

                if (viewModelTextDescription != null) {
                    // read viewModel.textDescription.get()
                    textDescription = viewModelTextDescription.get();
                }
            }
            // Support visibility comes from channelDetailLiveData, not from the channelDetail
            // field, so the two channel sources update separate views.
            if ((dirtyFlags & 0xc800L) != 0) {
                LiveData<Channel> viewModelChannelDetailLiveData = null;
                if (viewModel != null) {
                    // read viewModel.channelDetailLiveData
                    viewModelChannelDetailLiveData = viewModel.getChannelDetailLiveData();
                }
                updateLiveDataRegistration(11, viewModelChannelDetailLiveData);

                Channel liveChannel = null;
                if (viewModelChannelDetailLiveData != null) {
                    // read viewModel.channelDetailLiveData.getValue()
                    liveChannel = viewModelChannelDetailLiveData.getValue();
                }
                boolean supportable = false;
                if (liveChannel != null) {
                    // A null LiveData value leaves supportable false, hiding btnSupport.
                    supportable = liveChannel.isSupportable();
                }
                if ((dirtyFlags & 0xc800L) != 0) {
                    dirtyFlags |= supportable ? 0x200000000L : 0x100000000L;
                }
                // read channelDetailLiveData.getValue().isSupportable ? View.VISIBLE : View.GONE
                supportVisibility = supportable ? View.VISIBLE : View.GONE;
            }
        }
        // isExpandSeeMore is read again when the profile or the schedule has text
        if ((dirtyFlags & 0x2800000L) != 0) {
            // Without this, a pass started only by the channel or schedule changing would leave
            // expandSeeMore at its default false and hide a profile or schedule that the user had
            // expanded.
            if (viewModel != null) {
                // read viewModel.isExpandSeeMore
                viewModelIsExpandSeeMore = viewModel.isExpandSeeMore();
            }
            updateRegistration(7, viewModelIsExpandSeeMore);
            // When the view model gives no field, the value read earlier in the 0xc080 block is
            // used instead, which is null, and it unboxes to false.
            expandSeeMore = ViewDataBinding.safeUnbox(viewModelIsExpandSeeMore != null ? viewModelIsExpandSeeMore.get() : viewModelIsExpandSeeMoreGet);
            if ((dirtyFlags & 0xc080L) != 0) {
                if (expandSeeMore) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        int scheduleVisibility = 0;
        if ((dirtyFlags & 0xc280L) != 0) {
            // Visible only when the schedule has text and the section is expanded. For example,
            // schedule "abc" with isExpandSeeMore true gives VISIBLE, while "" or not expanded
            // gives GONE.
            boolean showSchedule = hasSchedule ? expandSeeMore : false;
            if ((dirtyFlags & 0xc280L) != 0) {
                dirtyFlags |= showSchedule ? 0x8000000L : 0x4000000L;
            }
            // read hasSchedule && isExpandSeeMore ? View.VISIBLE : View.GONE
            scheduleVisibility = showSchedule ? View.VISIBLE : View.GONE;
        }
        int profileVisibility = 0;
        if ((dirtyFlags & 0xc088L) != 0) {
            // The same rule as for the schedule: a non-empty or null profile shows only while
            // isExpandSeeMore is true.
            boolean showProfile = hasPersonalityProfile ? expandSeeMore : false;
            if ((dirtyFlags & 0xc088L) != 0) {
                dirtyFlags |= showProfile ? 0x20000000L : 0x10000000L;
            }
            // read hasPersonalityProfile && isExpandSeeMore ? View.VISIBLE : View.GONE
            profileVisibility = showProfile ? View.VISIBLE : View.GONE;
        }
        // batch finished

        if ((dirtyFlags & 0xc010L) != 0) {
            // The app bar's expanded state follows isExpanded, and a null value collapses it.
            this.appbar.setExpanded(appbarExpanded);
        }
        if ((dirtyFlags & 0xd048L) != 0) {
            // Both premium texts are built from the channel and the thisMonth string, so they are
            // redrawn whenever either of them changes.
            BindingAdapterKt.setAttendPremiumText(this.btnAttendPremium, channel, channelViewModelThisMonthGet);
            BindingAdapterKt.setPremiumText(this.tvPremium, channel, channelViewModelThisMonthGet);
        }
        // All channel-derived views update together here; btnFollow gets the following flag and
        // ivCoverBlur gets both the image and the cover image.
        if ((dirtyFlags & 0xc008L) != 0) {
            BindingAdapterKt.setFollowStatus(this.btnFollow, following);
            ViewBindingsKt.setImageStateFromUrl(this.btnSnsFacebook, facebook);
            ViewBindingsKt.setImageStateFromUrl(this.btnSnsInstagram, instagramId);
            ViewBindingsKt.setImageStateFromUrl(this.btnSnsTwitter, twitterId);
            BindingAdapterKt.setUrl(this.ivAvatar, image);
            BindingAdapterKt.loadImageCover(this.ivCoverBlur, image, coverImage);
            BindingAdapterKt.setUrl(this.ivPremiumAvatar, image);
            this.layoutIntroPremium.setVisibility(premiumVisibility);
            // mboundView17 shows storyCount through bindElapsedLabel, and mboundView18 and
            // mboundView19 show followerCount and playCount through bindDurationLabel.
            ViewBindingsKt.bindElapsedLabel(this.mboundView17, storyCount);
            ViewBindingsKt.bindDurationLabel(this.mboundView18, followerCount);
            ViewBindingsKt.bindDurationLabel(this.mboundView19, playCount);
            this.toolbarLayout.setTitle(channelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, premiumMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfile, personalityProfile);
            this.tvTitle.setText(channelName);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            // A null listener is set here when there is no fragment, clearing any earlier
            // listener.
            this.btnShareSns.setOnClickListener(fragmentOnClickShareBtn);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            this.btnSupport.setVisibility(supportVisibility);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            this.rvData.setVisibility(dataVisibility);
        }
        if ((dirtyFlags & 0xc028L) != 0) {
            // Both names are re-highlighted when the keyword or the channel changes, using the
            // names read in the 0xc028 block.
            BindingAdapterKt.highlightKeyword(this.tvChannelName, channelName, searchKeyword);
            BindingAdapterKt.highlightKeyword(this.tvSpeakerName, personalityName, searchKeyword);
        }
        if ((dirtyFlags & 0xc088L) != 0) {
            // The profile header and body share one visibility, so they always show or hide
            // together.
            this.tvHeaderProfile.setVisibility(profileVisibility);
            this.tvProfile.setVisibility(profileVisibility);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // tvInfoChannel's line limit follows profileMinLine.
            this.tvInfoChannel.setMaxLines(profileMinLine);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            // Plain text is set only when the description changes; the highlight call below then
            // runs under the same bits and overwrites it with the highlighted form.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfoChannel, textDescription);
        }
        if ((dirtyFlags & 0xc420L) != 0) {
            // Runs after setText, so when the description and the keyword both change, the
            // highlighted text is what remains on screen.
            BindingAdapterKt.highlightKeyword(this.tvInfoChannel, textDescription, searchKeyword);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            // The schedule text and its visibility use different masks: the text changes only with
            // textSchedule (0x200), while visibility also follows isExpandSeeMore (0x80).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSchedule, textSchedule);
        }
        if ((dirtyFlags & 0xc280L) != 0) {
            this.tvSchedule.setVisibility(scheduleVisibility);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            this.tvTitle.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // viewSeeMore is shown only while visibleShowMore is true.
            this.viewSeeMore.setVisibility(showMoreVisibility);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            // The label swaps between the read-more and close-up strings whenever isExpandSeeMore
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewSeeMore, seeMoreText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * One instance is kept per binding. Its value is replaced on each rebind that touches the
     * fragment, so clicks always reach the fragment most recently set.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private jp.jaldavel.app.player.ui.channel.detail.ChannelDetailFragment value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickShareBtn(arg0);
        }

        public OnClickListenerImpl setValue(jp.jaldavel.app.player.ui.channel.detail.ChannelDetailFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller set no listener instead of one
            // that would call a missing fragment.
            return value == null ? null : this;
        }
    }
}
