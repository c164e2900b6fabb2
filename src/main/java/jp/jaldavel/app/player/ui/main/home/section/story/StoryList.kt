/*
 * Renders one home-screen story section: an optional label, a header row with the section name and
 * an optional "see more" link, then a horizontally scrolling row of story cards. All state comes
 * in as parameters, and every user action is passed back through the callbacks. Impressions, card
 * taps and play taps are also reported through the logger, each tagged with the entry point,
 * section type value, section value, section index, story id and the card's position.
 */
package jp.jaldavel.app.player.ui.main.home.section.story

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.HomeSectionType
import jp.jaldavel.app.player.ui.main.home.HomeLoggerInterface
import jp.jaldavel.app.player.ui.main.home.section.HomeSectionLabelView

@Composable
fun StoryList(
    entryPointID: String,
    sectionType: HomeSectionType,
    sectionValue: String,
    sectionIndex: Int,
    name: String?,
    labelTitle: String,
    isShowSeeMore: Boolean,
    playingStoryId: String?,
    playingProgress: Double?,
    stories: List<StoryCardItem>,
    onTapSeeMore: () -> Unit,
    onItemClick: (StoryCardItem) -> Unit,
    onPlayButtonClick: (StoryCardItem) -> Unit,
    onPauseButtonClick: () -> Unit,
    logger: HomeLoggerInterface
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(vertical = 12.dp)
    ) {
        // An empty label title means the label view is not composed at all.
        if (labelTitle.isNotEmpty()) {
            HomeSectionLabelView(labelTitle)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // With weight(1f, fill = false) the name takes only the width it needs, up to the
            // space left beside the "see more" link. A long name is cut with an ellipsis on one
            // line, so the link stays visible. A null name shows as empty text.
            Text(
                modifier = Modifier
                    .weight(1f, fill = false),
                text = name ?: "",
                overflow = TextOverflow.Ellipsis,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
            if (isShowSeeMore) {
                // The test tag adds sectionValue so that tests can tell apart the "see more" links
                // of several story sections on the same screen.
                Row(
                    modifier = Modifier
                        .clickable { onTapSeeMore() }
                        .testTag("SeeMoreStory$sectionValue"),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.home_section_see_more),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                    )
                    Image(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .size(14.dp),
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = null
                    )
                }
            }
        }
        LazyRow(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The index is the card's position in the current stories list. Every log call for
            // this card sends it as the card's position.
            itemsIndexed(stories) { index, item ->
                LaunchedEffect(item) {
                    // Keyed on the item, so the impression is sent when the card enters
                    // composition and again if a different item takes this slot. In a lazy row, a
                    // card scrolled out of view leaves composition, so scrolling back sends the
                    // impression again.
                    logger.sendImpsStoryCardLog(
                        entryPointID = entryPointID,
                        sectionType = sectionType.value,
                        sectionValue = sectionValue,
                        sectionIndex = sectionIndex,
                        storyId = item.storyId,
                        index = index
                    )
                }
                // A card counts as playing only when its storyId equals playingStoryId. The same
                // playingProgress value is passed to every card, whether or not it is playing.
                StoryCard(
                    storyItem = item,
                    isPlaying = playingStoryId == item.storyId,
                    playingProgress = playingProgress,
                    onTapItem = {
                        onItemClick(item)
                        logger.sendTapStoryCardLog(
                            entryPointID = entryPointID,
                            sectionType = sectionType.value,
                            sectionValue = sectionValue,
                            sectionIndex = sectionIndex,
                            storyId = item.storyId,
                            index = index
                        )
                    },
                    onTapButton = {
                        if (playingStoryId == item.storyId) {
                            // The button toggles playback. On the card that is already playing it
                            // only pauses, and no log is sent.
                            onPauseButtonClick()
                        } else {
                            // On any other card it asks for this story to be played and then sends
                            // the play-tap log. Because of this ordering, the log call runs only
                            // after onPlayButtonClick has returned.
                            onPlayButtonClick(item)
                            logger.sendTapStoryPlayLog(
                                entryPointID = entryPointID,
                                sectionType = sectionType.value,
                                sectionValue = sectionValue,
                                sectionIndex = sectionIndex,
                                storyId = item.storyId,
                                index = index
                            )
                        }

                    }
                )
            }
        }
    }
}
