/*
 * Shows one Channel with its follow button by inflating item_channel_follow into this
 * RelativeLayout and driving it through data binding. setDataForBinding stores the channel that
 * both tap handlers read. It must run before any tap, or the lateinit channel throws. On a follow
 * tap the listener gets the toggled state, the channel's flag is flipped, and the layout is
 * rebound to show it.
 */
package jp.jaldavel.app.player.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.core.utils.runAnimationFollowClickListener
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemChannelFollowBinding
import jp.jaldavel.app.player.model.Channel

class ChannelFollowView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {
    private val binding =
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.item_channel_follow, this, true)
            as ItemChannelFollowBinding
    private lateinit var channel: Channel

    fun setDataForBinding(channel: Channel) {
        this.channel = channel
        // data binding variable id for the channel
        binding.setVariable(6, channel)
        binding.executePendingBindings()
        // The root is made visible on every bind, whatever its earlier visibility.
        binding.root.visibility = View.VISIBLE
    }

    fun setImgIconClickListener(action: (Channel) -> Unit) {
        binding.llChannelIconName.setOnClickListener { action(channel) }
    }

    fun setOnFollowListener(onFollow: (Channel, Boolean) -> Unit) {
        binding.run {
            // The listener gets !isFollowing before updateStatusFollow is called with the same
            // value. For example, if isFollowing is false, onFollow receives true, and then true
            // is passed on.
            btnFollowSmall.runAnimationFollowClickListener({
                onFollow(this@ChannelFollowView.channel, !this@ChannelFollowView.channel.isFollowing)
                this@ChannelFollowView.channel.updateStatusFollow(!this@ChannelFollowView.channel.isFollowing)
            }, {
                // Rebinds variable 6 and flushes it at once, so the button reflects the changed
                // follow state.
                setVariable(6, channel)
                executePendingBindings()
            }, {})
        }
    }
}
