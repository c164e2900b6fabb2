/*
 * Abstract binding for a search-result story row in item_search_story. It holds the Channel
 * variable and typed references to eleven views, among them a Barrier, a chapter RecyclerView and
 * the channel avatar. The static inflate and bind factories cast the binding that ViewDataBinding
 * builds for the layout to this type. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). setChannel is abstract, and getChannel returns the
 * protected mChannel field, which only a subclass writes.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;

public abstract class ItemSearchStoryBinding extends ViewDataBinding {

    // variables
    protected Channel mChannel;

    // views
    public final Barrier barrier;
    public final ConstraintLayout clChannelTitle;
    public final LinearLayout groupTimeStory;
    public final CircleImageView imgAvatarChannel;
    public final ConstraintLayout itemContent;
    public final ImageView ivPayStory;
    public final RecyclerView rvChapters;
    public final TextView txtChannelName;
    public final TextView txtHashTag;
    public final TextView txtPremiumTargetMonth;
    public final TextView txtStoryName;
    // class functions
    public static ItemSearchStoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchStoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while item_search_story is a data-binding layout whose binding class
        // extends this type.
        return (ItemSearchStoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_story, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the row is detached and its root layout parameters are not
     * applied until a parent adds it.
     */
    public static ItemSearchStoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchStoryBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemSearchStoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_story, null, false, component);
    }

    /**
     * Binds an existing item_search_story view rather than inflating a new one.
     */
    public static ItemSearchStoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchStoryBinding bind(View view, Object component) {
        return (ItemSearchStoryBinding)bind(component, view, R.layout.item_search_story);
    }
    // setters

    public abstract void setChannel(Channel Channel);

    // getters

    public Channel getChannel() {
        return mChannel;
    }

    /**
     * Only assigns the eleven views in the order the subclass passes them; _localFieldCount goes
     * straight to ViewDataBinding.
     */
    public ItemSearchStoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , ConstraintLayout clChannelTitle
        , LinearLayout groupTimeStory
        , CircleImageView imgAvatarChannel
        , ConstraintLayout itemContent
        , ImageView ivPayStory
        , RecyclerView rvChapters
        , TextView txtChannelName
        , TextView txtHashTag
        , TextView txtPremiumTargetMonth
        , TextView txtStoryName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.clChannelTitle = clChannelTitle;
        this.groupTimeStory = groupTimeStory;
        this.imgAvatarChannel = imgAvatarChannel;
        this.itemContent = itemContent;
        this.ivPayStory = ivPayStory;
        this.rvChapters = rvChapters;
        this.txtChannelName = txtChannelName;
        this.txtHashTag = txtHashTag;
        this.txtPremiumTargetMonth = txtPremiumTargetMonth;
        this.txtStoryName = txtStoryName;
    }

}
