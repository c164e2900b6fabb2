/*
 * Draws one story tile on the home screen as a fixed-size card. A cropped background image sits
 * under a translucent black cover, with the story name in the upper area. A darker band is pinned
 * to the bottom and holds the channel icon and name, a time-and-duration line, and a play/pause
 * button. Once the story has been played, the band also shows a progress bar and an optional
 * completed mark. StoryCard keeps no state of its own: each composition rebuilds it from
 * storyItem, isPlaying and playingProgress, and taps go out through its two callbacks.
 */
package jp.jaldavel.app.player.ui.main.home.section.story

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import coil.compose.AsyncImage
import coil.request.ImageRequest

import jp.jaldavel.app.core.utils.toTimeAgo
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.ui.main.home.getTextStoryDuration
import jp.jaldavel.app.player.ui.main.home.component.ChannelIcon

import org.joda.time.DateTime

/**
 * Tapping anywhere on the card calls onTapItem, and the button in the band calls onTapButton.
 * playingProgress is read only while isPlaying is true, and progress is used as a fraction where
 * 1.0 counts as finished.
 */
@Composable
fun StoryCard(
    storyItem: StoryCardItem,
    isPlaying: Boolean,
    playingProgress: Double?,
    onTapItem: () -> Unit,
    onTapButton: () -> Unit,
) {
    // While playing, the live progress takes precedence over the stored one
    val progress = if (isPlaying) playingProgress ?: storyItem.progress else storyItem.progress
    // clip comes before clickable, so the touch indication stays inside the 8dp rounded corners.
    // The test tag includes storyId so UI tests can find each card in a list.
    ConstraintLayout(
        modifier = Modifier
            .size(236.dp, 137.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onTapItem)
            .testTag("StoryCard${storyItem.storyId}")
    ) {
        // textStoryName is laid out against box, the bottom band, so the title takes whatever
        // height the band leaves.
        val (textStoryName, box) = createRefs()
        // Children draw in declaration order, so the image lies under the cover Box and the text.
        // Having no constraints, they anchor to the parent's top-start, and fillMaxSize stretches
        // them over the whole card.
        AsyncImage(
            modifier = Modifier.fillMaxSize(),
            model = ImageRequest.Builder(LocalContext.current)
                .data(storyItem.backgroundUrl)
                .build(),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // The 0x4D alpha darkens the image so the white text stays readable on any background.
        Box(
            Modifier
                .fillMaxSize()
                .background(Color(COVER_GRAY))
        )
        Text(
            modifier = Modifier
                .constrainAs(textStoryName) {
                    // This centres the title vertically between the card top and the band top,
                    // with a 12dp start margin and an 18dp end margin.
                    linkTo(
                        start = parent.start,
                        top = parent.top,
                        end = parent.end,
                        bottom = box.top,
                        startMargin = 12.dp,
                        endMargin = 18.dp
                    )
                    // fillToConstraints limits the width to the space between the margins, so a
                    // long name wraps to three lines and then ends in an ellipsis.
                    width = Dimension.fillToConstraints
                },
            text = storyItem.storyName,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis
        )
        // BAND_GRAY is too large for an Int, so this call uses Color's Long overload, while
        // COVER_GRAY uses the Int one; both are read as ARGB.
        ConstraintLayout(
            modifier = Modifier
                .constrainAs(box) {
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxWidth()
                .background(Color(BAND_GRAY))
        ) {
            // The indicator and iconCompleted references are created even when their composables
            // are skipped below; a reference with no composable constrains nothing.
            val (iconChannel, textChannelName, textDateAndDuration, button, indicator, iconCompleted) = createRefs()
            // The band has no fixed height; its content stacks from this icon's 5dp top margin
            // down through the date line.
            ChannelIcon(
                Modifier.constrainAs(iconChannel) {
                    top.linkTo(parent.top, margin = 5.dp)
                    start.linkTo(parent.start, margin = 12.dp)
                },
                20.dp,
                storyItem.channelIconUrl,
            )
            Text(
                modifier = Modifier.constrainAs(textChannelName) {
                    // This centres the name on the icon's row. bias 0f keeps a short name against
                    // the icon instead of centring it in the space up to the button.
                    linkTo(top = iconChannel.top, bottom = iconChannel.bottom)
                    linkTo(
                        start = iconChannel.end,
                        end = button.start,
                        startMargin = 4.dp,
                        endMargin = 4.dp,
                        bias = 0f
                    )
                    width = Dimension.fillToConstraints
                },
                text = storyItem.channelName,
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Example: with storyDuration 60000, progress 0.4 and playedAtLeastOnce, the first
            // form passes a second argument of (60000 * 0.4).toInt() = 24000. At progress 1.0, or
            // before the first play, only the duration is passed.
            val timeAgo = storyItem.publishedAt.toTimeAgo()
            val text = if (storyItem.playedAtLeastOnce && progress < 1.0) {
                "$timeAgo・残り${getTextStoryDuration(storyItem.storyDuration, (storyItem.storyDuration * progress).toInt())}"
            } else {
                "$timeAgo・${getTextStoryDuration(storyItem.storyDuration)}"
            }
            Text(
                modifier = Modifier.constrainAs(textDateAndDuration) {
                    // The band's 8dp bottom spacing comes from this bottom margin, because the
                    // band sizes itself to its content.
                    linkTo(
                        top = iconChannel.bottom,
                        bottom = parent.bottom,
                        topMargin = 4.dp,
                        bottomMargin = 8.dp
                    )
                    start.linkTo(iconChannel.start)
                },
                text = text,
                color = Color.White,
                fontSize = 11.sp
            )
            // The button is centred vertically in the band. Its icon switches between pause and
            // play on isPlaying alone, whatever the progress.
            Image(
                modifier = Modifier
                    .size(32.dp)
                    .clickable(onClick = onTapButton)
                    .constrainAs(button) {
                        linkTo(top = parent.top, bottom = parent.bottom)
                        end.linkTo(parent.end, margin = 8.dp)
                    }
                    .testTag("StoryCardPlayButton${storyItem.storyId}"),
                painter = painterResource(if (isPlaying) R.drawable.ic_home_pause else R.drawable.ic_home_play),
                contentDescription = null,
            )
            // The bar and the completed mark appear only after a first play. The bar's start
            // follows the end of the date line, so its position shifts with that text's width.
            if (storyItem.playedAtLeastOnce) {
                LinearProgressIndicator(
                    progress = progress.toFloat(),
                    modifier = Modifier
                        .size(51.dp, 4.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .constrainAs(indicator) {
                            start.linkTo(textDateAndDuration.end, margin = 4.dp)
                            linkTo(top = textDateAndDuration.top, bottom = textDateAndDuration.bottom)
                        },
                    color = JaldavelColor.jaldavelOrange,
                    backgroundColor = Color(0x4DFFFFFF)
                )
                // The completed mark follows isComplete rather than progress reaching 1.0, so it
                // can appear next to a partly filled bar.
                if (storyItem.isComplete) {
                    Image(
                        modifier = Modifier
                            .size(12.dp)
                            .constrainAs(iconCompleted) {
                                start.linkTo(indicator.end, margin = 4.dp)
                                linkTo(top = indicator.top, bottom = indicator.bottom)
                            },
                        painter = painterResource(R.drawable.ic_home_story_completed),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

/**
 * These are ARGB colour values whose high byte is the alpha over black.
 */
private const val COVER_GRAY = 0x4D000000
private const val BAND_GRAY = 0x99000000

@Composable
@Preview
fun PreviewStoryCard() {
    // The three previews differ only in the seventh to ninth StoryCardItem arguments and in
    // isPlaying. playingProgress is null in each, so the two cards shown as playing fall back to
    // storyItem.progress.
    Column {
        StoryCard(
                storyItem = StoryCardItem(
                    "",
                    "",
                    "",
                    "お金を増やすための詳細なガイド 財務自由への秘訣を探る１２３４５６７８９０１２３４５６",
                    60000,
                    DateTime.now(),
                    false,
                    0.0,
                    false,
                    "",
                    "チャンネル名チャンネル名チャンネル名チャンネル名チャンネル名チャンネル名チャンネル名"
                ),
                isPlaying = false,
                playingProgress = null,
                onTapItem = {},
                onTapButton = {}
            )
        StoryCard(
                storyItem = StoryCardItem(
                    "",
                    "",
                    "",
                    "お金を増やすための詳細なガイド 財務自由への秘訣を探る１２３４５６７８９０１２３４５６",
                    60000,
                    DateTime.now(),
                    true,
                    0.4,
                    true,
                    "",
                    "チャンネル名チャンネル名チャンネル名チャンネル名チャンネル名チャンネル名チャンネル名"
                ),
                isPlaying = true,
                playingProgress = null,
                onTapItem = {},
                onTapButton = {}
            )
        StoryCard(
                storyItem = StoryCardItem(
                    "",
                    "",
                    "",
                    "お金を増やすための詳細なガイド 財務自由への秘訣を探る１２３４５６７８９０１２３４５６",
                    60000,
                    DateTime.now(),
                    true,
                    1.0,
                    true,
                    "",
                    "チャンネル名チャンネル名チャンネル名チャンネル名チャンネル名チャンネル名チャンネル名"
                ),
                isPlaying = true,
                playingProgress = null,
                onTapItem = {},
                onTapButton = {}
            )
    }

}
