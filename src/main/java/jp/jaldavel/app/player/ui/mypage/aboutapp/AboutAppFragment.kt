/*
 * Shows the about-app screen: a toolbar title, a version label, and rows that open the terms of
 * service, privacy policy or commercial transaction page in a WebViewFragment, or the open-source
 * licence list activity. initView connects each row's click to a static handler in the companion
 * object, and the handler receives the fragment so it can navigate through it. The terms, privacy
 * and licence handlers first check ClickGuard.isThrottled and return early when it is true. Each
 * web page is opened inside a block passed to handleFunctionWhenNeedNetwork on the fragment's
 * context. Terms and privacy also log the tapped menu title through FirebaseUtil, and the view
 * model holds no state.
 */
package jp.jaldavel.app.player.ui.mypage.aboutapp

import android.content.Intent
import android.view.View
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.replaceFragmentInFragment
import jp.jaldavel.app.core.utils.setClickListenerOrClear
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentAboutAppBinding
import jp.jaldavel.app.player.ui.setting.webview.WebViewFragment
import jp.jaldavel.app.player.utils.FirebaseUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutAppFragment : BaseFragment<FragmentAboutAppBinding, AboutAppViewModel>() {
    companion object {
        /**
         * Uses the activity's back handling, and does nothing when the fragment is detached and
         * activity is null.
         */
        @JvmStatic fun onBackClick(fragment: AboutAppFragment, view: View) {
             fragment.activity?.onBackPressed()
        }

        @JvmStatic fun onTermsOfServiceClick(fragment: AboutAppFragment, view: View) {
            // Nothing is opened or logged when ClickGuard reports the tap as throttled.
            if (ClickGuard.isThrottled()) return
            // A null context means the fragment is not attached, so no page is shown. Navigation
            // and logging run only inside the block given to handleFunctionWhenNeedNetwork.
            fragment.context?.handleFunctionWhenNeedNetwork {
                // Replaces whatever is in R.id.fragment_content with a WebViewFragment built from
                // the terms URL constant.
                fragment.replaceFragmentInFragment(
                    R.id.fragment_content,
                    WebViewFragment.getInstance(WebViewFragment.AppInfoUrl.URL_TERMS_OF_SERVICE)
                )
                // Logs the resolved title string, not a fixed key, so the logged text follows the
                // current locale's resources.
                FirebaseUtil.logTapMenuContent(fragment.getString(R.string.title_terms_of_service_setting))
            }
        }

        @JvmStatic fun onPrivacyPolicyClick(fragment: AboutAppFragment, view: View) {
            if (ClickGuard.isThrottled()) return
            fragment.context?.handleFunctionWhenNeedNetwork {
                fragment.replaceFragmentInFragment(
                    R.id.fragment_content,
                    WebViewFragment.getInstance(WebViewFragment.AppInfoUrl.URL_PRIVACY_POLICY)
                )
                FirebaseUtil.logTapMenuContent(fragment.getString(R.string.title_privacy_policy_setting))
            }
        }

        @JvmStatic fun onCommercialTransactionClick(fragment: AboutAppFragment, view: View) {
            // Opens the commercial transaction page the same way as the other pages but skips the
            // Firebase logging step.
            fragment.context?.handleFunctionWhenNeedNetwork {
                fragment.replaceFragmentInFragment(
                    R.id.fragment_content,
                    WebViewFragment.getInstance(WebViewFragment.AppInfoUrl.URL_COMMERCIAL_TRANSACTION_ACT_JALDAVEL)
                )
            }
        }

        @JvmStatic fun onOpenLicensesClick(fragment: AboutAppFragment, view: View) {
            if (ClickGuard.isThrottled()) return
            // apply makes the context `this`, which becomes the Intent's source, and the launch is
            // skipped when the context is null.
            fragment.context?.apply {
                fragment.startActivity(Intent(this, OssLicensesMenuActivity::class.java))
            }
        }
    }

    /**
     * Resolved through Koin's viewModel delegate, which satisfies BaseFragment's abstract
     * viewModel.
     */
    override val viewModel: AboutAppViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.fragment_about_app
    }

    /**
     * This is the only lifecycle hook that does work, because onObserverListener and
     * setBindingLayout are empty.
     */
    override fun onViewReady(view: View) {
        initView()
    }

    override fun onObserverListener() {
    }

    override fun setBindingLayout() {
    }

    private fun initView() {
      binding.apply {
            toolbar.title.text = resources.getString(R.string.title_about_app_setting)
          tvVersionApp.text = "7.2.15"
          layoutTermsOfServiceSetting.setOnClickListener { onTermsOfServiceClick(this@AboutAppFragment, it) }
          layoutPrivacyPolicySetting.setOnClickListener { onPrivacyPolicyClick(this@AboutAppFragment, it) }
          // This row is wired through setClickListenerOrClear, while the other rows use a plain
          // setOnClickListener.
          layoutCommercialTransactionActJaldavelSetting.setClickListenerOrClear {
              onCommercialTransactionClick(this@AboutAppFragment, it)
          }
          layoutVersionApp.setOnClickListener { onOpenLicensesClick(this@AboutAppFragment, it) }
          toolbar.btnLeft.setOnClickListener { onBackClick(this@AboutAppFragment, it) }
        }
    }

}
