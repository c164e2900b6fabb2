/*
 * Renders one home section as a white column with an optional label and an optional bold heading,
 * above a horizontally scrolling row of 72dp channel icons. Each item sends an impression log when
 * it is composed and a tap log when its icon is tapped, and then the tapped item is passed to
 * onItemClick. The isShowName flag picks both the log variant (with-name or plain) and whether a
 * caption is drawn under each icon, so the two always match. Two previews show the plain variant
 * and the captioned variant with sample data.
 */
package jp.jaldavel.app.player.ui.main.home.section.channel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.jaldavel.app.player.model.HomeSectionType
import jp.jaldavel.app.player.ui.main.home.HomeLoggerInterface
import jp.jaldavel.app.player.ui.main.home.component.ChannelIcon
import jp.jaldavel.app.player.ui.main.home.section.HomeSectionLabelView

/**
 * entryPointID, sectionValue and sectionIndex are only forwarded to the logger, and sectionType is
 * sent as its value property. The labelTitle and name parameters only decide the header rows above
 * the icons.
 */
@Composable
fun ChannelList(
    entryPointID: String,
    sectionType: HomeSectionType,
    sectionValue: String,
    sectionIndex: Int,
    name: String?,
    labelTitle: String,
    channels: List<ChannelItem>,
    isShowName: Boolean = false,
    onItemClick: (item: ChannelItem) -> Unit,
    logger: HomeLoggerInterface
) {

    // The outer column gives the whole section a white background and 12dp of space above and
    // below.
    Column(
        modifier =
            Modifier
                .background(Color.White)
                .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // An empty labelTitle hides the label. The heading below is tested for null instead, so an
        // empty name still composes a Text.
        if (labelTitle.isNotEmpty()) {
            HomeSectionLabelView(labelTitle = labelTitle)
        }
        if (name != null) {
            Text(
                modifier = Modifier.padding(start = 24.dp),
                text = name,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // The 24dp horizontal content padding matches the heading's 24dp start padding, so the
        // first icon lines up with the heading text, and icons sit 8dp apart.
        LazyRow(
            modifier =
                Modifier
                    .padding(vertical = 12.dp)
                    .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // idx is the item's position in channels and is sent as index in every log, so the
            // third icon logs index 2. With no key given, lazy items are keyed by position, so
            // duplicate ids, as in the previews, do not clash.
            itemsIndexed(channels) { idx, item ->
                LaunchedEffect(item) {
                    if (isShowName) {
                        logger.sendImpsChannelIconWithNameLog(
                            entryPointID = entryPointID,
                            sectionType = sectionType.value,
                            sectionValue = sectionValue,
                            sectionIndex = sectionIndex,
                            channelId = item.id,
                            index = idx
                        )
                    } else {
                        logger.sendImpsChannelIconLog(
                            entryPointID = entryPointID,
                            sectionType = sectionType.value,
                            sectionValue = sectionValue,
                            sectionIndex = sectionIndex,
                            channelId = item.id,
                            index = idx
                        )
                    }
                }
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top
                ) {
                    // The test tag appends the id, so id "67890" gives "ChannelIcon67890". Items
                    // with the same id share one tag.
                    ChannelIcon(
                        modifier = Modifier.testTag("ChannelIcon" + item.id),
                        size = 72.dp,
                        imageUrl = item.icon,
                        channelType = item.type,
                        onItemClick = {
                            if (isShowName) {
                                // Both tap logs are sent before onItemClick.invoke, and they carry
                                // the same fields as the impression logs, so tap and impression
                                // records for an item can be matched.
                                logger.sendTapChannelIconWithNameLog(
                                    entryPointID = entryPointID,
                                    sectionType = sectionType.value,
                                    sectionValue = sectionValue,
                                    sectionIndex = sectionIndex,
                                    channelId = item.id,
                                    index = idx
                                )
                            } else {
                                logger.sendTapChannelIconLog(
                                    entryPointID = entryPointID,
                                    sectionType = sectionType.value,
                                    sectionValue = sectionValue,
                                    sectionIndex = sectionIndex,
                                    channelId = item.id,
                                    index = idx
                                )
                            }
                            onItemClick.invoke(item)
                        }
                    )
                    // The caption is fixed at 72dp to match the icon size, so names wrap within
                    // the icon's width. A line height equal to the 11sp font keeps two lines to
                    // 22sp before the ellipsis.
                    if (isShowName) {
                        Text(
                            modifier =
                                Modifier
                                    .padding(top = 4.dp)
                                    .width(72.dp),
                            text = item.name,
                            style =
                                TextStyle(
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight(600),
                                    textAlign = TextAlign.Center,
                                    lineHeight = 11.sp
                                ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                }
            }
        }
    }
}

/**
 * This preview leaves isShowName at false, so no captions are drawn and the items set no name. The
 * logger object overrides nothing, so log calls reach the base class's own method bodies.
 */
@Preview
@Composable
fun PreviewChannelHistory() {
    ChannelList(
        entryPointID = "",
        sectionType = HomeSectionType.RecentlyPlayedChannels,
        sectionValue = "",
        sectionIndex = 0,
        name = "再生したチャンネル",
        labelTitle = "ラベルタイトル",
        channels =
            listOf(
                ChannelItem(
                    id = "67890",
                    icon = "https://example.com/personality/icon1.png",
                    type = ChannelItem.Type.Normal
                ),
                ChannelItem(
                    id = "67890",
                    icon = "https://example.com/personality/icon1.png",
                    type = ChannelItem.Type.Work
                ),
                ChannelItem(
                    id = "67890",
                    icon = "https://example.com/personality/icon1.png",
                    type = ChannelItem.Type.Normal
                ),
                ChannelItem(
                    id = "67890",
                    icon = "https://example.com/personality/icon1.png",
                    type = ChannelItem.Type.Normal
                ),
                ChannelItem(
                    id = "67890",
                    icon = "https://example.com/personality/icon1.png",
                    type = ChannelItem.Type.Work
                )
            ),
        onItemClick = {},
        logger = object : HomeLoggerInterface() {}
    )
}

/**
 * This preview turns on isShowName to show the captions. Its long heading shows the single-line
 * ellipsis.
 */
@Preview
@Composable
fun PreviewChannelsForNewListeners() {
    ChannelList(
        entryPointID = "",
        sectionType = HomeSectionType.ChannelsForNewListeners,
        sectionValue = "",
        sectionIndex = 0,
        name = "ほんと〜〜〜〜〜〜〜に初めての方におすすめ",
        labelTitle = "ラベルタイトル",
        channels =
            listOf(
                ChannelItem(
                    id = "67890",
                    icon = "https://example.com/personality/icon1.png",
                    name = "テスト番組A",
                    type = ChannelItem.Type.Normal
                ),
                ChannelItem(
                    id = "67890",
                    icon = "https://example.com/personality/icon1.png",
                    name = "テスト番組B",
                    type = ChannelItem.Type.Normal
                ),
                ChannelItem(
                    id = "67890",
                    icon = "https://example.com/personality/icon1.png",
                    name = "テスト番組C",
                    type = ChannelItem.Type.Normal
                ),
                ChannelItem(
                    id = "67890",
                    icon = "https://example.com/personality/icon1.png",
                    name = "テスト番組D",
                    type = ChannelItem.Type.Normal
                ),
                ChannelItem(
                    id = "67890",
                    icon = "https://example.com/personality/icon1.png",
                    name = "テスト番組A",
                    type = ChannelItem.Type.Normal
                )
            ),
        isShowName = true,
        onItemClick = {},
        logger = object : HomeLoggerInterface() {}
    )
}
