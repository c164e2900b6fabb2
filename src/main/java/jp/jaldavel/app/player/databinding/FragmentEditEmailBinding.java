/*
 * Typed access to the email-editing screen layout: the input field, the error and title text views
 * and the nested toolbar binding are exposed as final fields, next to the view model reference.
 * All four inflate overloads and both bind overloads end in the library's inflateInternal or bind
 * with R.layout.fragment_edit_email, so which concrete subclass is built depends on that layout
 * id. The shorter overloads only add DataBindingUtil's default component before delegating.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.setting.email.EditEmailViewModel;

/**
 * Abstract because setViewModel is supplied by the concrete subclass, which decides whether
 * storing a model also schedules a rebind.
 */
public abstract class FragmentEditEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtInputEmail;

  @NonNull
  public final ToolbarSettingDefaultBinding toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvInputMailTitle;

  @Bindable
  protected EditEmailViewModel mViewModel;

  /**
   * The views arrive already looked up by the subclass, so this only stores them; _localFieldCount
   * tells the base class how many observed fields to track.
   */
  public FragmentEditEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtInputEmail, ToolbarSettingDefaultBinding toolbar, TextView tvError,
      TextView tvInputMailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtInputEmail = edtInputEmail;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvInputMailTitle = tvInputMailTitle;
  }

  public abstract void setViewModel(@Nullable EditEmailViewModel viewModel);

  @Nullable
  public EditEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers without their own DataBindingComponent get the app-wide default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<FragmentEditEmailBinding>inflateInternal(inflater, R.layout.fragment_edit_email, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditEmailBinding>inflateInternal(inflater, R.layout.fragment_edit_email, null, false, component);
  }

  public static FragmentEditEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_edit_email; the cast relies on the library matching
    // that layout id.
    return (FragmentEditEmailBinding)bind(component, view, R.layout.fragment_edit_email);
  }
}
