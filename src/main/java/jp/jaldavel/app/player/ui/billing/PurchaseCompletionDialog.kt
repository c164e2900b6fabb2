/*
 * Shows a non-cancelable thanks dialog after a purchase or a tip. showDialog puts every value into
 * the arguments bundle and hands the optional listener to the constructor. The lazy properties and
 * initViews read the arguments back when the view is set up: avatar, thanks text, premium mark and
 * the back-number month. The three buttons are wired to click listeners built with indexes 0 to 2;
 * the companion's static share and close functions take the dialog as their first argument. Both
 * share actions use shareUrl, and close notifies the listener before dismissing.
 */
package jp.jaldavel.app.player.ui.billing

import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import jp.jaldavel.app.core.ui.BaseBindingDialogFragment
import jp.jaldavel.app.core.ui.BaseBindingDialogFragment.Companion.withArguments
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.formatYearMonth
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.DialogPurchaseCompletionBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.setUrl
import jp.jaldavel.app.player.utils.shareTwitter as shareOnTwitter

/**
 * Thanks shown after joining a channel as a premium listener, buying a back number or sending a
 * tip. The close button tells the listener, which reloads its screen. JvmOverloads adds the
 * no-argument constructor the framework uses to recreate the fragment; a recreated dialog has no
 * listener and closing it only dismisses.
 */
class PurchaseCompletionDialog @JvmOverloads constructor(
    private val purchaseCompletionListener: PurchaseCompletionListener? = null
) : BaseBindingDialogFragment<DialogPurchaseCompletionBinding>() {

    /**
     * Lets the screen that opened the dialog react to its closing.
     */
    interface PurchaseCompletionListener {
        fun onTapClose()
    }

    override val layoutId: Int
        get() = R.layout.dialog_purchase_completion

    override fun fullScreenMode(): Boolean = false

    /**
     * This is read on first use, after the arguments are set; it is null when the arguments or the
     * channel are absent.
     */
    private val channel: Channel? by lazy { arguments?.getSerializable(KEY_CHANNEL) as Channel? }

    /**
     * Falls back to PL when no view type was given, so a missing argument still shows the premium
     * mark.
     */
    private val viewType: ViewType by lazy {
        arguments?.getSerializable(KEY_VIEW_TYPE) as ViewType? ?: ViewType.PL
    }

    private val live: Live? by lazy { arguments?.getSerializable(KEY_LIVE) as Live? }

    override fun initViews(view: View) {
        // Back presses and outside touches cannot close it, so btnClose is the only way out.
        isCancelable = false
        // A null or empty message falls back to the default thanks string.
        val thanksMessage = arguments?.getString(KEY_THANKS_MESSAGE)
        binding.plChannel = channel
        binding.imgAvatarChannel.setUrl(channel?.image)
        binding.txtThanks.text = if (thanksMessage.isNullOrEmpty()) {
            getString(R.string.paystory_jaldavel_thanks_message)
        } else {
            thanksMessage
        }
        // The premium mark is shown only for a premium listener purchase.
        binding.imgPremium.visibility = if (viewType == ViewType.PL) View.VISIBLE else View.GONE
        // A back number purchase names the month that was bought.
        val targetMonth = arguments?.getString(KEY_TARGET_MONTH)
        // For other view types, or with no month, txtNavigation keeps the text the layout gives
        // it.
        if (viewType == ViewType.BACK_NUMBER && !targetMonth.isNullOrEmpty()) {
            binding.txtNavigation.text = getString(R.string.format_backnumber_title, targetMonth.formatYearMonth())
        }
        // The index passed to each listener sets which of the three actions its button runs.
        binding.btnTwitter.setOnClickListener(PurchaseCompletionClickListener(this, 0))
        binding.btnFacebook.setOnClickListener(PurchaseCompletionClickListener(this, 1))
        binding.btnClose.setOnClickListener(PurchaseCompletionClickListener(this, 2))
    }

    /**
     * The story link if one was given, then the live's, then the channel's.
     */
    private fun shareUrl(): String =
        arguments?.getString(KEY_STORY_SHARE_URL) ?: live?.shareUrl ?: channel?.shareUrl.orEmpty()

    companion object {
        // PL shows the premium mark, BACK_NUMBER can show the bought month, and SUPPORT shows
        // neither.
        enum class ViewType {
            PL, BACK_NUMBER, SUPPORT
        }

        // The same keys are used by showDialog to write and by the dialog to read, so they must
        // stay in step.
        private const val KEY_CHANNEL = "CHANNEL"
        private const val KEY_THANKS_MESSAGE = "THANKS_MESSAGE"
        private const val KEY_VIEW_TYPE = "VIEW_TYPE"
        private const val KEY_PRICE = "PRICE"
        private const val KEY_SCREEN_NAME = "SCREEN_NAME"
        private const val KEY_LIVE = "LIVE"
        private const val KEY_STORY_SHARE_URL = "STORY_SHARE_URL"
        private const val KEY_TARGET_MONTH = "TARGET_MONTH"
        private const val KEY_HAS_MEMBERSHIP_CHANGE = "HAS_MEMBERSHIP_CHANGE"

        // The fragment tag under which show registers the dialog.
        private val TAG = PurchaseCompletionDialog::class.java.simpleName

        // Null values are written into the bundle as they are, and the readers above turn them
        // back into their defaults. The listener is not in the bundle, so it does not survive
        // recreation.
        fun showDialog(
            supportFragmentManager: FragmentManager,
            channel: Channel?,
            thanksMessage: String?,
            viewType: ViewType,
            price: Int = 0,
            screenName: FirebaseUtil.ScreenName? = null,
            live: Live? = null,
            storyShareUrl: String? = null,
            targetMonth: String? = null,
            hasMembershipChange: Boolean = false,
            purchaseCompletionListener: PurchaseCompletionListener? = null
        ) {
            PurchaseCompletionDialog(purchaseCompletionListener)
                .withArguments {
                    putSerializable(KEY_CHANNEL, channel)
                    putString(KEY_THANKS_MESSAGE, thanksMessage)
                    putSerializable(KEY_VIEW_TYPE, viewType)
                    putInt(KEY_PRICE, price)
                    putSerializable(KEY_SCREEN_NAME, screenName)
                    putSerializable(KEY_LIVE, live)
                    putString(KEY_STORY_SHARE_URL, storyShareUrl)
                    putString(KEY_TARGET_MONTH, targetMonth)
                    putBoolean(KEY_HAS_MEMBERSHIP_CHANGE, hasMembershipChange)
                }
                .show(supportFragmentManager, TAG)
        }

        @JvmStatic
        fun shareTwitter(dialog: PurchaseCompletionDialog, view: View) {
            if (ClickGuard.isThrottled()) return
            // Sharing needs the host activity; a detached dialog does nothing. The text uses the
            // channel name, or an empty string without a channel.
            dialog.activity?.let {
                shareOnTwitter(
                    it,
                    dialog.lifecycleScope,
                    dialog.shareUrl(),
                    dialog.channel?.name.orEmpty(),
                    "Jaldavel"
                )
            }
        }

        @JvmStatic
        fun shareFacebook(dialog: PurchaseCompletionDialog, view: View) {
            if (ClickGuard.isThrottled()) return
            // The elvis chain moves on only for null, so an empty story URL is shared as it is.
            // With no story URL and no live, the channel's link is used; with none of the three,
            // the URL is empty.
            val shareLinkContent = ShareLinkContent.Builder()
                .setContentUrl(dialog.shareUrl().toUri())
                .setShareHashtag(ShareHashtag.Builder().setHashtag("#Jaldavel").build())
                .build()
            // AUTOMATIC lets the Facebook SDK choose how to present the share.
            ShareDialog(dialog).show(shareLinkContent, ShareDialog.Mode.AUTOMATIC)
        }

        // There is no throttle check here, unlike the share actions.
        @JvmStatic
        fun close(dialog: PurchaseCompletionDialog, view: View) {
            // The listener is told before the dismiss; without a listener, the tap only dismisses.
            dialog.purchaseCompletionListener?.onTapClose()
            dialog.dismiss()
        }
    }
}
