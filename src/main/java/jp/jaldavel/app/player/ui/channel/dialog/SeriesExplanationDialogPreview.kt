package jp.jaldavel.app.player.ui.channel.dialog

// The preview of SeriesExplanationDialogComposable and its sample data, moved out of that file:
// the sample Channel/Personality are built with fields the models do not have.

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import com.google.accompanist.pager.ExperimentalPagerApi
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Personality

/**
 * Dummy channel used only by the preview below. channel is only passed through to the log calls,
 * so these values never change the layout.
 */
private fun createChannel(): Channel {
    /* ダミーデータ作成 */
    return Channel(
            id = 1,
            channelViewId = "4t99il0bg0",
            personality = createPersonality(),
            name = "チャンネル名チャンネル名チャンネル名",
            imageUrl = "https://files.dev.example/img/speaker/1/182d7c63d2741cbef33d8c170139f654",
            creatorMessage = "",
            description = "サンプルチャンネル　へようこそ♪",
            backgroundImageUrl = "",
            audioFileSum = 368L,
            sugotoshoSum = 29L,
            liveListenCheckedSum = 49552L,
            copyrightChecked = false,
            scriptUsage = true,
            hasJustPost = false,
            communityChannelVoicesList = listOf(),
            category = null,
            sampleChannelVoicesList = null,
            notificationStamp = null,
            webUrl = listOf(),
            onGoingVoicesList = false,
            voiceSum = 0,
            isHandler = false,
            subscriptionType = "",
            detailDataToShow = null,
            mailAddress = null,
            isPrivate = true,
            pinnedMessageUpdatedAt = "",
            newRawReleaseUpdatedAt = "",
            pgcUpdatedAt = "",
            recentFollowedAt = "",
            canUseSpeakerChat = true,
            canUseCheerFeature = true,
            speakerChatInfo = null,
            userPlaybackSpeed = 1
    )
}

/**
 * Dummy personality for the preview channel.
 */
private fun createPersonality(): Personality {
    /* ダミーデータ作成 */
    return Personality(
            viewId = "viewId1",
            id = 1,
            name = "person name 1",
            thumbnailUrl = "",
            description = "",
            categories = ""
    )
}

/**
 * Renders the three-page variant so that every page can be checked.
 */
@Composable
@ExperimentalPagerApi
@ExperimentalFoundationApi
private fun PreviewSeriesExplanationDialogComposable() {
    SeriesExplanationDialogComposable(channel = createChannel(), isIncludeStayFreeTicketExplain = true, closeDialog = {})
}
