/*
 * Abstract binding for the search-result channel row in item_search_channel. It holds the Channel
 * variable and typed references to nine views. Every static inflate or bind overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which
 * resolves the layout through ViewDataBinding and casts the result. setChannel is left to the
 * subclass that performs the binding.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Channel;

public abstract class ItemSearchChannelBinding extends ViewDataBinding {

    // variables
    protected Channel mChannel;

    // views
    public final TextView btnFollow;
    public final ConstraintLayout groupListen;
    public final CircleImageView imgAvatarChannel;
    public final ConstraintLayout itemContent;
    public final LinearLayout llRight;
    public final TextView txtChannelIntroduce;
    public final TextView txtChannelName;
    public final TextView txtFollowerCount;
    public final TextView txtSpeakerName;
    // class functions
    public static ItemSearchChannelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchChannelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while item_search_channel is a data-binding layout whose binding
        // class extends this type.
        return (ItemSearchChannelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_channel, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the new view is detached and the root element's layout
     * parameters are not applied until it is added to a parent.
     */
    public static ItemSearchChannelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchChannelBinding inflate(LayoutInflater inflater, Object component) {
        return (ItemSearchChannelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_channel, null, false, component);
    }

    /**
     * Binds an already inflated item_search_channel view instead of creating a new one.
     */
    public static ItemSearchChannelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchChannelBinding bind(View view, Object component) {
        return (ItemSearchChannelBinding)bind(component, view, R.layout.item_search_channel);
    }
    // setters

    public abstract void setChannel(Channel Channel);

    // getters

    public Channel getChannel() {
        return mChannel;
    }

    /**
     * Only stores the views the subclass resolved; _localFieldCount is passed straight to
     * ViewDataBinding and is 0 in the subclass shown.
     */
    public ItemSearchChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnFollow
        , ConstraintLayout groupListen
        , CircleImageView imgAvatarChannel
        , ConstraintLayout itemContent
        , LinearLayout llRight
        , TextView txtChannelIntroduce
        , TextView txtChannelName
        , TextView txtFollowerCount
        , TextView txtSpeakerName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFollow = btnFollow;
        this.groupListen = groupListen;
        this.imgAvatarChannel = imgAvatarChannel;
        this.itemContent = itemContent;
        this.llRight = llRight;
        this.txtChannelIntroduce = txtChannelIntroduce;
        this.txtChannelName = txtChannelName;
        this.txtFollowerCount = txtFollowerCount;
        this.txtSpeakerName = txtSpeakerName;
    }

}
