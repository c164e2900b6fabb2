/*
 * Shows a story's title and description in a Compose screen and routes taps on links inside that
 * text. The title and description come from the launching intent's extras. A tapped link goes
 * through openWebViewArticle, which passes this activity to detectLinkOpenTapUrl as the
 * TapToLinkListener. The onTapLink callbacks then open the matching profile, story, channel, live,
 * social or web page. Firebase in-app message clicks and impressions are handled here as well.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import android.graphics.Color
import androidx.activity.compose.setContent
import jp.jaldavel.app.core.ui.BaseComponentActivity
import jp.jaldavel.app.core.utils.handleFunctionWhenNeedNetwork
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.channel.common.TapToLinkListener
import jp.jaldavel.app.player.ui.live.LiveActivity
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.InAppUtils
import jp.jaldavel.app.player.utils.SnsHostType
import jp.jaldavel.app.player.utils.detectLinkOpenTapUrl
import jp.jaldavel.app.player.utils.openExternalBrowser
import jp.jaldavel.app.player.utils.openSnsFacebookProfile
import jp.jaldavel.app.player.utils.openSnsInstagramProfile
import jp.jaldavel.app.player.utils.openSnsLineProfile
import jp.jaldavel.app.player.utils.openSnsTwitterProfile
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage

class StoryDescriptionActivity : BaseComponentActivity(), TapToLinkListener {

    override fun onViewReady() {
        window.statusBarColor = Color.WHITE
        setContent {
            // Both extras are required: if either STORY_DESCRIPTION or STORY_TITLE is absent, the
            // lambda returns before composing anything, so the screen stays empty.
            val descriptionStory = intent.getStringExtra("STORY_DESCRIPTION") ?: return@setContent
            val nameStory = intent.getStringExtra("STORY_TITLE") ?: return@setContent
            StoryDescriptionScreen(
                storyTitle = nameStory,
                description = descriptionStory,
                onBackClick = { finish() },
                onLinkClick = { openWebViewArticle(it) }
            )
        }
    }

    fun openWebViewArticle(linkWebUrl: String) {
        // The link parsing runs inside the block given to handleFunctionWhenNeedNetwork, so its
        // callbacks fire only if that wrapper invokes the block.
        handleFunctionWhenNeedNetwork {
            linkWebUrl.detectLinkOpenTapUrl(
                tapToLinkListener = this
            )
        }
    }

    override fun onTapLinkProfile(userViewId: String) {
        ChannelActivity.openProfilePage(this, userViewId)
    }

    override fun onTapLinkStory(channelViewId: String, storyViewId: String) {
        // The target is identified only by the channel and story ids; the two leading arguments
        // are passed as null.
        ChannelActivity.openStoryDetail(
            this,
            null,
            null,
            channelViewId = channelViewId,
            storyViewId = storyViewId
        )
    }

    override fun onTapLinkChannel(channelViewId: String) {
        ChannelActivity.openChannelDetail(
            activity = this,
            channelId = channelViewId
        )
    }

    override fun onTapLinkLive(liveId: String) {
        // The live id arrives as a string, and toInt throws NumberFormatException unless it is a
        // plain decimal integer, so "42" works and "42a" does not.
        LiveActivity.startActivity(
            activity = this,
            liveId = liveId.toInt()
        )
    }

    override fun onTapLinkOpenExternalBrowser(linkUrlBrowser: String) {
        openExternalBrowser(linkUrlBrowser)
    }

    override fun onTapLinkSnSProfile(snsHostType: SnsHostType, snsProfileId: String) {
        // Host types other than the four listed fall to the empty else branch and open nothing.
        when (snsHostType) {
            SnsHostType.FACEBOOK -> openSnsFacebookProfile(snsProfileId)
            SnsHostType.TWITTER -> openSnsTwitterProfile(snsProfileId)
            SnsHostType.INSTAGRAM -> openSnsInstagramProfile(snsProfileId)
            SnsHostType.LINE -> openSnsLineProfile(snsProfileId)
            else -> {

            }
        }
    }

    override fun onTapLinkOther(linkUrl: String) {
        SettingActivity.openWebViewArticle(this, linkUrl)
    }

    override fun onLinkError() {

    }

    override fun onObserverListener() {

    }

    override fun handleInAppMessageClicked(
        inAppMessage: InAppMessage,
        action: Action
    ) {
        // The clicked message and its action are handed to InAppUtils together with this activity.
        InAppUtils.handleAction(
            inAppMessage,
            action,
            this
        )
    }

    override fun handleInAppMessageImpression(inAppMessage: InAppMessage) {
        FirebaseUtil.sendEventLogImpsInApp(inAppMessage)
    }
}
