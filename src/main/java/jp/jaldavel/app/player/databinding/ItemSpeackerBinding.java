/*
 * Declares the typed handle for the item_speacker layout, which shows a speaker's avatar, name,
 * mute and connection state. It keeps the layout's views as final fields. It stores four Boolean
 * state values (hide name, bad network, mute, speaking) behind abstract setters and plain getters.
 * Every static inflate and bind overload goes through ViewDataBinding with this layout's id.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.widget.CircleView;

@SuppressWarnings("unused")
public abstract class ItemSpeackerBinding extends ViewDataBinding {

    public final ImageView framePersonality;

    public final CircleImageView imgPersonality;

    public final CircleView ivConnecting;

    public final ImageView ivMute;

    public final ConstraintLayout layoutAvatar;

    public final ImageView speakingCircular;

    public final TextView tvConnecting;

    public final TextView txtName;

    /**
     * Each of the four flags is a boxed Boolean and stays null until its setter runs; the getters
     * return exactly what was stored.
     */
    protected Boolean mIsHideName;

    protected Boolean mBadNetwork;

    protected Boolean mMute;

    protected Boolean mIsSpeaking;

    /**
     * The constructor only stores the views that the subclass found in the inflated layout.
     */
    public ItemSpeackerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView framePersonality, CircleImageView imgPersonality, CircleView ivConnecting,
        ImageView ivMute, ConstraintLayout layoutAvatar, ImageView speakingCircular,
        TextView tvConnecting, TextView txtName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.framePersonality = framePersonality;
        this.imgPersonality = imgPersonality;
        this.ivConnecting = ivConnecting;
        this.ivMute = ivMute;
        this.layoutAvatar = layoutAvatar;
        this.speakingCircular = speakingCircular;
        this.tvConnecting = tvConnecting;
        this.txtName = txtName;
    }

    /**
     * Like the other three setters, this is left to a subclass, which decides how the change
     * reaches the views.
     */
    public abstract void setIsHideName(Boolean isHideName);

    public Boolean getIsHideName() {
        return mIsHideName;
    }

    public abstract void setBadNetwork(Boolean badNetwork);

    public Boolean getBadNetwork() {
        return mBadNetwork;
    }

    public abstract void setMute(Boolean mute);

    public Boolean getMute() {
        return mMute;
    }

    public abstract void setIsSpeaking(Boolean isSpeaking);

    public Boolean getIsSpeaking() {
        return mIsSpeaking;
    }

    public static ItemSpeackerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot has the usual LayoutInflater meaning
        // for root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSpeackerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because inflateInternal binds this layout id to a subclass of this type.
        return (ItemSpeackerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_speacker, root, attachToRoot, component);
    }

    public static ItemSpeackerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSpeackerBinding inflate(LayoutInflater inflater,
        Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ItemSpeackerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_speacker, null, false, component);
    }

    public static ItemSpeackerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSpeackerBinding bind(View view, Object component) {
        // The view passed in must be the root of item_speacker for the cast to hold.
        return (ItemSpeackerBinding)bind(component, view, R.layout.item_speacker);
    }
}
