/*
 * Declares the row binding for a reply comment. It exposes the inflated views as final fields set
 * once by the constructor, and five bindable variables (comment, own account, own user, root
 * comment's user name, story) with getters here and setters left to a subclass. The static inflate
 * and bind methods attach the layout item_list_reply_comment, using the default binding component
 * when none is given.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Account;
import jp.jaldavel.app.player.model.Comment;
import jp.jaldavel.app.player.model.Story;
import jp.jaldavel.app.player.model.User;

/**
 * Callers hold this abstract type; the concrete subclass supplies the setters and the binding
 * logic.
 */
public abstract class ItemListReplyCommentBinding extends ViewDataBinding {

    /**
     * Bindable variables are protected so the subclass can read them while binding; each is null
     * until its setter is called.
     */
    @Bindable
    protected Comment mComment;
    @Bindable
    protected Account mMyAccount;
    @Bindable
    protected User mMyUser;
    @Bindable
    protected String mRootCommentUserName;
    @Bindable
    protected Story mStory;
    /**
     * View fields are non-null and fixed for the life of the binding, since the constructor is
     * their only assignment.
     */
    @NonNull
    public final ImageView btnLike;
    @NonNull
    public final ImageView iconAuthorize;
    @NonNull
    public final ImageView imgPremium;
    @NonNull
    public final ImageView ivAction;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final CircleImageView ivPersonality;
    @NonNull
    public final ConstraintLayout layoutAvatar;
    @NonNull
    public final RelativeLayout layoutContent;
    @NonNull
    public final ConstraintLayout layoutUserName;
    @NonNull
    public final LinearLayoutCompat llReplyMyComment;
    @NonNull
    public final RelativeLayout rlAvatar;
    @NonNull
    public final View space;
    @NonNull
    public final Space spacePremium;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvCommentDate;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvSeeMore;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final LinearLayout viewLike;
    @NonNull
    public final Space viewMarginTop;
    /**
     * _localFieldCount sets how many observable fields the base class tracks; the view arguments
     * arrive in the order the subclass passes them.
     */
    public ItemListReplyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnLike, ImageView iconAuthorize,
        ImageView imgPremium, ImageView ivAction, CircleImageView ivAvatar, CircleImageView ivPersonality,
        ConstraintLayout layoutAvatar, RelativeLayout layoutContent, ConstraintLayout layoutUserName,
        LinearLayoutCompat llReplyMyComment, RelativeLayout rlAvatar, View space, Space spacePremium,
        TextView tvComment, TextView tvCommentDate, TextView tvContent, TextView tvSeeMore, TextView tvUserName,
        LinearLayout viewLike, Space viewMarginTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLike = btnLike;
        this.iconAuthorize = iconAuthorize;
        this.imgPremium = imgPremium;
        this.ivAction = ivAction;
        this.ivAvatar = ivAvatar;
        this.ivPersonality = ivPersonality;
        this.layoutAvatar = layoutAvatar;
        this.layoutContent = layoutContent;
        this.layoutUserName = layoutUserName;
        this.llReplyMyComment = llReplyMyComment;
        this.rlAvatar = rlAvatar;
        this.space = space;
        this.spacePremium = spacePremium;
        this.tvComment = tvComment;
        this.tvCommentDate = tvCommentDate;
        this.tvContent = tvContent;
        this.tvSeeMore = tvSeeMore;
        this.tvUserName = tvUserName;
        this.viewLike = viewLike;
        this.viewMarginTop = viewMarginTop;
    }

    /**
     * Setters are abstract because each must also mark the binding dirty and request a rebind,
     * which only the subclass knows how to do.
     */
    public abstract void setComment(@Nullable Comment Comment);

    @Nullable
    public Comment getComment() {
        return mComment;
    }

    public abstract void setMyAccount(@Nullable Account MyAccount);

    @Nullable
    public Account getMyAccount() {
        return mMyAccount;
    }

    public abstract void setMyUser(@Nullable User MyUser);

    @Nullable
    public User getMyUser() {
        return mMyUser;
    }

    public abstract void setRootCommentUserName(@Nullable String RootCommentUserName);

    @Nullable
    public String getRootCommentUserName() {
        return mRootCommentUserName;
    }

    public abstract void setStory(@Nullable Story Story);

    @Nullable
    public Story getStory() {
        return mStory;
    }

    /**
     * Inflates without a parent, so the returned root has no layout params from a container.
     */
    @NonNull
    public static ItemListReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot decides whether the inflated row is added to root; with false, root only
     * supplies layout params.
     */
    @NonNull
    public static ItemListReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate overloads end in inflateInternal with the same layout id, differing only in
     * parent, attach flag and component.
     */
    @NonNull
    @Deprecated
    public static ItemListReplyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemListReplyCommentBinding>inflateInternal(inflater, R.layout.item_list_reply_comment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemListReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemListReplyCommentBinding>inflateInternal(inflater, R.layout.item_list_reply_comment, null, false, component);
    }

    /**
     * Binds an existing view that was inflated from this layout, using the default component.
     */
    public static ItemListReplyCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemListReplyCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_list_reply_comment.
        return (ItemListReplyCommentBinding)bind(component, view, R.layout.item_list_reply_comment);
    }
}
