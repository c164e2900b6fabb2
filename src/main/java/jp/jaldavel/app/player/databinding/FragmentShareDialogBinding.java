/*
 * Holds the twelve views of the fragment_share_dialog layout (seven LinearLayout, two TextView,
 * two plain View and one CardView) plus a ShareDialogViewModel variable. The static inflate and
 * bind overloads resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_share_dialog. Where no component is given, they fill in DataBindingUtil's
 * default component. A subclass provides setViewModel and passes the views to the constructor.
 */
package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.ui.channel.storydetail.dialog.ShareDialogViewModel;

public abstract class FragmentShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCopPy;

  @NonNull
  public final LinearLayout btnCoppyCloseChannel;

  @NonNull
  public final LinearLayout btnFacebook;

  @NonNull
  public final LinearLayout btnFrame;

  @NonNull
  public final LinearLayout btnOther;

  @NonNull
  public final LinearLayout btnTwitter;

  @NonNull
  public final View divider;

  /**
   * Typed as CardView, not an image view, so code using it can call only CardView or View methods.
   */
  @NonNull
  public final CardView imgOgp;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Assigned only through a subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected ShareDialogViewModel mViewModel;

  /**
   * Seven of the twelve parameters are LinearLayout and two are plain View, so the compiler cannot
   * catch a swapped pair among them; a swap would silently bind, for example, btnFacebook to
   * another entry's view.
   */
  public FragmentShareDialogBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, LinearLayout btnCopPy, LinearLayout btnCoppyCloseChannel,
      LinearLayout btnFacebook, LinearLayout btnFrame, LinearLayout btnOther,
      LinearLayout btnTwitter, View divider, CardView imgOgp, LinearLayout linearLayout,
      TextView tvCancel, TextView tvTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopPy = btnCopPy;
    this.btnCoppyCloseChannel = btnCoppyCloseChannel;
    this.btnFacebook = btnFacebook;
    this.btnFrame = btnFrame;
    this.btnOther = btnOther;
    this.btnTwitter = btnTwitter;
    this.divider = divider;
    this.imgOgp = imgOgp;
    this.linearLayout = linearLayout;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable ShareDialogViewModel viewModel);

  @Nullable
  public ShareDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the new view to root only when attachToRoot is true; otherwise root supplies layout
    // parameters alone.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShareDialogBinding>inflateInternal(inflater, R.layout.fragment_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShareDialogBinding>inflateInternal(inflater, R.layout.fragment_share_dialog, null, false, component);
  }

  public static FragmentShareDialogBinding bind(@NonNull View view) {
    // Looks up the binding of an already inflated fragment_share_dialog view using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShareDialogBinding)bind(component, view, R.layout.fragment_share_dialog);
  }
}
