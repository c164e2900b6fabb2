/*
 * Shows one TipItem as a selectable card inside the tip-selection dialog. setTipItem stores and
 * binds the item, and chooses which price text is shown. select highlights the card and reports
 * the bound item to SelectTipDialogViewModel. unselect only clears the styling. select reaches the
 * view model only after setTipItem has bound an item.
 */
package jp.jaldavel.app.player.ui.billing.support.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import jp.jaldavel.app.core.utils.loadImageWithPlaceholder
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemTipBinding
import jp.jaldavel.app.player.model.TipItem
import jp.jaldavel.app.player.ui.billing.support.SelectTipDialogViewModel

class TipItemView constructor(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet) {

    private var tipItemData: TipItem? = null

    /**
     * attachToRoot is true, so the inflated layout becomes this view's child.
     */
    private val binding: ItemTipBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.item_tip, this, true
    )

    val item: TipItem?
        get() = tipItemData

    fun select(viewModel: SelectTipDialogViewModel) {
        binding.clTipItem.background = context.getDrawable(R.drawable.bg_item_support)
        binding.ivSelector.visibility = View.VISIBLE
        binding.tvPrice.isSelected = true
        // The selected-price text is visible only for optional items.
        if (binding.tvSelectedPrice.visibility == View.VISIBLE) {
            binding.tvSelectedPrice.isSelected = true
        }
        // If setTipItem has not run, the bound item is null and the view model is not told.
        binding.tipItem?.let { viewModel.select(it) }
    }

    fun setSelectPrice(price: String) {
        binding.tvSelectedPrice.text = price
        binding.tvSelectedPrice.textAlignment = View.TEXT_ALIGNMENT_CENTER
    }

    fun setTipItem(tippingItem: TipItem, onSelectedPriceClickListener: OnClickListener? = null) {
        this.tipItemData = tippingItem

        binding.tipItem = tippingItem
        binding.ivTip.loadImageWithPlaceholder(tippingItem.image)
        // Optional items hide the fixed price and show the selectable price text instead.
        binding.tvPrice.visibility = if (tippingItem.isOptional) View.GONE else View.VISIBLE
        binding.tvSelectedPrice.visibility = if (tippingItem.isOptional) View.VISIBLE else View.GONE
        // A null listener leaves any earlier listener on the price text in place.
        if (onSelectedPriceClickListener != null) {
            binding.tvSelectedPrice.setOnClickListener(onSelectedPriceClickListener)
        }
    }

    fun unselect() {
        binding.clTipItem.background = null
        binding.ivSelector.visibility = View.GONE
        binding.tvPrice.isSelected = false
        binding.tvSelectedPrice.isSelected = false
    }
}
