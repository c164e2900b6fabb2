/*
 * Footer view that inflates its data binding layout into itself on first access to binding, and
 * forwards window attach and detach to a lazily created view model. Callers push values through
 * the setter methods. Each method sets binding variables by numeric id and then executes pending
 * bindings, so the views update at once rather than on the next frame.
 */
package jp.jaldavel.app.player.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ViewStayFreeTicketFooterBinding

class StayFreeTicketFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewModel by lazy {
        StayFreeTicketFooterViewVM()
    }

    val binding by lazy {
        DataBindingUtil.inflate<ViewStayFreeTicketFooterBinding>(
            LayoutInflater.from(context),
            R.layout.view_stay_free_ticket_footer,
            this,
            true
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.onDetachedFromWindow()
    }

    // The numbers are the layout's data binding variable ids
    fun setDataForBinding(
        footerMargin: Boolean,
        isShowPeriodTicket: Boolean,
        ticketCount: String,
        footerMessage: String
    ) {
        binding.apply {
            // The view model is bound only here, so setDataForBinding must run before the layout
            // can use it; the update methods leave it unchanged.
            setVariable(58, this@StayFreeTicketFooterView.viewModel)
            setVariable(25, footerMargin)
            setVariable(21, isShowPeriodTicket)
            setVariable(52, ticketCount)
            setVariable(16, footerMessage)
            executePendingBindings()
        }
    }

    /**
     * Changes only the margin flag; the other variables keep their last set values.
     */
    fun updateStayFreeTicketFooterMargin(footerMargin: Boolean) {
        binding.apply {
            setVariable(25, footerMargin)
            executePendingBindings()
        }
    }

    /**
     * Leaves the footer message and view model as they were and refreshes the margin, period
     * ticket flag and count together.
     */
    fun updateTicketCount(footerMargin: Boolean, isShowPeriodTicket: Boolean, ticketCount: String) {
        binding.apply {
            setVariable(25, footerMargin)
            setVariable(21, isShowPeriodTicket)
            setVariable(52, ticketCount)
            executePendingBindings()
        }
    }
}
