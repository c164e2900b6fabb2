/*
 * Sends a click to one of five static page actions on WebViewFragment, passing the fragment and
 * the clicked view. The selector given at construction picks the action, so one class serves every
 * toolbar button.
 */
package jp.jaldavel.app.player.ui.setting.webview;

import android.view.View;

public final class WebViewClickListener implements View.OnClickListener {
    public final WebViewFragment fragment;
    public final int selector;

    public WebViewClickListener(WebViewFragment webViewFragment, int i) {
        this.selector = i;
        this.fragment = webViewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 closes, 1 reloads, 2 goes back and 3 goes forward. Any other value, such as 4 or -1,
        // shares the page.
        switch (this.selector) {
            case 0:
                WebViewFragment.closePage(this.fragment, view);
                return;
            case 1:
                WebViewFragment.reloadPage(this.fragment, view);
                return;
            case 2:
                WebViewFragment.goBackPage(this.fragment, view);
                return;
            case 3:
                WebViewFragment.goForwardPage(this.fragment, view);
                return;
            default:
                WebViewFragment.sharePage(this.fragment, view);
                return;
        }
    }
}
