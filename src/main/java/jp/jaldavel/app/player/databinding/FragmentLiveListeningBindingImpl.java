/*
 * Keeps one 64-bit dirty word: bits 0 to 3 mark the four LiveData values, bit 4 the toolbar, bit 5
 * a new view model and bit 6 a full rebind. setViewModel and invalidateAll set bits and schedule a
 * rebind. The LiveData observers registered in executeBindings report back through onFieldChange
 * by local field id and set bits 0 to 3. executeBindings takes and clears the word under the lock
 * and computes each group of values only when its mask (its own bit plus bits 5 and 6) is set. It
 * then writes those values to the views in the same groups and ends by binding the included
 * toolbar, which shares this binding's invalidation, pending state and lifecycle owner.
 */
package jp.jaldavel.app.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import jp.jaldavel.app.player.BR;
import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.live.view.SpeakerViewKt;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

/**
 * Binds fragment_live_listening to LiveListeningViewModel. From viewModel.live: the host and up to
 * three guests in the speaker views (small when the stage is full, the host's name hidden while
 * alone), the host's avatar and the premium intro when the live needs a purchase, the recording
 * dot, the pinned comment and its URL, and the pinned letter. The pinned comment shows while
 * isShowComment is true; tvListener counts totalListenerCount and tvTime shows timeFromStart. The
 * mute and hands-up buttons call the view model's listeners. The fragment sets the rest itself.
 * All four fields are LiveData, so they are observed only while a lifecycle owner is set.
 */
public class FragmentLiveListeningBindingImpl extends FragmentLiveListeningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 16 have expressions and are found by their binding_N tags; toolbar_live is
        // included under the root and binds into slot 17. support_section is a view binding, found
        // by the include's id; the other views are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(63);
        // Index 0 is the root, the layout that holds the include. The name, slot and layout arrays
        // line up entry by entry, and 63 is the total slot count, which must equal the count
        // passed to mapBindings.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_live"},
            new int[] {17},
            new int[] {R.layout.toolbar_live});
        // Slots 18 to 62 follow the ids here one by one, and the private constructor casts each
        // slot to its view type by the same number; reordering one side without the other hands a
        // field the wrong view or fails a cast.
        sViewsWithIds = new SparseIntArray();
        // This slot holds the included view itself; the constructor wraps it with
        // SupportSectionBinding.bind, or passes null when the view is absent.
        sViewsWithIds.put(R.id.layout_support_section, 18);
        sViewsWithIds.put(R.id.action_bar, 19);
        sViewsWithIds.put(R.id.border_comment, 20);
        sViewsWithIds.put(R.id.border_letter, 21);
        sViewsWithIds.put(R.id.btn_attend_premium, 22);
        sViewsWithIds.put(R.id.btn_return_listener, 23);
        sViewsWithIds.put(R.id.btn_share_guest, 24);
        sViewsWithIds.put(R.id.btn_stamp, 25);
        sViewsWithIds.put(R.id.cl_pinned_letter, 26);
        sViewsWithIds.put(R.id.divider, 27);
        sViewsWithIds.put(R.id.divider2, 28);
        sViewsWithIds.put(R.id.group_action_bar_background, 29);
        sViewsWithIds.put(R.id.group_action_guest, 30);
        sViewsWithIds.put(R.id.group_action_listening, 31);
        sViewsWithIds.put(R.id.group_hide_premium, 32);
        sViewsWithIds.put(R.id.group_rec, 33);
        sViewsWithIds.put(R.id.guest_channel, 34);
        sViewsWithIds.put(R.id.host_channel, 35);
        sViewsWithIds.put(R.id.iv_earphone, 36);
        sViewsWithIds.put(R.id.iv_howling_prevention, 37);
        sViewsWithIds.put(R.id.iv_letter, 38);
        sViewsWithIds.put(R.id.iv_mute, 39);
        sViewsWithIds.put(R.id.iv_premium, 40);
        sViewsWithIds.put(R.id.iv_recording, 41);
        sViewsWithIds.put(R.id.iv_share, 42);
        sViewsWithIds.put(R.id.iv_share_guest, 43);
        sViewsWithIds.put(R.id.iv_stamp, 44);
        sViewsWithIds.put(R.id.layout_premium_message, 45);
        sViewsWithIds.put(R.id.refresh_layout, 46);
        sViewsWithIds.put(R.id.scroll_view, 47);
        sViewsWithIds.put(R.id.snack_bar_area, 48);
        sViewsWithIds.put(R.id.speaker_layout, 49);
        sViewsWithIds.put(R.id.stamp_area, 50);
        sViewsWithIds.put(R.id.title_comment, 51);
        sViewsWithIds.put(R.id.title_letter, 52);
        sViewsWithIds.put(R.id.tv_guest, 53);
        sViewsWithIds.put(R.id.tv_howling_prevention, 54);
        sViewsWithIds.put(R.id.tv_letter, 55);
        sViewsWithIds.put(R.id.tv_message, 56);
        sViewsWithIds.put(R.id.tv_premium, 57);
        sViewsWithIds.put(R.id.tv_recording, 58);
        sViewsWithIds.put(R.id.tv_share, 59);
        sViewsWithIds.put(R.id.tv_title, 60);
        sViewsWithIds.put(R.id.txt_premium, 61);
        sViewsWithIds.put(R.id.txt_title, 62);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLiveListeningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 63 slots: slot 0 is the root, 1 to 16 are the views with expressions, 17 is
        // the toolbar binding and 18 to 62 are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private FragmentLiveListeningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: 0 viewModel.live, 1 viewModel.isShowComment, 2
        // viewModel.totalListenerCount, 3 viewModel.timeFromStart and 4 toolbar.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[32]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (jp.jaldavel.app.player.ui.live.view.SpeakerView) bindings[2]
            , (jp.jaldavel.app.player.ui.live.view.SpeakerView) bindings[3]
            , (jp.jaldavel.app.player.ui.live.view.SpeakerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (jp.jaldavel.app.player.ui.live.view.SpeakerView) bindings[1]
            , (jp.jaldavel.app.player.ui.live.view.ChannelFollowView) bindings[35]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (bindings[18] != null) ? jp.jaldavel.app.player.databinding.SupportSectionBinding.bind((android.view.View) bindings[18]) : null
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[46]
            , (android.widget.ScrollView) bindings[47]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (jp.jaldavel.app.player.ui.widget.StampAnimationView) bindings[50]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (jp.jaldavel.app.player.databinding.ToolbarLiveBinding) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            );
        // These sixteen views carried the binding_N tags that mapBindings used to find them; the
        // tags are cleared now that the views are held in fields.
        this.btnMute.setTag(null);
        this.clPinnedComment.setTag(null);
        this.guest1.setTag(null);
        this.guest2.setTag(null);
        this.guest3.setTag(null);
        this.host.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivHand.setTag(null);
        this.ivRecDot.setTag(null);
        this.layoutIntroPremium.setTag(null);
        this.textComment.setTag(null);
        this.textLetter.setTag(null);
        this.tvCommentUrl.setTag(null);
        this.tvHandsUp.setTag(null);
        this.tvListener.setTag(null);
        this.tvTime.setTag(null);
        // Slot 0 is the root ConstraintLayout; it has no expression and its tag is cleared like
        // the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the toolbar's container, so a rebind the toolbar asks for runs
        // through this binding's pass, which ends with executeBindingsOn(toolbar).
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit and is part of every mask in executeBindings (0x61,
                // 0x62, 0x64, 0x68, 0x60), so one pass recomputes and rewrites every bound view.
                mDirtyFlags = 0x40L;
        }
        // The toolbar is invalidated as well, so the full pass also rebinds the include.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar counts as pending here, since its pass runs inside this binding's
        // executeBindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false, and an object that is not a
        // LiveListeningViewModel fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.live.listening.LiveListeningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.jaldavel.app.player.ui.live.listening.LiveListeningViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every group mask, so a new view model reruns every group. Each LiveData
            // is fetched from the new model, its observation moves to that object, and the click
            // listeners are read again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its own LiveData is observed over the same
        // lifecycle; without an owner, neither binding observes LiveData.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to the registration calls in executeBindings: 0 is live, 1
        // isShowComment, 2 totalListenerCount and 3 timeFromStart, while 4 is the toolbar. A true
        // result makes the caller schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLive((LiveData<jp.jaldavel.app.player.model.Live>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowComment((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTotalListenerCount((LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTimeFromStart((LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeToolbar((jp.jaldavel.app.player.databinding.ToolbarLiveBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change is reported with BR._all, so any other field id is ignored. On a change
     * only bit 0x1 is set, which reruns just the live group in the next pass.
     */
    private boolean onChangeViewModelLive(LiveData<jp.jaldavel.app.player.model.Live> ViewModelLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, which recomputes only the pinned comment's visibility.
     */
    private boolean onChangeViewModelIsShowComment(LiveData<java.lang.Boolean> ViewModelIsShowComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the listener count.
     */
    private boolean onChangeViewModelTotalListenerCount(LiveData<java.lang.Integer> ViewModelTotalListenerCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns only the elapsed time text.
     */
    private boolean onChangeViewModelTimeFromStart(LiveData<java.lang.String> ViewModelTimeFromStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(jp.jaldavel.app.player.databinding.ToolbarLiveBinding Toolbar, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x10 is in none of the masks below; the toolbar rebinds through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The word is read and cleared under the same lock the setters use. A change that lands
        // during the pass therefore sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every group in this pass uses the same
        // instance.
        jp.jaldavel.app.player.ui.live.listening.LiveListeningViewModel viewModel = mViewModel;
        LiveData<jp.jaldavel.app.player.model.Live> viewModelLive = null;
        jp.jaldavel.app.player.model.Live viewModelLiveGetValue = null;
        jp.jaldavel.app.player.model.LiveHost liveHost = null;
        java.lang.String liveHostImage = null;
        java.util.List<jp.jaldavel.app.player.model.LiveParticipant> liveGuests = null;
        jp.jaldavel.app.player.model.LiveParticipant liveGuests0 = null;
        jp.jaldavel.app.player.model.LiveParticipant liveGuests1 = null;
        jp.jaldavel.app.player.model.LiveParticipant liveGuests2 = null;
        // liveGuestsSize starts at 0, so a missing live or a missing guest list counts as no
        // guests.
        int liveGuestsSize = 0;
        boolean liveNeedsPurchase = false;
        boolean liveIsRecording = false;
        java.lang.String liveComment = null;
        java.lang.String liveCommentUrl = null;
        java.lang.String livePinnedLetterText = null;
        boolean hostHideName = false;
        boolean hostSmall = false;
        boolean guestsSmall = false;
        int liveNeedsPurchaseViewVISIBLEViewGONE = 0;
        int guests1ViewVISIBLEViewGONE = 0;
        int guests2ViewVISIBLEViewGONE = 0;
        int guests3ViewVISIBLEViewGONE = 0;
        LiveData<java.lang.Boolean> viewModelIsShowComment = null;
        boolean viewModelIsShowCommentGetValue = false;
        int viewModelIsShowCommentViewVISIBLEViewGONE = 0;
        LiveData<java.lang.Integer> viewModelTotalListenerCount = null;
        java.lang.Integer viewModelTotalListenerCountGetValue = null;
        LiveData<java.lang.String> viewModelTimeFromStart = null;
        java.lang.String viewModelTimeFromStartGetValue = null;
        android.view.View.OnClickListener viewModelBtnMuteListener = null;
        android.view.View.OnClickListener viewModelBtnHandsUpListener = null;

        // 0x61 = full rebind | view model | live.
        if ((dirtyFlags & 0x61L) != 0) {
                // With a null view model, viewModelLive stays null, and registering null drops any
                // observation of the previous model's live.
                if (viewModel != null) {
                    // read viewModel.live
                    viewModelLive = viewModel.getLive();
                }
                // Id 0 ties this LiveData to case 0 of onFieldChange, so its changes set bit 0x1.
                updateLiveDataRegistration(0, viewModelLive);
                // getValue can be null before a value is posted; every live-derived local then
                // keeps its default of null, false or 0.
                if (viewModelLive != null) {
                    // read viewModel.live.getValue()
                    viewModelLiveGetValue = viewModelLive.getValue();
                }
                // With no live the speakers keep what they showed, the guests are hidden and the
                // texts are cleared.
                if (viewModelLiveGetValue != null) {
                    // read viewModel.live.getValue().host
                    liveHost = viewModelLiveGetValue.getHost();
                    // read viewModel.live.getValue().guests
                    liveGuests = viewModelLiveGetValue.getGuests();
                    // read viewModel.live.getValue().needsPurchase()
                    liveNeedsPurchase = viewModelLiveGetValue.needsPurchase();
                    // read viewModel.live.getValue().isRecording
                    liveIsRecording = viewModelLiveGetValue.isRecording();
                    // read viewModel.live.getValue().comment
                    liveComment = viewModelLiveGetValue.getComment();
                    // read viewModel.live.getValue().commentUrl
                    liveCommentUrl = viewModelLiveGetValue.getCommentUrl();
                    // read viewModel.live.getValue().pinnedLetterText
                    livePinnedLetterText = viewModelLiveGetValue.getPinnedLetterText();
                }
                // liveHostImage stays null without a host, and setUrl on the avatar then receives
                // null.
                if (liveHost != null) {
                    // read viewModel.live.getValue().host.image
                    liveHostImage = liveHost.getImage();
                }
                // getFromList gives null past the end of the list.
                if (liveGuests != null) {
                    // read viewModel.live.getValue().guests.size()
                    liveGuestsSize = liveGuests.size();
                    liveGuests0 = ViewDataBinding.getFromList(liveGuests, 0);
                    liveGuests1 = ViewDataBinding.getFromList(liveGuests, 1);
                    // Worked through with two guests: size is 2, so guest1 and guest2 are VISIBLE
                    // with guests 0 and 1, guest3 is GONE and gets null, the host shows its name
                    // and no view is small. With three guests, all three show and the host and
                    // guests are all small. With four, the fourth is not shown and the host is
                    // small but the guests are not, since guestsSmall needs exactly 3.
                    liveGuests2 = ViewDataBinding.getFromList(liveGuests, 2);
                }
                // read viewModel.live.getValue().guests.size() == 0
                hostHideName = (liveGuestsSize) == (0);
                // read viewModel.live.getValue().guests.size() >= 3
                hostSmall = (liveGuestsSize) >= (3);
                // read viewModel.live.getValue().guests.size() == 3
                guestsSmall = (liveGuestsSize) == (3);
                // read viewModel.live.getValue().guests.size() > 0 ? View.VISIBLE : View.GONE
                guests1ViewVISIBLEViewGONE = (((liveGuestsSize) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.live.getValue().guests.size() > 1 ? View.VISIBLE : View.GONE
                guests2ViewVISIBLEViewGONE = (((liveGuestsSize) > (1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.live.getValue().guests.size() > 2 ? View.VISIBLE : View.GONE
                guests3ViewVISIBLEViewGONE = (((liveGuestsSize) > (2)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.live.getValue().needsPurchase() ? View.VISIBLE : View.GONE
                liveNeedsPurchaseViewVISIBLEViewGONE = ((liveNeedsPurchase) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x62 = full rebind | view model | isShowComment.
        if ((dirtyFlags & 0x62L) != 0) {
                // Same pattern as the live group, with local field 1.
                if (viewModel != null) {
                    // read viewModel.isShowComment
                    viewModelIsShowComment = viewModel.isShowComment();
                }
                updateLiveDataRegistration(1, viewModelIsShowComment);
                // safeUnbox turns a null Boolean into false, so the pinned comment stays GONE
                // until isShowComment holds true.
                if (viewModelIsShowComment != null) {
                    // read viewModel.isShowComment.getValue()
                    viewModelIsShowCommentGetValue = ViewDataBinding.safeUnbox(viewModelIsShowComment.getValue());
                }
                // read viewModel.isShowComment.getValue() ? View.VISIBLE : View.GONE
                viewModelIsShowCommentViewVISIBLEViewGONE = ((viewModelIsShowCommentGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x64 = full rebind | view model | totalListenerCount.
        if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.totalListenerCount
                    viewModelTotalListenerCount = viewModel.getTotalListenerCount();
                }
                // This is local field 2. The value stays null when the LiveData is missing or
                // unset, and setLiveListenerCount then receives null.
                updateLiveDataRegistration(2, viewModelTotalListenerCount);
                if (viewModelTotalListenerCount != null) {
                    // read viewModel.totalListenerCount.getValue()
                    viewModelTotalListenerCountGetValue = viewModelTotalListenerCount.getValue();
                }
        }
        // 0x68 = full rebind | view model | timeFromStart.
        if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.timeFromStart
                    viewModelTimeFromStart = viewModel.getTimeFromStart();
                }
                // This is local field 3; a null value goes to setText unchanged.
                updateLiveDataRegistration(3, viewModelTimeFromStart);
                if (viewModelTimeFromStart != null) {
                    // read viewModel.timeFromStart.getValue()
                    viewModelTimeFromStartGetValue = viewModelTimeFromStart.getValue();
                }
        }
        // 0x60 = full rebind | view model: the listeners belong to the view model itself.
        if ((dirtyFlags & 0x60L) != 0) {
                // The listeners are read per view model and not observed. A listener swapped
                // inside the view model takes effect only after another setViewModel or
                // invalidateAll.
                if (viewModel != null) {
                    // read viewModel.btnMuteListener
                    viewModelBtnMuteListener = viewModel.getBtnMuteListener();
                    // read viewModel.btnHandsUpListener
                    viewModelBtnHandsUpListener = viewModel.getBtnHandsUpListener();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // Views are written only after every value is computed, each group under the same mask
            // that computed it, so a view is touched only when one of its inputs' bits was set.
            this.guest1.setVisibility(guests1ViewVISIBLEViewGONE);
            // For a slot beyond the end of the list, setGuest gets null, and that view is set to
            // GONE.
            SpeakerViewKt.setGuest(this.guest1, liveGuests0);
            SpeakerViewKt.setSmall(this.guest1, guestsSmall);
            this.guest2.setVisibility(guests2ViewVISIBLEViewGONE);
            SpeakerViewKt.setGuest(this.guest2, liveGuests1);
            SpeakerViewKt.setSmall(this.guest2, guestsSmall);
            this.guest3.setVisibility(guests3ViewVISIBLEViewGONE);
            SpeakerViewKt.setGuest(this.guest3, liveGuests2);
            SpeakerViewKt.setSmall(this.guest3, guestsSmall);
            // With no live or no guests, the size is 0, so hideName is true and hostSmall is
            // false.
            SpeakerViewKt.setHideName(this.host, hostHideName);
            SpeakerViewKt.setHost(this.host, liveHost);
            SpeakerViewKt.setSmall(this.host, hostSmall);
            BindingAdapterKt.setUrl(this.ivAvatar, liveHostImage);
            // liveIsRecording stays false when there is no live.
            BindingAdapterKt.setRecordingStatus(this.ivRecDot, liveIsRecording);
            // Without a live, needsPurchase stays false and the premium intro is GONE.
            this.layoutIntroPremium.setVisibility(liveNeedsPurchaseViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textComment, liveComment);
            TextViewBindingAdapter.setText(this.textLetter, livePinnedLetterText);
            TextViewBindingAdapter.setText(this.tvCommentUrl, liveCommentUrl);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // Only visibility is set here; the comment text comes from the live group.
            this.clPinnedComment.setVisibility(viewModelIsShowCommentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapterKt.setLiveListenerCount(this.tvListener, viewModelTotalListenerCountGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // timeFromStart is shown exactly as the view model supplies it; this binding does no
            // formatting.
            TextViewBindingAdapter.setText(this.tvTime, viewModelTimeFromStartGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A null view model passes null, which removes the listeners.
            this.btnMute.setOnClickListener(viewModelBtnMuteListener);
            // The hands-up listener goes on both the icon and its label, so either one triggers
            // it.
            this.ivHand.setOnClickListener(viewModelBtnHandsUpListener);
            this.tvHandsUp.setOnClickListener(viewModelBtnHandsUpListener);
        }
        // The included toolbar is bound last, in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.live
        flag 1 (0x2L): viewModel.isShowComment
        flag 2 (0x4L): viewModel.totalListenerCount
        flag 3 (0x8L): viewModel.timeFromStart
        flag 4 (0x10L): toolbar
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
