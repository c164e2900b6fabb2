/*
 * Abstract binding for the story detail screen. It holds typed, final references to the views of
 * R.layout.fragment_story_detail, plus one StoryDetailViewModel variable. Three of those
 * references are bindings of included layouts rather than views. A subclass builds the instance by
 * passing every view to the constructor and implements setViewModel. Callers get instances through
 * the static inflate and bind factories, which inflate the layout or bind an existing view and
 * then cast the result to this type; the plain factories only add DataBindingUtil's default
 * component and forward to the deprecated overloads.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.channel.storydetail.StoryDetailViewModel;
import jp.jaldavel.app.player.ui.widget.CustomSwipeRefreshLayout;
import jp.jaldavel.app.player.ui.widget.LoadingView;
import jp.jaldavel.app.player.ui.widget.ProgressCircleView;

public abstract class FragmentStoryDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appbar;
    /**
     * A ConstraintLayout Barrier is a helper that takes its position from the views it references;
     * it takes part in layout but draws nothing itself.
     */
    @NonNull
    public final Barrier barrierBottom;
    @NonNull
    public final TextView btnAttendPremium;
    @NonNull
    public final TextView btnBuy;
    @NonNull
    public final ImageView btnCancelReply;
    @NonNull
    public final ImageButton btnClip;
    @NonNull
    public final ImageView btnComment;
    @NonNull
    public final TextView btnCommentAttendPremium;
    @NonNull
    public final TextView btnFollow;
    @NonNull
    public final TextView btnFollowSmall;
    @NonNull
    public final ImageView btnLike;
    @NonNull
    public final ImageView btnPlay;
    @NonNull
    public final TextView btnSendComment;
    @NonNull
    public final ImageView btnShare;
    @NonNull
    public final ImageButton btnSupport;
    /**
     * The checked state lives in the CheckBox itself; this binding neither reads nor stores it.
     */
    @NonNull
    public final CheckBox cbAcceptShareOnTwitter;
    /**
     * Hosts Compose UI; nothing in this binding sets its content, so whoever holds the binding
     * must supply it.
     */
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final ConstraintLayout contentItem;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Typed text is read from this EditText directly, because no binding variable mirrors it.
     */
    @NonNull
    public final EditText edtComment;
    @NonNull
    public final LinearLayout groupContentComment;
    @NonNull
    public final LinearLayout groupEdtComment;
    @NonNull
    public final LinearLayout groupListen;
    @NonNull
    public final LinearLayout groupTimeStory;
    @NonNull
    public final ImageView icBadgeUrlOnly;
    /**
     * CircleImageView comes from the third-party library imported above, not from the platform
     * widgets.
     */
    @NonNull
    public final CircleImageView imgAvatarChannel;
    @NonNull
    public final ImageView ivPriceIcon;
    @NonNull
    public final ImageView ivSeriesAvatar;
    @NonNull
    public final ImageView ivStayFreeTicketStatus;
    @NonNull
    public final ImageView ivStayStory;
    @NonNull
    public final LinearLayout layoutAction;
    @NonNull
    public final ConstraintLayout layoutAvatar;
    /**
     * Typed as a TextView rather than a layout container, so it cannot hold child views.
     */
    @NonNull
    public final TextView layoutCommercialTransactionAct;
    @NonNull
    public final LinearLayout layoutInfo;
    @NonNull
    public final LinearLayout layoutIntroFollow;
    @NonNull
    public final RelativeLayout layoutParentToolbar;
    /**
     * This is the binding of an included layout, not a view; reach its views through that
     * binding's own fields.
     */
    @NonNull
    public final LayoutRecommendStoryBinding layoutRecommendStory;
    @NonNull
    public final LinearLayout layoutReply;
    @NonNull
    public final ConstraintLayout layoutSendComment;
    /**
     * This is another included-layout binding; like layoutRecommendStory, it is a separate
     * ViewDataBinding with its own views.
     */
    @NonNull
    public final SupportSectionBinding layoutSupportSection;
    /**
     * Typed as a plain View, so only View methods are available without a cast; the same holds for
     * overlayView.
     */
    @NonNull
    public final View lineTop;
    @NonNull
    public final LinearLayout llChannelIconName;
    @NonNull
    public final ConstraintLayout llPaystory;
    @NonNull
    public final LinearLayout llPremium;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final View overlayView;
    @NonNull
    public final TextView popupTrialListening;
    @NonNull
    public final ProgressCircleView progressCircular;
    /**
     * App-defined refresh widget; this binding attaches no refresh listener to it.
     */
    @NonNull
    public final CustomSwipeRefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout rootComment;
    /**
     * This binding sets no adapter or layout manager on either list; a RecyclerView shows no items
     * until both are attached.
     */
    @NonNull
    public final RecyclerView rvChapter;
    @NonNull
    public final RecyclerView rvComment;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout storyAvatarLayout;
    @NonNull
    public final LinearLayout storyTypeLayout;
    /**
     * Binding for the included toolbar layout; toolbarHidden below is a separate androidx Toolbar
     * view.
     */
    @NonNull
    public final ToolbarStoryDetailBinding toolbar;
    @NonNull
    public final Toolbar toolbarHidden;
    @NonNull
    public final TextView tvAttendBacknumber;
    @NonNull
    public final TextView tvAttendPremium;
    @NonNull
    public final TextView tvCanNotShareTwitter;
    @NonNull
    public final TextView tvChannelName;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvCommentAttendPremium;
    @NonNull
    public final TextView tvCountLength;
    @NonNull
    public final TextView tvDescIntroPremium;
    @NonNull
    public final TextView tvPersonalityName;
    @NonNull
    public final TextView tvPremiumIntro;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvStayStoryListenLimit;
    @NonNull
    public final TextView tvStoryPurchased;
    @NonNull
    public final TextView tvTitleComment;
    @NonNull
    public final TextView tvUserReply;
    @NonNull
    public final TextView txtStoryName;
    @NonNull
    public final LinearLayout viewClip;
    @NonNull
    public final LinearLayout viewComment;
    @NonNull
    public final ConstraintLayout viewCommentDefaultNeedPurchase;
    @NonNull
    public final LinearLayout viewLike;
    /**
     * App-defined loading widget; this binding never changes its visibility.
     */
    @NonNull
    public final LoadingView viewLoading;
    @NonNull
    public final LinearLayout viewShare;
    @NonNull
    public final LinearLayout viewSupport;
    // variables
    protected StoryDetailViewModel mViewModel;

    /**
     * Callers must pass the arguments in exactly this order, which follows the alphabetical order
     * of the fields. Many arguments share a type, for example dozens of TextViews and
     * LinearLayouts, so a swapped pair still compiles but wires the wrong view to a field.
     */
    public FragmentStoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull com.google.android.material.appbar.AppBarLayout appbar, 
        @NonNull androidx.constraintlayout.widget.Barrier barrierBottom, 
        @NonNull android.widget.TextView btnAttendPremium, 
        @NonNull android.widget.TextView btnBuy, 
        @NonNull android.widget.ImageView btnCancelReply, 
        @NonNull android.widget.ImageButton btnClip, 
        @NonNull android.widget.ImageView btnComment, 
        @NonNull android.widget.TextView btnCommentAttendPremium, 
        @NonNull android.widget.TextView btnFollow, 
        @NonNull android.widget.TextView btnFollowSmall, 
        @NonNull android.widget.ImageView btnLike, 
        @NonNull android.widget.ImageView btnPlay, 
        @NonNull android.widget.TextView btnSendComment, 
        @NonNull android.widget.ImageView btnShare, 
        @NonNull android.widget.ImageButton btnSupport, 
        @NonNull android.widget.CheckBox cbAcceptShareOnTwitter, 
        @NonNull androidx.compose.ui.platform.ComposeView composeView, 
        @NonNull androidx.constraintlayout.widget.ConstraintLayout contentItem, 
        @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, 
        @NonNull android.widget.EditText edtComment, 
        @NonNull android.widget.LinearLayout groupContentComment, 
        @NonNull android.widget.LinearLayout groupEdtComment, 
        @NonNull android.widget.LinearLayout groupListen, 
        @NonNull android.widget.LinearLayout groupTimeStory, 
        @NonNull android.widget.ImageView icBadgeUrlOnly, 
        @NonNull de.hdodenhof.circleimageview.CircleImageView imgAvatarChannel, 
        @NonNull android.widget.ImageView ivPriceIcon, 
        @NonNull android.widget.ImageView ivSeriesAvatar, 
        @NonNull android.widget.ImageView ivStayFreeTicketStatus, 
        @NonNull android.widget.ImageView ivStayStory, 
        @NonNull android.widget.LinearLayout layoutAction, 
        @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutAvatar, 
        @NonNull android.widget.TextView layoutCommercialTransactionAct, 
        @NonNull android.widget.LinearLayout layoutInfo, 
        @NonNull android.widget.LinearLayout layoutIntroFollow, 
        @NonNull android.widget.RelativeLayout layoutParentToolbar, 
        @NonNull jp.jaldavel.app.player.databinding.LayoutRecommendStoryBinding layoutRecommendStory, 
        @NonNull android.widget.LinearLayout layoutReply, 
        @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutSendComment, 
        @NonNull jp.jaldavel.app.player.databinding.SupportSectionBinding layoutSupportSection, 
        @NonNull android.view.View lineTop, 
        @NonNull android.widget.LinearLayout llChannelIconName, 
        @NonNull androidx.constraintlayout.widget.ConstraintLayout llPaystory, 
        @NonNull android.widget.LinearLayout llPremium, 
        @NonNull android.widget.LinearLayout llPrice, 
        @NonNull android.view.View overlayView, 
        @NonNull android.widget.TextView popupTrialListening, 
        @NonNull jp.jaldavel.app.player.ui.widget.ProgressCircleView progressCircular, 
        @NonNull jp.jaldavel.app.player.ui.widget.CustomSwipeRefreshLayout refreshLayout, 
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootComment, 
        @NonNull androidx.recyclerview.widget.RecyclerView rvChapter, 
        @NonNull androidx.recyclerview.widget.RecyclerView rvComment, 
        @NonNull androidx.core.widget.NestedScrollView scrollView, 
        @NonNull androidx.constraintlayout.widget.ConstraintLayout storyAvatarLayout, 
        @NonNull android.widget.LinearLayout storyTypeLayout, 
        @NonNull jp.jaldavel.app.player.databinding.ToolbarStoryDetailBinding toolbar, 
        @NonNull androidx.appcompat.widget.Toolbar toolbarHidden, 
        @NonNull android.widget.TextView tvAttendBacknumber, 
        @NonNull android.widget.TextView tvAttendPremium, 
        @NonNull android.widget.TextView tvCanNotShareTwitter, 
        @NonNull android.widget.TextView tvChannelName, 
        @NonNull android.widget.TextView tvComment, 
        @NonNull android.widget.TextView tvCommentAttendPremium, 
        @NonNull android.widget.TextView tvCountLength, 
        @NonNull android.widget.TextView tvDescIntroPremium, 
        @NonNull android.widget.TextView tvPersonalityName, 
        @NonNull android.widget.TextView tvPremiumIntro, 
        @NonNull android.widget.TextView tvPrice, 
        @NonNull android.widget.TextView tvStayStoryListenLimit, 
        @NonNull android.widget.TextView tvStoryPurchased, 
        @NonNull android.widget.TextView tvTitleComment, 
        @NonNull android.widget.TextView tvUserReply, 
        @NonNull android.widget.TextView txtStoryName, 
        @NonNull android.widget.LinearLayout viewClip, 
        @NonNull android.widget.LinearLayout viewComment, 
        @NonNull androidx.constraintlayout.widget.ConstraintLayout viewCommentDefaultNeedPurchase, 
        @NonNull android.widget.LinearLayout viewLike, 
        @NonNull jp.jaldavel.app.player.ui.widget.LoadingView viewLoading, 
        @NonNull android.widget.LinearLayout viewShare, 
        @NonNull android.widget.LinearLayout viewSupport) {
        // The base class is set up before any field is assigned, so every view field is still null
        // while the base constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.barrierBottom = barrierBottom;
        this.btnAttendPremium = btnAttendPremium;
        this.btnBuy = btnBuy;
        this.btnCancelReply = btnCancelReply;
        this.btnClip = btnClip;
        this.btnComment = btnComment;
        this.btnCommentAttendPremium = btnCommentAttendPremium;
        this.btnFollow = btnFollow;
        this.btnFollowSmall = btnFollowSmall;
        this.btnLike = btnLike;
        this.btnPlay = btnPlay;
        this.btnSendComment = btnSendComment;
        this.btnShare = btnShare;
        this.btnSupport = btnSupport;
        this.cbAcceptShareOnTwitter = cbAcceptShareOnTwitter;
        this.composeView = composeView;
        this.contentItem = contentItem;
        this.coordinatorLayout = coordinatorLayout;
        this.edtComment = edtComment;
        this.groupContentComment = groupContentComment;
        this.groupEdtComment = groupEdtComment;
        this.groupListen = groupListen;
        this.groupTimeStory = groupTimeStory;
        this.icBadgeUrlOnly = icBadgeUrlOnly;
        this.imgAvatarChannel = imgAvatarChannel;
        this.ivPriceIcon = ivPriceIcon;
        this.ivSeriesAvatar = ivSeriesAvatar;
        this.ivStayFreeTicketStatus = ivStayFreeTicketStatus;
        this.ivStayStory = ivStayStory;
        this.layoutAction = layoutAction;
        this.layoutAvatar = layoutAvatar;
        this.layoutCommercialTransactionAct = layoutCommercialTransactionAct;
        this.layoutInfo = layoutInfo;
        this.layoutIntroFollow = layoutIntroFollow;
        this.layoutParentToolbar = layoutParentToolbar;
        // The three included-layout bindings are only stored here; this constructor does not call
        // setContainedBinding on them.
        this.layoutRecommendStory = layoutRecommendStory;
        this.layoutReply = layoutReply;
        this.layoutSendComment = layoutSendComment;
        this.layoutSupportSection = layoutSupportSection;
        this.lineTop = lineTop;
        this.llChannelIconName = llChannelIconName;
        this.llPaystory = llPaystory;
        this.llPremium = llPremium;
        this.llPrice = llPrice;
        this.overlayView = overlayView;
        this.popupTrialListening = popupTrialListening;
        this.progressCircular = progressCircular;
        this.refreshLayout = refreshLayout;
        this.rootComment = rootComment;
        this.rvChapter = rvChapter;
        this.rvComment = rvComment;
        this.scrollView = scrollView;
        this.storyAvatarLayout = storyAvatarLayout;
        this.storyTypeLayout = storyTypeLayout;
        this.toolbar = toolbar;
        this.toolbarHidden = toolbarHidden;
        this.tvAttendBacknumber = tvAttendBacknumber;
        this.tvAttendPremium = tvAttendPremium;
        this.tvCanNotShareTwitter = tvCanNotShareTwitter;
        this.tvChannelName = tvChannelName;
        this.tvComment = tvComment;
        this.tvCommentAttendPremium = tvCommentAttendPremium;
        this.tvCountLength = tvCountLength;
        this.tvDescIntroPremium = tvDescIntroPremium;
        this.tvPersonalityName = tvPersonalityName;
        this.tvPremiumIntro = tvPremiumIntro;
        this.tvPrice = tvPrice;
        this.tvStayStoryListenLimit = tvStayStoryListenLimit;
        this.tvStoryPurchased = tvStoryPurchased;
        this.tvTitleComment = tvTitleComment;
        this.tvUserReply = tvUserReply;
        this.txtStoryName = txtStoryName;
        this.viewClip = viewClip;
        this.viewComment = viewComment;
        this.viewCommentDefaultNeedPurchase = viewCommentDefaultNeedPurchase;
        this.viewLike = viewLike;
        this.viewLoading = viewLoading;
        this.viewShare = viewShare;
        this.viewSupport = viewSupport;
    }

    /**
     * Left abstract, so the subclass decides how the value reaches mViewModel and whether a rebind
     * follows.
     */
    public abstract void setViewModel(@Nullable StoryDetailViewModel viewModel);

    /**
     * mViewModel is never set by this class's constructor, so this returns null until a subclass
     * assigns it.
     */
    @Nullable
    public StoryDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentStoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component; when attachToRoot is
        // true, the inflated root is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, through the two-argument deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoryDetailBinding bind(@NonNull View view) {
        // Binds a view that already exists from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentStoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.fragment_story_detail and returns a ViewDataBinding,
        // hence the cast to this type.
        return (FragmentStoryDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_story_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentStoryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, the root's layout params are not resolved against a container, and the
        // caller must add the view itself.
        return (FragmentStoryDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_story_detail, null, false, bindingComponent);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentStoryDetailBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id tells the data binding lookup which binding class to create for view.
        return (FragmentStoryDetailBinding)bind(bindingComponent, view, R.layout.fragment_story_detail);
    }
}
