/*
 * Binds a live-reservation screen's views to a LiveReserveViewModel. Three observed sources drive
 * texts, images and visibilities: a thisMonth string field, a host Channel LiveData and a Live
 * LiveData. Together they control the premium, pinned comment, pinned letter, canceled and
 * action-bar parts of the screen. Setting the view model, or a change in any observed source, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * re-reads only the dirty sources and writes only the views that depend on them. An included
 * toolbar binding shares the lifecycle owner, the invalidation and the pending check, and it is
 * rebound at the end of every pass.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;
import jp.jaldavel.app.player.model.Live;
import jp.jaldavel.app.player.model.LiveHost;
import jp.jaldavel.app.player.model.LiveStatus;
import jp.jaldavel.app.player.ui.live.reserve.LiveReserveViewModel;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class FragmentLiveReserveBindingImpl extends FragmentLiveReserveBinding  {

    /**
     * Declares 39 binding slots. The root at slot 0 includes the toolbar_live layout, whose
     * binding lands in slot 23.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(0, new String[]{"toolbar_live"},
                new int[]{ 23 },
                new int[]{ R.layout.toolbar_live});
        // Views that are found only by id, in slots 22 to 38. Slots 1 to 21 hold the tagged views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_support_section, 22);
        sViewsWithIds.put(R.id.title_comment, 24);
        sViewsWithIds.put(R.id.border_comment, 25);
        sViewsWithIds.put(R.id.title_letter, 26);
        sViewsWithIds.put(R.id.border_letter, 27);
        sViewsWithIds.put(R.id.txt_description_follow, 28);
        sViewsWithIds.put(R.id.divider, 29);
        sViewsWithIds.put(R.id.host_channel, 30);
        sViewsWithIds.put(R.id.tv_title, 31);
        sViewsWithIds.put(R.id.layout_premium_message, 32);
        sViewsWithIds.put(R.id.action_bar, 33);
        sViewsWithIds.put(R.id.view2, 34);
        sViewsWithIds.put(R.id.iv_letter, 35);
        sViewsWithIds.put(R.id.iv_share, 36);
        sViewsWithIds.put(R.id.tv_letter, 37);
        sViewsWithIds.put(R.id.tv_share, 38);
    }
    // Bits 0-3: thisMonth, hostChannel, toolbar, live; bit 4: viewModel; bit 5: invalidateAll.
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    /**
     * mapBindings walks the inflated root and fills the 39-entry array with the views, the
     * included toolbar binding and the id-mapped views. The private constructor then picks them
     * out by slot.
     */
    public FragmentLiveReserveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentLiveReserveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the count of observed local fields, matching slots 0 to 3 in
        // onFieldChange. Slot 22 is wrapped in a SupportSectionBinding only when mapBindings found
        // a view for it; otherwise null is passed.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (jp.jaldavel.app.player.ui.live.view.ChannelFollowView) bindings[30]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[17]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , bindings[22] != null ? jp.jaldavel.app.player.databinding.SupportSectionBinding.bind((android.view.View) bindings[22]) : null
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (jp.jaldavel.app.player.databinding.ToolbarLiveBinding) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[34]
            );
        // Clears the tags that mapBindings used to locate each tagged view.
        this.btnAttendPremium.setTag(null);
        this.clPinnedComment.setTag(null);
        this.clPinnedLetter.setTag(null);
        this.groupActionBar.setTag(null);
        this.groupHidePremium.setTag(null);
        this.imgPersonality.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivPremium.setTag(null);
        this.layoutIntroPremium.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.scrollView.setTag(null);
        this.textComment.setTag(null);
        this.textLetter.setTag(null);
        this.textView.setTag(null);
        // Makes this binding the toolbar's container, so a rebind the toolbar requests is
        // scheduled through this binding.
        setContainedBinding(this.toolbar);
        this.tvCommentUrl.setTag(null);
        this.tvMessage.setTag(null);
        this.tvPremium.setTag(null);
        this.txtPersonalityName.setTag(null);
        this.txtPremium.setTag(null);
        this.txtReserveDate.setTag(null);
        this.txtTitle.setTag(null);
        // Stores this binding as the root view's tag, so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Marks every source dirty, so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit, and every source mask tested in executeBindings
                // (0x3b, 0x33, 0x32, 0x38) includes it, so the next pass recomputes everything.
                // The toolbar keeps its own flags, so it is invalidated separately.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending while any of this binding's bits are set or while the toolbar has
            // pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 58 is accepted and routed to setViewModel. Any other id changes nothing
        // and returns false.
        if (58 == variableId) {
            setViewModel((jp.jaldavel.app.player.ui.live.reserve.LiveReserveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(jp.jaldavel.app.player.ui.live.reserve.LiveReserveViewModel ViewModel) {
        // The new model is stored before bit 0x10 is raised, so the pass that requestRebind
        // triggers reads it. 0x10 is in all four source masks, so thisMonth, hostChannel and live
        // are all fetched again and their observers move to the new model's objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same lifecycle owner, so its LiveData observers start and stop
        // together with this screen's.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field slot: 0 is thisMonth, 1 is hostChannel, 2 is the toolbar
        // and 3 is live. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThisMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHostChannel((MutableLiveData<Channel>) object, fieldId);
            case 2 :
                return onChangeToolbar((jp.jaldavel.app.player.databinding.ToolbarLiveBinding) object, fieldId);
            case 3 :
                return onChangeViewModelLive((MutableLiveData<Live>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThisMonth(androidx.databinding.ObservableField<java.lang.String> ViewModelThisMonth, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the source dirty. A notification for
        // a single property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHostChannel(MutableLiveData<Channel> ViewModelHostChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(jp.jaldavel.app.player.databinding.ToolbarLiveBinding Toolbar, int fieldId) {
        // Bit 0x4 is in none of the masks tested in executeBindings. The toolbar's views are
        // refreshed by executeBindingsOn at the end of each pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLive(MutableLiveData<Live> ViewModelLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step. A change that arrives during this
        // pass therefore sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveReserveViewModel viewModel = this.mViewModel;
        String viewModelLiveHostName = null;
        String viewModelLivePinnedLetterText;
        boolean viewModelLiveNeedsPurchase;
        String viewModelLiveComment;
        LiveStatus viewModelLiveStatus;
        boolean notNeedsPurchase;
        int scrollViewVisibility;
        int tvCommentUrlVisibility;
        String channelImage;
        String viewModelLiveHostImage;
        int ivPremiumVisibility;
        String viewModelLiveReserveDate;
        String viewModelLiveTitle;
        String viewModelLiveCommentUrl;
        int groupHidePremiumVisibility;
        int clPinnedCommentVisibility;
        int textViewVisibility;
        String viewModelThisMonth;
        String channelPremiumMessage;
        Channel channel;
        int layoutIntroPremiumVisibility;
        // 0x3b covers every source bit except the toolbar's 0x4. With none of them set, all locals
        // keep their defaults and no view below is written.
        if ((dirtyFlags & 0x3bL) != 0L) {
            // 0x33 stands for thisMonth, hostChannel, viewModel or invalidate-all.
            if ((dirtyFlags & 0x33L) != 0L) {
                ObservableField<String> thisMonth;
                LiveData<Channel> hostChannel;
                if (viewModel != null) {
                    thisMonth = viewModel.getThisMonth();
                    hostChannel = viewModel.getHostChannel();
                } else {
                    thisMonth = null;
                    hostChannel = null;
                }
                // Moves the observers in slots 0 and 1 to the current objects. Passing null drops
                // the old observer, so a null view model stops updates from the previous one.
                updateRegistration(0, thisMonth);
                updateLiveDataRegistration(1, hostChannel);
                viewModelThisMonth = thisMonth != null ? thisMonth.get() : null;
                if (hostChannel != null) {
                    channel = hostChannel.getValue();
                } else {
                    channel = null;
                }
                // 0x32 leaves out the thisMonth bit. A change to thisMonth alone keeps the channel
                // image and premium message null here, and they are not written either, because
                // the block that writes them also tests 0x32.
                if ((dirtyFlags & 0x32L) != 0L && channel != null) {
                    channelImage = channel.getImage();
                    channelPremiumMessage = channel.getPremiumMessage();
                } else {
                    channelImage = null;
                    channelPremiumMessage = null;
                }
            } else {
                viewModelThisMonth = null;
                channel = null;
                channelImage = null;
                channelPremiumMessage = null;
            }
            // 0x38 stands for live, viewModel or invalidate-all.
            long liveDirtyFlags = dirtyFlags & 0x38L;
            if (liveDirtyFlags != 0L) {
                LiveData<Live> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getLive();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                Live live;
                if (liveData != null) {
                    live = liveData.getValue();
                } else {
                    live = null;
                }
                LiveHost host;
                boolean viewModelLiveIsPremium;
                // With no Live, every text is null and both booleans are false, so the screen
                // binds as if no purchase were needed.
                if (live != null) {
                    viewModelLivePinnedLetterText = live.getPinnedLetterText();
                    host = live.getHost();
                    viewModelLiveNeedsPurchase = live.needsPurchase();
                    viewModelLiveIsPremium = live.isPremium();
                    viewModelLiveReserveDate = live.getReserveDate();
                    viewModelLiveStatus = live.isStatus();
                    viewModelLiveTitle = live.getTitle();
                    viewModelLiveCommentUrl = live.getCommentUrl();
                    viewModelLiveComment = live.getComment();
                } else {
                    viewModelLiveComment = null;
                    viewModelLivePinnedLetterText = null;
                    viewModelLiveStatus = null;
                    host = null;
                    viewModelLiveReserveDate = null;
                    viewModelLiveTitle = null;
                    viewModelLiveCommentUrl = null;
                    viewModelLiveNeedsPurchase = false;
                    viewModelLiveIsPremium = false;
                }
                if (liveDirtyFlags != 0L) {
                    // These high bits only mark which branch was taken in the local copy.
                    // 0x4000000, meaning no purchase is needed, later gates the pinned-letter
                    // emptiness check.
                    if (viewModelLiveNeedsPurchase) {
                        dirtyFlags = dirtyFlags | 0x200L | 0x2000L | 0x8000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x1000L | 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0L) {
                    dirtyFlags |= viewModelLiveIsPremium ? 0x8000L : 0x4000L;
                }
                // When the host is missing, the host name keeps its initial null.
                if (host != null) {
                    viewModelLiveHostName = host.getName();
                    viewModelLiveHostImage = host.getImage();
                } else {
                    viewModelLiveHostImage = null;
                }
                // With needsPurchase true, layoutIntroPremium and txtPremium become VISIBLE and
                // groupHidePremium becomes GONE; with false, the reverse.
                layoutIntroPremiumVisibility = viewModelLiveNeedsPurchase ? View.VISIBLE : View.GONE;
                groupHidePremiumVisibility = viewModelLiveNeedsPurchase ? View.GONE : View.VISIBLE;
                notNeedsPurchase = !viewModelLiveNeedsPurchase;
                ivPremiumVisibility = viewModelLiveIsPremium ? View.VISIBLE : View.GONE;
                // A CANCELED status shows textView and hides the scroll view. Any other status,
                // null included, does the reverse.
                boolean viewModelLiveStatusCanceled = viewModelLiveStatus == LiveStatus.CANCELED;
                // TextUtils.isEmpty treats null and "" alike, so a missing comment URL or comment
                // hides its view.
                boolean viewModelLiveCommentUrlEmpty = TextUtils.isEmpty(viewModelLiveCommentUrl);
                boolean viewModelLiveCommentEmpty = TextUtils.isEmpty(viewModelLiveComment);
                if ((dirtyFlags & 0x38L) != 0L) {
                    // 0x80, meaning no purchase is needed, later gates the reserved-status check.
                    if (notNeedsPurchase) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0L) {
                    if (viewModelLiveStatusCanceled) {
                        dirtyFlags = dirtyFlags | 0x800L | 0x20000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0L) {
                    dirtyFlags |= viewModelLiveCommentUrlEmpty ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x38L) != 0L) {
                    dirtyFlags |= viewModelLiveCommentEmpty ? 0x80000L : 0x40000L;
                }
                textViewVisibility = viewModelLiveStatusCanceled ? View.VISIBLE : View.GONE;
                scrollViewVisibility = viewModelLiveStatusCanceled ? View.GONE : View.VISIBLE;
                tvCommentUrlVisibility = viewModelLiveCommentUrlEmpty ? View.GONE : View.VISIBLE;
                clPinnedCommentVisibility = viewModelLiveCommentEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelLiveComment = null;
                viewModelLivePinnedLetterText = null;
                viewModelLiveStatus = null;
                viewModelLiveHostName = null;
                viewModelLiveReserveDate = null;
                viewModelLiveTitle = null;
                viewModelLiveCommentUrl = null;
                viewModelLiveHostImage = null;
                scrollViewVisibility = 0;
                tvCommentUrlVisibility = 0;
                viewModelLiveNeedsPurchase = false;
                notNeedsPurchase = false;
                layoutIntroPremiumVisibility = 0;
                ivPremiumVisibility = 0;
                groupHidePremiumVisibility = 0;
                clPinnedCommentVisibility = 0;
                textViewVisibility = 0;
            }
        } else {
            viewModelLiveComment = null;
            channelPremiumMessage = null;
            viewModelLivePinnedLetterText = null;
            viewModelThisMonth = null;
            viewModelLiveStatus = null;
            viewModelLiveHostName = null;
            channel = null;
            viewModelLiveReserveDate = null;
            viewModelLiveTitle = null;
            viewModelLiveCommentUrl = null;
            channelImage = null;
            viewModelLiveHostImage = null;
            scrollViewVisibility = 0;
            tvCommentUrlVisibility = 0;
            viewModelLiveNeedsPurchase = false;
            notNeedsPurchase = false;
            layoutIntroPremiumVisibility = 0;
            ivPremiumVisibility = 0;
            groupHidePremiumVisibility = 0;
            clPinnedCommentVisibility = 0;
            textViewVisibility = 0;
        }
        // Computed only on the no-purchase branch. Otherwise it stays false here and is forced to
        // true below.
        boolean pinnedLetterTextEmpty;
        if ((dirtyFlags & 0x4000000L) != 0L) {
            pinnedLetterTextEmpty = TextUtils.isEmpty(viewModelLivePinnedLetterText);
        } else {
            pinnedLetterTextEmpty = false;
        }
        boolean statusReserved;
        // True only when no purchase is needed and the status is RESERVED.
        if ((dirtyFlags & 0x80L) != 0L && viewModelLiveStatus == LiveStatus.RESERVED) {
            statusReserved = true;
        } else {
            statusReserved = false;
        }
        long liveDirtyFlags = dirtyFlags & 0x38L;
        int groupActionBarVisibility;
        int clPinnedLetterVisibility;
        if (liveDirtyFlags != 0L) {
            // The action bar shows only for reserved lives that need no purchase.
            if (!notNeedsPurchase) {
                statusReserved = false;
            }
            // The pinned letter is hidden while a purchase is needed.
            if (viewModelLiveNeedsPurchase) {
                pinnedLetterTextEmpty = true;
            }
            if (liveDirtyFlags != 0L) {
                dirtyFlags |= statusReserved ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                dirtyFlags |= pinnedLetterTextEmpty ? 0x800000L : 0x400000L;
            }
            // Example: with needsPurchase false, status RESERVED and a non-empty pinned letter,
            // the action bar and the pinned letter are both VISIBLE. With needsPurchase true, the
            // same live gives both GONE.
            groupActionBarVisibility = statusReserved ? View.VISIBLE : View.GONE;
            clPinnedLetterVisibility = !pinnedLetterTextEmpty ? View.VISIBLE : View.GONE;
        } else {
            clPinnedLetterVisibility = 0;
            groupActionBarVisibility = 0;
        }
        // Both premium texts depend on the channel and on the month string, so they run again for
        // any bit in 0x33.
        if ((dirtyFlags & 0x33L) != 0L) {
                BindingAdapterKt.setAttendPremiumText(this.btnAttendPremium, channel, viewModelThisMonth);
                BindingAdapterKt.setPremiumText(this.tvPremium, channel, viewModelThisMonth);
        }
        // Writes every Live-derived view under the same mask that computed the values, so the
        // defaults from skipped branches are never applied.
        if ((dirtyFlags & 0x38L) != 0L) {
                this.clPinnedComment.setVisibility(clPinnedCommentVisibility);
                this.clPinnedLetter.setVisibility(clPinnedLetterVisibility);
                this.groupActionBar.setVisibility(groupActionBarVisibility);
                this.groupHidePremium.setVisibility(groupHidePremiumVisibility);
                BindingAdapterKt.setUrl(this.imgPersonality, viewModelLiveHostImage);
                this.ivPremium.setVisibility(ivPremiumVisibility);
                this.layoutIntroPremium.setVisibility(layoutIntroPremiumVisibility);
                this.scrollView.setVisibility(scrollViewVisibility);
                TextViewBindingAdapter.setText(this.textComment, viewModelLiveComment);
                TextViewBindingAdapter.setText(this.textLetter, viewModelLivePinnedLetterText);
                this.textView.setVisibility(textViewVisibility);
                TextViewBindingAdapter.setText(this.tvCommentUrl, viewModelLiveCommentUrl);
                this.tvCommentUrl.setVisibility(tvCommentUrlVisibility);
                TextViewBindingAdapter.setText(this.txtPersonalityName, viewModelLiveHostName);
                // txtPremium shares the intro layout's visibility.
                this.txtPremium.setVisibility(layoutIntroPremiumVisibility);
                BindingAdapterKt.setLiveReserveDate(this.txtReserveDate, viewModelLiveReserveDate);
                TextViewBindingAdapter.setText(this.txtTitle, viewModelLiveTitle);
        }
        // The avatar and the premium message depend only on the channel.
        if ((dirtyFlags & 0x32L) != 0L) {
                BindingAdapterKt.setUrl(this.ivAvatar, channelImage);
                TextViewBindingAdapter.setText(this.tvMessage, channelPremiumMessage);
        }
        // Runs the included toolbar's own pass every time, even when none of this binding's bits
        // were set.
        executeBindingsOn(toolbar);
    }
}
