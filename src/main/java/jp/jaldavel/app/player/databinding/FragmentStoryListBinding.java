/*
 * Abstract binding for the story-list layout; it exposes no views and carries one variable, a
 * StoryListViewModel. Subclasses supply setViewModel. The static factories inflate or bind
 * R.layout.fragment_story_list, and the plain ones pass DataBindingUtil's default component to the
 * deprecated overloads.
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
import jp.jaldavel.app.player.ui.main.home.seemore.stories.StoryListViewModel;

public abstract class FragmentStoryListBinding extends ViewDataBinding {
    // variables
    protected StoryListViewModel mViewModel;

    /**
     * Takes no view arguments, because this binding exposes none of the layout's children.
     */
    public FragmentStoryListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable StoryListViewModel viewModel);

    /**
     * mViewModel is never set by this class's constructor, so this returns null until setViewModel
     * runs.
     */
    @Nullable
    public StoryListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentStoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; when attachToRoot is true, the inflated root is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoryListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentStoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentStoryListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_story_list, root, attachToRoot, bindingComponent);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentStoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, the root's layout params are not resolved against a container, and the
        // caller must add the view itself.
        return (FragmentStoryListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_story_list, null, false, bindingComponent);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static FragmentStoryListBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id tells the data binding lookup which binding class to create for view.
        return (FragmentStoryListBinding)bind(bindingComponent, view, R.layout.fragment_story_list);
    }
}
