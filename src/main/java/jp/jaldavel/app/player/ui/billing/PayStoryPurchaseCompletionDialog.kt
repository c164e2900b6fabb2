/*
 * Non-cancelable dialog fragment shown after a pay-story purchase to thank the user and log an
 * analytics event. showDialog packs a story id, a Channel and an optional thanks message into the
 * fragment arguments, and initViews reads them back to bind the layout. With a custom message, the
 * channel's name and avatar are shown as its sender; without one, a default string is used.
 * Closing notifies the optional listener before the dialog dismisses.
 */
package jp.jaldavel.app.player.ui.billing

import android.view.View
import androidx.fragment.app.FragmentManager
import jp.jaldavel.app.core.ui.BaseBindingDialogFragment
import jp.jaldavel.app.core.ui.BaseBindingDialogFragment.Companion.withArguments
import jp.jaldavel.app.core.utils.setClickListenerOrClear
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.DialogPaystoryPurchaseCompletionBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.setUrl

class PayStoryPurchaseCompletionDialog @JvmOverloads constructor(private val listener: CompleteListener? = null) :
    BaseBindingDialogFragment<DialogPaystoryPurchaseCompletionBinding>() {
    interface CompleteListener {
        fun onCompletePurchasePayStory()
    }

    override fun fullScreenMode(): Boolean {
        return false
    }

    override val layoutId: Int
        get() = R.layout.dialog_paystory_purchase_completion

    /**
     * getInt returns 0 when the key is absent, so this is null only when no arguments bundle is
     * attached.
     */
    private val storyId: Int? by lazy { arguments?.getInt("STORY_ID") }
    /**
     * The non-null cast means "CHANNEL" must be set, as showDialog does. Otherwise the first
     * access in initViews throws.
     */
    private val payStoryChannel by lazy { arguments?.getSerializable("CHANNEL") as Channel }

    override fun initViews(contentView: View) {
        // With this set, back press and outside taps are ignored, so the dialog closes through
        // btnClose.
        isCancelable = false
        val thanksMessage = arguments?.getString(KEY_THANKS_MESSAGE)
        binding.let {
            it.channel = payStoryChannel
            // A null message selects the default thanks text and leaves the sender name and avatar
            // views as the layout defines them.
            if (thanksMessage != null) {
                it.txtThanks.text = thanksMessage
                it.txtSendFromMessage.text = payStoryChannel.name
                it.imgAvatarChannel.setUrl(payStoryChannel.image)
            } else {
                it.txtThanks.text = getString(R.string.paystory_jaldavel_thanks_message)
            }
            it.btnClose.setClickListenerOrClear { _ ->
                listener?.let { completeListener ->
                    completeListener.onCompletePurchasePayStory()
                    // This only runs when a listener was supplied. dismiss below runs in both
                    // cases.
                    childFragmentManager.popBackStack()
                }
                dismiss()
            }
        }
        // Logged on each initViews call, whichever message branch ran.
        FirebaseUtil.sendEventLogImpsPayStoryThanks(payStoryChannel)
    }

    companion object {
        private const val KEY_THANKS_MESSAGE = "key_thanks_message"

        /**
         * Passed as the fragment tag to show in showDialog.
         */
        private val TAG = javaClass.simpleName

        fun showDialog(
            supportFragmentManager: FragmentManager,
            storyId: Int,
            channel: Channel,
            thanksMessage: String?,
            listener: CompleteListener? = null
        ) {
            PayStoryPurchaseCompletionDialog(listener)
                .withArguments {
                    // These keys must match the ones read by storyId, payStoryChannel and
                    // initViews.
                    putInt("STORY_ID", storyId)
                    putSerializable("CHANNEL", channel)
                    putString(KEY_THANKS_MESSAGE, thanksMessage)
                }
                .show(supportFragmentManager, TAG)
        }
    }
}
