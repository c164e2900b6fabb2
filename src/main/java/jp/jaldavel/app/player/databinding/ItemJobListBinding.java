/*
 * Declares the view references and the model slot for the job list row, leaving setJob to a
 * subclass that does the binding. Static inflate and bind methods all resolve layout item_job_list
 * through the data-binding library; the short forms pass the default binding component to the
 * deprecated forms that take one explicitly.
 */
package jp.jaldavel.app.player.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.Job;

@SuppressWarnings("unchecked")
public abstract class ItemJobListBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout itemContent;
    public final android.widget.ImageView ivCheck;
    public final android.widget.TextView tvJob;
    /**
     * Written by the subclass's setJob and returned by getJob; null until a job is set.
     */
    protected Job mJob;

    public ItemJobListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout itemContent
        , android.widget.ImageView ivCheck
        , android.widget.TextView tvJob
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContent = itemContent;
        this.ivCheck = ivCheck;
        this.tvJob = tvJob;
    }
    public abstract void setJob(Job Job);
    public Job getJob() {
        return mJob;
    }

    /**
     * As with LayoutInflater, attachToRoot true adds the inflated row to root; false only uses
     * root for layout parameters.
     */
    public static ItemJobListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemJobListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated item_job_list layout for the cast to hold.
     */
    public static ItemJobListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemJobListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return androidx.databinding.ViewDataBinding.<ItemJobListBinding>inflateInternal(inflater, R.layout.item_job_list, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemJobListBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates with no parent and unattached, so no layout parameters come from a container.
        return androidx.databinding.ViewDataBinding.<ItemJobListBinding>inflateInternal(inflater, R.layout.item_job_list, null, false, component);
    }
    @Deprecated
    public static ItemJobListBinding bind(View view, Object component) {
        return (ItemJobListBinding)bind(component, view, R.layout.item_job_list);
    }
}
