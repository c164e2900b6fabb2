/*
 * Hosts the purchase history Compose screen inside a view-based fragment. Koin supplies four view
 * models scoped to this fragment: the base one holds nothing, while the coin, zero-yen-plus and
 * other history view models are handed to PurchaseHistoryComposeScreen. onViewReady first sets the
 * toolbar title and back button listener, then installs the Compose content, so the binding must
 * already be inflated.
 */
package jp.jaldavel.app.player.ui.setting.purchasehistoryCompose

import jp.jaldavel.app.player.ui.main.notice.NoticeClickListener
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentPurchaseHistoryComposeBinding
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.coinhistory.CoinHistoryViewModel
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.otherhistory.OtherHistoryViewModel
import jp.jaldavel.app.player.ui.setting.purchasehistoryCompose.zeroyenplushistory.ZeroYenPlusHistoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PurchaseHistoryComposeFragment :
    BaseFragment<FragmentPurchaseHistoryComposeBinding, PurchaseHistoryComposeViewModel>() {
    override val viewModel: PurchaseHistoryComposeViewModel by viewModel()

    private val coinHistoryViewModel: CoinHistoryViewModel by viewModel()

    private val zeroYenPlusHistoryViewModel: ZeroYenPlusHistoryViewModel by viewModel()

    private val otherHistoryViewModel: OtherHistoryViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.fragment_purchase_history_compose

    override fun onObserverListener() {
        //ignore
    }

    private fun initComposeView() {
        binding.fragmentPurchaseHistoryComposeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                PurchaseHistoryComposeScreen(
                    coinHistoryViewModel = coinHistoryViewModel,
                    zeroYenPlusHistoryViewModel = zeroYenPlusHistoryViewModel,
                    otherHistoryViewModel = otherHistoryViewModel
                )
            }
        }
    }

    override fun setBindingLayout() {
        //ignore
    }

    override fun onViewReady(view: View) {
        binding.toolbar.apply {
            title.text = resources.getText(R.string.title_history_tool_bar)

            btnLeft.setOnClickListener(NoticeClickListener(this@PurchaseHistoryComposeFragment, 10))
        }

        initComposeView()
    }

    companion object {
        /**
         * Exposed as a static method so Java callers can invoke it without the companion instance.
         */
        @JvmStatic
        fun onBackClick(fragment: PurchaseHistoryComposeFragment, view: View) {
            // If the fragment is not attached, activity is null and the call does nothing.
            fragment.activity?.onBackPressed()
        }
    }
}
