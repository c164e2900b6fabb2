/*
 * Binds one Comment to the views of a comment-list row and keeps them in step with it. The
 * constructor caches views from the mapped bindings array and calls invalidateAll. setComment or
 * invalidateAll then marks work as bits in mDirtyFlags, which is guarded by synchronized(this),
 * and asks for a rebind. executeBindings takes and clears those bits and reads the comment's
 * fields once. It then works out whether the premium badge, authorize icon, personality icons and
 * action views are shown, from the comment's deleted, premium, authorized and liked-personality
 * state, and pushes text, images and visibilities to the views.
 */
package jp.jaldavel.app.player.databinding;


import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.jaldavel.app.core.utils.ViewBindingsKt;
import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Comment;
import jp.jaldavel.app.player.model.LikedPersonality;
import jp.jaldavel.app.player.utils.BindingAdapterKt;

public class ItemListCommentBindingImpl extends ItemListCommentBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expressions to slots 16 to 20 of the bindings array,
     * so mapBindings still finds them for the superclass fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the indexes read in the private constructor, or the casts there
        // pick the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_avatar, 16);
        sViewsWithIds.put(R.id.space_premium, 17);
        sViewsWithIds.put(R.id.layout_user_name, 18);
        sViewsWithIds.put(R.id.tap_content, 19);
        sViewsWithIds.put(R.id.tv_see_more, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView13;

    /**
     * mapBindings walks the view tree under root and fills an array of 21 slots, one per indexed
     * view.
     */
    public ItemListCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemListCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Space) bindings[17]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Each bound view's tag is set to null once the view has been found and stored in a field.
        this.btnLike.setTag(null);
        this.iconAuthorize.setTag(null);
        this.imgPremium.setTag(null);
        this.ivAction.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivPersonality.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.rlAvatar.setTag(null);
        this.tvCommentDate.setTag(null);
        this.tvContent.setTag(null);
        this.tvReply.setTag(null);
        this.tvReplyCount.setTag(null);
        this.tvUserName.setTag(null);
        this.viewLike.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // Forces the first executeBindings to fill every view.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x2, which lies inside the 0x3 mask, so the next pass
     * rebinds all views from the current comment.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Only variable id 12 (the comment) is handled; any other id returns false so the caller knows
     * this layout lacks that variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setComment((jp.jaldavel.app.player.model.Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the comment before setting bit 0x1, so the scheduled rebind reads the new value;
     * notifyPropertyChanged(12) tells observers of the comment property.
     */
    public void setComment(@Nullable jp.jaldavel.app.player.model.Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setComment arriving during binding
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false, 0, null) are the values bound when comment is null.
        int commentReplyCount = 0;
        boolean commentIsLiked = false;
        java.lang.String commentUserViewId = null;
        boolean commentIsPremiumUser = false;
        int iconAuthorizeVisibility = 0;
        boolean commentIsDeleted = false;
        java.lang.String commentPostDate = null;
        boolean commentIsDeleteOrBan = false;
        Comment comment = mComment;
        java.lang.String personalityImage = null;
        java.lang.String commentUserImage = null;
        int commentIsDeleteOrBanViewGONEViewVISIBLE = 0;
        int personalityVisibility = 0;
        long commentLikeCount = 0;
        boolean isPremium = false;
        boolean commentUserNotAuthorized = false;
        boolean hideAuthorize = false;
        int imgPremiumVisibility = 0;
        java.lang.String commentComment = null;
        LikedPersonality commentLikedPersonality = null;
        java.lang.String commentUserName = null;

        // 0x3 covers both 0x1 from setComment and 0x2 from invalidateAll; with neither bit set, no
        // view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                if (comment != null) {
                    // read comment.replyCount
                    commentReplyCount = comment.getReplyCount();
                    // read comment.isLiked
                    commentIsLiked = comment.isLiked();
                    // read comment.userViewId
                    commentUserViewId = comment.getUserViewId();
                    // read comment.isPremiumUser
                    commentIsPremiumUser = comment.isPremiumUser();
                    // read comment.isDeleted
                    commentIsDeleted = comment.isDeleted();
                    // read comment.postDate
                    commentPostDate = comment.getPostDate();
                    // read comment.isDeleted
                    commentIsDeleteOrBan = comment.isDeleted();
                    // read comment.likeCount
                    commentLikeCount = comment.getLikeCount();
                    // read comment.comment
                    commentComment = comment.getComment();
                    // read comment.userName
                    commentUserName = comment.getUserName();
                    // read comment.userImage
                    commentUserImage = comment.getUserImage();
                    // read comment.likedPersonality
                    commentLikedPersonality = comment.getLikedPersonality();
                }
            // The bits set here and below are branch markers on the local copy only; later steps
            // test 0x200 (premium), 0x4000 (not deleted) and 0x400 (not deleted).
            if((dirtyFlags & 0x3L) != 0) {
                if(commentIsPremiumUser) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(commentIsDeleted) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(commentIsDeleteOrBan) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            // read comment.isDeleted ? View.GONE : View.VISIBLE
            if (commentIsDeleteOrBan) {
                    commentIsDeleteOrBanViewGONEViewVISIBLE = 8;
                }
                else {
                    commentIsDeleteOrBanViewGONEViewVISIBLE = 0;
                }


                if (commentLikedPersonality != null) {
                    // read commentLikedPersonality.image
                    personalityImage = commentLikedPersonality.getImage();
                }
            }
        // Authorization is read only for comments that are not deleted. A null comment counts as
        // not authorized, so its authorize icon is hidden.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read !comment.userAuthorized
                commentUserNotAuthorized = !((comment != null) ? (comment.getUserAuthorized()) : (false));
        }
        if ((dirtyFlags & 0x400L) != 0) {
                boolean personalityIsNull = (commentLikedPersonality) == (null);
            if((dirtyFlags & 0x400L) != 0) {
                if(personalityIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read commentLikedPersonality == null ? View.GONE : View.VISIBLE
                personalityVisibility = ((personalityIsNull) ? (8) : (0));
        }
        // Marker 0x200 means the user is premium, so the badge depends only on the comment not
        // being deleted.
        if ((dirtyFlags & 0x200L) != 0) {
                isPremium = !commentIsDeleteOrBan;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // premium badge only for a premium user whose comment is not deleted
                isPremium = ((commentIsPremiumUser) ? (isPremium) : (false));
                // personality icons are hidden on deleted comments
                personalityVisibility = ((commentIsDeleteOrBan) ? (8) : (personalityVisibility));
                // authorize icon is hidden on deleted comments or unauthorized users
                hideAuthorize = ((commentIsDeleted) ? (true) : (commentUserNotAuthorized));
            if((dirtyFlags & 0x3L) != 0) {
                if(isPremium) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hideAuthorize) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // Visible badge gives 0, hidden gives 8; the authorize icon uses the reverse
                // mapping of hideAuthorize.
                imgPremiumVisibility = ((isPremium) ? (0) : (8));
                iconAuthorizeVisibility = ((hideAuthorize) ? (8) : (0));
        }

        // All views are written together whenever either mask bit was set, even if only one value
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The like button's selected state follows whether the comment is liked.
            BindingAdapterKt.setImageStatusSelected(this.btnLike, commentIsLiked);
            this.iconAuthorize.setVisibility(iconAuthorizeVisibility);
            this.imgPremium.setVisibility(imgPremiumVisibility);
            this.ivAction.setVisibility(commentIsDeleteOrBanViewGONEViewVISIBLE);
            // The avatar is loaded from the user image together with the user view id.
            BindingAdapterKt.loadAvatarUrl(this.ivAvatar, commentUserImage, commentUserViewId);
            this.ivPersonality.setVisibility(personalityVisibility);
            BindingAdapterKt.setUrl(this.ivPersonality, personalityImage);
            BindingAdapterKt.setCommentLikeCount(this.mboundView10, commentLikeCount);
            // The image at slot 13 shares the personality icon's visibility, so both appear or
            // hide together.
            this.mboundView13.setVisibility(personalityVisibility);
            this.rlAvatar.setVisibility(commentIsDeleteOrBanViewGONEViewVISIBLE);
            ViewBindingsKt.bindIsoDateTime(this.tvCommentDate, commentPostDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, commentComment);
            this.tvReply.setVisibility(commentIsDeleteOrBanViewGONEViewVISIBLE);
            // The deleted flag is passed along so the reply count text can reflect deletion.
            ViewBindingsKt.bindCommentCount(this.tvReplyCount, commentReplyCount, commentIsDeleteOrBan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, commentUserName);
            this.viewLike.setVisibility(commentIsDeleteOrBanViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
