/*
 * Shows a screen with an FAQ row, an inquiry row and a toolbar back button, each opening an
 * external browser page or leaving the screen. onViewReady wires all three click handlers. The FAQ
 * row reads its link from FirebaseUtil under RemoteConfigKeys.PLAYER_MENU_FAQ_LINK and falls back
 * to a bundled string when that value is null or empty. The inquiry row builds a URL from the
 * stored user view id and device details. The ViewModel and the observer and binding hooks carry
 * no logic here.
 */
package jp.jaldavel.app.player.ui.mypage.faqinquire

import android.os.Build
import android.view.View
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.core.utils.setClickListenerOrClear
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentFaqInquireBinding
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.RemoteConfigKeys
import jp.jaldavel.app.player.utils.openExternalBrowser
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FaqInquireFragment :
    BaseFragment<FragmentFaqInquireBinding, FaqInquireViewModel>() {

    /**
     * Injected lazily through Koin and read only when the inquiry URL is built.
     */
    private val userPreference: UserPreference by inject()
    override val viewModel: FaqInquireViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.fragment_faq_inquire

    /**
     * Left empty because this screen observes no LiveData.
     */
    override fun onObserverListener() {

    }

    override fun onViewReady(view: View) {
        binding.toolbar.title.text = resources.getString(R.string.title_fqa_inquire)
        binding.layoutFaq.setClickListenerOrClear { onLayoutFaqClicked(it) }
        binding.layoutInquiry.setClickListenerOrClear { onLayoutInquiryClicked(it) }
        binding.toolbar.btnLeft.setOnClickListener { onBackButtonClicked(it) }
    }

    override fun setBindingLayout() {

    }

    fun onLayoutFaqClicked(view: View){
        // If the fragment has no context, nothing happens; otherwise the browser work is handed as
        // a block to handleFunctionWhenNeedNetwork.
        context?.let { it.handleFunctionWhenNeedNetwork{
            val title = getString(R.string.title_faq)
            // Logs the tap with the localized FAQ title before any page is opened.
            FirebaseUtil.logTapMenuContent(title)
            val faqUrl = FirebaseUtil.getConfigAsString(RemoteConfigKeys.PLAYER_MENU_FAQ_LINK)

            // A null or empty config value, for example "", sends the user to the default FAQ
            // address instead.
            if (faqUrl.isNullOrEmpty()) {
                it.openExternalBrowser(getString(R.string.url_faq_default))
            } else {
                it.openExternalBrowser(faqUrl)
            }
        } }
    }

    fun onLayoutInquiryClicked(view: View){
        context?.let { it.handleFunctionWhenNeedNetwork{ it.openExternalBrowser(createFAQInquiryURL()) } }
    }

    private fun createFAQInquiryURL(): String {
        // With no stored user data or no view id, this parameter is still sent but with an empty
        // value.
        val username = userPreference.userData?.viewId ?: ""
        val model = Build.MODEL
        // A release of "13" becomes "Android 13", inserted into the query as it stands.
        val androidVersion = "Android ${Build.VERSION.RELEASE}"
        val appVer = "7.2.15"
        return "${getString(R.string.url_inquiry)}?ticket_form_id=1500000300222&tf_4477764246681=$username&tf_4478631235097=$model&tf_900005271383=$androidVersion&tf_900007388766=$appVer"
    }

    fun onBackButtonClicked(view: View){
        // If the fragment is no longer attached, activity is null and the tap does nothing.
        activity?.onBackPressed()
    }
}
