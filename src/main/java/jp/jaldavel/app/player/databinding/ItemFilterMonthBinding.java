/*
 * Exposes the row container, check icon, count text and month text of the month filter layout,
 * along with a StoryCountByMonth variable. Instances are built either by inflating
 * item_filter_month or by wrapping an existing view. The overloads without a component fill in
 * DataBindingUtil's default and delegate to the deprecated ones, which do the lookup and the cast.
 * The subclass implements setFilterMonth, and getFilterMonth returns what it stored.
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

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.model.StoryCountByMonth;

public abstract class ItemFilterMonthBinding extends ViewDataBinding {
  public final ConstraintLayout content;

  public final ImageView ivCheck;

  public final TextView tvCount;

  public final TextView tvMonth;

  /**
   * Null until setFilterMonth runs. The subclass reads it when rebinding to decide the check icon
   * and the bold text.
   */
  protected StoryCountByMonth mFilterMonth;

  public ItemFilterMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content, ImageView ivCheck, TextView tvCount, TextView tvMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivCheck = ivCheck;
    this.tvCount = tvCount;
    this.tvMonth = tvMonth;
  }

  public abstract void setFilterMonth(StoryCountByMonth filterMonth);

  public StoryCountByMonth getFilterMonth() {
    return mFilterMonth;
  }

  /**
   * With attachToRoot false, root lends only layout parameters and the returned view stays
   * detached.
   */
  public static ItemFilterMonthBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterMonthBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      Object bindingComponent) {
    return (ItemFilterMonthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_month, root, attachToRoot, bindingComponent);
  }

  public static ItemFilterMonthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterMonthBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates without any parent, so no parent layout parameters are applied.
    return (ItemFilterMonthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_month, null, false, bindingComponent);
  }

  public static ItemFilterMonthBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterMonthBinding bind(View view,
      Object bindingComponent) {
    return (ItemFilterMonthBinding)bind(bindingComponent, view, R.layout.item_filter_month);
  }
}
