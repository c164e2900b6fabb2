/*
 * SettingActivity hosts several settings, account, purchase and info screens inside one fragment
 * container, chosen by extras on the Intent that started it. Companion functions build that
 * Intent: most put an OpenScreen value under OPEN_SCREEN, the coin-purchase path adds typed
 * shortfall extras, and the web-article path puts only a link. The lazy properties read those
 * extras back once. onViewReady then either adds a WebViewFragment for the link or fetches account
 * and profile data and hands the chosen OpenScreen to the matching private open* method. onPause
 * picks the exit animation that matches whichever entry animation the launcher used.
 */
package jp.jaldavel.app.player.ui.setting

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.lifecycle.Observer
import java.io.Serializable
import jp.jaldavel.app.core.ui.BaseActivity
import jp.jaldavel.app.core.utils.addFragment
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.observeKeyboardVisibility
import jp.jaldavel.app.core.utils.replaceFragmentReordered
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ActivitySettingBinding
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.main.profile.ProfileFragment
import jp.jaldavel.app.player.ui.mypage.aboutapp.AboutAppFragment
import jp.jaldavel.app.player.ui.mypage.coinpurchase.CoinPurchaseFragment
import jp.jaldavel.app.player.ui.mypage.faqinquire.FaqInquireFragment
import jp.jaldavel.app.player.ui.mypage.menudebug.DebugMenu
import jp.jaldavel.app.player.ui.mypage.menudebug.MenuDebugViewModel
import jp.jaldavel.app.player.ui.mypage.soundsetting.SoundSettingFragment
import jp.jaldavel.app.player.ui.setting.account.AccountSettingFragment
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.PurchaseHistoryComposeFragment
import jp.jaldavel.app.player.ui.setting.webview.WebViewFragment
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.InAppUtils
import jp.jaldavel.app.player.utils.OpenScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.Subscription
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage

class SettingActivity : BaseActivity<ActivitySettingBinding, SettingViewModel>() {

    /**
     * The raw key must match the one written in openWebViewArticle; when it is present,
     * onViewReady shows only that page and skips the account, profile and screen dispatch.
     */
    private val linkOpenWebView by lazy {
        intent?.getStringExtra("LINK_WEB_URL")
    }

    /**
     * Extras are written through openScreenWithIntent as Serializable, so the value is read back
     * the same way and cast; a missing or non-String value gives null, and openProfileMyPage then
     * opens nothing.
     */
    private val userViewId by lazy {
        intent?.getSerializableExtra(USER_VIEW_ID) as? String
    }

    /**
     * A missing extra, or one that is not an OpenScreen, gives null, which falls into the empty
     * else branch of onViewReady.
     */
    private val screenOpen by lazy {
        intent?.getSerializableExtra(OPEN_SCREEN) as? OpenScreen
    }

    /**
     * Each entry is unsubscribed and the list emptied in onDestroy.
     */
    private val subscriptions = ArrayList<Subscription>()

    /**
     * These five values are written only by openScreenWithIntentForCoinPurchase; for any other
     * launch, or a null intent, they fall back to false, "" and 0, the same defaults
     * openCoinPurchaseView uses.
     */
    private val isDisplayShortfallCoinView by lazy {
        intent?.getBooleanExtra(IS_DISPLAY_SHORTFALL_COIN_VIEW, false) ?: false
    }
    private val shortfallTitle by lazy {
        intent?.getStringExtra(SHORTFALL_TITLE) ?: ""
    }
    private val productAmount by lazy {
        intent?.getIntExtra(PRODUCT_AMOUNT, 0) ?: 0
    }
    private val heldCoin by lazy {
        intent?.getIntExtra(HELD_COIN, 0) ?: 0
    }
    private val shortfallCoin by lazy {
        intent?.getIntExtra(SHORTFALL_COIN, 0) ?: 0
    }

    override val viewModel by viewModel<SettingViewModel>()
    /**
     * Koin-provided view model passed only to the DebugMenu composable.
     */
    private val menuDebugViewModel by viewModel<MenuDebugViewModel>()

    private fun openAboutApp() {
        replaceFragmentReordered(
            R.id.fragment_content,
            AboutAppFragment()
        )
    }

    private fun openAccountSetting() {
        replaceFragmentReordered(
            R.id.fragment_content,
            AccountSettingFragment()
        )
    }

    /**
     * Unlike the other screens, which leave the helper's default, this passes addToBackStack =
     * false explicitly.
     */
    private fun openCoinPurchaseView(
        isDisplayShortfallCoinView: Boolean = false,
        shortfallTitle: String = "",
        productAmount: Int = 0,
        heldCoin: Int = 0,
        shortfallCoin: Int = 0
    ) {
        replaceFragmentReordered(
            R.id.fragment_content,
            CoinPurchaseFragment(isDisplayShortfallCoinView, shortfallTitle, productAmount, heldCoin, shortfallCoin),
            addToBackStack = false
        )
    }

    /**
     * userViewId is appended directly to the resource text with no separator, so the resource must
     * end where the id belongs.
     */
    private fun openCommentsRequestsForJaldavel() {
        val urlCommentsRequestsForJaldavel = getString(R.string.url_comments_and_requests_for_jaldavel)
        replaceFragmentReordered(
            R.id.fragment_content,
            WebViewFragment.getInstanceWithUrlAndToolbar(
                WebViewFragment.AppInfoUrl.URL_COMMENTS_REQUESTS_FOR_JALDAVEL,
                "$urlCommentsRequestsForJaldavel$userViewId"
            )
        )
    }

    private fun openCommercialTransactionActJaldavel() {
        replaceFragmentReordered(
            R.id.fragment_content,
            WebViewFragment.getInstance(WebViewFragment.AppInfoUrl.URL_COMMERCIAL_TRANSACTION_ACT_JALDAVEL)
        )
    }

    private fun openFaqInquire() {
        replaceFragmentReordered(
            R.id.fragment_content,
            FaqInquireFragment()
        )
    }

    /**
     * setContent replaces the whole activity content with the Compose DebugMenu, so the bound
     * layout and its fragment_content container stop being displayed.
     */
    private fun openMenuDebug() {
        setContent {
            DebugMenu(menuDebugViewModel)
        }
    }

    private fun openPaymentServicesAct() {
        replaceFragmentReordered(
            R.id.fragment_content,
            WebViewFragment.getInstance(WebViewFragment.AppInfoUrl.URL_PAYMENT_SERVICES_ACT)
        )
    }

    private fun openPrivacyPolicy() {
        replaceFragmentReordered(
            R.id.fragment_content,
            WebViewFragment.getInstance(WebViewFragment.AppInfoUrl.URL_PRIVACY_POLICY)
        )
    }

    /**
     * With a null id nothing is replaced, and the container keeps what the layout shows.
     */
    private fun openProfileMyPage(userViewId: String? = null) {
        if (userViewId != null) {
            replaceFragmentReordered(
                R.id.fragment_content,
                ProfileFragment.getInstance(userViewId)
            )
        }
    }

    private fun openPurchaseHistory() {
        replaceFragmentReordered(
            R.id.fragment_content,
            PurchaseHistoryComposeFragment()
        )
    }

    private fun openSoundSetting() {
        replaceFragmentReordered(
            R.id.fragment_content,
            SoundSettingFragment()
        )
    }

    private fun openTermsOfService() {
        replaceFragmentReordered(
            R.id.fragment_content,
            WebViewFragment.getInstance(WebViewFragment.AppInfoUrl.URL_TERMS_OF_SERVICE)
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_setting

    /**
     * Read from the application singleton on every access; nothing is cached here.
     */
    val voiceAudioService: VoiceAudioService
        get() = PlayerApplication.instance.audioService

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    override fun handleInAppMessageClicked(inAppMessage: InAppMessage, action: Action) {
        InAppUtils.handleAction(inAppMessage, action, this)
    }

    override fun handleInAppMessageImpression(inAppMessage: InAppMessage) {
        FirebaseUtil.sendEventLogImpsInApp(inAppMessage)
    }

    /**
     * Passes the result on to every fragment currently held by supportFragmentManager, so a
     * fragment that started work through this activity still receives the outcome.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach { it?.onActivityResult(requestCode, resultCode, data) }
    }

    /**
     * Only the last fragment in the manager's list is checked. If it is a WebViewFragment and its
     * handleOnBackPressed returns true, the press is consumed there. Otherwise the default back
     * handling runs.
     */
    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        val currentFragment = fragments.lastOrNull()
        if (currentFragment is WebViewFragment && currentFragment.handleOnBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Unsubscribing every stored subscription stops callbacks that would otherwise outlive the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
    }

    /**
     * Only a value of exactly true triggers a save; false or null is ignored. The save passes
     * whatever accountLiveData currently holds, which may be null if account info has not loaded.
     */
    override fun onObserverListener() {
        viewModel.isNeededSaveChange.observe(this, Observer {
            if (it == true) {
                viewModel.saveAccountInfo(viewModel.accountLiveData.value)
            }
        })
    }

    /**
     * Runs only when the activity is finishing. An activity opened for a web link entered from the
     * bottom, so it leaves downward. Any other launch entered from the right, so it leaves to the
     * right. A blank but non-null link still shows the web page in onViewReady, yet takes the
     * left/right animation here because the tests differ.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            if (linkOpenWebView.isNullOrBlank()) {
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
            } else {
                overridePendingTransition(0, R.anim.exit_to_bottom)
            }
        }
    }

    /**
     * Passes permission results to every fragment in supportFragmentManager, as onActivityResult
     * does.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        supportFragmentManager.fragments.forEach { it?.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }

    /**
     * Example: openWebViewArticle with a link adds a WebViewFragment to the back stack and does
     * nothing else. openSoundSetting fetches account info when the network check allows it, always
     * fetches the profile, and then replaces the container with SoundSettingFragment.
     */
    override fun onViewReady() {
        if (linkOpenWebView != null) {
            addFragment(
                R.id.fragment_content,
                WebViewFragment.getInstanceWithUrl(linkOpenWebView!!),
                addToBackStack = true
            )
        } else {
            // The account request is wrapped by the network helper, while getUserProfile below
            // runs unconditionally.
            handleFunctionWhenNeedNetwork {
                viewModel.getAccountInfo()
            }

            viewModel.getUserProfile()
            when (screenOpen) {
                OpenScreen.PROFILE_DETAIL -> openProfileMyPage(userViewId)
                OpenScreen.ACCOUNT_SETTING -> openAccountSetting()
                OpenScreen.PURCHASE_HISTORY -> openPurchaseHistory()
                OpenScreen.SOUND_SETTING -> openSoundSetting()
                OpenScreen.FAQ_INQUIRE -> openFaqInquire()
                OpenScreen.ABOUT_APP -> openAboutApp()
                OpenScreen.TERMS_OF_SERVICE -> openTermsOfService()
                OpenScreen.COMMERCIAL_TRANSACTION_ACT_JALDAVEL -> openCommercialTransactionActJaldavel()
                OpenScreen.PAYMENT_SERVICES_ACT -> openPaymentServicesAct()
                OpenScreen.PRIVACY_POLICY -> openPrivacyPolicy()
                OpenScreen.COMMENTS_REQUESTS_FOR_JALDAVEL -> openCommentsRequestsForJaldavel()
                OpenScreen.MENU_DEBUG -> openMenuDebug()
                OpenScreen.COIN_PURCHASE -> openCoinPurchaseView(
                    isDisplayShortfallCoinView,
                    shortfallTitle,
                    productAmount,
                    heldCoin,
                    shortfallCoin
                )
                else -> {}
            }
        }
        // Runs on both branches; the callback is empty.
        observeKeyboardVisibility(binding.root) {}
    }

    companion object {
        private const val OPEN_SCREEN = "OPEN_SCREEN"
        private const val USER_VIEW_ID = "USER_VIEW_ID"
        private const val IS_DISPLAY_SHORTFALL_COIN_VIEW = "IS_DISPLAY_SHORTFALL_COIN_VIEW"
        private const val SHORTFALL_TITLE = "SHORTFALL_TITLE"
        private const val PRODUCT_AMOUNT = "PRODUCT_AMOUNT"
        private const val HELD_COIN = "HELD_COIN"
        private const val SHORTFALL_COIN = "SHORTFALL_COIN"

        /** Opens one of the app's information pages, whose address is the string resource it names. */
        fun openWebViewAppInfo(context: Context, url: WebViewFragment.AppInfoUrl) {
            // Resolves the AppInfoUrl's string resource to text and opens it through the same link
            // path as any article.
            openWebViewArticle(context, context.getString(url.value))
        }

        /**
         * Only the link extra is set, so screenOpen stays null. The caller is not given an exit
         * animation, and the new screen slides in from the bottom.
         */
        fun openWebViewArticle(context: Context, linkWebUrl: String) {
            val intent = Intent(context, SettingActivity::class.java).also {
                it.putExtra("LINK_WEB_URL", linkWebUrl)
            }
            context.startActivity(
                intent, ActivityOptions.makeCustomAnimation(
                    context,
                    R.anim.enter_from_bottom,
                    0
                ).toBundle()
            )
        }

        /**
         * No extras are set, so onViewReady fetches account and profile data but dispatches no
         * screen.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(
                intent,
                ActivityOptions.makeCustomAnimation(
                    context,
                    R.anim.enter_from_right,
                    R.anim.exit_to_left
                ).toBundle()
            )
        }

        /**
         * The five shortfall values go in as Boolean, String and Int extras, not Serializable,
         * because the lazy getters read them with getBooleanExtra, getStringExtra and getIntExtra.
         */
        private fun openScreenWithIntentForCoinPurchase(
            activity: Activity,
            key: String,
            value: Serializable,
            isDisplayShortfallCoinView: Boolean,
            shortfallTitle: String,
            productAmount: Int,
            heldCoin: Int,
            shortfallCoin: Int
        ) {
            val intent = Intent(activity, SettingActivity::class.java).apply {
                putExtra(key, value)
                putExtra(IS_DISPLAY_SHORTFALL_COIN_VIEW, isDisplayShortfallCoinView)
                putExtra(SHORTFALL_TITLE, shortfallTitle)
                putExtra(PRODUCT_AMOUNT, productAmount)
                putExtra(HELD_COIN, heldCoin)
                putExtra(SHORTFALL_COIN, shortfallCoin)
            }
            activity.startActivity(
                intent,
                ActivityOptions.makeCustomAnimation(
                    activity,
                    R.anim.enter_from_right,
                    R.anim.exit_to_left
                ).toBundle()
            )
        }

        /**
         * Each pair becomes a Serializable extra, which is why userViewId and screenOpen are read
         * back with getSerializableExtra and a cast.
         */
        private fun openScreenWithIntent(activity: Activity, vararg pairs: Pair<String, Serializable>) {
            val intent = Intent(activity, SettingActivity::class.java).apply {
                pairs.forEach { (key, value) ->
                    putExtra(key, value)
                }
            }
            activity.startActivity(
                intent,
                ActivityOptions.makeCustomAnimation(
                    activity,
                    R.anim.enter_from_right,
                    R.anim.exit_to_left
                ).toBundle()
            )
        }

        fun openAboutApp(activity: Activity) {
            openScreenWithIntent(activity, OPEN_SCREEN to OpenScreen.ABOUT_APP)
        }

        fun openAccountSetting(activity: Activity) {
            openScreenWithIntent(activity, OPEN_SCREEN to OpenScreen.ACCOUNT_SETTING)
        }

        /**
         * With the defaults, the purchase screen opens with the shortfall view flag false and zero
         * amounts.
         */
        fun openCoinPurchaseView(
            activity: Activity,
            isDisplayShortfallCoinView: Boolean = false,
            shortfallTitle: String = "",
            productAmount: Int = 0,
            heldCoin: Int = 0,
            shortfallCoin: Int = 0
        ) {
            openScreenWithIntentForCoinPurchase(
                activity,
                OPEN_SCREEN,
                OpenScreen.COIN_PURCHASE,
                isDisplayShortfallCoinView,
                shortfallTitle,
                productAmount,
                heldCoin,
                shortfallCoin
            )
        }

        fun openCommentsRequestsForJaldavel(activity: Activity, userViewId: String) {
            // The analytics event is sent before the activity is started, with the same userViewId
            // that is later appended to the comments URL.
            FirebaseUtil.sendEventLogTapCommentsRequestsForJaldavel(userViewId)
            openScreenWithIntent(activity, OPEN_SCREEN to OpenScreen.COMMENTS_REQUESTS_FOR_JALDAVEL, USER_VIEW_ID to userViewId)
        }

        fun openCommercialTransactionActJaldavel(activity: Activity) {
            openScreenWithIntent(activity, OPEN_SCREEN to OpenScreen.COMMERCIAL_TRANSACTION_ACT_JALDAVEL)
        }

        fun openFaqInquire(activity: Activity) {
            openScreenWithIntent(activity, OPEN_SCREEN to OpenScreen.FAQ_INQUIRE)
        }

        fun openMenuDebug(activity: Activity) {
            openScreenWithIntent(activity, OPEN_SCREEN to OpenScreen.MENU_DEBUG)
        }

        fun openPaymentServicesAct(activity: Activity) {
            openScreenWithIntent(activity, OPEN_SCREEN to OpenScreen.PAYMENT_SERVICES_ACT)
        }

        fun openPrivacyPolicy(activity: Activity) {
            openScreenWithIntent(activity, OPEN_SCREEN to OpenScreen.PRIVACY_POLICY)
        }

        fun openProfilePage(activity: Activity, userViewId: String) {
            val intent = Intent(activity, SettingActivity::class.java)
            val identifier = OpenScreen.PROFILE_DETAIL
            intent.putExtra(OPEN_SCREEN, identifier)
            intent.putExtra(USER_VIEW_ID, userViewId)
            // The Intent actually started is built inside openScreenWithIntent from these two
            // pairs.
            openScreenWithIntent(activity, OPEN_SCREEN to identifier, USER_VIEW_ID to userViewId)
        }

        fun openPurchaseHistory(activity: Activity) {
            openScreenWithIntent(activity, OPEN_SCREEN to OpenScreen.PURCHASE_HISTORY)
        }

        fun openSoundSetting(activity: Activity) {
            openScreenWithIntent(activity, OPEN_SCREEN to OpenScreen.SOUND_SETTING)
        }

        fun openTermsOfService(activity: Activity) {
            openScreenWithIntent(activity, OPEN_SCREEN to OpenScreen.TERMS_OF_SERVICE)
        }
    }
}
