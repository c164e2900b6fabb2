/*
 * Abstract binding for the start-app layout, exposing its one bound view, a ComposeView. The three
 * plain factories add DataBindingUtil's default component and forward to the deprecated overloads.
 * Those overloads call into ViewDataBinding to inflate or bind R.layout.fragment_start_app and
 * cast the result to this type.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public abstract class FragmentStartAppBinding extends ViewDataBinding {
    /**
     * Hosts Compose UI inside this layout; this binding assigns it no content.
     */
    @NonNull
    public final ComposeView startAppComposeView;

    public FragmentStartAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ComposeView startAppComposeView) {
        // The ComposeView field is assigned only after the base constructor returns, so it is
        // still null while that constructor runs.
        super(_bindingComponent, _root, _localFieldCount);

        this.startAppComposeView = startAppComposeView;
    }

    @NonNull
    public static FragmentStartAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStartAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStartAppBinding bind(@NonNull View view) {
        // Binds a view that is already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentStartAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns a ViewDataBinding, hence the cast.
        return (FragmentStartAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_start_app, root, attachToRoot, bindingComponent);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentStartAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, the root's layout params are not resolved against a container, and the
        // caller must add the view itself.
        return (FragmentStartAppBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_start_app, null, false, bindingComponent);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentStartAppBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id tells the data binding lookup which binding class to create for view.
        return (FragmentStartAppBinding)bind(bindingComponent, view, R.layout.fragment_start_app);
    }
}
