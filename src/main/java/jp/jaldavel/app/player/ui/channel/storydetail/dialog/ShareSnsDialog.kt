/*
 * Shows a bottom-sheet share menu for a channel, story, reservation or live. It sends the chosen
 * link to Twitter, Facebook, the clipboard (as a plain URL or as embed code) or the system share
 * target. showDialog packs the channel, the screen name and the optional live, title, image and
 * user view id into the fragment arguments. onViewReady unpacks them, builds the share text and
 * wires every button; each tap checks ClickGuard, then launches a coroutine that gets a link from
 * linkShareJaldavel, hands it on and dismisses the sheet, while logTapShare records the tap
 * straight away. screenName steers the text, which URL is wrapped and shortened, whether the embed
 * button shows and which analytics events fire.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.adjust.sdk.Adjust
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import jp.jaldavel.app.core.utils.ClickGuard
import jp.jaldavel.app.core.utils.FormatUtils
import jp.jaldavel.app.core.utils.parseJapanDateOrNull
import jp.jaldavel.app.core.utils.setGone
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.databinding.FragmentShareDialogBinding
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.ui.player.BaseBottomSheetFragment
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.FirebaseUtil.EventName
import jp.jaldavel.app.player.utils.FirebaseUtil.ParamKey
import jp.jaldavel.app.player.utils.FirebaseUtil.ScreenName
import jp.jaldavel.app.player.utils.shareTextSns
import jp.jaldavel.app.player.utils.showCustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.inject

class ShareSnsDialog: BaseBottomSheetFragment<FragmentShareDialogBinding, ShareDialogViewModel>() {
    override val viewModel: ShareDialogViewModel by inject()

    private val userPreference by inject<UserPreference>()

    /**
     * Set only in onViewReady from the CHANNEL argument, so any read before that throws
     * UninitializedPropertyAccessException; every click handler and logTapShare read it.
     */
    private lateinit var channelEntity: Channel

    /**
     * Read from the SCREEN_NAME argument in onViewReady and consulted by the share text,
     * linkShareJaldavel, the embed-button setup and logTapShare.
     */
    private lateinit var screenName: FirebaseUtil.ScreenName

    /**
     * Stays null unless showDialog was given a live; the RESERVATION and LIVE paths read it only
     * through safe calls.
     */
    private var liveEntity: Live? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_share_dialog
    }

    override fun isBackgroundTransparent(): Boolean {
        return true
    }

    override fun setBindingLayout() {
        binding.viewModel = viewModel
    }

    override fun onObserverListener() {
    }

    override fun onViewReady(view: View) {
        arguments?.apply {
            val dialogTitle = viewModel.dialogTitle
            // Inside apply, getString(String) resolves to the Bundle and returns null when no
            // title was passed, while getString(Int) resolves to the fragment's resource lookup
            // and supplies the default title. The title was stored with putSerializable, and
            // Bundle.getString still reads it because the stored value is a String.
            dialogTitle.set(getString(DIALOG_TITLE) ?: getString(R.string.title_dialog_share))

            getString(OGP_IMAGE_URL)?.let {
                viewModel.ogpImageUrl.set(it)
            }
            // The non-null cast throws if CHANNEL is missing, so the sheet must be opened through
            // showDialog; LIVE uses a nullable cast and is simply null when absent.
            channelEntity = getSerializable("CHANNEL") as Channel
            liveEntity = getSerializable("LIVE") as Live?
            screenName = getSerializable(FROM_SCREEN_NAME) as FirebaseUtil.ScreenName
        }

        // Looked up once here and shared by the copy and embed handlers; it is null when the
        // fragment has no context.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val jaldavelName = when (screenName) {
            ScreenName.RESERVATION -> getShareReservedDate(liveEntity?.reserveDate).let {
                "${liveEntity?.title} - ${liveEntity?.host?.name} 【$it】"
            }
            ScreenName.LIVE -> "${liveEntity?.title} - ${liveEntity?.host?.name}"
            ScreenName.CHANNEL -> "${channelEntity.name} - ${channelEntity.personality?.name} "
            // For MY_PAGE the channel name is joined directly to the be_premium_listener string
            // with no separator between them.
            ScreenName.MY_PAGE -> "${channelEntity.name}${getString(R.string.be_premium_listener)}"
            else -> "${channelEntity.story?.name} - ${channelEntity.personality?.name} "
        }

        binding.run {
            btnTwitter.setOnClickListener {
                if (!ClickGuard.isThrottled()) {
                    // The link is built inside a coroutine because linkShareJaldavel suspends while
                    // the short URL is fetched. The dialog is dismissed only after the share
                    // starts, so it stays visible during that wait. logTapShare below runs
                    // straight away, before the coroutine finishes.
                    launch(Dispatchers.Main) {
                        // activity is null once the fragment is detached; then nothing is shared
                        // and dismissAllowingStateLoss is not reached.
                        activity?.let {
                            shareTwitter(
                                it,
                                jaldavelName,
                                linkShareJaldavel(AdjustUtil.EventToken.AJT_SHARE_TWITTER, channelEntity),
                                "Jaldavel "
                            )
                            dismissAllowingStateLoss()
                        }
                    }

                    logTapShare(FirebaseUtil.SNS.TWITTER)
                }
            }
            btnFacebook.setOnClickListener {
                if (!ClickGuard.isThrottled()) {
                    launch(Dispatchers.Main) {
                        // The Facebook dialog gets the shortened link as its content URL plus a
                        // fixed hashtag; jaldavelName is not passed to it.
                        val shareLinkContent = ShareLinkContent.Builder()
                            .setContentUrl(
                                linkShareJaldavel(
                                    AdjustUtil.EventToken.AJT_SHARE_FACEBOOK, channelEntity
                                ).toUri()
                            )
                            .setShareHashtag(ShareHashtag.Builder().setHashtag("#Jaldavel").build()).build()

                        // AUTOMATIC leaves the choice between the native Facebook app and a web
                        // dialog to the SDK.
                        ShareDialog(this@ShareSnsDialog).show(shareLinkContent, ShareDialog.Mode.AUTOMATIC)
                        dismissAllowingStateLoss()
                    }

                    logTapShare(FirebaseUtil.SNS.FACEBOOK)
                }
            }
            btnCopPy.setOnClickListener {
                if (!ClickGuard.isThrottled()) {
                    launch(Dispatchers.Main) {
                        // The plain link is copied under the label "text"; when clipboard is null,
                        // only the toast and the dismissal happen.
                        clipboard?.setPrimaryClip(
                            ClipData.newPlainText(
                                "text", linkShareJaldavel(
                                    AdjustUtil.EventToken.AJT_SHARE_URL,
                                    channelEntity
                                )
                            )
                        )
                        context?.showCustomToast(getString(R.string.message_copy_url_done), Gravity.CENTER, 0)
                        dismissAllowingStateLoss()
                    }

                    logTapShare(FirebaseUtil.SNS.URL)
                }
            }

            // The embed-code button is hidden on the channel, my-page, reservation and live
            // screens, so only the remaining screens, which share the story URL, get a handler for
            // it.
            when (screenName) {
                ScreenName.CHANNEL,
                ScreenName.MY_PAGE,
                ScreenName.RESERVATION,
                ScreenName.LIVE -> btnFrame.setGone()
                else -> btnFrame.setOnClickListener {
                    if (!ClickGuard.isThrottled()) {
                        launch(Dispatchers.Main) {
                            // format_embed_share takes the shortened link as its single format
                            // argument.
                            val embed = String.format(
                                resources.getString(R.string.format_embed_share), linkShareJaldavel(
                                    AdjustUtil.EventToken.AJT_SHARE_IFRAME, channelEntity
                                )
                            )
                            clipboard?.setPrimaryClip(ClipData.newPlainText("text", embed))
                            context?.showCustomToast(getString(R.string.text_copy_embed_done), Gravity.CENTER, 0)
                            dismissAllowingStateLoss()
                        }
                        logTapShare(FirebaseUtil.SNS.EMBED_CODE)
                    }
                }
            }

            btnOther.setOnClickListener {
                if (!ClickGuard.isThrottled()) {
                    launch(Dispatchers.Main) {
                        // Only the link is handed to the system share, without jaldavelName.
                        context?.shareTextSns(linkShareJaldavel(AdjustUtil.EventToken.AJT_SHARE_OTHER, channelEntity))
                        dismissAllowingStateLoss()
                    }
                    logTapShare(FirebaseUtil.SNS.OTHERS)
                }
            }

            // Delegating through performClick reuses the copy handler, so the throttle check,
            // event token, toast and logging are the same as for btnCopPy.
            btnCoppyCloseChannel.setOnClickListener { btnCopPy.performClick() }
            tvCancel.setOnClickListener {
                dismissDialog()
            }

            // Taken from the channel's isClose flag and set after every listener is attached.
            this@ShareSnsDialog.viewModel.isCloseChannel.set(channelEntity.isClose)
        }
    }

    private fun getShareReservedDate(reserveDate: String?): String? {
        // Parses an ISO-8601 timestamp with a zone offset and reformats it as year, month, day and
        // time followed by a fixed Japanese suffix; a null reserveDate gives null without parsing.
        return reserveDate?.parseJapanDateOrNull("yyyy-MM-dd'T'HH:mm:ssXXX")?.toString("yyyy年M月d日HH:mm配信予定")
    }

    /**
     * Opens the tweet composer, preferring the Twitter app when it is installed.
     * @param jaldavelName text of the tweet
     * @param textShare link attached to the tweet
     * @param hashTags hashtags attached to the tweet (optional)
     */
    private fun shareTwitter(activity: FragmentActivity, jaldavelName: String?, textShare: String?, hashTags: String?) {
        // Builds a Twitter web-intent URL, percent-encoding each part so that spaces, '@' and
        // Japanese text survive as query values.
        val tweetUrl = StringBuilder("https://twitter.com/intent/tweet?text=")
        // text
        if (!channelEntity.personality?.getTwitterId().isNullOrEmpty()) {
            tweetUrl.append(
                if (TextUtils.isEmpty(jaldavelName)) urlEncode(" ")
                else
                    urlEncode(jaldavelName + " @" + channelEntity.personality?.getTwitterId())
            )
        } else {
            tweetUrl.append(if (TextUtils.isEmpty(jaldavelName)) urlEncode(" ") else urlEncode(jaldavelName))
        }

        //url
        if (textShare.isNullOrEmpty().not()) {
            // The url parameter is left out entirely when the link is null or empty.
            tweetUrl.append("&url=").append(urlEncode(textShare))
        }

        //hash tags
        if (hashTags.isNullOrEmpty().not()) {
            // Hashtags arrive as "Jaldavel ", which encodes to "Jaldavel+".
            tweetUrl.append("&hashtags=").append(urlEncode(hashTags))
        }

        val intent = Intent(Intent.ACTION_VIEW, tweetUrl.toString().toUri())
        val matches: List<ResolveInfo> =
            activity.packageManager.queryIntentActivities(intent, 0)
        // Every matching activity whose package name contains "com.twitter" overwrites the target
        // package, so the last such match wins. With no match the intent stays implicit and the
        // system picks a handler, such as a browser.
        for (info in matches) {
            if (info.activityInfo.packageName.lowercase().contains("com.twitter")) {
                intent.setPackage(info.activityInfo.packageName)
            }
        }
        activity.startActivity(intent)
        // An enter animation of 0 means none; the current screen leaves with exit_to_left.
        activity.overridePendingTransition(0, R.anim.exit_to_left)
    }

    private fun urlEncode(s: String?): String {
        return try {
            // Every Java platform must support UTF-8, so the catch only rewraps the exception as
            // an unchecked one. All three callers check for null or empty first, because encode
            // rejects a null string.
            URLEncoder.encode(s, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("URLEncoder.encode() failed for $s")
        }
    }

    /**
     * Picks the destination URL for the current screen and wraps it with createAdjustLinkShare,
     * using the button's event token and the channel id. It then suspends in viewModel.getShortUrl
     * and returns that result.
     */
    private suspend fun linkShareJaldavel(
        adjustTokenName: AdjustUtil.EventToken, channel: Channel
    ): String {
        val linkShare = when (screenName) {
            ScreenName.CHANNEL -> {
                AdjustUtil.createAdjustLinkShare(adjustTokenName, channel.id, channel.shareUrl.orEmpty())
            }
            ScreenName.MY_PAGE -> {
                // Read straight from the arguments at call time; showDialog always stores
                // USER_VIEW_ID, and this value fills the user parameter of
                // SHARE_PREMIUM_CHANNEL_URL.
                val viewId = arguments?.getSerializable("USER_VIEW_ID") as String?

                AdjustUtil.createAdjustLinkShare(
                    adjustTokenName,
                    channel.id,
                    String.format(
                        SHARE_PREMIUM_CHANNEL_URL,
                        channelEntity.id,
                        viewId
                    )
                )
            }
            ScreenName.RESERVATION -> {
                // The q value is the first 10 hex characters of an MD5 of the live status value;
                // the host's channel id and the live id fill the two %d slots.
                AdjustUtil.createAdjustLinkShare(
                    adjustTokenName,
                    channel.id,
                    String.format(
                        "https://jaldavel.jp/channel/%d/live/%d?q=%s",
                        liveEntity?.host?.channelId,
                        liveEntity?.id,
                        liveEntity?.isStatus()?.value?.let { FormatUtils.md5Hex(it) }?.take(10)
                    )
                )
            }
            ScreenName.LIVE -> {
                val stringBuilder = StringBuilder()
                // Non-null guests' userViewIds are concatenated in list order with no separator.
                // For example, guests "u1" and "u2" give "u1u2", whose MD5 hex is cut to 10
                // characters for q.
                liveEntity?.guests?.filterNotNull()?.forEach {
                    stringBuilder.append(it.userViewId)
                }

                // Without guests the live status is used as the query source
                val guestSourced = stringBuilder.toString()
                if (guestSourced.isEmpty()) {
                    stringBuilder.append(liveEntity?.isStatus()?.value)
                }

                AdjustUtil.createAdjustLinkShare(
                    adjustTokenName,
                    channel.id,
                    String.format(
                        "https://jaldavel.jp/channel/%d/live/%d?q=%s",
                        liveEntity?.host?.channelId,
                        liveEntity?.id,
                        FormatUtils.md5Hex(stringBuilder.toString()).take(10)
                    )
                )
            }
            else -> AdjustUtil.createAdjustLinkShare(
                adjustTokenName,
                channel.id,
                channel.story?.shareUrl.orEmpty()
            )
        }

        // Every branch feeds into this one shortening call, so each button shares the view model's
        // result rather than the wrapped link itself.
        return viewModel.getShortUrl(linkShare)
    }

    private fun logTapShare(sns: FirebaseUtil.SNS) {
        // Live-related screens log TAP_LIVE_SHARE with live fields, and if liveEntity is null
        // nothing is logged for them. Every other screen logs TAP_SHARE with channel fields and
        // also sends an Adjust event.
        when (screenName) {
            ScreenName.RESERVATION,
            ScreenName.LIVE -> liveEntity?.run {
                FirebaseUtil.sendEventLog(
                    EventName.TAP_LIVE_SHARE.value, bundleOf(
                        ParamKey.UUID.value to userPreference.deviceUUID,
                        ParamKey.PERSONALITY_ID.value to host.personalityId,
                        ParamKey.LIVE_ID.value to id,
                        ParamKey.LIVE_ELAPSED_TIME.value to FirebaseUtil.getLiveElapsedTime(this),
                        ParamKey.SCREEN_NAME.value to screenName.value,
                        ParamKey.FREE_PARAMS.value to sns.value
                    )
                )
            }
            else -> {
                FirebaseUtil.sendEventLog(
                    EventName.TAP_SHARE.value, bundleOf(
                        ParamKey.UUID.value to userPreference.deviceUUID,
                        ParamKey.SCREEN_NAME.value to screenName.value,
                        ParamKey.PERSONALITY_ID.value to channelEntity.personality?.id,
                        ParamKey.PERSONALITY_NAME.value to channelEntity.personality?.name,
                        ParamKey.STORY_ID.value to channelEntity.story?.id,
                        ParamKey.STORY_NAME.value to channelEntity.story?.name,
                        ParamKey.FREE_PARAMS.value to sns.value,
                    )
                )

                AdjustUtil.createEvent(userPreference, AdjustUtil.EventToken.AJT_TAP_SHARE).apply {
                    addCallbackParameter(AdjustUtil.ParamKey.SCREEN_NAME.value, screenName.value)
                    addCallbackParameter(
                        AdjustUtil.ParamKey.CHANNEL_ID.value,
                        channelEntity.id.toString()
                    )
                    addCallbackParameter(
                        AdjustUtil.ParamKey.CHANNEL_NAME.value,
                        channelEntity.name
                    )
                    // toString() on a null safe-call result yields the string "null", so the ID
                    // parameters are always sent, even when the personality or story is absent.
                    addCallbackParameter(
                        AdjustUtil.ParamKey.PERSONALITY_ID.value,
                        channelEntity.personality?.id.toString()
                    )
                    addCallbackParameter(
                        AdjustUtil.ParamKey.PERSONALITY_NAME.value,
                        channelEntity.personality?.name
                    )
                    addCallbackParameter(
                        AdjustUtil.ParamKey.STORY_ID.value,
                        channelEntity.story?.id.toString()
                    )
                    addCallbackParameter(
                        AdjustUtil.ParamKey.STORY_NAME.value,
                        channelEntity.story?.name
                    )
                    addCallbackParameter(AdjustUtil.ParamKey.FREE_PARAMS.value, sns.value)
                }.also {
                    // The event is built and given its parameters in apply, then sent once in
                    // also.
                    Adjust.trackEvent(it)
                }
            }
        }
    }

    companion object {
        /**
         * Used as the fragment tag when showing the sheet.
         */
        private const val TAG = "shareDialog"

        private const val DIALOG_TITLE = "DIALOG_TITLE"

        /**
         * %d takes the channel id and %s the user view id; both are filled in linkShareJaldavel
         * for MY_PAGE.
         */
        private const val SHARE_PREMIUM_CHANNEL_URL =
            "https://jaldavel.jp/channel/%d?premium=1&user=%s"

        private const val OGP_IMAGE_URL = "OGP_IMAGE_URL"

        /**
         * Argument key for the ScreenName; its value "SCREEN_NAME" differs from the constant's own
         * name.
         */
        private const val FROM_SCREEN_NAME: String = "SCREEN_NAME"
        /**
         * The literal keys CHANNEL, LIVE and USER_VIEW_ID must match the reads in onViewReady and
         * linkShareJaldavel. Besides the channel and the screen name, only userViewId is stored
         * even when null; the other optional values are stored only when non-null.
         */
        fun showDialog(
            supportFragmentManager: FragmentManager,
            channelEntity: Channel,
            screenName: ScreenName,
            userViewId: String? = null,
            dialogTitle: String? = null,
            ogpImageUrl: String? = null,
            live: Live? = null
        ) {
            withArgs(ShareSnsDialog()) {
                dialogTitle?.let { putSerializable(DIALOG_TITLE, it) }
                putSerializable("CHANNEL", channelEntity)
                putSerializable(FROM_SCREEN_NAME, screenName)
                putSerializable("USER_VIEW_ID", userViewId)
                ogpImageUrl?.let { putSerializable(OGP_IMAGE_URL, it) }
                live?.let { putSerializable("LIVE", it) }
            }.show(supportFragmentManager, TAG)
        }
    }
}
