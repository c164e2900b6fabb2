/*
 * Gives typed access to the two logo ImageViews and the Space between them in the
 * item_sponsor_double layout, along with the ways to create or attach its binding. Each inflate
 * overload ends in inflateInternal with R.layout.item_sponsor_double, filling in the default
 * component when none is passed. bind returns the binding for a view that is already inflated from
 * that layout.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public abstract class ItemSponsorDoubleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSponsorLogoFirst;
    @NonNull
    public final ImageView ivSponsorLogoSecond;
    @NonNull
    public final Space space2;

    public ItemSponsorDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivSponsorLogoFirst, ImageView ivSponsorLogoSecond, Space space2) {
        // The three views are stored in final fields in the order they are passed in, so callers
        // must keep that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSponsorLogoFirst = ivSponsorLogoFirst;
        this.ivSponsorLogoSecond = ivSponsorLogoSecond;
        this.space2 = space2;
    }

    @NonNull
    public static ItemSponsorDoubleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSponsorDoubleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attachToRoot false, so the root view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSponsorDoubleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemSponsorDoubleBinding>inflateInternal(inflater, R.layout.item_sponsor_double, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemSponsorDoubleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemSponsorDoubleBinding>inflateInternal(inflater, R.layout.item_sponsor_double, null, false, component);
    }

    public static ItemSponsorDoubleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSponsorDoubleBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from item_sponsor_double, because the cast assumes that
        // layout's binding type.
        return (ItemSponsorDoubleBinding)bind(component, view, R.layout.item_sponsor_double);
    }
}
