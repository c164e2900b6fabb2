package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;

/**
 * Binding for the dialog_usage_agreement layout: the agreement text plus agree and close buttons,
 * all TextViews. Nothing is bound by expression; listeners and text must be set from code.
 */
@SuppressWarnings("unused")
public abstract class DialogUsageAgreementBinding extends ViewDataBinding {
  /**
   * The BtnAgree.
   */
  public final @NonNull TextView btnAgree;

  /**
   * The BtnClose.
   */
  public final @NonNull TextView btnClose;

  /**
   * The TvUsageAgreement.
   */
  public final @NonNull TextView tvUsageAgreement;

  /**
   * All three parameters are TextViews, so their order alone keeps btnAgree, btnClose and
   * tvUsageAgreement apart; the subclass passes slots 2, 3 and 1 in that order.
   */
  public DialogUsageAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgree, TextView btnClose, TextView tvUsageAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnClose = btnClose;
    this.tvUsageAgreement = tvUsageAgreement;
  }

  /**
   * Binds to the already inflated view hierarchy of the specified XML layout.
   *
   * @param view The root view of the inflated layout. This view must be passed in with a
   *     '{@code layout}' tag in order to be bound.
   * @param component The DataBindingComponent to use while binding the view.
   */
  @Deprecated
  public static DialogUsageAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_usage_agreement with a layout tag.
    return (DialogUsageAgreementBinding) ViewDataBinding.bind(component, view, R.layout.dialog_usage_agreement);
  }

  /**
   * Inflates a view hierarchy represented by the specified XML layout and binds to it.
   * This method is not suitable for binding to merge layouts.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param component The DataBindingComponent to use while binding the view.
   */
  @Deprecated
  public static DialogUsageAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not for merge layouts. The inflated root is returned detached, without parent LayoutParams.
    return (DialogUsageAgreementBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_usage_agreement, null, false, component);
  }

  /**
   * Inflates a view hierarchy represented by the specified XML layout and binds to it.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param root The root view for the binding. Depending on this value and attachToRoot the root
   *     can either be the ViewGroup into which the inflated view is added or simply used as a
   *     namespace for LayoutParams.
   * @param attachToRoot Whether the inflated hierarchy should be attached to root.
   * @param component The DataBindingComponent to use while binding the view.
   */
  @Deprecated
  public static DialogUsageAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root becomes the parent when attachToRoot is true, and only supplies LayoutParams otherwise.
    return (DialogUsageAgreementBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_usage_agreement, root, attachToRoot, component);
  }

  /**
   * Binds to the already inflated view hierarchy of the specified XML layout.
   *
   * @param view The root view of the inflated layout. This view must be passed in with a
   *     '{@code layout}' tag in order to be bound.
   */
  public static DialogUsageAgreementBinding bind(@NonNull View view) {
    // Uses the default component, null unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a view hierarchy represented by the specified XML layout and binds to it.
   * This method is not suitable for binding to merge layouts.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   */
  public static DialogUsageAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated two-argument inflate, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates a view hierarchy represented by the specified XML layout and binds to it.
   *
   * @param inflater The LayoutInflater used to inflate the layout.
   * @param root The root view for the binding. Depending on this value and attachToRoot the root
   *     can either be the ViewGroup into which the inflated view is added or simply used as a
   *     namespace for LayoutParams.
   * @param attachToRoot Whether the inflated hierarchy should be attached to root.
   */
  public static DialogUsageAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
