/*
 * Abstract binding for the activity_onboarding layout that holds an OnboardingViewModel variable
 * and exposes no child views. The static inflate and bind overloads hand the layout id to the base
 * class and cast the result, using DataBindingUtil's default component when none is given. A
 * subclass supplies setViewModel.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.onboarding.OnboardingViewModel;

public abstract class ActivityOnboardingBinding extends ViewDataBinding {

    // variables
    protected OnboardingViewModel mViewModel;

    public ActivityOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // _localFieldCount tells the base class how many observable slots the subclass will use.
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable OnboardingViewModel ViewModel);

    @Nullable
    public OnboardingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, through the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is not attached anywhere.
        return (ActivityOnboardingBinding)inflateInternal(inflater, R.layout.activity_onboarding, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root. The binding still refers to
        // the layout's own top view.
        return (ActivityOnboardingBinding)inflateInternal(inflater, R.layout.activity_onboarding, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the top of an activity_onboarding layout.
        return (ActivityOnboardingBinding)bind(component, view, R.layout.activity_onboarding);
    }
}
