package jp.jaldavel.app.player.ui.setting.webview

import android.os.Bundle
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.NetworkStatusLiveData
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentWebViewBinding
import jp.jaldavel.app.player.ui.splash.SplashActivity
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.updateScreenWithFullMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebViewFragment : BaseFragment<FragmentWebViewBinding, WebViewFragmentViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_web_view
    private val soundModel: SoundModel by inject()
    private val networkManager: NetworkStatusLiveData by inject()
    /**
     * True only between a close request (closePage or a share deep link) and the next
     * handleOnBackPressed call, which then returns false.
     */
    private var isTapClose = false
    /**
     * Null only when the fragment has no arguments; Bundle.getInt gives 0 when arguments exist but
     * the key is absent.
     */
    private val resIdUrl by lazy {
        arguments?.getInt(URL_PATH)
    }

    private val urlConfirmArticle by lazy {
        arguments?.getString(URL_ARTICLE_CONFIRM)
    }

    private val urlPathGoogle by lazy {
        arguments?.getString(URL_PATH_GOOGlE)
    }

    /**
     * Explicit URL to load while the toolbar title still comes from resIdUrl.
     */
    private val urlFragmentPath by lazy {
        arguments?.getString(URL_FRAGMENT_PATH)
    }


    /**
     * Each constant's string resource id is used twice: getString on it yields the page URL in the
     * fallback branch of onViewReady, and initToolbar matches it to pick a title.
     */
    enum class AppInfoUrl(val value: Int) {
        URL_TERMS_OF_SERVICE(R.string.url_terms_of_service),
        URL_PRIVACY_POLICY(R.string.url_policy),
        URL_COMMERCIAL_TRANSACTION_ACT(R.string.url_commercial_transaction_act),
        URL_COMMERCIAL_TRANSACTION_ACT_JALDAVEL(R.string.url_commercial_transaction_act_jaldavel),
        URL_PAYMENT_SERVICES_ACT(R.string.url_payment_services_act_in_app),
        URL_COMMENTS_REQUESTS_FOR_JALDAVEL(R.string.url_comments_and_requests_for_jaldavel)
    }

    companion object {
        @JvmStatic
        fun closePage(fragment: WebViewFragment, view: View): Unit = with(fragment) {
            if (!ClickGuard.isThrottled()) {
                activity?.apply {
                    isTapClose = true
                    onBackPressed()
                }
            }
        }

        @JvmStatic
        fun reloadPage(fragment: WebViewFragment, view: View): Unit = with(fragment) {
            if (!ClickGuard.isThrottled()) {
                binding.webView.reload()
            }
        }

        @JvmStatic
        fun goBackPage(fragment: WebViewFragment, view: View): Unit = with(fragment) {
            // The canGoBack check makes the button a no-op at the start of the page history.
            if (!ClickGuard.isThrottled() && binding.webView.canGoBack()) {
                binding.webView.goBack()
            }
        }

        @JvmStatic
        fun goForwardPage(fragment: WebViewFragment, view: View): Unit = with(fragment) {
            if (!ClickGuard.isThrottled() && binding.webView.canGoForward()) {
                binding.webView.goForward()
            }
        }

        @JvmStatic
        fun sharePage(fragment: WebViewFragment, view: View): Unit = with(fragment) {
            if (!ClickGuard.isThrottled()) {
                // The URL is null before anything has loaded, in which case no share sheet is
                // shown.
                binding.webView.url?.let { url ->
                    showShareSheet(url)
                }
            }
        }

        private const val URL_PATH = "url_path"
        private const val URL_PATH_GOOGlE = "url_path_google"
        private const val URL_FRAGMENT_PATH = "url_fragment_path"
        private const val URL_ARTICLE_CONFIRM = "url_link_article"
        private const val TITLE_ARTICLE_CONFIRM = "title_link_article"
        /**
         * Only URL_PATH is set, so onViewReady falls through to the last branch and loads
         * getString(value), titled by initToolbar.
         */
        fun getInstance(urlApp: AppInfoUrl): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putInt(URL_PATH, urlApp.value)
                }
            }
        }

        /**
         * Leads to the article branch: close icon, visible reload button and bottom toolbar, with
         * the title following the page's host.
         */
        fun getInstanceWithUrl(urlPath: String): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(URL_ARTICLE_CONFIRM, urlPath)
                }
            }
        }

        /**
         * The page loaded is urlPath; urlApp only chooses the toolbar title.
         */
        fun getInstanceWithUrlAndToolbar(
            urlApp: AppInfoUrl,
            urlPath: String
        ): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(URL_FRAGMENT_PATH, urlPath)
                    putInt(URL_PATH, urlApp.value)

                }
            }
        }

        /**
         * This argument is checked first in onViewReady, and the title is left blank.
         */
        fun getInstanceWithGoogle(urlPath: String): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(URL_PATH_GOOGlE, urlPath)
                }
            }
        }

        private const val NET_WORK_ERROR_CODE = -2

    }

    /**
     * Returns true only when it consumed the press by going back. Example: after two in-page
     * links, canGoBack is true, so it calls goBack and returns true. After closePage, isTapClose
     * is true, so it skips history, clears the flag and returns false.
     */
    fun handleOnBackPressed(): Boolean {
        val webView = binding.webView
        if (!isTapClose && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        isTapClose = false
        return false
    }

    override val viewModel: WebViewFragmentViewModel by viewModel()

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    /**
     * Compares the given resource id against each constant's id; an id matching none, such as 0,
     * leaves the title unchanged.
     */
    private fun initToolbar(i: Int) {
        binding.apply {
            when (i) {
                AppInfoUrl.URL_TERMS_OF_SERVICE.value -> {
                    toolbar.tvTitle.text = getString(R.string.terms_of_service)
                }
                AppInfoUrl.URL_PRIVACY_POLICY.value -> {
                    toolbar.tvTitle.text = getString(R.string.privacy_policy)
                }
                AppInfoUrl.URL_COMMERCIAL_TRANSACTION_ACT.value -> {
                    toolbar.tvTitle.text = getString(R.string.commercial_transaction_act)
                }
                AppInfoUrl.URL_COMMERCIAL_TRANSACTION_ACT_JALDAVEL.value -> {
                    toolbar.tvTitle.text = getString(R.string.commercial_transaction_act_jaldavel)
                }
                AppInfoUrl.URL_PAYMENT_SERVICES_ACT.value -> {
                    toolbar.tvTitle.text = getString(R.string.payment_services_act)
                }

                AppInfoUrl.URL_COMMENTS_REQUESTS_FOR_JALDAVEL.value -> {
                    toolbar.tvTitle.text = getString(R.string.title_request_jaldavel_setting)
                }
            }
        }

    }

    /**
     * Settings and the client are installed before any loadUrl call below, so the first page load
     * already reports through these callbacks.
     */
    override fun onViewReady(view: View) {
        updateScreenWithFullMode(false)
        binding.webView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            cacheMode = WebSettings.LOAD_DEFAULT
        }
        binding.webView.webViewClient = object : WebViewClient() {
            // This can arrive before onPageFinished; both clear the loading flag so it drops as
            // soon as content is visible.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                viewModel.isLoading.set(false)
                updateState(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewModel.isLoading.set(false)
                updateState(view, url)
            }

            // A new navigation clears any earlier error and marks loading.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                viewModel.isError.set(false)
                viewModel.isLoading.set(true)
                updateState(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Only this one error code sets isError; other errors leave the flag as it is.
                if (error?.errorCode == NET_WORK_ERROR_CODE) {
                    viewModel.isError.set(true)
                }
            }

            // Returning true stops the WebView from loading the URL, and false lets it load. A
            // null request becomes the string "null", which matches no branch and returns false.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

                val requestURL = request?.url.toString()
                // Store links open in the Play Store app, falling back to the web store
                if (requestURL.contains("market://details?id=", true) ||
                    requestURL.contains(
                        "https://play.google.com/store/apps/details?id=",
                        true
                    )
                ) {
                    val uri = Uri.parse(requestURL)
                    val appID = uri.getQueryParameter("id")

                    if (!appID.isNullOrEmpty()) {
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=$appID")
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=$appID")
                                )
                            )
                        }
                        return true
                    }

                } else if (requestURL.startsWith("http:") || requestURL.startsWith("https:")) {
                    // Share links carrying an in-app deep link are opened through the splash screen
                    if (requestURL.contains("https://share.example/")) {
                        // The deep link must contain the app package and the context must exist.
                        // SplashActivity is then started with it as data, and the page closes
                        // through the same isTapClose path as closePage. Otherwise false lets the
                        // WebView load the share page itself.
                        val uri = Uri.parse(requestURL)
                        val deepLink = uri.getQueryParameter("deep_link")
                        if (deepLink?.contains("jp.jaldavel.app.player") == true && context != null) {
                            val intent = Intent(context, SplashActivity::class.java).apply {
                                data = Uri.parse(deepLink)
                            }
                            activity?.apply {
                                startActivities(arrayOf(intent))
                            }
                            activity?.apply {
                                isTapClose = true
                                onBackPressed()

                            }

                            return true
                        }
                    }
                    return false
                } else if (requestURL.startsWith("intent://")) {
                    // Launch the target app if installed, otherwise load the fallback URL
                    try {
                        // Adding BROWSABLE and clearing component and selector makes the intent
                        // resolve only implicitly, not to a component named in the link.
                        val intent = Intent.parseUri(requestURL, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        intent.component = null
                        intent.selector = null
                        if (intent.resolveActivity(requireContext().packageManager) != null) {
                            requireContext().startActivity(intent)
                        } else {
                            val fallbackUrl =
                                Intent.parseUri(requestURL, Intent.URI_INTENT_SCHEME)?.getStringExtra(
                                    "browser_fallback_url"
                                )
                            fallbackUrl?.takeIf {
                                it.startsWith("http:", true) || it.startsWith("https:", true)
                            }?.apply {
                                view?.loadUrl(this)
                            }
                        }
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return true
                    }
                }
                return false
            }
        }
        binding.toolbar.btnLeft.setOnClickListener(WebViewClickListener(this, 0))
        binding.toolbar.btnReload.setOnClickListener(WebViewClickListener(this, 1))
        binding.btnBack.setOnClickListener(WebViewClickListener(this, 2))
        binding.btnForward.setOnClickListener(WebViewClickListener(this, 3))
        binding.btnShare.setOnClickListener(WebViewClickListener(this, 4))
        // Reloads the current page whenever the network reports available, for as long as this
        // fragment's lifecycle is active.
        networkManager.observe(this) { isAvailable ->
            if (isAvailable) {
                binding.webView.reload()
            }
        }

        when {
            // Priority is the Google path, then the fragment path, then the article URL, then the
            // resource id alone.
            urlPathGoogle.isNullOrBlank().not() -> {
                binding.apply {
                    webView.loadUrl(urlPathGoogle!!)
                    toolbar.tvTitle.text = ""
                }
            }
            urlConfirmArticle.isNullOrBlank()
                .not() ||
                    urlFragmentPath.isNullOrBlank().not() -> {
                if (urlFragmentPath.isNullOrBlank()
                        .not()
                ) {
                    // Reached only when arguments exist, so resIdUrl is non-null here (0 if
                    // getInstanceWithUrlAndToolbar was not used).
                    resIdUrl?.apply {
                        initToolbar(this)
                        try {
                            binding.webView.loadUrl(urlFragmentPath!!)
                        } catch (e: Resources.NotFoundException) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    binding.apply {
                        toolbar.btnLeft.setImageResource(R.drawable.ic_close_black)
                        toolbar.btnReload.visibility = View.VISIBLE
                        bottomToolbar.visibility = View.VISIBLE
                        webView.loadUrl(urlConfirmArticle!!)
                    }
                    // The title tracks the host that updateState posts on each page event.
                    viewModel.domain.observe(this) {
                        binding.toolbar.tvTitle.text = it
                    }
                }
            }
            else -> {
                resIdUrl?.apply {
                    initToolbar(this)
                    try {
                        // A missing resource id (for example 0) throws NotFoundException, which is
                        // logged, and no page loads.
                        binding.webView.loadUrl(getString(this))
                    } catch (e: Resources.NotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Passes the URL as plain text to a system chooser with no title.
     */
    private fun showShareSheet(url: String) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }
        startActivity(Intent.createChooser(shareIntent, null))
    }

    private fun updateState(view: WebView?, url: String?) {
        viewModel.canGoBack.set(view?.canGoBack() ?: false)
        viewModel.canGoForward.set(view?.canGoForward() ?: false)
        viewModel.domain.postValue(Uri.parse(url).host?.removePrefix("www."))
    }

    /**
     * Nothing is registered here; the domain observer is attached inside onViewReady.
     */
    override fun onObserverListener() {
    }

}
