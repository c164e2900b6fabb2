package jp.jaldavel.app.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import jp.jaldavel.app.player.R;
import jp.jaldavel.app.player.databinding.ToolbarWebViewBinding;
import jp.jaldavel.app.player.ui.setting.webview.WebViewFragmentViewModel;

/**
 * Holds the views of the fragment_web_view layout: the web view, its toolbar and the back, forward and share buttons.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final View bottomToolbar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ToolbarWebViewBinding toolbar;

  @NonNull
  public final WebView webView;

  protected WebViewFragmentViewModel mViewModel;

  public FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomToolbar, ImageView btnBack, ImageView btnForward, ImageView btnShare, ToolbarWebViewBinding toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomToolbar = bottomToolbar;
    this.btnBack = btnBack;
    this.btnForward = btnForward;
    this.btnShare = btnShare;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable WebViewFragmentViewModel viewModel);

  @Nullable
  public WebViewFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, parent, attachToParent, component);
  }

  public static FragmentWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWebViewBinding)bind(component, view, R.layout.fragment_web_view);
  }
}
