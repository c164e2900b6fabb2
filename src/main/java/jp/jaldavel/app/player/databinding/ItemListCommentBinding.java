/*
 * Holds typed references to the eighteen views of the comment list item and a slot for the comment
 * model, with setComment left abstract for a subclass that performs the binding. Static inflate
 * and bind methods resolve layout item_list_comment through the data-binding library. The short
 * forms supply the default binding component to the deprecated forms that take one explicitly.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Comment;

@SuppressWarnings("unchecked")
public abstract class ItemListCommentBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView btnLike;
    public final android.widget.ImageView iconAuthorize;
    public final android.widget.ImageView imgPremium;
    public final android.widget.ImageView ivAction;
    public final de.hdodenhof.circleimageview.CircleImageView ivAvatar;
    public final de.hdodenhof.circleimageview.CircleImageView ivPersonality;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutAvatar;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutUserName;
    public final android.widget.RelativeLayout rlAvatar;
    public final android.widget.Space spacePremium;
    /**
     * Typed only as a plain View, so callers can rely on View methods alone, such as click
     * listeners and visibility.
     */
    public final android.view.View tapContent;
    public final android.widget.TextView tvCommentDate;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvReply;
    public final android.widget.TextView tvReplyCount;
    public final android.widget.TextView tvSeeMore;
    public final android.widget.TextView tvUserName;
    public final android.widget.LinearLayout viewLike;
    /**
     * Set by the subclass's setComment and returned by getComment; null until a comment is set.
     */
    protected Comment mComment;

    /**
     * A subclass passes the views in exactly this order, each at the position its slot in the
     * layout dictates; a swapped pair of the same type would compile yet point fields at the wrong
     * views.
     */
    public ItemListCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView btnLike
        , android.widget.ImageView iconAuthorize
        , android.widget.ImageView imgPremium
        , android.widget.ImageView ivAction
        , de.hdodenhof.circleimageview.CircleImageView ivAvatar
        , de.hdodenhof.circleimageview.CircleImageView ivPersonality
        , androidx.constraintlayout.widget.ConstraintLayout layoutAvatar
        , androidx.constraintlayout.widget.ConstraintLayout layoutUserName
        , android.widget.RelativeLayout rlAvatar
        , android.widget.Space spacePremium
        , android.view.View tapContent
        , android.widget.TextView tvCommentDate
        , android.widget.TextView tvContent
        , android.widget.TextView tvReply
        , android.widget.TextView tvReplyCount
        , android.widget.TextView tvSeeMore
        , android.widget.TextView tvUserName
        , android.widget.LinearLayout viewLike
    ) {
        // The local field count tells the base class how many observable fields it must track for
        // change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLike = btnLike;
        this.iconAuthorize = iconAuthorize;
        this.imgPremium = imgPremium;
        this.ivAction = ivAction;
        this.ivAvatar = ivAvatar;
        this.ivPersonality = ivPersonality;
        this.layoutAvatar = layoutAvatar;
        this.layoutUserName = layoutUserName;
        this.rlAvatar = rlAvatar;
        this.spacePremium = spacePremium;
        this.tapContent = tapContent;
        this.tvCommentDate = tvCommentDate;
        this.tvContent = tvContent;
        this.tvReply = tvReply;
        this.tvReplyCount = tvReplyCount;
        this.tvSeeMore = tvSeeMore;
        this.tvUserName = tvUserName;
        this.viewLike = viewLike;
    }
    public abstract void setComment(Comment Comment);
    public Comment getComment() {
        return mComment;
    }

    /**
     * As with LayoutInflater, attachToRoot true adds the inflated item to root; false only borrows
     * root's layout parameters.
     */
    public static ItemListCommentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the view is not attached and gets no layout parameters from a
     * container.
     */
    public static ItemListCommentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated item_list_comment layout for the result to be this
     * binding type.
     */
    public static ItemListCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemListCommentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id is fixed here, so every inflate overload yields this binding for
        // item_list_comment.
        return androidx.databinding.ViewDataBinding.<ItemListCommentBinding>inflateInternal(inflater, R.layout.item_list_comment, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemListCommentBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return androidx.databinding.ViewDataBinding.<ItemListCommentBinding>inflateInternal(inflater, R.layout.item_list_comment, null, false, component);
    }
    @Deprecated
    public static ItemListCommentBinding bind(View view, Object component) {
        // The cast assumes the binding found for the view belongs to item_list_comment; a view
        // from another layout fails here.
        return (ItemListCommentBinding)bind(component, view, R.layout.item_list_comment);
    }
}
