/*
 * Once-per-second tick for ChannelDetailForSeriesFragment. It bumps counterValue, and after the
 * channel is received it refreshes the remaining-time text and the ticket progress bar from
 * stayTicketValid, then reposts itself on the fragment's handler.
 */
package jp.jaldavel.app.player.ui.channel.detail

import jp.jaldavel.app.player.utils.setRemainWaitStayTime
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import kotlin.math.abs

class CounterUpdateRunnable(private val fragment: ChannelDetailForSeriesFragment) :
    Runnable {
    override fun run() {
        fragment.counterValue++
        if (fragment.isChannelReceived) {
            fragment.binding.tvChannelTicketStatus.setRemainWaitStayTime(
                fragment.viewModel.channelDetailLiveData.value?.stayTicketValid
            )
            fragment.binding.pbChannelTicketStatus.max = fragment.channelTicketValidPeriod
            if (fragment.viewModel.channelDetailLiveData.value?.stayTicketValid.isNullOrEmpty()) {
                // With no expiry value, the bar is shown full.
                fragment.binding.pbChannelTicketStatus.progress = fragment.channelTicketValidPeriod
            } else {
                val validDate = DateTime(
                    fragment.viewModel.channelDetailLiveData.value?.stayTicketValid
                )
                val now = DateTime.now(DateTimeZone.getDefault())
                if (now.isBefore(validDate)) {
                    // 視聴可能チケットの有効時間が未来の場合
                    val duration = Duration(validDate, now)
                    // Duration(validDate, now) is negative while expiry lies ahead, hence abs.
                    // Example: period 3600 and 600 s left give progress 3000.
                    fragment.binding.pbChannelTicketStatus.progress =
                        fragment.channelTicketValidPeriod - abs(duration.standardSeconds).toInt()
                } else {
                    // 視聴可能チケットの有効時間が過去の場合
                    fragment.binding.pbChannelTicketStatus.progress =
                        fragment.channelTicketValidPeriod
                }
            }
        }
        // Reposted on every run, so the loop stops only when this runnable is removed from the
        // handler.
        fragment.handler.postDelayed(this, 1000)
    }
}
