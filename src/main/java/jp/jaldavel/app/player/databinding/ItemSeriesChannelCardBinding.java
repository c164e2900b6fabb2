/*
 * Declares the typed handle for the item_series_channel_card layout. It exposes the layout's views
 * as final fields, stores two bound variables (the channel and a stay-free-ticket flag) and leaves
 * their setters abstract. Every static inflate and bind overload ends in ViewDataBinding with this
 * layout's id, so whichever one is used returns the same kind of object.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.ChannelWithNewStoryNotice;

@SuppressWarnings("unused")
public abstract class ItemSeriesChannelCardBinding extends ViewDataBinding {

    public final ConstraintLayout contentItem;

    public final ImageView ivStayStory;

    public final ImageView layoutAvatar;

    public final ConstraintLayout layoutChannelTicketStatus;

    public final LinearLayout layoutZeroYenPlusMark;

    public final LinearLayout llBadge;

    public final ProgressBar pbChannelTicketStatus;

    public final TextView textView2;

    public final TextView tvChannelTicketStatus;

    public final TextView tvSpeakerName;

    public final TextView txtStoryName;

    /**
     * Boxed Boolean, so it can be null until set; the implementation treats null as false when
     * unboxing.
     */
    protected Boolean mIsHavingStayFreeTicket;

    /**
     * The card's source; the channel the views read from is taken out of this wrapper.
     */
    protected ChannelWithNewStoryNotice mChannel;

    /**
     * _localFieldCount is the number of observable fields watched for changes, and the
     * implementation passes 0; the constructor only stores the views.
     */
    public ItemSeriesChannelCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout contentItem, ImageView ivStayStory, ImageView layoutAvatar,
        ConstraintLayout layoutChannelTicketStatus, LinearLayout layoutZeroYenPlusMark,
        LinearLayout llBadge, ProgressBar pbChannelTicketStatus, TextView textView2,
        TextView tvChannelTicketStatus, TextView tvSpeakerName, TextView txtStoryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentItem = contentItem;
        this.ivStayStory = ivStayStory;
        this.layoutAvatar = layoutAvatar;
        this.layoutChannelTicketStatus = layoutChannelTicketStatus;
        this.layoutZeroYenPlusMark = layoutZeroYenPlusMark;
        this.llBadge = llBadge;
        this.pbChannelTicketStatus = pbChannelTicketStatus;
        this.textView2 = textView2;
        this.tvChannelTicketStatus = tvChannelTicketStatus;
        this.tvSpeakerName = tvSpeakerName;
        this.txtStoryName = txtStoryName;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind, so the views change
     * only after that pass runs.
     */
    public abstract void setIsHavingStayFreeTicket(Boolean isHavingStayFreeTicket);

    public Boolean getIsHavingStayFreeTicket() {
        return mIsHavingStayFreeTicket;
    }

    public abstract void setChannel(ChannelWithNewStoryNotice channel);

    public ChannelWithNewStoryNotice getChannel() {
        return mChannel;
    }

    public static ItemSeriesChannelCardBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot has the usual LayoutInflater meaning
        // for root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSeriesChannelCardBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because inflateInternal binds this layout id to a subclass of this type.
        return (ItemSeriesChannelCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_series_channel_card, root, attachToRoot, component);
    }

    public static ItemSeriesChannelCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSeriesChannelCardBinding inflate(LayoutInflater inflater,
        Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ItemSeriesChannelCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_series_channel_card, null, false, component);
    }

    /**
     * Wraps a view that is already inflated; that view must be the root of
     * item_series_channel_card.
     */
    public static ItemSeriesChannelCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSeriesChannelCardBinding bind(View view, Object component) {
        return (ItemSeriesChannelCardBinding)bind(component, view, R.layout.item_series_channel_card);
    }
}
