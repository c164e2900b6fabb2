/*
 * Holds typed references to the five views of the fragment_filter_type layout: two plain views, a
 * RecyclerView and two TextViews. It also provides static factories that inflate the layout or
 * bind an existing view. Each short factory supplies DataBindingUtil's default component and
 * delegates to a deprecated overload that calls inflateInternal or bind with
 * R.layout.fragment_filter_type. Every field is final and set once through the constructor.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jaldavel.app.player.R;

public abstract class FragmentFilterTypeBinding extends ViewDataBinding {
  public final View divider;

  public final RecyclerView rvStoryType;

  public final TextView textCancel;

  public final TextView textOrderDescription;

  public final View viewTop;

  /**
   * Assigns the views in parameter order; divider and viewTop share a type, so only their position
   * tells them apart.
   */
  public FragmentFilterTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView rvStoryType, TextView textCancel, TextView textOrderDescription,
      View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rvStoryType = rvStoryType;
    this.textCancel = textCancel;
    this.textOrderDescription = textOrderDescription;
    this.viewTop = viewTop;
  }

  public static FragmentFilterTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and no attachment, so the caller receives a detached root.
   */
  public static FragmentFilterTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFilterTypeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterTypeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentFilterTypeBinding>inflateInternal(inflater, R.layout.fragment_filter_type, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentFilterTypeBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentFilterTypeBinding>inflateInternal(inflater, R.layout.fragment_filter_type, null, false, component);
  }

  @Deprecated
  public static FragmentFilterTypeBinding bind(View view, Object component) {
    return (FragmentFilterTypeBinding)bind(component, view, R.layout.fragment_filter_type);
  }
}
