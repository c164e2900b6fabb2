/*
 * Abstract binding for the activity_report layout. It exposes the fragment container, the included
 * story-detail toolbar as its own nested binding, and the loading view, and it holds a
 * ReportViewModel variable. The static inflate and bind overloads pass R.layout.activity_report to
 * the base class and cast the result, using DataBindingUtil's default component when none is
 * given. A subclass supplies setViewModel and the wiring between these parts.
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
import jp.jaldavel.app.player.ui.channel.storydetail.report.ReportViewModel;

public abstract class ActivityReportBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout fragmentContent;
    /**
     * This is a binding object, not a View. The toolbar's views are reached through it.
     */
    @NonNull
    public final jp.jaldavel.app.player.databinding.ToolbarStoryDetailBinding toolbar;
    @NonNull
    public final jp.jaldavel.app.player.ui.widget.LoadingView viewLoading;
    // variables
    protected ReportViewModel mViewModel;

    /**
     * The three views come in already located and cast. They are stored once and never reassigned.
     */
    public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout fragmentContent
        , jp.jaldavel.app.player.databinding.ToolbarStoryDetailBinding toolbar
        , jp.jaldavel.app.player.ui.widget.LoadingView viewLoading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContent = fragmentContent;
        this.toolbar = toolbar;
        this.viewLoading = viewLoading;
    }
    public abstract void setViewModel(@Nullable ReportViewModel ViewModel);

    @Nullable
    public ReportViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the root is returned unattached.
        return (ActivityReportBinding)inflateInternal(inflater, R.layout.activity_report, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The binding refers to the layout's own top view even when attachToRoot adds it to root.
        return (ActivityReportBinding)inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityReportBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the top of an activity_report layout.
        return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
    }
}
