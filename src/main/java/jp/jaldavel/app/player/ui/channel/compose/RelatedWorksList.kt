/*
 * Renders a white section with a one-line bold title and a three-column grid of work cards, each
 * showing a cropped cover image, an optional free-availability badge and a one-line name. Nothing
 * is drawn when the list is empty. Each card sends an impression log through the logger when it
 * enters composition. Tapping a card calls onTapItem and then sends a tap log. Both logs carry the
 * channel id, the section name, the work id and the card's grid index.
 */
package jp.jaldavel.app.player.ui.channel.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.ui.channel.detail.ChannelDetailForSeriesLoggerInterface
import jp.jaldavel.app.player.ui.channel.detail.RelatedWork
import jp.jaldavel.app.player.ui.main.home.section.work.NonlazyGrid

/**
 * The order of channels sets the grid order, and each card's position is the index reported in its
 * logs.
 */
@Composable
fun RelatedWorksList(
    channelId: String,
    name: String,
    channels: List<RelatedWork>,
    logger: ChannelDetailForSeriesLoggerInterface,
    onTapItem: (RelatedWork) -> Unit,
) {
    // An empty list emits no header, no grid and no impression logs.
    if (channels.isNotEmpty()) {
        Column(
            modifier = Modifier
                .background(color = Color.White)
                .padding(vertical = 20.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // weight(1f, fill = false) caps the title at the row's remaining width without
                // stretching it, so a long name ends in an ellipsis instead of overflowing the
                // 24dp start and 12dp end padding.
                Text(
                    modifier = Modifier.weight(1f, fill = false),
                    text = name,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // The content lambda reads channels[index] directly, so every index the grid supplies
            // is used both as a list position and as the logged position.
            NonlazyGrid(
                3,
                channels.size,
                Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = 24.dp),
                Arrangement.spacedBy(12.dp),
                Arrangement.spacedBy(12.dp),
            ) { index ->
                val work = channels[index]
                Column {
                    // Sends the impression log once per item index and work.
                    LaunchedEffect(key1 = index, key2 = work.id) {
                        // The effect is keyed on the index and work.id, so a different work
                        // arriving at the same index sends its own impression.
                        logger.sendImpsWorkCard(
                            channelId,
                            name,
                            work.id,
                            index
                        )
                    }
                    // Only this Box is clickable, so a tap registers on the image and badge but
                    // not on the name text below it.
                    Box(
                        modifier = Modifier
                            .clickable {
                                // onTapItem runs before the tap log, so if the callback throws, no
                                // tap log is sent.
                                onTapItem(work)
                                logger.sendTapWorkCard(
                                    channelId,
                                    name,
                                    work.id,
                                    index
                                )
                            }
                            .testTag("WorkCard${work.id}")
                    ) {
                        // An aspect ratio of 0.7 makes the height width / 0.7; for example, a
                        // 100dp-wide cell gets an image about 143dp tall. If loading fails, the
                        // default_profile drawable is shown instead.
                        AsyncImage(
                            modifier = Modifier
                                .aspectRatio(0.7f),
                            model = ImageRequest
                                .Builder(LocalContext.current)
                                .data(work.icon)
                                .build(),
                            contentDescription = work.name,
                            error = painterResource(R.drawable.default_profile),
                            contentScale = ContentScale.Crop,
                        )
                        // A null value means the card shows no badge.
                        val obtainabilityOptions = work.obtainabilityOptions
                        if (obtainabilityOptions != null) {
                            // Neither when expression has an else branch, so any new
                            // ObtainabilityOptionIcon case must be added to both.
                            val icon = when (obtainabilityOptions) {
                                RelatedWork.ObtainabilityOptionIcon.FreeEveryday -> R.drawable.ic_free_everyday
                                RelatedWork.ObtainabilityOptionIcon.FreeBoost -> R.drawable.ic_free_boost
                            }
                            val iconSize = when (obtainabilityOptions) {
                                RelatedWork.ObtainabilityOptionIcon.FreeEveryday -> 24.dp
                                RelatedWork.ObtainabilityOptionIcon.FreeBoost -> 28.dp
                            }
                            // The badge is pinned to the bottom-end corner of the image. Because
                            // size is applied before padding, the 2dp padding is taken from inside
                            // the badge: a 24dp FreeEveryday badge draws into a 22dp by 22dp area.
                            // The badge has no content description.
                            Image(
                                painter = painterResource(id = icon),
                                contentDescription = null,
                                modifier = Modifier
                                    .align(
                                        Alignment.BottomEnd
                                    )
                                    .size(iconSize)
                                    .padding(bottom = 2.dp, end = 2.dp)
                            )
                        }
                    }
                    // The name sits below the clickable Box, outside its tap area, and is cut to
                    // one line with an ellipsis.
                    Text(
                        modifier = Modifier
                            .padding(top = 6.dp)
                            .fillMaxWidth(),
                        text = work.name,
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
