/*
 * Gives typed access to the logo ImageView of the item_sponsor layout and offers the ways to
 * create or attach a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.item_sponsor, using the default component when none is given. bind looks up the binding
 * for a view that is already inflated from that layout.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public abstract class ItemSponsorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSponsorLogo;

    public ItemSponsorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivSponsorLogo) {
        // _localFieldCount goes to the base class; the logo is kept in a final field for direct
        // access.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSponsorLogo = ivSponsorLogo;
    }

    @NonNull
    public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the layout is inflated without a
        // parent's layout params and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSponsorBinding>inflateInternal(inflater, R.layout.item_sponsor, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemSponsorBinding>inflateInternal(inflater, R.layout.item_sponsor, null, false, component);
    }

    public static ItemSponsorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSponsorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having been inflated from item_sponsor; the layout id
        // passed in ties the lookup to that layout.
        return (ItemSponsorBinding)bind(component, view, R.layout.item_sponsor);
    }
}
