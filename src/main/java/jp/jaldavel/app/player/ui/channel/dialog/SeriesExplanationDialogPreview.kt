/*
 * Shows SeriesExplanationDialogComposable in the Compose preview. The preview function calls
 * createChannel, which calls createPersonality for the channel's personality, and passes that
 * channel with the stay free ticket explanation switched on. Both builders are private top-level
 * functions, so the builders with the same names in the other preview file of this package do not
 * clash with them.
 */
package jp.jaldavel.app.player.ui.channel.dialog

// The preview of SeriesExplanationDialogComposable and its sample data, moved out of that file:
// the sample Channel/Personality name the models' fields.

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.pager.ExperimentalPagerApi
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Personality

/**
 * Every Channel parameter is passed by name with a fixed value. isSeries and isStay are true, and
 * story, stories, sponsor, the subscription dates and stayTicketValid are null.
 */
private fun createChannel(): Channel {
    /* ダミーデータ作成 */
    return Channel(
            id = 1,
            viewId = "4t99il0bg0",
            personality = createPersonality(),
            name = "チャンネル名チャンネル名チャンネル名",
            image = "https://files.dev.example/img/speaker/1/182d7c63d2741cbef33d8c170139f654",
            coverImage = "",
            description = "サンプルチャンネル　へようこそ♪",
            personalityProfile = "",
            followerCount = 368L,
            storyCount = 29L,
            playCount = 49552L,
            isClose = false,
            isCommentApproval = true,
            isFollowing = false,
            hashtags = listOf(),
            story = null,
            stories = null,
            sponsor = null,
            sponsors = listOf(),
            isPremium = false,
            membershipNumber = 0,
            isSubscribed = false,
            premiumMessage = "",
            subscribeStart = null,
            subscribeEnd = null,
            isSupportable = true,
            supportMessage = "",
            shareUrl = "",
            supportRepletionDescription = "",
            supportRepletionUrl = "",
            isSeries = true,
            isStay = true,
            stayTicketValid = null,
            iconType = 1
    )
}

/**
 * Builds the Personality nested in createChannel's result; its three social fields are empty
 * strings.
 */
private fun createPersonality(): Personality {
    /* ダミーデータ作成 */
    return Personality(
            viewId = "viewId1",
            id = 1,
            name = "person name 1",
            twitter = "",
            facebook = "",
            instagram = ""
    )
}

/**
 * Private and without parameters, so the preview tooling can call it with no arguments.
 */
@Preview
@Composable
@ExperimentalPagerApi
@ExperimentalFoundationApi
private fun PreviewSeriesExplanationDialogComposable() {
    // closeDialog does nothing, since the preview keeps no dialog state to clear.
    SeriesExplanationDialogComposable(channel = createChannel(), isIncludeStayFreeTicketExplain = true, closeDialog = {})
}
