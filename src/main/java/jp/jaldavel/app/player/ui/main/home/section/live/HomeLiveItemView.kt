/*
 * Shows one live entry as a LinearLayout that inflates its data-binding layout into itself and
 * fills it from a Live. Each call to setDataForBinding stores the Live, hands it to the binding,
 * and then sets the title and status text from its premium and reserved state.
 */
package jp.jaldavel.app.player.ui.main.home.section.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemHomeLiveBinding
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.LiveStatus
import jp.jaldavel.app.player.utils.setTextLiveWithIcon
import jp.jaldavel.app.player.utils.setTextWithIcon

class HomeLiveItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {
    private var item: Live? = null

    val bindingItemView: ItemHomeLiveBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        // Passing this view as parent with attach set to true adds the inflated layout as its
        // child during construction.
        bindingItemView =
            DataBindingUtil.inflate(layoutInflater, R.layout.item_home_live, this, true)
    }

    fun setDataForBinding(live: Live) {
        item = live
        // Binding variable id of the live item
        bindingItemView.setVariable(34, live)
        if (live.isPremium()) {
            bindingItemView.txtLiveTitle.setTextLiveWithIcon(live.title, R.drawable.ic_premium_small)
        } else {
            bindingItemView.txtLiveTitle.text = live.title
        }
        // Reserved is checked first, so a reserved premium live shows the reserved label, not the
        // premium one with the limited icon.
        if (live.isStatus() == LiveStatus.RESERVED) {
            bindingItemView.txtStatus.text = context.getString(R.string.text_icon_reserved)
        } else {
            if (live.isPremium()) {
                bindingItemView.txtStatus.setTextWithIcon(
                    context.getString(R.string.text_icon_premium),
                    context.getDrawable(R.drawable.ic_limited),
                    R.dimen._8sp,
                    R.dimen._10sp
                )
            } else {
                bindingItemView.txtStatus.text = context.getString(R.string.text_icon_on_air)
            }
        }
        // Applies the pending variable change at once rather than on the next frame, so the bound
        // fields match this live right after the call.
        bindingItemView.executePendingBindings()
    }
}
