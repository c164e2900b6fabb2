/*
 * Declares the binding type for the item_header_story_list layout, exposing its header TextView
 * and show-all Button as public final fields. The static factories either inflate that layout or
 * attach to an existing view through ViewDataBinding. Each short overload fills in
 * DataBindingUtil's default component and delegates to a deprecated overload that takes the
 * component explicitly.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

public abstract class ItemHeaderStoryListBinding extends ViewDataBinding {
  public final Button buttonShowAllStory;

  public final TextView tvHeaderStoryList;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemHeaderStoryListBindingImpl passes 0.
   */
  public ItemHeaderStoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonShowAllStory, TextView tvHeaderStoryList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonShowAllStory = buttonShowAllStory;
    this.tvHeaderStoryList = tvHeaderStoryList;
  }

  public static ItemHeaderStoryListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHeaderStoryListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHeaderStoryListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderStoryListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal builds the concrete binding for this layout id; attachToRoot decides whether
    // the inflated view is added to root.
    return ViewDataBinding.<ItemHeaderStoryListBinding>inflateInternal(inflater, R.layout.item_header_story_list, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemHeaderStoryListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attach, so the returned root view is detached.
    return ViewDataBinding.<ItemHeaderStoryListBinding>inflateInternal(inflater, R.layout.item_header_story_list, null, false, component);
  }

  @Deprecated
  public static ItemHeaderStoryListBinding bind(View view, Object component) {
    // The cast assumes view comes from item_header_story_list, whose layout id is passed to the
    // lookup.
    return (ItemHeaderStoryListBinding)bind(component, view, R.layout.item_header_story_list);
  }
}
