/*
 * Shows StayFreeTicketExplanationDialogComposable in the Compose preview with a Channel from
 * createChannel, which builds its personality through createPersonality. Both builders repeat the
 * values used in the series dialog preview. They are file-private, so the two files can each
 * declare them in one package.
 */
package jp.jaldavel.app.player.ui.channel.dialog

// The preview of StayFreeTicketExplanationDialogComposable and its sample data, moved out of that
// file: the sample Channel/Personality are built with fields the models do not have.

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Personality

/**
 * The empty trailing lambda is the composable's last argument, so any callback it makes does
 * nothing here.
 */
@Preview
@Composable
private fun PreviewStayFreeTicketExplanationDialogComposable() {
    StayFreeTicketExplanationDialogComposable(
        createChannel()
    ) { }
}

/**
 * isSeries and isStay are true, and story, stories, sponsor, the subscription dates and
 * stayTicketValid are null.
 */
private fun createChannel(): Channel =
    Channel(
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

/**
 * Personality for the channel above, with empty social fields.
 */
private fun createPersonality(): Personality =
    Personality(
        viewId = "viewId1",
        id = 1,
        name = "person name 1",
        twitter = "",
        facebook = "",
        instagram = ""
    )
