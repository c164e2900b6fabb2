/*
 * Renders one speaker tile in a live session: an avatar, a name with an optional badge, and mute,
 * speaking, hide-name and bad-network states held as binding variables. setHost or setGuest fills
 * in the avatar and name. The state setters only assign binding variables, so their call order
 * does not matter. setSmall switches the avatar, connecting image, frame, speaking ring and mute
 * icon between two size sets. The only constructor requires an AttributeSet, such as the one
 * layout inflation supplies.
 */
package jp.jaldavel.app.player.ui.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.ItemSpeackerBinding
import jp.jaldavel.app.player.model.LiveHost
import jp.jaldavel.app.player.model.LiveParticipant
import jp.jaldavel.app.player.utils.loadAvatarUrl
import jp.jaldavel.app.player.utils.setUrl

class SpeakerView constructor(
    context: Context, attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {
    private val binding =
        DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.item_speacker, this, true)
            as ItemSpeackerBinding

    init {
        // Gives the bad-network variable a defined false value before any binding adapter sets it.
        setBadNetwork(false)
    }

    fun setBadNetwork(bad: Boolean) {
        binding.setBadNetwork(bad)
    }

    /**
     * A null guest leaves the current avatar and name unchanged.
     */
    fun setGuest(guest: LiveParticipant?) {
        guest?.apply {
            binding.imgPersonality.loadAvatarUrl(userImage, userViewId)
            binding.txtName.run {
                text = userName
                // An authorized guest gets the official icon. Otherwise a premium listener gets
                // the premium icon, and anyone else gets null, which clears a badge left from an
                // earlier bind.
                val drawableRight =
                    if (isAuthorized) context.getDrawable(R.drawable.ic_official)
                    else if (!isAuthorized && this@apply.isPremiumListener) context.getDrawable(R.drawable.ic_premium_small)
                    else null
                setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
            }
        }
    }

    fun setHideName(hide: Boolean) {
        binding.isHideName = hide
    }

    fun setHost(host: LiveHost?) {
        host?.apply {
            binding.txtName.run {
                text = host.name
                // A host can only show the official badge, never the premium one.
                val drawableRight = if (isAuthorized) context.getDrawable(R.drawable.ic_official) else null
                setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
            }
            binding.imgPersonality.setUrl(host.image)
        }
    }

    fun setMute(mute: Boolean) {
        binding.setMute(mute)
    }

    /**
     * When small is true, this picks the _54dp, _56dp, _72dp and _28dp dimensions for image,
     * frame, speaking ring and mute icon. When false, it picks _72dp, _74dp, _90dp and _32dp.
     */
    fun setSmall(small: Boolean) {
        val imageSize =
            if (small) resources.getDimensionPixelSize(R.dimen._54dp)
            else resources.getDimensionPixelSize(R.dimen._72dp)
        val frameSize = resources.getDimensionPixelSize(if (small) R.dimen._56dp else R.dimen._74dp)
        val speakingSize =
            if (small) resources.getDimensionPixelSize(R.dimen._72dp)
            else resources.getDimensionPixelSize(R.dimen._90dp)
        val muteSize = resources.getDimensionPixelSize(if (small) R.dimen._28dp else R.dimen._32dp)
        // imgPersonality width, height
        binding.imgPersonality.layoutParams = binding.imgPersonality.layoutParams.apply {
            height = imageSize
            width = imageSize
        }
        // ivConnecting width, height
        binding.ivConnecting.layoutParams = binding.ivConnecting.layoutParams.apply {
            height = imageSize
            width = imageSize
        }
        // framePersonality width, height
        binding.framePersonality.layoutParams = binding.framePersonality.layoutParams.apply {
            height = frameSize
            width = frameSize
        }
        // speakingCircular width, height
        binding.speakingCircular.layoutParams = binding.speakingCircular.layoutParams.apply {
            height = speakingSize
            width = speakingSize
        }
        // ivMute width, height
        binding.ivMute.layoutParams = binding.ivMute.layoutParams.apply {
            height = muteSize
            width = muteSize
        }
    }

    fun setSpeaking(speaking: Boolean) {
        binding.isSpeaking = speaking
    }
}
