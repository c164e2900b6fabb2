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
 * Base binding for fragment_web_view: the web view, the bottom toolbar with back, forward and share,
 * the loading indicator and the error text, and the included toolbar_web_view (a view binding).
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomToolbar;

  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.ImageView btnForward;

  @NonNull
  public final android.widget.ImageView btnShare;

  @NonNull
  public final android.widget.ProgressBar progressLoading;

  @NonNull
  public final jp.jaldavel.app.player.databinding.ToolbarWebViewBinding toolbar;

  @NonNull
  public final android.widget.TextView tvError;

  @NonNull
  public final android.webkit.WebView webView;

  @Bindable
  protected jp.jaldavel.app.player.ui.setting.webview.WebViewFragmentViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the implementing class registers; the views
   * come in the alphabetical order of their fields.
   */
  public FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout bottomToolbar
      , android.widget.ImageView btnBack
      , android.widget.ImageView btnForward
      , android.widget.ImageView btnShare
      , android.widget.ProgressBar progressLoading
      , jp.jaldavel.app.player.databinding.ToolbarWebViewBinding toolbar
      , android.widget.TextView tvError
      , android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.btnBack = btnBack;
    this.btnForward = btnForward;
    this.btnShare = btnShare;
    this.progressLoading = progressLoading;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable jp.jaldavel.app.player.ui.setting.webview.WebViewFragmentViewModel viewModel);

  @Nullable
  public jp.jaldavel.app.player.ui.setting.webview.WebViewFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
  }

  public static FragmentWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper check that view is the root of fragment_web_view.
    return (FragmentWebViewBinding)bind(component, view, R.layout.fragment_web_view);
  }
}
