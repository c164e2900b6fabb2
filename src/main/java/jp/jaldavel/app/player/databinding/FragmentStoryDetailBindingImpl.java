/*
 * Binds a story-detail screen's views to a StoryDetailViewModel. The constructor takes a 99-slot
 * array of views from the inflated hierarchy, passes most of them to the superclass, keeps the
 * rest in private fields, and schedules a first full bind. Fifteen observable sources, listed by
 * slot below, report changes through callbacks that only set bits in two dirty-flag words under
 * the object's lock. executeBindings later snapshots and clears those words, re-reads only the
 * sources whose bits are set, derives visibilities and texts, and writes them to the views. Text
 * typed into the comment box flows the other way, through an inverse listener into the view
 * model's editingComment, and the included toolbar binding shares this binding's lifecycle owner,
 * invalidation and pending-binding checks.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import jp.jaldavel.app.core.utils.ViewBindingsKt;
import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.data.local.prefs.UserPreference;
import jp.jaldavel.app.player.model.Account;
import jp.jaldavel.app.player.model.Channel;
import jp.jaldavel.app.player.model.Comment;
import jp.jaldavel.app.player.model.Personality;
import jp.jaldavel.app.player.model.PublicType;
import jp.jaldavel.app.player.model.Story;
import jp.jaldavel.app.player.model.User;
import jp.jaldavel.app.player.ui.channel.storydetail.StoryDetailViewModel;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class FragmentStoryDetailBindingImpl extends FragmentStoryDetailBinding  {

    /**
     * Declares the layout's single include: the view in slot 42 hosts layout toolbar_story_detail,
     * and that layout's binding is placed in slot 69 of the bindings array the constructor
     * receives.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(99);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three parallel arrays must stay the same length and in the same order. Each position
        // pairs an include tag with its slot in the bindings array and its layout resource.
        sIncludes.setIncludes(42, 
            new String[] {"toolbar_story_detail"},
            new int[] {69},
            new int[] {jp.jaldavel.app.player.R.layout.toolbar_story_detail});
        // Maps view ids that have no binding expressions to fixed slots 67 through 98, skipping
        // slot 69, which the include uses. mapBindings fills those slots so the constructor can
        // hand views such as the appbar (slot 71) or the character counter (slot 98) to the
        // superclass even though nothing here updates them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.layout_support_section, 67);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.layout_recommend_story, 68);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.coordinator_layout, 70);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.appbar, 71);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.toolbar_hidden, 72);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.layout_info, 73);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.content_item, 74);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.story_avatar_layout, 75);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.progress_circular, 76);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.overlay_view, 77);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.barrier_bottom, 78);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.group_time_story, 79);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.iv_price_icon, 80);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tv_price, 81);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.btn_buy, 82);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.compose_view, 83);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.ll_channel_icon_name, 84);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.layout_action, 85);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.btn_support, 86);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.btn_share, 87);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.scroll_view, 88);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.rv_chapter, 89);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tv_title_comment, 90);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.root_comment, 91);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.rv_comment, 92);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tv_comment_attend_premium, 93);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.view_loading, 94);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.line_top, 95);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.btn_cancel_reply, 96);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.btn_send_comment, 97);
        sViewsWithIds.put(jp.jaldavel.app.player.R.id.tv_count_length, 98);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView12;
    /**
     * Each mboundViewN field holds slot N of the bindings array. The constructor assigns it once,
     * and executeBindings writes to it directly. Changing its slot number without changing the
     * layout would bind the wrong view.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView43;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView28;
    @NonNull
    private final android.widget.LinearLayout mboundView60;
    @NonNull
    private final android.widget.FrameLayout mboundView50;
    @NonNull
    private final android.view.View mboundView51;
    @NonNull
    private final android.view.View mboundView52;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView54;
    @NonNull
    private final android.widget.ImageView mboundView55;
    @NonNull
    private final android.widget.TextView mboundView56;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView45;
    /**
     * Carries edits from the comment EditText back into the view model. executeBindings installs
     * it as the EditText's text watcher only on a full bind. Each text change reads the current
     * text as a String and stores it in viewModel.editingComment.
     */
    @NonNull
    private androidx.databinding.InverseBindingListener edtCommentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.editingComment.getValue()
            //         is viewModel.editingComment.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(edtComment);
            // localize variables for thread safety
            // viewModel.editingComment
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEditingComment = null;
            // viewModel
            jp.jaldavel.app.player.ui.channel.storydetail.StoryDetailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.editingComment != null
            boolean viewModelEditingCommentJavaLangObjectNull = false;



            // Reads mViewModel once into a local so the checks and the write use the same
            // instance. If the view model or its editingComment LiveData is null, the typed text
            // is dropped and nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEditingComment = viewModel.getEditingComment();
                viewModelEditingCommentJavaLangObjectNull = (viewModelEditingComment) != (null);
                if (viewModelEditingCommentJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread. That holds here because
                    // text-watcher callbacks arrive on the UI thread. The new value then sets bit
                    // 11 and feeds back into edtComment on the next pass.
                    viewModelEditingComment.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Two 64-bit words of pending work. Bits 0 to 14 of the first word match the observed slots
     * listed below, bit 15 (0x8000) means the view model was replaced, and bit 16 (0x10000) means
     * a full rebind. The starting value of -1 lasts only until the constructor's invalidateAll
     * overwrites both words.
     */
    private long mDirtyFlags = -1L;
    private long mDirtyFlags_1 = -1L;

    // 0: viewModel.storyDetail
    // 1: viewModel.stayFreeTicketCount
    // 2: viewModel.needShowFollowArea
    // 3: viewModel.searchKeyword
    // 4: viewModel.isShowingKeyboard
    // 5: viewModel.needShowFollowArea
    // 6: toolbar
    // 7: viewModel.isShowingKeyboard
    // 8: viewModel.replyComment
    // 9: viewModel.recommendStoryChannels
    // 10: viewModel.myAccount
    // 11: viewModel.editingComment
    // 12: viewModel.isLoadingViewComment
    // 13: viewModel.myUser
    // 14: viewModel.storyChannel

    public FragmentStoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 99-element array using sIncludes and
        // sViewsWithIds. Slots for views absent from the inflated layout stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 99, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the arguments to super must match the superclass constructor exactly, because
     * each cast picks a view by its fixed slot. The 15 passed first is the number of observer
     * slots that onFieldChange dispatches on.
     */
    private FragmentStoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (com.google.android.material.appbar.AppBarLayout) bindings[71]
            , (androidx.constraintlayout.widget.Barrier) bindings[78]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[82]
            , (android.widget.ImageView) bindings[96]
            , (android.widget.ImageButton) bindings[39]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[97]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.ImageButton) bindings[86]
            , (android.widget.CheckBox) bindings[65]
            , (androidx.compose.ui.platform.ComposeView) bindings[83]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[70]
            , (android.widget.EditText) bindings[64]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.ImageView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[85]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[59]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[42]
            , (bindings[68] != null) ? jp.jaldavel.app.player.databinding.LayoutRecommendStoryBinding.bind((android.view.View) bindings[68]) : null
            , (android.widget.LinearLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (bindings[67] != null) ? jp.jaldavel.app.player.databinding.SupportSectionBinding.bind((android.view.View) bindings[67]) : null
            , (android.view.View) bindings[95]
            , (android.widget.LinearLayout) bindings[84]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.view.View) bindings[77]
            , (android.widget.TextView) bindings[19]
            , (jp.jaldavel.app.player.ui.widget.ProgressCircleView) bindings[76]
            , (jp.jaldavel.app.player.ui.widget.CustomSwipeRefreshLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[91]
            , (androidx.recyclerview.widget.RecyclerView) bindings[89]
            , (androidx.recyclerview.widget.RecyclerView) bindings[92]
            , (androidx.core.widget.NestedScrollView) bindings[88]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[4]
            , (jp.jaldavel.app.player.databinding.ToolbarStoryDetailBinding) bindings[69]
            , (androidx.appcompat.widget.Toolbar) bindings[72]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[35]
            , (jp.jaldavel.app.player.ui.widget.LoadingView) bindings[94]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[40]
            );
        // After mapBindings has located each bound view, its tag is cleared so the tag is no
        // longer on the view once binding owns it.
        this.btnAttendPremium.setTag(null);
        this.btnClip.setTag(null);
        this.btnComment.setTag(null);
        this.btnCommentAttendPremium.setTag(null);
        this.btnFollow.setTag(null);
        this.btnFollowSmall.setTag(null);
        this.btnLike.setTag(null);
        this.btnPlay.setTag(null);
        this.cbAcceptShareOnTwitter.setTag(null);
        this.edtComment.setTag(null);
        this.groupContentComment.setTag(null);
        this.groupEdtComment.setTag(null);
        this.groupListen.setTag(null);
        this.icBadgeUrlOnly.setTag(null);
        this.imgAvatarChannel.setTag(null);
        this.ivSeriesAvatar.setTag(null);
        this.ivStayFreeTicketStatus.setTag(null);
        this.ivStayStory.setTag(null);
        this.layoutAvatar.setTag(null);
        this.layoutCommercialTransactionAct.setTag(null);
        this.layoutIntroFollow.setTag(null);
        this.layoutParentToolbar.setTag(null);
        this.layoutReply.setTag(null);
        this.layoutSendComment.setTag(null);
        this.llPaystory.setTag(null);
        this.llPremium.setTag(null);
        this.llPrice.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (de.hdodenhof.circleimageview.CircleImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView43 = (android.widget.LinearLayout) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView45 = (de.hdodenhof.circleimageview.CircleImageView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView50 = (android.widget.FrameLayout) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.view.View) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.view.View) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView54 = (de.hdodenhof.circleimageview.CircleImageView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (android.widget.ImageView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (android.widget.TextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView60 = (android.widget.LinearLayout) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.popupTrialListening.setTag(null);
        this.refreshLayout.setTag(null);
        this.storyTypeLayout.setTag(null);
        // Registers the included toolbar binding as a child, so changes it reports arrive here as
        // slot 6 and its rebinds are tied to this binding.
        setContainedBinding(this.toolbar);
        this.tvAttendBacknumber.setTag(null);
        this.tvAttendPremium.setTag(null);
        this.tvCanNotShareTwitter.setTag(null);
        this.tvChannelName.setTag(null);
        this.tvComment.setTag(null);
        this.tvDescIntroPremium.setTag(null);
        this.tvPersonalityName.setTag(null);
        this.tvPremiumIntro.setTag(null);
        this.tvStayStoryListenLimit.setTag(null);
        this.tvStoryPurchased.setTag(null);
        this.tvUserReply.setTag(null);
        this.txtStoryName.setTag(null);
        this.viewClip.setTag(null);
        this.viewComment.setTag(null);
        this.viewCommentDefaultNeedPurchase.setTag(null);
        this.viewLike.setTag(null);
        this.viewShare.setTag(null);
        this.viewSupport.setTag(null);
        // Associates the root view with this binding instance. invalidateAll then sets the
        // full-rebind bit and requests the first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forces every binding expression to run again. Bit 16 is included in every mask
     * executeBindings tests, so a pass with only this bit set refreshes every view, including the
     * one-time text watcher setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The toolbar binding is invalidated separately because its own dirty flags are not
        // covered by this binding's words.
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either dirty word is non-zero, or if the included toolbar still has
     * unexecuted bindings. Both words are read under the same lock that the change callbacks use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 58, which it routes to setViewModel, and returns true for it. Any
     * other id leaves the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.channel.storydetail.StoryDetailViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets bit 15. Every mask that reads from the view model
     * includes that bit, so the next pass re-fetches all of its observables and re-registers
     * listeners on the new instances.
     */
    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.channel.storydetail.StoryDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding that variable 58 changed, then asks for a rebind
        // rather than binding at once, so several setter calls can merge into a single
        // executeBindings pass.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    /**
     * The LiveData-backed slots (0, 1, 9 and 11) only deliver updates when a lifecycle owner is
     * set. The owner is also forwarded to the toolbar so its LiveData sources follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from observer slot localFieldId to the handler that sets the matching dirty
     * bit. Slots 2 and 5 both watch isNeedShowFollowArea, and slots 4 and 7 both watch
     * isShowingKeyboard, so one change there can mark two bits. The return value tells the caller
     * whether a rebind is needed; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStoryDetail((androidx.lifecycle.MutableLiveData<jp.jaldavel.app.player.model.Story>) object, fieldId);
            case 1 :
                return onChangeViewModelStayFreeTicketCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsNeedShowFollowArea((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSearchKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowingKeyboard((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelNeedShowFollowArea((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeToolbar((jp.jaldavel.app.player.databinding.ToolbarStoryDetailBinding) object, fieldId);
            case 7 :
                return onChangeViewModelIsShowingKeyboard1((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelReplyComment((androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Comment>) object, fieldId);
            case 9 :
                return onChangeViewModelRecommendStoryChannels((androidx.lifecycle.MutableLiveData<java.util.List<jp.jaldavel.app.player.model.Channel>>) object, fieldId);
            case 10 :
                return onChangeViewModelMyAccount((androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Account>) object, fieldId);
            case 11 :
                return onChangeViewModelEditingComment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelIsLoadingViewComment((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelMyUser((androidx.databinding.ObservableField<jp.jaldavel.app.player.model.User>) object, fieldId);
            case 14 :
                return onChangeViewModelStoryChannel((androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Channel>) object, fieldId);
        }
        return false;
    }
    /**
     * Like each handler below, this one reacts only to fieldId 0 and sets its single bit under the
     * lock. Any other fieldId returns false and leaves the flags untouched, so no rebind is
     * scheduled for that change.
     */
    private boolean onChangeViewModelStoryDetail(androidx.lifecycle.MutableLiveData<jp.jaldavel.app.player.model.Story> ViewModelStoryDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStayFreeTicketCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStayFreeTicketCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNeedShowFollowArea(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsNeedShowFollowArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowingKeyboard(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowingKeyboard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedShowFollowArea(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNeedShowFollowArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 marks a change reported by the included toolbar binding. The main mask 0x1ffbf leaves
     * this bit out, so a toolbar-only change skips every expression here and only reaches
     * executeBindingsOn(toolbar).
     */
    private boolean onChangeToolbar(jp.jaldavel.app.player.databinding.ToolbarStoryDetailBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowingKeyboard1(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowingKeyboard1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReplyComment(androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Comment> ViewModelReplyComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecommendStoryChannels(androidx.lifecycle.MutableLiveData<java.util.List<jp.jaldavel.app.player.model.Channel>> ViewModelRecommendStoryChannels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyAccount(androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Account> ViewModelMyAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditingComment(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEditingComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingViewComment(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoadingViewComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyUser(androidx.databinding.ObservableField<jp.jaldavel.app.player.model.User> ViewModelMyUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStoryChannel(androidx.databinding.ObservableField<jp.jaldavel.app.player.model.Channel> ViewModelStoryChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    // Bits 0-14 of the dirty flags follow the observed fields listed above; the higher bits record
    // which branches of the binding expressions have been evaluated.
    @Override
    public void executeBindings() {
        // Copies and clears both dirty words inside one synchronized block. A change that arrives
        // while views are being updated sets fresh bits for a later pass instead of being lost.
        // From here on the local copies also gain branch bits that later steps test.
        long dirtyFlags;
        long dirtyFlags_1;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Reads the view model into a local once, so the whole pass sees one instance even if
        // setViewModel runs on another thread during binding.
        StoryDetailViewModel viewModel = mViewModel;
        boolean loadingViewComment;
        LiveData<Story> viewModelStoryDetail;
        boolean storyNeedsPurchase;
        long storyTotalDuration;
        boolean storyNeedsPurchasePremium;
        boolean storyUrlOnly;
        boolean channelSupportable;
        boolean channelStayFreeTicket;
        boolean channelSeries;
        int followAreaVisibility;
        String replyUserName;
        String channelName;
        String channelStayTicketValid;
        String searchKeyword;
        String storyPublished;
        String storyBackNumber;
        long storyPlayCount;
        String storyName;
        String personalityName;
        Story storyDetailValue;
        boolean needShowFollowArea;
        int loadingCommentVisibility;
        boolean storyLike;
        boolean statusShareOnTwitter;
        int stayFreeTicketCount;
        Boolean needShowFollowAreaBoxed;
        int keyboardAreaVisibility;
        String myAccountViewId;
        boolean channelFollowing;
        boolean commentEnabled;
        String myUserImage;
        int replyVisibility;
        String storyThisMonth;
        int sendCommentVisibility;
        String introTitleText;
        int commentApprovalVisibility;
        boolean storyClipped;
        int storyPublicType;
        int editCommentVisibility;
        int shareOnTwitterVisibility;
        ObservableField<Channel> viewModelStoryChannel;
        Story channelStory;
        ObservableField<Boolean> viewModelNeedShowFollowArea;
        Channel storyChannel;
        String channelImage;
        int seriesVisibility;
        boolean storyPurchased;
        int avatarVisibility;
        int premiumVisibility;
        boolean storyPlayable;
        boolean storyStay;
        int urlOnlyVisibility;
        String editingCommentValue;
        String storyDetailBackNumber;
        // 0x1ffbf covers bits 0 to 16 except bit 6, the toolbar. If none of them is set, every
        // derived value falls back to the defaults in the else branch and no source is read.
        if ((dirtyFlags & 0x1ffbfL) != 0) {
            // Mask 0x1c001 is bit 0 (storyDetail) plus bit 14 (storyChannel), bit 15 (view model)
            // and bit 16 (full rebind). The storyChannel bit is included because
            // storyDetailBackNumber is applied alongside storyThisMonth, which depends on the
            // channel.
            if ((dirtyFlags & 0x1c001L) != 0) {
                if (viewModel != null) {
                    viewModelStoryDetail = viewModel.getStoryDetail();
                } else {
                    viewModelStoryDetail = null;
                }
                // Registering slot 0 moves the LiveData observer to whatever instance the view
                // model currently returns. Passing null removes any earlier observer, so replacing
                // the view model does not leave a listener on the old LiveData.
                updateLiveDataRegistration(0, viewModelStoryDetail);
                if (viewModelStoryDetail != null) {
                    storyDetailValue = viewModelStoryDetail.getValue();
                } else {
                    storyDetailValue = null;
                }
                if (storyDetailValue != null) {
                    storyDetailBackNumber = storyDetailValue.getBackNumber();
                } else {
                    storyDetailBackNumber = null;
                }
            } else {
                viewModelStoryDetail = null;
                storyDetailValue = null;
                storyDetailBackNumber = null;
            }
            if ((dirtyFlags & 0x1c002L) != 0) {
                LiveData<Integer> viewModelStayFreeTicketCount;
                if (viewModel != null) {
                    viewModelStayFreeTicketCount = viewModel.getStayFreeTicketCount();
                } else {
                    viewModelStayFreeTicketCount = null;
                }
                updateLiveDataRegistration(1, viewModelStayFreeTicketCount);
                // safeUnbox turns a missing or null LiveData value into 0, so a view model without
                // a ticket count shows the badge logic a count of zero.
                stayFreeTicketCount = ViewDataBinding.safeUnbox(viewModelStayFreeTicketCount != null ? viewModelStayFreeTicketCount.getValue() : null);
            } else {
                stayFreeTicketCount = 0;
            }
            // 0x18004 is bit 2 plus bits 15 and 16. The storyChannel bit is not included, so a
            // channel-only change leaves needShowFollowArea false here until it is re-read later.
            long followAreaDirty = dirtyFlags & 0x18004L;
            if (followAreaDirty != 0) {
                if (viewModel != null) {
                    viewModelNeedShowFollowArea = viewModel.isNeedShowFollowArea();
                } else {
                    viewModelNeedShowFollowArea = null;
                }
                updateRegistration(2, viewModelNeedShowFollowArea);
                if (viewModelNeedShowFollowArea != null) {
                    needShowFollowAreaBoxed = viewModelNeedShowFollowArea.get();
                } else {
                    needShowFollowAreaBoxed = null;
                }
                needShowFollowArea = ViewDataBinding.safeUnbox(needShowFollowAreaBoxed);
                // Records which branch was taken, in bits beyond the observed slots. For example,
                // the 0x8000000000000000 bit for the false branch is set here and again by the
                // later re-read steps.
                if (followAreaDirty != 0) {
                    if (needShowFollowArea) {
                        dirtyFlags_1 |= 0x1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                // Drives layoutIntroFollow directly: the follow-intro block is shown exactly when
                // the view model's follow-area flag is true, and a null field counts as false.
                if (needShowFollowArea) {
                    followAreaVisibility = View.VISIBLE;
                } else {
                    followAreaVisibility = View.GONE;
                }
            } else {
                viewModelNeedShowFollowArea = null;
                followAreaVisibility = 0;
                needShowFollowAreaBoxed = null;
                needShowFollowArea = false;
            }
            // The search keyword is read only for highlighting the story name, which also depends
            // on bit 14. That is why the apply step uses mask 0x1c008.
            if ((dirtyFlags & 0x1c008L) != 0) {
                ObservableField<String> viewModelSearchKeyword;
                if (viewModel != null) {
                    viewModelSearchKeyword = viewModel.getSearchKeyword();
                } else {
                    viewModelSearchKeyword = null;
                }
                updateRegistration(3, viewModelSearchKeyword);
                if (viewModelSearchKeyword != null) {
                    searchKeyword = viewModelSearchKeyword.get();
                } else {
                    searchKeyword = null;
                }
            } else {
                searchKeyword = null;
            }
            // Slot 4 watches isShowingKeyboard for two effects: while the keyboard shows,
            // layoutSendComment becomes visible; while it is hidden, the tvComment preview is
            // enabled.
            long keyboardDirty = dirtyFlags & 0x18010L;
            if (keyboardDirty != 0) {
                ObservableField<Boolean> viewModelIsShowingKeyboard;
                if (viewModel != null) {
                    viewModelIsShowingKeyboard = viewModel.isShowingKeyboard();
                } else {
                    viewModelIsShowingKeyboard = null;
                }
                updateRegistration(4, viewModelIsShowingKeyboard);
                boolean showingKeyboard = ViewDataBinding.safeUnbox(viewModelIsShowingKeyboard != null ? viewModelIsShowingKeyboard.get() : null);
                if (keyboardDirty != 0) {
                    dirtyFlags |= showingKeyboard ? 0x100000000L : 0x80000000L;
                }
                if (showingKeyboard) {
                    sendCommentVisibility = View.VISIBLE;
                } else {
                    sendCommentVisibility = View.GONE;
                }
                // commentEnabled is the inverse of the keyboard flag. For example, with the
                // keyboard open the send bar shows and the preview text view is disabled, so it
                // cannot be tapped again.
                commentEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!showingKeyboard));
            } else {
                sendCommentVisibility = 0;
                commentEnabled = false;
            }
            // Slot 7 registers on the same isShowingKeyboard field a second time, but feeds only
            // mboundView60's visibility, which is applied under its own mask 0x18080.
            long keyboardAreaDirty = dirtyFlags & 0x18080L;
            if (keyboardAreaDirty != 0) {
                ObservableField<Boolean> viewModelIsShowingKeyboard1;
                if (viewModel != null) {
                    viewModelIsShowingKeyboard1 = viewModel.isShowingKeyboard();
                } else {
                    viewModelIsShowingKeyboard1 = null;
                }
                updateRegistration(7, viewModelIsShowingKeyboard1);
                boolean showingKeyboard = ViewDataBinding.safeUnbox(viewModelIsShowingKeyboard1 != null ? viewModelIsShowingKeyboard1.get() : null);
                if (keyboardAreaDirty != 0) {
                    dirtyFlags |= showingKeyboard ? 0x4000000000L : 0x2000000000L;
                }
                if (!showingKeyboard) {
                    keyboardAreaVisibility = View.GONE;
                } else {
                    keyboardAreaVisibility = View.VISIBLE;
                }
            } else {
                keyboardAreaVisibility = 0;
            }
            // A non-null replyComment means the user is answering a specific comment. The reply
            // bar then shows and takes the replied-to user's name, and clearing the field to null
            // hides it.
            long replyDirty = dirtyFlags & 0x18100L;
            if (replyDirty != 0) {
                ObservableField<Comment> viewModelReplyComment;
                if (viewModel != null) {
                    viewModelReplyComment = viewModel.getReplyComment();
                } else {
                    viewModelReplyComment = null;
                }
                updateRegistration(8, viewModelReplyComment);
                Comment replyComment;
                if (viewModelReplyComment != null) {
                    replyComment = viewModelReplyComment.get();
                } else {
                    replyComment = null;
                }
                if (replyComment != null) {
                    replyUserName = replyComment.getUserName();
                } else {
                    replyUserName = null;
                }
                boolean hasReplyComment = replyComment != null;
                if (replyDirty != 0) {
                    dirtyFlags |= hasReplyComment ? 0x100000L : 0x80000L;
                }
                if (hasReplyComment) {
                    replyVisibility = View.VISIBLE;
                } else {
                    replyVisibility = View.GONE;
                }
            } else {
                replyVisibility = 0;
                replyUserName = null;
            }
            // 0x1a400 is bit 10 (myAccount) plus bit 13 (myUser), bit 15 and bit 16. The user's
            // image and the account's view id are applied together in one avatar call, so a change
            // to either source re-reads both.
            if ((dirtyFlags & 0x1a400L) != 0) {
                ObservableField<Account> viewModelMyAccount;
                ObservableField<User> viewModelMyUser;
                if (viewModel != null) {
                    viewModelMyAccount = viewModel.getMyAccount();
                    viewModelMyUser = viewModel.getMyUser();
                } else {
                    viewModelMyAccount = null;
                    viewModelMyUser = null;
                }
                updateRegistration(10, viewModelMyAccount);
                updateRegistration(13, viewModelMyUser);
                Account myAccount;
                if (viewModelMyAccount != null) {
                    myAccount = viewModelMyAccount.get();
                } else {
                    myAccount = null;
                }
                User myUser;
                if (viewModelMyUser != null) {
                    myUser = viewModelMyUser.get();
                } else {
                    myUser = null;
                }
                if (myAccount != null) {
                    myAccountViewId = myAccount.getViewId();
                } else {
                    myAccountViewId = null;
                }
                if (myUser != null) {
                    myUserImage = myUser.getImage();
                } else {
                    myUserImage = null;
                }
            } else {
                myAccountViewId = null;
                myUserImage = null;
            }
            // editingComment feeds both the EditText and the read-only tvComment preview, so one
            // source keeps the two in step.
            if ((dirtyFlags & 0x18800L) != 0) {
                LiveData<String> viewModelEditingComment;
                if (viewModel != null) {
                    viewModelEditingComment = viewModel.getEditingComment();
                } else {
                    viewModelEditingComment = null;
                }
                updateLiveDataRegistration(11, viewModelEditingComment);
                if (viewModelEditingComment != null) {
                    editingCommentValue = viewModelEditingComment.getValue();
                } else {
                    editingCommentValue = null;
                }
            } else {
                editingCommentValue = null;
            }
            // 0x1d000 adds bit 12, the comment-loading flag, to bits 14 to 16. The loading flag
            // also decides later whether the story's premium flag hides groupContentComment.
            long loadingDirty = dirtyFlags & 0x1d000L;
            if (loadingDirty != 0) {
                ObservableField<Boolean> viewModelIsLoadingViewComment;
                if (viewModel != null) {
                    viewModelIsLoadingViewComment = viewModel.isLoadingViewComment();
                } else {
                    viewModelIsLoadingViewComment = null;
                }
                updateRegistration(12, viewModelIsLoadingViewComment);
                loadingViewComment = ViewDataBinding.safeUnbox(viewModelIsLoadingViewComment != null ? viewModelIsLoadingViewComment.get() : null);
                if (loadingDirty != 0) {
                    // The 0x4 bit in the second word, set while loading, makes a later step
                    // re-read the story's premium flag when only the loading field changed.
                    if (loadingViewComment) {
                        dirtyFlags_1 |= 0x4L;
                    } else {
                        dirtyFlags_1 |= 0x2L;
                    }
                }
                long loadingCommentDirty = dirtyFlags & 0x19000L;
                if (loadingCommentDirty != 0) {
                    dirtyFlags_1 |= loadingViewComment ? 0x40L : 0x20L;
                }
                // loadingCommentVisibility is GONE when the loading flag is false and VISIBLE
                // while it is true. mboundView50 applies it under mask 0x19000.
                if (loadingCommentDirty != 0 && !loadingViewComment) {
                    loadingCommentVisibility = View.GONE;
                } else {
                    loadingCommentVisibility = View.VISIBLE;
                }
            } else {
                loadingViewComment = false;
                loadingCommentVisibility = 0;
            }
            // 0x1c22f covers every slot whose later logic needs the channel: bits 0, 1, 2, 3, 5
            // and 9 plus 14 to 16. Slot 14 is registered and the channel read once here, so the
            // nested steps reuse the same object.
            if ((dirtyFlags & 0x1c22fL) != 0) {
                if (viewModel != null) {
                    viewModelStoryChannel = viewModel.getStoryChannel();
                } else {
                    viewModelStoryChannel = null;
                }
                updateRegistration(14, viewModelStoryChannel);
                if (viewModelStoryChannel != null) {
                    storyChannel = viewModelStoryChannel.get();
                } else {
                    storyChannel = null;
                }
                // Fields read straight from the channel are refreshed only when the channel
                // itself, the view model or a full rebind is dirty. A null channel gives empty
                // names, no image, and false for following and comment approval.
                long channelDirty = dirtyFlags & 0x1c000L;
                if (channelDirty != 0) {
                    Personality personality;
                    boolean commentApproval;
                    if (storyChannel != null) {
                        channelName = storyChannel.getName();
                        channelImage = storyChannel.getImage();
                        channelStayTicketValid = storyChannel.getStayTicketValid();
                        commentApproval = storyChannel.isCommentApproval();
                        personality = storyChannel.getPersonality();
                        channelFollowing = storyChannel.isFollowing();
                    } else {
                        commentApproval = false;
                        channelName = null;
                        channelImage = null;
                        channelStayTicketValid = null;
                        personality = null;
                        channelFollowing = false;
                    }
                    // The intro title is built with String.format from a string resource and the
                    // channel name. The resources come from mboundView56, the view that shows the
                    // result.
                    introTitleText = String.format(mboundView56.getResources().getString(R.string.text_intro_title_player), channelName);
                    // Comment approval splits two opposite views: when the channel approves
                    // comments, tvCanNotShareTwitter shows and the share-to-Twitter checkbox
                    // hides; otherwise the reverse.
                    boolean noCommentApproval = !commentApproval;
                    if (channelDirty != 0) {
                        dirtyFlags |= commentApproval ? 0x400000000000000L : 0x200000000000000L;
                    }
                    if ((dirtyFlags & 0x1c000L) != 0) {
                        dirtyFlags_1 |= noCommentApproval ? 0x10000L : 0x8000L;
                    }
                    if (personality != null) {
                        personalityName = personality.getName();
                    } else {
                        personalityName = null;
                    }
                    commentApprovalVisibility = commentApproval ? View.VISIBLE : View.GONE;
                    shareOnTwitterVisibility = noCommentApproval ? View.VISIBLE : View.GONE;
                } else {
                    shareOnTwitterVisibility = 0;
                    introTitleText = null;
                    personalityName = null;
                    commentApprovalVisibility = 0;
                    channelName = null;
                    channelImage = null;
                    channelStayTicketValid = null;
                    channelFollowing = false;
                }
                // 0x1c00f adds slots 0 to 3 to bits 14 to 16. Those are the slots whose outputs
                // depend on the channel's current story, so the story is fetched once for all of
                // them.
                if ((dirtyFlags & 0x1c00fL) != 0) {
                    if (storyChannel != null) {
                        channelStory = storyChannel.getStory();
                    } else {
                        channelStory = null;
                    }
                    // needsPurchase is needed by the follow-area and support logic (mask 0x1c004).
                    // Its two branch bits are tested later, where the false case,
                    // 0x800000000000000, triggers a re-read of the follow-area flag.
                    long needsPurchaseDirty = dirtyFlags & 0x1c004L;
                    if (needsPurchaseDirty != 0) {
                        if (channelStory != null) {
                            storyNeedsPurchase = channelStory.isNeedsPurchase();
                        } else {
                            storyNeedsPurchase = false;
                        }
                        if (needsPurchaseDirty != 0) {
                            if (storyNeedsPurchase) {
                                dirtyFlags |= 0x1000000000000000L;
                            } else {
                                dirtyFlags |= 0x800000000000000L;
                            }
                        }
                    } else {
                        storyNeedsPurchase = false;
                    }
                    // thisMonth is read only when the attempt-button mask 0x1c001 is dirty.
                    // Otherwise it stays null, so the two attempt buttons and the premium intro
                    // see null on passes that skip them.
                    storyThisMonth = (dirtyFlags & 0x1c001L) != 0 && channelStory != null ? channelStory.getThisMonth() : null;
                    long storyDirty = dirtyFlags & 0x1c000L;
                    // One read of the story supplies every value the channel-dirty block applies.
                    // A null story yields false, zero and null defaults, so for example the
                    // play-count label receives 0 and the title time receives a duration of 0.
                    if (storyDirty != 0) {
                        Boolean urlOnly;
                        if (channelStory != null) {
                            urlOnly = channelStory.isUrlOnly();
                            storyPublished = channelStory.getPublished();
                            storyLike = channelStory.isLike();
                            storyBackNumber = channelStory.getBackNumber();
                            storyClipped = channelStory.isClipped();
                            storyPublicType = channelStory.getPublicType();
                            storyPlayCount = channelStory.getPlayCount();
                            storyTotalDuration = channelStory.totalDurationStory();
                            storyNeedsPurchasePremium = channelStory.isNeedsPurchasePremium();
                        } else {
                            urlOnly = null;
                            storyPublished = null;
                            storyLike = false;
                            storyBackNumber = null;
                            storyClipped = false;
                            storyPublicType = 0;
                            storyPlayCount = 0L;
                            storyTotalDuration = 0L;
                            storyNeedsPurchasePremium = false;
                        }
                        if (storyDirty != 0) {
                            if (storyNeedsPurchasePremium) {
                                dirtyFlags = dirtyFlags | 0x400000L | 0x10000000000L;
                            } else {
                                dirtyFlags = dirtyFlags | 0x200000L | 0x8000000000L;
                            }
                        }
                        // isUrlOnly returns a boxed Boolean. safeUnbox treats null as false, so a
                        // story with no value keeps the like and share views visible.
                        storyUrlOnly = ViewDataBinding.safeUnbox(urlOnly);
                        // The premium purchase flag sets three views: it hides the comment edit
                        // group and shows llPremium and viewCommentDefaultNeedPurchase. For
                        // example, a story that needs premium purchase shows the premium prompt
                        // instead of the editor.
                        editCommentVisibility = storyNeedsPurchasePremium ? View.GONE : View.VISIBLE;
                        if (storyNeedsPurchasePremium) {
                            premiumVisibility = View.VISIBLE;
                        } else {
                            premiumVisibility = View.GONE;
                        }
                        if ((dirtyFlags & 0x1c000L) != 0) {
                            dirtyFlags_1 |= storyUrlOnly ? 0x100L : 0x80L;
                        }
                        if (storyUrlOnly) {
                            urlOnlyVisibility = View.GONE;
                        } else {
                            urlOnlyVisibility = View.VISIBLE;
                        }
                    } else {
                        storyUrlOnly = false;
                        editCommentVisibility = 0;
                        storyPublished = null;
                        storyLike = false;
                        storyBackNumber = null;
                        storyClipped = false;
                        storyPublicType = 0;
                        storyPlayCount = 0L;
                        storyTotalDuration = 0L;
                        storyNeedsPurchasePremium = false;
                        premiumVisibility = 0;
                        urlOnlyVisibility = 0;
                    }
                    // Purchased, playable and stay are read for the stay-free-ticket badge (mask
                    // 0x1c002), and the channel-dirty block also uses them for the stay badge. A
                    // null story gives false for all three.
                    if ((dirtyFlags & 0x1c002L) != 0) {
                        Boolean playable;
                        if (channelStory != null) {
                            storyPurchased = channelStory.isPurchased();
                            playable = channelStory.isPlayable();
                            storyStay = channelStory.isStay();
                        } else {
                            storyPurchased = false;
                            playable = null;
                            storyStay = false;
                        }
                        storyPlayable = ViewDataBinding.safeUnbox(playable);
                    } else {
                        storyPurchased = false;
                        storyPlayable = false;
                        storyStay = false;
                    }
                    // The story name is read only under mask 0x1c008, where it is combined with
                    // the search keyword for highlighting.
                    if ((dirtyFlags & 0x1c008L) != 0 && channelStory != null) {
                        storyName = channelStory.getName();
                    } else {
                        storyName = null;
                    }
                } else {
                    storyPlayCount = 0L;
                    storyTotalDuration = 0L;
                    channelStory = null;
                    storyThisMonth = null;
                    storyNeedsPurchase = false;
                    storyUrlOnly = false;
                    editCommentVisibility = 0;
                    storyPublished = null;
                    storyLike = false;
                    storyBackNumber = null;
                    storyClipped = false;
                    storyPublicType = 0;
                    storyNeedsPurchasePremium = false;
                    premiumVisibility = 0;
                    urlOnlyVisibility = 0;
                    storyPurchased = false;
                    storyPlayable = false;
                    storyStay = false;
                    storyName = null;
                }
                // isSupportable is read under mask 0x1c004. The true branch marks
                // 0x10000000000000, which later enables the check of whether the channel is closed
                // before the support button is shown.
                long supportDirty = dirtyFlags & 0x1c004L;
                if (supportDirty != 0) {
                    if (storyChannel != null) {
                        channelSupportable = storyChannel.isSupportable();
                    } else {
                        channelSupportable = false;
                    }
                    if (supportDirty != 0) {
                        dirtyFlags |= channelSupportable ? 0x40000000000L : 0x20000000000L;
                    }
                    if ((dirtyFlags & 0x1c000L) != 0) {
                        dirtyFlags |= channelSupportable ? 0x10000000000000L : 0x8000000000000L;
                    }
                } else {
                    channelSupportable = false;
                }
                // The channel's stay-free-ticket flag is read only when the ticket badge mask
                // 0x1c002 is dirty, and false otherwise, including for a null channel.
                channelStayFreeTicket = (dirtyFlags & 0x1c002L) != 0 && storyChannel != null ? storyChannel.isStayFreeTicket() : false;
                // 0x1c221 is bits 0, 5 and 9 plus 14 to 16. isSeries decides both the avatar
                // layout and the commercial-area logic that depends on storyDetail, the second
                // follow-area slot and the recommendations.
                if ((dirtyFlags & 0x1c221L) != 0) {
                    if (storyChannel != null) {
                        channelSeries = storyChannel.isSeries();
                    } else {
                        channelSeries = false;
                    }
                    if ((dirtyFlags & 0x1c000L) != 0) {
                        if (channelSeries) {
                            dirtyFlags = dirtyFlags | 0x40000000L | 0x400000000L | 0x100000000000L;
                            dirtyFlags_1 |= 0x10L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x20000000L | 0x200000000L | 0x80000000000L;
                            dirtyFlags_1 |= 0x8L;
                        }
                    }
                    // The 0x200 bit in the second word, set for non-series channels, later causes
                    // the storyDetail LiveData's public type to be read to decide
                    // storyDetailNotRegular.
                    if ((dirtyFlags & 0x1c221L) != 0) {
                        if (channelSeries) {
                            dirtyFlags_1 |= 0x400L;
                        } else {
                            dirtyFlags_1 |= 0x200L;
                        }
                    }
                    // Series channels show the series avatar views (ivSeriesAvatar, mboundView12,
                    // mboundView27) and hide the round avatar (layoutAvatar, mboundView28);
                    // non-series channels get the opposite.
                    if ((dirtyFlags & 0x1c000L) != 0) {
                        seriesVisibility = channelSeries ? View.VISIBLE : View.GONE;
                        if (channelSeries) {
                            avatarVisibility = View.GONE;
                        } else {
                            avatarVisibility = View.VISIBLE;
                        }
                    } else {
                        seriesVisibility = 0;
                        avatarVisibility = 0;
                    }
                } else {
                    channelSeries = false;
                    seriesVisibility = 0;
                    avatarVisibility = 0;
                }
            } else {
                storyChannel = null;
                shareOnTwitterVisibility = 0;
                introTitleText = null;
                personalityName = null;
                commentApprovalVisibility = 0;
                viewModelStoryChannel = null;
                channelStory = null;
                channelName = null;
                channelImage = null;
                channelStayTicketValid = null;
                storyThisMonth = null;
                channelFollowing = false;
                storyNeedsPurchase = false;
                storyUrlOnly = false;
                editCommentVisibility = 0;
                storyPublished = null;
                storyLike = false;
                storyBackNumber = null;
                storyClipped = false;
                storyPublicType = 0;
                storyPlayCount = 0L;
                storyTotalDuration = 0L;
                storyNeedsPurchasePremium = false;
                premiumVisibility = 0;
                urlOnlyVisibility = 0;
                storyPurchased = false;
                storyPlayable = false;
                storyStay = false;
                storyName = null;
                channelStayFreeTicket = false;
                channelSupportable = false;
                channelSeries = false;
                seriesVisibility = 0;
                avatarVisibility = 0;
            }
            // The share-to-Twitter preference comes from a plain getter that is not observed. It
            // is refreshed only when the view model is replaced or on a full rebind, so a later
            // change to the preference stays off screen until then.
            if ((dirtyFlags & 0x18000L) != 0) {
                UserPreference userPreference;
                if (viewModel != null) {
                    userPreference = viewModel.getUserPreference();
                } else {
                    userPreference = null;
                }
                if (userPreference != null) {
                    statusShareOnTwitter = userPreference.getStatusShareOnTwitter();
                } else {
                    statusShareOnTwitter = false;
                }
            } else {
                statusShareOnTwitter = false;
            }
        } else {
            // With no relevant bit set, every derived value takes its default. None of these
            // defaults reaches a view, because each apply step below tests a mask that would have
            // been dirty.
            editCommentVisibility = 0;
            channelFollowing = false;
            storyClipped = false;
            storyPublicType = 0;
            seriesVisibility = 0;
            storyLike = false;
            storyDetailBackNumber = null;
            storyThisMonth = null;
            shareOnTwitterVisibility = 0;
            channelImage = null;
            storyChannel = null;
            viewModelNeedShowFollowArea = null;
            searchKeyword = null;
            viewModelStoryChannel = null;
            keyboardAreaVisibility = 0;
            loadingCommentVisibility = 0;
            myAccountViewId = null;
            myUserImage = null;
            commentEnabled = false;
            sendCommentVisibility = 0;
            loadingViewComment = false;
            editingCommentValue = null;
            statusShareOnTwitter = false;
            urlOnlyVisibility = 0;
            stayFreeTicketCount = 0;
            personalityName = null;
            commentApprovalVisibility = 0;
            replyVisibility = 0;
            viewModelStoryDetail = null;
            storyDetailValue = null;
            introTitleText = null;
            storyNeedsPurchase = false;
            storyUrlOnly = false;
            needShowFollowAreaBoxed = null;
            needShowFollowArea = false;
            channelStory = null;
            premiumVisibility = 0;
            avatarVisibility = 0;
            storyStay = false;
            storyTotalDuration = 0L;
            storyNeedsPurchasePremium = false;
            channelStayFreeTicket = false;
            channelSupportable = false;
            channelSeries = false;
            followAreaVisibility = 0;
            replyUserName = null;
            storyPlayCount = 0L;
            channelName = null;
            channelStayTicketValid = null;
            storyPlayable = false;
            storyPurchased = false;
            storyPublished = null;
            storyBackNumber = null;
            storyName = null;
        }
        // Compares the channel story's public type with the ints that PublicType.PREMIUM and
        // REGULAR report. For example, a premium story shows mboundView55 and storyTypeLayout and
        // hides mboundView13, which appears only for regular stories.
        long publicTypeDirty = dirtyFlags & 0x1c000L;
        boolean premiumStory;
        int regularTypeVisibility;
        int premiumTypeVisibility;
        if (publicTypeDirty != 0) {
            int premiumType = PublicType.PREMIUM.getType();
            int regularType = PublicType.REGULAR.getType();
            premiumStory = storyPublicType == premiumType;
            boolean regularStory = storyPublicType == regularType;
            if (publicTypeDirty != 0) {
                dirtyFlags |= premiumStory ? 0x400000000000L : 0x200000000000L;
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                dirtyFlags_1 |= regularStory ? 0x1000L : 0x800L;
            }
            premiumTypeVisibility = premiumStory ? View.VISIBLE : View.GONE;
            if (regularStory) {
                regularTypeVisibility = View.VISIBLE;
            } else {
                regularTypeVisibility = View.GONE;
            }
        } else {
            premiumTypeVisibility = 0;
            regularTypeVisibility = 0;
            premiumStory = false;
        }
        // Combines the support flag with the purchase flag: true only when the channel is
        // supportable and its story needs purchase. The false branch sets 0x20000, which later
        // enables the follow-area re-read.
        long supportPurchaseDirty = dirtyFlags & 0x1c004L;
        boolean supportableAndNeedsPurchase;
        if (supportPurchaseDirty != 0) {
            if (channelSupportable) {
                supportableAndNeedsPurchase = storyNeedsPurchase;
            } else {
                supportableAndNeedsPurchase = false;
            }
            if (supportPurchaseDirty != 0) {
                dirtyFlags |= supportableAndNeedsPurchase ? 0x40000L : 0x20000L;
            }
        } else {
            supportableAndNeedsPurchase = false;
        }
        // Series channels are treated as URL-only for the clip button, so viewClip is hidden for a
        // series even when the story is not URL-only. This override comes after urlOnlyVisibility
        // was set, so the like and share views are not affected.
        long clipDirty = dirtyFlags & 0x1c000L;
        int clipVisibility;
        if (clipDirty != 0) {
            if (channelSeries) {
                storyUrlOnly = true;
            }
            if (clipDirty != 0) {
                dirtyFlags |= storyUrlOnly ? 0x1000000L : 0x800000L;
            }
            clipVisibility = storyUrlOnly ? View.GONE : View.VISIBLE;
        } else {
            clipVisibility = 0;
        }
        int storyDetailPublicType;
        boolean channelOpen;
        // Runs only if an earlier branch asked for it: a story not needing purchase, a supportable
        // channel, a non-series channel, or comments currently loading. Each case re-reads a
        // source whose value may not have been computed on this pass.
        if ((dirtyFlags & 0x810000000000000L) == 0 && (dirtyFlags_1 & 0x204L) == 0) {
            storyDetailPublicType = 0;
            channelOpen = false;
        } else {
            // For non-series channels, the storyDetail LiveData is fetched again because a pass
            // triggered by slot 5 or 9 alone skipped the first read. This public type comes from
            // storyDetail, not from the channel's story.
            if ((dirtyFlags_1 & 0x200L) != 0) {
                LiveData<Story> storyDetailSource = viewModel != null ? viewModel.getStoryDetail() : viewModelStoryDetail;
                updateLiveDataRegistration(0, storyDetailSource);
                if (storyDetailSource != null) {
                    storyDetailValue = storyDetailSource.getValue();
                }
                if (storyDetailValue != null) {
                    storyDetailPublicType = storyDetailValue.getPublicType();
                } else {
                    storyDetailPublicType = 0;
                }
            } else {
                storyDetailPublicType = 0;
            }
            // When the story does not need purchase, the follow-area flag is re-read from slot 2
            // so that a channel-only change, which skipped the first read, still gets its current
            // value.
            if ((dirtyFlags & 0x800000000000000L) != 0) {
                if (viewModel != null) {
                    viewModelNeedShowFollowArea = viewModel.isNeedShowFollowArea();
                }
                updateRegistration(2, viewModelNeedShowFollowArea);
                if (viewModelNeedShowFollowArea != null) {
                    needShowFollowAreaBoxed = viewModelNeedShowFollowArea.get();
                }
                needShowFollowArea = ViewDataBinding.safeUnbox(needShowFollowAreaBoxed);
                if ((dirtyFlags & 0x18004L) != 0) {
                    if (needShowFollowArea) {
                        dirtyFlags_1 |= 0x1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
            }
            // channelOpen is computed only for supportable channels and is the inverse of isClose,
            // with a null channel counting as not closed. The same block also runs while comments
            // load, to refresh the channel and its story.
            long closeDirty = dirtyFlags & 0x10000000000000L;
            if (closeDirty != 0 || (dirtyFlags_1 & 0x4L) != 0) {
                viewModelStoryChannel = viewModel != null ? viewModel.getStoryChannel() : viewModelStoryChannel;
                updateRegistration(14, viewModelStoryChannel);
                if (viewModelStoryChannel != null) {
                    storyChannel = viewModelStoryChannel.get();
                }
                channelOpen = closeDirty != 0 ? !(storyChannel != null ? storyChannel.isClose() : false) : false;
                // While comments load, the story's premium flag is re-read so the comment-group
                // check below has a real value even when only the loading field changed.
                if ((dirtyFlags_1 & 0x4L) != 0) {
                    if (storyChannel != null) {
                        channelStory = storyChannel.getStory();
                    }
                    if (channelStory != null) {
                        storyNeedsPurchasePremium = channelStory.isNeedsPurchasePremium();
                    }
                    if ((dirtyFlags & 0x1c000L) != 0) {
                        if (storyNeedsPurchasePremium) {
                            dirtyFlags = dirtyFlags | 0x400000L | 0x10000000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x200000L | 0x8000000000L;
                        }
                    }
                }
            } else {
                channelOpen = false;
            }
        }
        // storyNotRegular uses the channel story's type and storyDetailNotRegular uses the
        // storyDetail type. Each is computed only when its non-series branch bit was recorded, and
        // otherwise stays false.
        long regularDirty = dirtyFlags & 0x20000000L;
        boolean storyDetailNotRegular;
        boolean storyNotRegular;
        if (regularDirty == 0 && (dirtyFlags_1 & 0x200L) == 0) {
            storyDetailNotRegular = false;
            storyNotRegular = false;
        } else {
            int regularType = PublicType.REGULAR.getType();
            storyNotRegular = regularDirty != 0 && storyPublicType != regularType;
            storyDetailNotRegular = (dirtyFlags_1 & 0x200L) != 0 && storyDetailPublicType != regularType;
        }
        // Series channels count as not regular, so groupListen is hidden for any series. A
        // non-series channel whose story type equals REGULAR keeps it visible.
        long listenDirty = dirtyFlags & 0x1c000L;
        int listenVisibility;
        int supportVisibility;
        if (listenDirty != 0) {
            if (channelSeries) {
                storyNotRegular = true;
            }
            // The support button needs both conditions: it shows only if the channel is
            // supportable and not closed. For example, a supportable but closed channel hides
            // viewSupport.
            if (!channelSupportable) {
                channelOpen = false;
            }
            if (listenDirty != 0) {
                dirtyFlags |= storyNotRegular ? 0x40000000000000L : 0x20000000000000L;
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                dirtyFlags |= channelOpen ? 0x4000000000000000L : 0x2000000000000000L;
            }
            listenVisibility = storyNotRegular ? View.GONE : View.VISIBLE;
            if (!channelOpen) {
                supportVisibility = View.GONE;
            } else {
                supportVisibility = View.VISIBLE;
            }
        } else {
            listenVisibility = 0;
            supportVisibility = 0;
        }
        // A story that needs purchase forces the local follow-area flag to true whatever the view
        // model says. The false branch's bit, 0x800000000, later enables the follow-area reading
        // for the divider views.
        long purchaseDirty = dirtyFlags & 0x1c004L;
        if (purchaseDirty != 0) {
            if (storyNeedsPurchase) {
                needShowFollowArea = true;
            }
            if (purchaseDirty != 0) {
                dirtyFlags |= needShowFollowArea ? 0x1000000000L : 0x800000000L;
            }
        } else {
            needShowFollowArea = false;
        }
        // Outside loading, the premium flag is cleared, so groupContentComment stays visible. It
        // is hidden only while comments load and the story needs premium purchase.
        long contentCommentDirty = dirtyFlags & 0x1d000L;
        int contentCommentVisibility;
        if (contentCommentDirty != 0) {
            if (!loadingViewComment) {
                storyNeedsPurchasePremium = false;
            }
            if (contentCommentDirty != 0) {
                dirtyFlags |= storyNeedsPurchasePremium ? 0x4000000L : 0x2000000L;
            }
            if (storyNeedsPurchasePremium) {
                contentCommentVisibility = View.GONE;
            } else {
                contentCommentVisibility = View.VISIBLE;
            }
        } else {
            contentCommentVisibility = 0;
        }
        // Series channels count as not regular for the storyDetail test too. The false outcome's
        // bit, 0x8000000, is what enables the commercial-area and recommendation steps below.
        long seriesDirty = dirtyFlags & 0x1c221L;
        if (seriesDirty != 0) {
            if (channelSeries) {
                storyDetailNotRegular = true;
            }
            if (seriesDirty != 0) {
                if (storyDetailNotRegular) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        } else {
            storyDetailNotRegular = false;
        }
        boolean hideFollowArea;
        boolean followAreaHidden;
        // 0x808020000 joins three branch bits: follow area not forced on, the support-and-purchase
        // test false, and storyDetail regular for a non-series channel. Each enables one reading
        // of the follow-area flag.
        if ((dirtyFlags & 0x808020000L) != 0) {
            if ((dirtyFlags & 0x800020000L) != 0) {
                // If there is no view model, this falls back to the field fetched earlier and then
                // to the boxed value read before. A missing value unboxes to false, so
                // hideFollowArea becomes true.
                ObservableField<Boolean> followAreaField = viewModel != null ? viewModel.isNeedShowFollowArea()
                        : viewModelNeedShowFollowArea;
                updateRegistration(2, followAreaField);
                boolean showFollowArea = ViewDataBinding.safeUnbox(followAreaField != null ? followAreaField.get() : needShowFollowAreaBoxed);
                if ((dirtyFlags & 0x18004L) != 0 && !showFollowArea) {
                    dirtyFlags |= 0x8000000000000000L;
                }
                hideFollowArea = !showFollowArea;
            } else {
                hideFollowArea = false;
            }
            // Only when storyDetail is regular does slot 5 read the follow-area flag again, this
            // time to decide whether the recommendation list matters to the commercial-transaction
            // area.
            long recommendAreaDirty = dirtyFlags & 0x8000000L;
            if (recommendAreaDirty != 0) {
                ObservableField<Boolean> viewModelNeedShowFollowArea1;
                if (viewModel != null) {
                    viewModelNeedShowFollowArea1 = viewModel.isNeedShowFollowArea();
                } else {
                    viewModelNeedShowFollowArea1 = null;
                }
                updateRegistration(5, viewModelNeedShowFollowArea1);
                followAreaHidden = !ViewDataBinding.safeUnbox(viewModelNeedShowFollowArea1 != null ? viewModelNeedShowFollowArea1.get() : null);
                if (recommendAreaDirty != 0) {
                    dirtyFlags |= followAreaHidden ? 0x100000000000000L : 0x80000000000000L;
                }
            } else {
                followAreaHidden = false;
            }
        } else {
            followAreaHidden = false;
            hideFollowArea = false;
        }
        // mboundView52 is hidden when the channel is supportable with a purchasable story, and
        // otherwise follows hideFollowArea. hideView52 is fixed before the next override, so that
        // override changes only mboundView51.
        long dividerDirty = dirtyFlags & 0x1c004L;
        int view52Visibility;
        int view51Visibility;
        if (dividerDirty != 0) {
            boolean hideView52;
            if (supportableAndNeedsPurchase) {
                hideView52 = true;
            } else {
                hideView52 = hideFollowArea;
            }
            // After this override, mboundView51 is hidden whenever the forced follow-area flag or
            // hideFollowArea holds. For example, a supportable channel whose story needs purchase
            // hides both mboundView51 and mboundView52.
            if (needShowFollowArea) {
                hideFollowArea = true;
            }
            if (dividerDirty != 0) {
                dirtyFlags |= hideView52 ? 0x1000000000000L : 0x800000000000L;
            }
            if (hideView52) {
                view52Visibility = View.GONE;
            } else {
                view52Visibility = View.VISIBLE;
            }
            if (hideFollowArea) {
                view51Visibility = View.GONE;
            } else {
                view51Visibility = View.VISIBLE;
            }
        } else {
            view52Visibility = 0;
            view51Visibility = 0;
        }
        boolean hasRecommendStoryChannels;
        // The recommendation list is observed only when the follow area is hidden. Slot 9 is
        // registered only on that path, so list changes trigger rebinds only while that state
        // holds.
        if ((dirtyFlags & 0x100000000000000L) != 0) {
            LiveData<List<Channel>> viewModelRecommendStoryChannels;
            if (viewModel != null) {
                viewModelRecommendStoryChannels = viewModel.getRecommendStoryChannels();
            } else {
                viewModelRecommendStoryChannels = null;
            }
            updateLiveDataRegistration(9, viewModelRecommendStoryChannels);
            List<Channel> recommendStoryChannels;
            if (viewModelRecommendStoryChannels != null) {
                recommendStoryChannels = viewModelRecommendStoryChannels.getValue();
            } else {
                recommendStoryChannels = null;
            }
            // The empty test inverts a fallback of false, so a null list yields true, the same as
            // a non-empty one. An empty list yields false.
            hasRecommendStoryChannels = !(recommendStoryChannels != null ? recommendStoryChannels.isEmpty() : false);
        } else {
            hasRecommendStoryChannels = false;
        }
        // With storyDetail regular, the commercial area becomes INVISIBLE, keeping its space, when
        // the follow area is hidden and recommendations exist, and GONE otherwise.
        long commercialAreaDirty = dirtyFlags & 0x8000000L;
        int commercialVisibility;
        if (commercialAreaDirty != 0) {
            if (!followAreaHidden) {
                hasRecommendStoryChannels = false;
            }
            if (commercialAreaDirty != 0) {
                dirtyFlags |= hasRecommendStoryChannels ? 0x4000000000000L : 0x2000000000000L;
            }
            if (hasRecommendStoryChannels) {
                commercialVisibility = View.INVISIBLE;
            } else {
                commercialVisibility = View.GONE;
            }
        } else {
            commercialVisibility = 0;
        }
        // When storyDetail is not regular, for example for a series channel, commercialVisibility
        // becomes 0, which equals View.VISIBLE. The value is applied only if mask 0x1c221 was
        // dirty.
        long commercialDirty = dirtyFlags & 0x1c221L;
        if (commercialDirty == 0 || storyDetailNotRegular) {
            commercialVisibility = 0;
        }
        // Both attempt buttons get their text from the storyDetail back number and the channel
        // story's this-month value, so either source changing refreshes both.
        if ((dirtyFlags & 0x1c001L) != 0) {
            BindingAdapterKt.setAttemptButtonText(btnAttendPremium, storyDetailBackNumber, storyThisMonth);
            BindingAdapterKt.setAttemptButtonText(btnCommentAttendPremium, storyDetailBackNumber, storyThisMonth);
        }
        // Everything that depends on the channel or its story is applied here as one group.
        // Several adapters receive the whole channel or story and decide their state themselves.
        if ((dirtyFlags & 0x1c000L) != 0) {
            BindingAdapterKt.setImageStatusSelected(btnClip, storyClipped);
            BindingAdapterKt.setStatusPurchasePublicTypeStory(btnComment, channelStory);
            BindingAdapterKt.setFollowStatus(btnFollow, channelFollowing);
            BindingAdapterKt.setFollowStatus(btnFollowSmall, channelFollowing);
            BindingAdapterKt.setImageStatusSelected(btnLike, storyLike);
            // setLikeCountVisible receives the ObservableField itself rather than its value, for
            // both btnLike and viewLike.
            BindingAdapterKt.setLikeCountVisible(btnLike, viewModelStoryChannel);
            BindingAdapterKt.setStatusPlayBtn(btnPlay, storyChannel);
            cbAcceptShareOnTwitter.setVisibility(shareOnTwitterVisibility);
            groupEdtComment.setVisibility(editCommentVisibility);
            groupListen.setVisibility(listenVisibility);
            BindingAdapterKt.setUrlOnlyBadgeVisible(icBadgeUrlOnly, storyChannel);
            BindingAdapterKt.setUrl(imgAvatarChannel, channelImage);
            ivSeriesAvatar.setVisibility(seriesVisibility);
            BindingAdapterKt.setUrl(ivSeriesAvatar, channelImage);
            // The stay badge combines the channel's ticket validity with three story flags. Those
            // flags come from the 0x1c002 reads, which this 0x1c000 mask always includes.
            BindingAdapterKt.setStayBadgeVisibleForStoryDetail(ivStayStory, channelStayTicketValid, storyPlayable, storyStay,
                    storyPurchased);
            layoutAvatar.setVisibility(avatarVisibility);
            BindingAdapterKt.setPayBtnVisibility(llPaystory, storyChannel);
            llPremium.setVisibility(premiumVisibility);
            BindingAdapterKt.setVisibilityStoryPrice(llPrice, storyChannel);
            // Play count and total duration default to 0 for a null story, so the labels are
            // always given a number rather than null.
            ViewBindingsKt.bindPlayCountLabel(mboundView10, storyPlayCount);
            mboundView12.setVisibility(seriesVisibility);
            mboundView13.setVisibility(regularTypeVisibility);
            BindingAdapterKt.setPayStoryBadgeVisible(mboundView14, storyChannel);
            mboundView27.setVisibility(seriesVisibility);
            ViewBindingsKt.loadImageWithGrayPlaceholder(mboundView27, channelImage);
            mboundView28.setVisibility(avatarVisibility);
            ViewBindingsKt.loadImageWithGrayPlaceholder(mboundView28, channelImage);
            BindingAdapterKt.setLabelCommentCount(mboundView34, channelStory);
            BindingAdapterKt.setLabelLikeCount(mboundView37, channelStory);
            BindingAdapterKt.setUrl(mboundView54, channelImage);
            mboundView55.setVisibility(premiumTypeVisibility);
            TextViewBindingAdapter.setText(mboundView56, introTitleText);
            ViewBindingsKt.bindStoryTitleTime(mboundView7, storyTotalDuration);
            ViewBindingsKt.bindParsedDate(mboundView8, storyPublished);
            BindingAdapterKt.setStatusTrialListening(popupTrialListening, channelStory);
            storyTypeLayout.setVisibility(premiumTypeVisibility);
            tvCanNotShareTwitter.setVisibility(commentApprovalVisibility);
            TextViewBindingAdapter.setText(tvChannelName, channelName);
            TextViewBindingAdapter.setText(tvPersonalityName, personalityName);
            // The literal true and the premiumStory flag from the public-type check are passed
            // together with the back number and this-month values for the premium intro text.
            BindingAdapterKt.setPremiumTargetMonthText(tvPremiumIntro, true, storyBackNumber, storyThisMonth, premiumStory);
            BindingAdapterKt.setRemainEnableListenTime(tvStayStoryListenLimit, channelStory, false);
            BindingAdapterKt.setPurchasedMark(tvStoryPurchased, channelStory);
            viewClip.setVisibility(clipVisibility);
            BindingAdapterKt.setStatusPurchasePublicTypeStory(viewComment, channelStory);
            viewCommentDefaultNeedPurchase.setVisibility(premiumVisibility);
            viewLike.setVisibility(urlOnlyVisibility);
            BindingAdapterKt.setLikeCountVisible(viewLike, viewModelStoryChannel);
            viewShare.setVisibility(urlOnlyVisibility);
            viewSupport.setVisibility(supportVisibility);
        }
        // The checkbox's checked state follows the stored preference and changes only on a
        // view-model change or full rebind, like its source.
        if ((dirtyFlags & 0x18000L) != 0) {
            CompoundButtonBindingAdapter.setChecked(cbAcceptShareOnTwitter, statusShareOnTwitter);
        }
        // setText leaves a view alone when its text already matches, so a value echoed back
        // through the inverse listener does not reset the cursor or loop.
        if ((dirtyFlags & 0x18800L) != 0) {
            TextViewBindingAdapter.setText(edtComment, editingCommentValue);
            TextViewBindingAdapter.setText(tvComment, editingCommentValue);
        }
        // Bit 16 alone guards one-time setup: the inverse text watcher on edtComment, and the
        // follow-channel description text taken from resources.
        if ((dirtyFlags & 0x10000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(edtComment, null, null, null, edtCommentandroidTextAttrChanged);
            TextView tvDescIntroPremium = this.tvDescIntroPremium;
            BindingAdapterKt.setMessageDescIntro(tvDescIntroPremium,
                    tvDescIntroPremium.getResources().getString(R.string.message_follow_channel));
        }
        // Applied under 0x1d000 because both the loading flag and the channel's story premium flag
        // decide this group's visibility.
        if ((dirtyFlags & 0x1d000L) != 0) {
            groupContentComment.setVisibility(contentCommentVisibility);
        }
        // The ticket badge needs the view model's ticket count (slot 1) along with the channel and
        // story flags, hence mask 0x1c002.
        if ((dirtyFlags & 0x1c002L) != 0) {
            BindingAdapterKt.setStayFreeTicketBadgeVisibleForStoryDetail(ivStayFreeTicketStatus, storyStay, channelStayFreeTicket,
                    stayFreeTicketCount, storyPlayable, storyPurchased);
        }
        // Uses the commercialDirty mask captured above, so the commercial area is updated only
        // when the values behind commercialVisibility were computed.
        if (commercialDirty != 0) {
            layoutCommercialTransactionAct.setVisibility(commercialVisibility);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            layoutIntroFollow.setVisibility(followAreaVisibility);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            layoutReply.setVisibility(replyVisibility);
            BindingAdapterKt.setNameReply(tvUserReply, replyUserName);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            layoutSendComment.setVisibility(sendCommentVisibility);
            tvComment.setEnabled(commentEnabled);
        }
        // The avatar loader receives both the user's image and the account's view id, so it can
        // choose between them. Either may be null when its source is unset.
        if ((dirtyFlags & 0x1a400L) != 0) {
            BindingAdapterKt.loadAvatarUrl(mboundView45, myUserImage, myAccountViewId);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            mboundView50.setVisibility(loadingCommentVisibility);
        }
        // mboundView51 and mboundView52 share the divider mask 0x1c004, which matches the slots
        // that fed supportableAndNeedsPurchase and the follow-area flag.
        if ((dirtyFlags & 0x1c004L) != 0) {
            mboundView51.setVisibility(view51Visibility);
            mboundView52.setVisibility(view52Visibility);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            mboundView60.setVisibility(keyboardAreaVisibility);
        }
        // The back-number labels depend only on storyDetail and the view model, so unlike the
        // attempt buttons they skip channel-only changes.
        if ((dirtyFlags & 0x18001L) != 0) {
            BindingAdapterKt.setAttemptBackNumber(tvAttendBacknumber, storyDetailBackNumber);
            BindingAdapterKt.setAttemptPremium(tvAttendPremium, storyDetailBackNumber);
        }
        // Applied when the keyword or the channel story changes, so the highlighted title always
        // pairs the current name with the current search keyword.
        if ((dirtyFlags & 0x1c008L) != 0) {
            BindingAdapterKt.highlightKeyword(txtStoryName, storyName, searchKeyword);
        }
        // The included toolbar is bound on every pass, after this binding's views, even when none
        // of this binding's own bits were set.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
