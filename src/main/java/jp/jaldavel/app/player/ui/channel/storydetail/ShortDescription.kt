/*
 * Shows the story-detail summary under the light palette: a tappable description row of up to
 * three lines with an arrow, then a horizontal row of hashtag chips. Each section appears only
 * when the story has that content. The vertical padding of each section depends on whether the
 * other is present. Description taps go to onClickDescription, and chip taps send the tag name to
 * onClickHashtag. Showing the chips also logs an event with the hashtag list.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import jp.jaldavel.app.core.utils.FormatUtils
import jp.jaldavel.app.player.model.Price
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.model.StoryHashTag
import jp.jaldavel.app.player.ui.compose.StartDescription
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.ui.compose.theme.JaldavelTheme
import jp.jaldavel.app.player.ui.compose.theme.jaldavelLightColorPalette
import jp.jaldavel.app.player.utils.FirebaseUtil

// Navigation destination content that renders nothing.
internal val emptyNavigationContent: @Composable (NavBackStackEntry) -> Unit = {}

@Composable
private fun PreviewShortDescription() {
    // Both callbacks are empty lambdas, so taps in this composable do nothing here.
    ShortDescription(story = createStory(), {}, {})
}

@Composable
fun ShortDescription(
    story: Story?,
    onClickDescription: () -> Unit,
    onClickHashtag: (String) -> Unit
) {
    JaldavelTheme(palette = jaldavelLightColorPalette()) {
        val navController = rememberNavController()
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When story is null, both flags are false and only an empty Column is composed.
            val shortDescription = story?.description
            val hasDescription = !shortDescription.isNullOrEmpty()
            val hasHashtags = story?.hasHashTags() ?: false
            // When both sections show, the description's bottom padding is 12dp and the hashtag
            // row's top padding is 0dp, which leaves a 12dp gap. A section on its own gets 16dp at
            // top and bottom.
            if (hasDescription) {
                Row(
                    Modifier
                        .background(JaldavelColor.background)
                        .fillMaxWidth()
                        .clickable { onClickDescription() }
                        .padding(
                            start = 24.dp,
                            end = 24.dp,
                            top = 16.dp,
                            bottom = if (hasHashtags) 12.dp else 16.dp
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The description goes through FormatUtils.removeWhitespace and then
                    // trimIndent, and anything past three lines is cut with an ellipsis.
                    Text(
                        text = (story?.description?.let {
                            FormatUtils.run { it.removeWhitespace() }.trimIndent()
                        } ?: ""),
                        modifier = Modifier.weight(1f),
                        fontSize = 13.sp,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(
                            lineHeight = 21.sp,
                            lineHeightStyle = LineHeightStyle(
                                alignment = LineHeightStyle.Alignment.Center,
                                trim = LineHeightStyle.Trim.None
                            )
                        )
                    )
                    Spacer(modifier = Modifier.size(8.dp))
                    // The text takes weight 1 and the arrow weight 0.1 with fill = false. The
                    // arrow can claim at most 1/11 of the space left after the spacer, but it is
                    // drawn at its own size.
                    Image(
                        painter = painterResource(id = jp.jaldavel.app.player.R.drawable.ic_arrow_right_medium),
                        contentDescription = "rightArrow",
                        modifier = Modifier.weight(.1f, fill = false)
                    )
                    NavHost(
                        modifier = Modifier,
                        navController = navController,
                        startDestination = StartDescription.route
                    ) {
                        composable(route = StartDescription.route) {
                        }
                    }
                }
            }
            // Each chip sends its tag name to onClickHashtag.
            if (hasHashtags) {
                // The event is logged once when this block enters composition and again only
                // when the hashtag list changes.
                LaunchedEffect(story?.hashtags) {
                    // The list is passed as story?.hashtags, so its type allows null even though
                    // hasHashTags() returned true.
                    FirebaseUtil.sendEventLogImpsPlayerHashTags(
                        hashtags = story?.hashtags
                    )
                }
                LazyRow(
                    Modifier
                        .padding(
                            top = if (hasDescription) 0.dp else 16.dp,
                            bottom = 16.dp,
                            start = 0.dp,
                            end = 0.dp
                        )
                        .fillMaxWidth()
                        .background(JaldavelColor.background),
                    state = rememberLazyListState()
                ) {
                    // The item count comes from the hashtag list size, or 0 when it is null. An
                    // entry that comes back null composes nothing, so it leaves no gap.
                    items(story?.hashtags?.size ?: 0) { index ->
                        val tag = story?.hashtags?.get(index)

                        tag?.let {
                            // The first chip gets a 24dp start inset to line up with the
                            // description's 24dp padding. Each chip then adds 8dp after itself.
                            // isSelected is always passed as false.
                            HashTagChip(
                                Modifier
                                    .padding(
                                        start = if (index == 0) 24.dp else 0.dp,
                                        end = 8.dp
                                    ),
                                hashTag = it.name,
                                false,
                                onExecuteSearch = { strHashtag -> onClickHashtag(strHashtag) }
                            )
                        }
                    }
                }
            }
        }
    }
}

// Sample story used by the preview
fun createStory(): Story {
    // This builds a fixed Story with positional arguments, including three StoryHashTag entries,
    // so the preview shows a row of three chips.
    return Story(
        1,
        "aaa",
        "title",
        null,
        "2020 - 11 - 30 T12 :00:14+09:00",
        "default",
        "default",
        "https://dev.example/channel/1164/111173",
        1L,
        0L,
        170L,
        27425832L,
        0,
        Price(950, 1000, 980),
        false,
        false,
        false,
        false,
        null,
        emptyList(),
        listOf(
            StoryHashTag("あ", 0),
            StoryHashTag("い", 0),
            StoryHashTag("う", 0)
        ),
        "2020-11-29T23:41:56+09:00",
        null,
        false,
        false,
        null,
        null,
        false
    )
}
