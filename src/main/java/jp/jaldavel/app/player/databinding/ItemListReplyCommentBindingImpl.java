/*
 * Binds one reply-comment list row to five inputs: the viewer's user and account, the comment, the
 * root comment's user name and the story. Each setter stores its value, raises its own dirty bit
 * (0x1 user, 0x2 comment, 0x4 root name, 0x8 account, 0x10 story) and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock, then refreshes only the
 * view groups whose inputs changed. Bit 0x20, set by invalidateAll, is part of every group mask
 * (0x29, 0x22, 0x30, 0x24), so it forces a full refresh.
 */
package jp.jaldavel.app.player.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.core.utils.ViewBindingsKt;
import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Account;
import jp.jaldavel.app.player.model.Comment;
import jp.jaldavel.app.player.model.LikedPersonality;
import jp.jaldavel.app.player.model.Story;
import jp.jaldavel.app.player.model.User;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class ItemListReplyCommentBindingImpl extends ItemListReplyCommentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 15–23 of the bindings array, for views located by id. Slots 0–14 hold
     * the tagged views whose tags the constructor clears, including the root at slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 15);
        sViewsWithIds.put(R.id.view_margin_top, 16);
        sViewsWithIds.put(R.id.layout_avatar, 17);
        sViewsWithIds.put(R.id.space_premium, 18);
        sViewsWithIds.put(R.id.layout_user_name, 19);
        sViewsWithIds.put(R.id.view_like, 20);
        sViewsWithIds.put(R.id.ll_reply_my_comment, 21);
        sViewsWithIds.put(R.id.tv_see_more, 22);
        sViewsWithIds.put(R.id.space, 23);
    }
    private final android.widget.RelativeLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatImageView mboundView11;
    private final de.hdodenhof.circleimageview.CircleImageView mboundView13;
    private final android.widget.TextView mboundView9;

    /**
     * A bindings array of 24 slots covers indexes 0–23, so every tagged or id-mapped view has a
     * place before the private constructor casts them.
     */
    public ItemListReplyCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the order of the superclass constructor's parameters, and the 0 is the
     * local field count handed to ViewDataBinding.
     */
    private ItemListReplyCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[23]
            , (androidx.legacy.widget.Space) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.legacy.widget.Space) bindings[16]
            );
        // Clears the tags that mapBindings read to locate each bound view; the root then gets its
        // own binding tag through setRootTag.
        this.btnLike.setTag(null);
        this.iconAuthorize.setTag(null);
        this.imgPremium.setTag(null);
        this.ivAction.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivPersonality.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (de.hdodenhof.circleimageview.CircleImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlAvatar.setTag(null);
        this.tvComment.setTag(null);
        this.tvCommentDate.setTag(null);
        this.tvContent.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Marks the row dirty so the first rebind fills every view even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing them: 0x20 alone is enough, because every mask
        // tested in executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes a variable id to its typed setter. An unknown id returns false and changes
        // nothing, while a known id given a value of the wrong type fails on the cast.
        boolean variableSet = true;
        if (38 == variableId) {
            setMyUser((User) variable);
        }
        else if (12 == variableId) {
            setComment((Comment) variable);
        }
        else if (44 == variableId) {
            setRootCommentUserName((String) variable);
        }
        else if (37 == variableId) {
            setMyAccount((Account) variable);
        }
        else if (48 == variableId) {
            setStory((Story) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyUser(User MyUser) {
        // Bits are ORed, so several setter calls made before the scheduled rebind runs are all
        // handled by a single executeBindings pass. The id passed to notifyPropertyChanged matches
        // the one setVariable accepts for this setter.
        this.mMyUser = MyUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setComment(Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setRootCommentUserName(String RootCommentUserName) {
        this.mRootCommentUserName = RootCommentUserName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setMyAccount(Account MyAccount) {
        this.mMyAccount = MyAccount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setStory(Story Story) {
        this.mStory = Story;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered and there is no
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a setter running during this pass sets
        // bits for the next pass instead of having them cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once into a local, so the whole pass works from one set of values.
        User myUser = mMyUser;
        Comment comment = mComment;
        String rootCommentUserName = mRootCommentUserName;
        Account myAccount = mMyAccount;
        Story story = mStory;
        String commentLikedPersonalityImage = null;
        String myUserImage = null;
        String myAccountViewId = null;

        // Mask 0x29 combines user, account and full invalidation; only under it are the viewer's
        // avatar inputs read.
        if ((dirtyFlags & 0x29L) != 0) {
            if (myUser != null) {
                myUserImage = myUser.getImage();
            }
            if (myAccount != null) {
                myAccountViewId = myAccount.getViewId();
            }
        }
        boolean commentIsPremiumUser = false;
        boolean commentDeleted = false;
        boolean commentIsDeleted = false;
        boolean commentLiked = false;
        int deletedVisibility = 0;
        int personalityVisibility = 0;
        String commentUserViewId = null;
        String commentPostDate = null;
        long commentLikeCount = 0;
        String commentComment = null;
        String commentUserName = null;
        String commentUserImage = null;

        // Comment group, mask 0x22. With a null comment every derived value keeps its default:
        // false flags, zero likes, null texts and no liked personality.
        if ((dirtyFlags & 0x22L) != 0) {
                LikedPersonality commentLikedPersonality = null;
                if (comment != null) {
                    commentLiked = comment.isLiked();
                    commentUserViewId = comment.getUserViewId();
                    commentIsPremiumUser = comment.isPremiumUser();
                    commentDeleted = comment.isDeleted();
                    commentPostDate = comment.getPostDate();
                    commentIsDeleted = comment.isDeleted();
                    commentLikeCount = comment.getLikeCount();
                    commentComment = comment.getComment();
                    commentUserName = comment.getUserName();
                    commentUserImage = comment.getUserImage();
                    commentLikedPersonality = comment.getLikedPersonality();
                }
                // The branch bits recorded here select which operand later code evaluates. 0x2000
                // (premium user) gates commentNotDeleted, and 0x10000 (not deleted) gates
                // commentNotUserAuthorized.
                if((dirtyFlags & 0x22L) != 0) {
                    if(commentIsPremiumUser) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(commentDeleted) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(commentIsDeleted) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Visibility codes are View.VISIBLE (0) and View.GONE (8). A deleted comment gets
                // 8, which hides both ivAction and rlAvatar.
                deletedVisibility = commentIsDeleted ? 8 : 0;
                boolean commentLikedPersonalityNull = commentLikedPersonality == null;
                if((dirtyFlags & 0x22L) != 0) {
                    if(commentLikedPersonalityNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if (commentLikedPersonality != null) {
                    commentLikedPersonalityImage = commentLikedPersonality.getImage();
                }
                // Without a liked personality, ivPersonality and mboundView11 are both hidden,
                // because they share this value.
                personalityVisibility = commentLikedPersonalityNull ? 8 : 0;
        }
        boolean storyNotNeedsPurchasePremium = false;
        if ((dirtyFlags & 0x30L) != 0) {
                // A null story counts as not needing a premium purchase, so the like button stays
                // clickable.
                storyNotNeedsPurchasePremium = !(story != null ? story.isNeedsPurchasePremium() : false);
        }
        boolean commentNotUserAuthorized = false;
        // Evaluated only when 0x10000 was recorded, meaning a non-deleted comment. For a deleted
        // comment the value stays false, but hideAuthorize is already true without it.
        if ((dirtyFlags & 0x10000L) != 0) {
                commentNotUserAuthorized = !(comment != null ? comment.getUserAuthorized() : false);
        }
        boolean commentNotDeleted = false;
        // Evaluated only for a premium user (0x2000). Otherwise showPremium is false whatever this
        // value holds.
        if ((dirtyFlags & 0x2000L) != 0) {
                commentNotDeleted = !commentIsDeleted;
        }
        int premiumVisibility = 0;
        int authorizeVisibility = 0;
        if ((dirtyFlags & 0x22L) != 0) {
                // premium badge only for a premium user's comment that is not deleted
                boolean showPremium = commentIsPremiumUser ? commentNotDeleted : false;
                // authorize icon hidden for deleted or unauthorized comments
                boolean hideAuthorize = commentDeleted ? true : commentNotUserAuthorized;
                if((dirtyFlags & 0x22L) != 0) {
                    if(showPremium) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(hideAuthorize) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Example: a premium user's comment that is not deleted sets 0x2000, so
                // commentNotDeleted is true, showPremium is true and premiumVisibility is 0. The
                // same user's deleted comment gives showPremium false and 8.
                premiumVisibility = showPremium ? 0 : 8;
                // Example: a live comment by an unauthorized user sets 0x10000, so
                // commentNotUserAuthorized is true and the icon gets 8. An authorized user's live
                // comment gives 0.
                authorizeVisibility = hideAuthorize ? 8 : 0;
        }
        // Like-button clickability depends only on the story, so it is updated under story or full
        // invalidation (0x30).
        if ((dirtyFlags & 0x30L) != 0) {
                this.btnLike.setClickable(storyNotNeedsPurchasePremium);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                BindingAdapterKt.setImageStatusSelected(this.btnLike, commentLiked);
                this.iconAuthorize.setVisibility(authorizeVisibility);
                this.imgPremium.setVisibility(premiumVisibility);
                this.ivAction.setVisibility(deletedVisibility);
                // The avatar loader receives both the comment author's image and their user view
                // id.
                BindingAdapterKt.loadAvatarUrl(this.ivAvatar, commentUserImage, commentUserViewId);
                this.ivPersonality.setVisibility(personalityVisibility);
                BindingAdapterKt.setUrl(this.ivPersonality, commentLikedPersonalityImage);
                this.mboundView11.setVisibility(personalityVisibility);
                BindingAdapterKt.setCommentLikeCount(this.mboundView9, commentLikeCount);
                this.rlAvatar.setVisibility(deletedVisibility);
                ViewBindingsKt.bindIsoDateTime(this.tvCommentDate, commentPostDate);
                TextViewBindingAdapter.setText(this.tvContent, commentComment);
                TextViewBindingAdapter.setText(this.tvUserName, commentUserName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
                // The viewer's own avatar in mboundView13 combines the user image and the account
                // view id. These come from two separate variables that share mask 0x29.
                BindingAdapterKt.loadAvatarUrl(this.mboundView13, myUserImage, myAccountViewId);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // The root comment's user name becomes the hint of tvComment, refreshed under
                // 0x24.
                this.tvComment.setHint(rootCommentUserName);
        }
    }
    // all bits set so that the first executeBindings binds every view
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
