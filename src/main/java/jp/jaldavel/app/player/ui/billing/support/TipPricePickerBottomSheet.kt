/*
 * Shows a bottom sheet where the user picks one of a given list of integer prices through a
 * Compose picker, and reports the chosen price to a listener. showDialog creates the sheet, sets
 * the listener directly on the instance and stores the prices in the fragment arguments.
 * onViewReady then reads the prices back and hosts the composable.
 */
package jp.jaldavel.app.player.ui.billing.support

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentSelectFreePriceTipBinding
import jp.jaldavel.app.player.ui.player.BaseBottomSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class TipPricePickerBottomSheet :
    BaseBottomSheetFragment<FragmentSelectFreePriceTipBinding, SelectTipDialogViewModel>() {
    /**
     * Only showDialog sets this, and it is not saved in the arguments, so the callback below
     * checks isInitialized before using it.
     */
    private lateinit var tipActionSelectListener: TipActionSelectListener

    companion object {
        private const val CUSTOM_PRISE_SELECTIONS = "CUSTOM_PRISE_SELECTIONS"
        val TAG: String = TipPricePickerBottomSheet::class.java.simpleName

        fun showDialog(
            supportFragmentManager: FragmentManager,
            actionSelect: TipActionSelectListener,
            valuesPriceString: List<Int>
        ) {
            val dialog = TipPricePickerBottomSheet().apply {
                setLockSateDrag(true)
                this.tipActionSelectListener = actionSelect
            }.withArgs {
                // The prices go into the arguments as an IntArray and are read back in
                // onViewReady.
                putIntArray(CUSTOM_PRISE_SELECTIONS, valuesPriceString.toIntArray())
            }
            dialog.show(supportFragmentManager, TAG)
        }
    }

    interface TipActionSelectListener {
        fun onTipSelect(tipId: Int?)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_select_free_price_tip
    }

    override fun setBindingLayout() {
    }

    override val viewModel by viewModel<SelectTipDialogViewModel>()

    override fun onViewReady(view: View) {
        // If the arguments or the key are missing this is null, which becomes an empty price list
        // below.
        val selections = arguments?.getIntArray(CUSTOM_PRISE_SELECTIONS)

        binding.selectFreePriceTipComposeView.run {
            // Ties disposal of the composition to the view's lifecycle rather than the fragment's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A null selection skips the listener, but the sheet is dismissed in both cases;
                // for example, picking 500 calls onTipSelect(500) and then dismisses.
                TipPricePickerComposable(
                    prices = selections?.toList().orEmpty(),
                    onClickSetFreeSupport = {
                        it?.let { price ->
                            if (::tipActionSelectListener.isInitialized) tipActionSelectListener.onTipSelect(price)
                        }
                        dismissDialog()
                    },
                    onClickCancel = {
                        dismissDialog()
                    },
                )
            }
        }
    }

    override fun onObserverListener() {
    }
}
