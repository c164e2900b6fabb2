package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

/**
 * Base binding for item_backnumber, a row of the back-number story list: the story's title, from
 * the story variable.
 */
public abstract class ItemBacknumberBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvStoryName;

  @Bindable
  protected jp.jaldavel.app.player.model.Story mStory;

  /**
   * _localFieldCount is the number of observables the implementing class registers; the views
   * come in the alphabetical order of their fields.
   */
  public ItemBacknumberBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView tvStoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStoryName = tvStoryName;
  }

  public abstract void setStory(@Nullable jp.jaldavel.app.player.model.Story story);

  @Nullable
  public jp.jaldavel.app.player.model.Story getStory() {
    return mStory;
  }

  @NonNull
  public static ItemBacknumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBacknumberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBacknumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBacknumberBinding>inflateInternal(inflater, R.layout.item_backnumber, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBacknumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBacknumberBinding>inflateInternal(inflater, R.layout.item_backnumber, null, false, component);
  }

  public static ItemBacknumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBacknumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check that view is the root of item_backnumber.
    return (ItemBacknumberBinding)bind(component, view, R.layout.item_backnumber);
  }
}
