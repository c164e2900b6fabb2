/*
 * Exposes the RecyclerView and the nested toolbar binding of the fragment_follow_pugc_all layout,
 * and provides static factories to inflate that layout or bind an existing view. The short
 * overloads fill in DataBindingUtil's default component and delegate to deprecated overloads.
 * Those overloads call inflateInternal or bind with R.layout.fragment_follow_pugc_all and cast the
 * result.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.jaldavel.app.player.R;

public abstract class FragmentFollowPugcAllBinding extends ViewDataBinding {
  public final RecyclerView rvChannel;

  /**
   * A binding for the included toolbar layout rather than a view; the subclass observes it for
   * changes.
   */
  public final ToolbarDefaultBinding toolbar;

  /**
   * Both references are final and are fixed here by the subclass.
   */
  public FragmentFollowPugcAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvChannel, ToolbarDefaultBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChannel = rvChannel;
    this.toolbar = toolbar;
  }

  public static FragmentFollowPugcAllBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the inflated root is returned unattached.
   */
  public static FragmentFollowPugcAllBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFollowPugcAllBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowPugcAllBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentFollowPugcAllBinding>inflateInternal(inflater, R.layout.fragment_follow_pugc_all, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentFollowPugcAllBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentFollowPugcAllBinding>inflateInternal(inflater, R.layout.fragment_follow_pugc_all, null, false, component);
  }

  @Deprecated
  public static FragmentFollowPugcAllBinding bind(View view, Object component) {
    return (FragmentFollowPugcAllBinding)bind(component, view, R.layout.fragment_follow_pugc_all);
  }
}
