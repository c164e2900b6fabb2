/*
 * A LinearLayout that inflates the series channel card into itself when it is built.
 * setDataForBinding hands the item and the ticket flag to the binding. It also fills a progress
 * bar scaled to 23 hours in seconds, based on when the channel's stay ticket expires.
 * executePendingBindings then applies everything at once.
 */
package jp.jaldavel.app.player.ui.main.follow.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemSeriesChannelCardBinding
import jp.jaldavel.app.player.model.ChannelWithNewStoryNotice
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import kotlin.math.abs

class FollowSeriesChannelItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    lateinit var bindingItemView: ItemSeriesChannelCardBinding
    private var item: ChannelWithNewStoryNotice? = null

    init {
        initViews()
    }

    fun initViews() {
        // Attaching to root makes the inflated card a child of this layout, and the binding stays
        // reachable through bindingItemView.
        bindingItemView = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.item_series_channel_card, this, true
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setDataForBinding(channel: ChannelWithNewStoryNotice, isHavingStayFreeTicket: Boolean) {
        item = channel
        bindingItemView.run {
            // Data binding variable ids of the item and the ticket flag
            setVariable(6, item)
            setVariable(20, isHavingStayFreeTicket)

            // The scale is 23 hours in seconds: 60 * 60 * 23 = 82800.
            pbChannelTicketStatus.max = 60 * 60 * 23

            // With no expiry value the bar is drawn full.
            if (channel.channel?.stayTicketValid.isNullOrEmpty()) {
                pbChannelTicketStatus.progress = 60 * 60 * 23
            } else {
                // Joda parses the string as an ISO date-time, and the current time is taken in the
                // device's default zone.
                val premiumExpiredAt = DateTime(channel.channel?.stayTicketValid)
                val currentDate = DateTime.now(DateTimeZone.getDefault())
                // Before the ticket expires, fill the bar by 23 hours minus the remaining seconds
                if (currentDate.isBefore(premiumExpiredAt)) {
                    // Running from expiry to now gives a negative duration while the ticket is
                    // valid, so abs turns it into the remaining seconds. For example, 3 hours left
                    // is 10800 seconds, which gives progress 82800 - 10800 = 72000.
                    val interval = Duration(premiumExpiredAt, currentDate)

                    pbChannelTicketStatus.progress =
                        60 * 60 * 23 - abs(interval.standardSeconds).toInt()
                } else {
                    // An expiry at or before now also draws a full bar.
                    pbChannelTicketStatus.progress = 60 * 60 * 23
                }
            }


            // Applies the binding now rather than on the next frame, so a recycled row shows the
            // new item immediately.
            executePendingBindings()
        }
    }
}
