/*
 * Declares the seven typed views of layout fragment_tutorial_signin, among them the email field
 * and the send button, plus a TutorialSignInViewModel slot. It also provides the static entry
 * points that inflate the layout or bind an existing view of it. What setViewModel does is left to
 * the subclass.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.authentication.tutorial.TutorialSignInViewModel;

public abstract class FragmentTutorialSigninBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSendEmail;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvInputMailTitle;

  /**
   * getViewModel returns whatever the subclass stored here; it stays null until setViewModel
   * stores a value.
   */
  @Bindable
  protected TutorialSignInViewModel mViewModel;

  /**
   * The view arguments are stored as given, in the parameter order the subclass must follow when
   * casting its bindings array; _localFieldCount is the number of observables it may listen to.
   */
  public FragmentTutorialSigninBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, TextView btnSendEmail, EditText edtEmail,
      TextView title, Toolbar toolbar, TextView tvDescription, TextView tvInputMailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSendEmail = btnSendEmail;
    this.edtEmail = edtEmail;
    this.title = title;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvInputMailTitle = tvInputMailTitle;
  }

  public abstract void setViewModel(@Nullable TutorialSignInViewModel viewModel);

  @Nullable
  public TutorialSignInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTutorialSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root gives layout parameters, and the view is added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tutorial_signin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor laid out against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tutorial_signin, null, false, component);
  }

  public static FragmentTutorialSigninBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from fragment_tutorial_signin, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialSigninBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTutorialSigninBinding)bind(component, view, R.layout.fragment_tutorial_signin);
  }
}
