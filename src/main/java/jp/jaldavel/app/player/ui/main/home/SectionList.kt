/*
 * Renders the home screen as one vertical scrolling list. Each Section is matched by its runtime
 * subtype to a list composable, and that list's taps are wired to HomeNavController navigation and
 * HomeLoggerInterface logging. Every row sends an impression log with its list position and the
 * entry point ID. Most "see more" and card taps navigate first and then log the tap. When
 * isAbleLoadMore is true, a spinner row is added after the sections, and composing that row calls
 * onLoadMore, so paging is triggered by scrolling to the end.
 */
package jp.jaldavel.app.player.ui.main.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.jaldavel.app.player.model.BannerItem
import jp.jaldavel.app.player.model.HomeSectionType
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.ui.main.home.section.Banners
import jp.jaldavel.app.player.ui.main.home.section.Channels
import jp.jaldavel.app.player.ui.main.home.section.LiveStreams
import jp.jaldavel.app.player.ui.main.home.section.Section
import jp.jaldavel.app.player.ui.main.home.section.Stories
import jp.jaldavel.app.player.ui.main.home.section.Works
import jp.jaldavel.app.player.ui.main.home.section.banner.BannerList
import jp.jaldavel.app.player.ui.main.home.section.channel.ChannelItem
import jp.jaldavel.app.player.ui.main.home.section.channel.ChannelList
import jp.jaldavel.app.player.ui.main.home.section.live.LiveList
import jp.jaldavel.app.player.ui.main.home.section.live.LiveListListener
import jp.jaldavel.app.player.ui.main.home.section.story.StoryCardItem
import jp.jaldavel.app.player.ui.main.home.section.story.StoryList
import jp.jaldavel.app.player.ui.main.home.section.work.WorkList

import org.joda.time.DateTime

const val SCREEN_NAME = "home"

/**
 * Builds the home feed from sections in list order and holds no state of its own. playingStoryId
 * and playingProgress are passed only to Stories sections. A section that matches none of the five
 * handled subtypes still gets an item slot and an impression log, but draws nothing. Every
 * callback receives the entryPointID given here, so all logs and navigation from one call share
 * the same entry point.
 */
@Composable
fun SectionList(
    entryPointID: String,
    sections: List<Section>,
    playingStoryId: String?,
    playingProgress: Double?,
    onItemClick: (StoryCardItem) -> Unit,
    onPlayButtonClick: (List<StoryCardItem>, StoryCardItem) -> Unit,
    onPauseButtonClick: () -> Unit,
    isAbleLoadMore: Boolean,
    onLoadMore: () -> Unit,
    logger: HomeLoggerInterface,
    navController: HomeNavController,
) {
    // Arrangement.spacedBy adds an 8dp gap between adjacent items, so the loader row, when
    // present, is also separated from the last section by 8dp.
    LazyColumn(
        modifier = Modifier.background(JaldavelColor.Background.homeBackground),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // index is the section's position in sections, and it is passed everywhere as
        // sectionIndex. For example, the third section is logged and navigated with index 2. No
        // item key is given, so rows are identified by their position.
        itemsIndexed(sections) { index, section ->
            LaunchedEffect(section) {
                // The effect is keyed on section, so it runs when the row enters composition and
                // again if a different section arrives at the same index. A row that is scrolled
                // out of the lazy list and later recomposed can therefore send another impression.
                logger.sendImpsSectionLog(section.type.value, section.value, index, entryPointID)
            }
            // Dispatch is by runtime type, so a section's fields are read through its smart-cast
            // subtype. The else branch covers any subtype not handled here.
            when (section) {
                is Stories -> {
                    // remember is keyed on onPlayButtonClick and section, so StoryList keeps the
                    // same lambda across recompositions until either key changes. The lambda
                    // passes the section's whole stories list together with the tapped card, so
                    // the caller receives both the list and the chosen item.
                    val onPlayClick: (StoryCardItem) -> Unit = remember(onPlayButtonClick, section) {
                        { onPlayButtonClick(section.stories, it) }
                    }

                    // The "see more" handler navigates to the story list before sending the
                    // section tap log. Both calls use the same type value, section value, index
                    // and entry point.
                    StoryList(
                        entryPointID = entryPointID,
                        sectionType = section.type,
                        sectionValue = section.value,
                        sectionIndex = index,
                        name = section.name,
                        labelTitle = section.labelTitle,
                        isShowSeeMore = section.isShowSeeMore,
                        playingStoryId = playingStoryId,
                        playingProgress = playingProgress,
                        stories = section.stories,
                        onTapSeeMore = {
                            navController.navigateStoryList(
                                entryPointId = entryPointID,
                                sectionType = section.type.value,
                                sectionValue = section.value,
                                sectionIndex = index
                            )
                            logger.sendTapHomeSectionLog(
                                sectionType = section.type.value,
                                sectionValue = section.value,
                                sectionIndex = index,
                                entryPointId = entryPointID
                            )
                        },
                        onItemClick = onItemClick,
                        onPlayButtonClick = onPlayClick,
                        onPauseButtonClick = onPauseButtonClick,
                        logger = logger,
                    )
                }

                is Works -> {
                    // Work item taps only navigate to the work detail screen by item.id and send
                    // no log here. The "see more" handler follows the same navigate-then-log order
                    // as the Stories branch.
                    WorkList(
                        entryPointID = entryPointID,
                        name = section.name,
                        labelTitle = section.labelTitle,
                        workList = section.workList,
                        sectionValue = section.value,
                        sectionType = section.type,
                        sectionIndex = index,
                        isShowSeeMore = section.isShowSeeMore,
                        onTapSeeMore = {
                            navController.navigateWorkList(
                                entryPointId = entryPointID,
                                sectionType = section.type.value,
                                sectionValue = section.value,
                                sectionIndex = index,
                            )
                            logger.sendTapHomeSectionLog(
                                sectionType = section.type.value,
                                sectionValue = section.value,
                                sectionIndex = index,
                                entryPointId = entryPointID
                            )
                        },
                        onTapItem = { item ->
                            navController.navigateWorkDetail(item.id)
                        },
                        logger = logger
                    )
                }

                is Channels -> {
                    // Channel rows have no "see more" handler. isShowName comes from the section,
                    // and the item callback picks a destination from each item's type.
                    ChannelList(
                        entryPointID = entryPointID,
                        sectionType = section.type,
                        sectionValue = section.value,
                        sectionIndex = index,
                        name = section.name,
                        labelTitle = section.labelTitle,
                        channels = section.channelList,
                        isShowName = section.isShowName,
                        onItemClick = { item ->
                            when(item.type) {
                                // A Normal item's id opens the channel detail screen, while a Work
                                // item's id is passed to the work detail screen. Any other type
                                // does nothing.
                                ChannelItem.Type.Normal -> navController.navigateChannelDetail(item.id)
                                ChannelItem.Type.Work -> navController.navigateWorkDetail(item.id)
                                else -> Unit
                            }
                        },
                        logger = logger,
                    )
                }

                is Banners -> {
                    // BannerList receives navController directly, so its navigation is decided
                    // inside it rather than here. No section type is passed to it. The Double
                    // aspect ratio is narrowed to Float, so 1.0 becomes 1.0f.
                    BannerList(
                        entryPointId = entryPointID,
                        sectionIndex = index,
                        sectionValue = section.value,
                        imageAspectRatio = section.aspectRatio.toFloat(),
                        bannerList = section.bannerList,
                        logger = logger,
                        navController = navController,
                    )
                }

                is LiveStreams -> {
                    // LiveList reports card positions, and this listener looks each position up in
                    // section.liveList. A position outside 0 until liveList.size would throw
                    // IndexOutOfBoundsException. The anonymous listener is created anew on each
                    // recomposition of this row.
                    LiveList(
                        liveList = section.liveList,
                        listener = object : LiveListListener {
                            // Logs one impression per card, carrying the card's internal live id
                            // and its position within the section as index.
                            override fun onImpsCard(position: Int) {
                                logger.sendImpLiveCard(
                                    sectionType = section.type.value,
                                    sectionValue = section.value,
                                    sectionIndex = index,
                                    entryPointId = entryPointID,
                                    internalLiveId = section.liveList[position].id,
                                    index = position
                                )
                            }

                            // Opens the live detail screen for the card's id first, then sends the
                            // tap log with that same id and position.
                            override fun onTapCard(position: Int) {
                                navController.navigateLiveDetail(section.liveList[position].id)
                                logger.sendTapLiveCard(
                                    sectionType = section.type.value,
                                    sectionValue = section.value,
                                    sectionIndex = index,
                                    entryPointId = entryPointID,
                                    internalLiveId = section.liveList[position].id,
                                    index = position
                                )
                            }

                            // The host's channelViewId is used as the channel ID for both the
                            // navigation and the log, so the icon opens the host's channel rather
                            // than the live itself.
                            override fun onTapChannelIcon(position: Int) {
                                navController.navigateChannelDetail(section.liveList[position].host.channelViewId)
                                logger.sendTapLiveChannelIcon(
                                    sectionType = section.type.value,
                                    sectionValue = section.value,
                                    sectionIndex = index,
                                    entryPointId = entryPointID,
                                    channelId = section.liveList[position].host.channelViewId,
                                    index = position
                                )
                            }

                            // navigateLiveList takes the entry point as its last parameter, unlike
                            // navigateStoryList and navigateWorkList. Named arguments keep the
                            // values matched to the right parameters.
                            override fun onTapSeeMore() {
                                navController.navigateLiveList(
                                    sectionType = section.type.value,
                                    sectionValue = section.value,
                                    sectionIndex = index,
                                    entryPointId = entryPointID
                                )
                                // Sends the same section tap log that the Stories and Works "see
                                // more" handlers send, after the navigation call.
                                logger.sendTapHomeSectionLog(
                                    sectionType = section.type.value,
                                    sectionValue = section.value,
                                    sectionIndex = index,
                                    entryPointId = entryPointID
                                )
                            }
                        }
                    )
                }

                else -> {}
            }
        }

        // The loader item is added only while more pages can be loaded. If this is false,
        // onLoadMore is never called from this list.
        if (isAbleLoadMore) {
            // Placed after every section, this item is composed only when the user scrolls near
            // the end of the list.
            item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(78.dp),
                ) {
                    // The constant key makes onLoadMore run once each time this row enters
                    // composition. If the row stays on screen after a page loads and
                    // isAbleLoadMore remains true, no further call is made until the row leaves
                    // and re-enters composition. A row that re-enters can call onLoadMore again,
                    // so the caller must tolerate repeated calls.
                    LaunchedEffect(true) { onLoadMore() }
                    // A 24dp spinner is centred inside the 78dp full-width row that hosts the load
                    // trigger.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Center),
                        color = JaldavelColor.jaldavelOrange
                    )
                }
            }
        }
    }
}

/**
 * Preview with fixed sample data and inert callbacks. playingStoryId and playingProgress are null,
 * so no story is passed as playing. isAbleLoadMore is false, so no loader row is shown and
 * onLoadMore is never called.
 */
@Preview
@Composable
fun PreviewSectionList() {
    // The samples cover three of the handled subtypes: a banner section, a channel section and a
    // story section. The channel entries share one id but alternate between Normal and Work types,
    // so both item types are shown. The logger is an anonymous subclass of HomeLoggerInterface
    // that overrides nothing.
    SectionList(
        entryPointID = "",
        sections = listOf(
            Banners(
                value = "",
                aspectRatio = 1.0,
                name = "",
                bannerList = listOf(
                    BannerItem(
                        id = 0,
                        image = "https://cdn.example/w=570,f=webp:png/img/banner/35d271ad5ca8d9d4cbbbd639a5e926a1",
                        type = BannerItem.Type.LinkToChannel.value
                    ),
                    BannerItem(
                        id = 1,
                        image = "https://cdn.example/w=570,f=webp:png/img/banner/1054b4f440e9c9f38ca22e609ecece7f",
                        type = BannerItem.Type.LinkToWebsite.value
                    )
                )
            ),
            Channels(
                type = HomeSectionType.RecentlyPlayedChannels,
                value = "",
                name = "再生したチャンネル",
                labelTitle = "ホットチャンネル",
                isShowSeeMore = false,
                isShowName = false,
                channelList = listOf(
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
                    ),
                )
            ),
            Stories(
                type = HomeSectionType.TalkTheme,
                value = "",
                name = "ちょーーーーーーーーーーーミニマリストの思考",
                labelTitle = "ホットトピック",
                isShowSeeMore = true,
                stories = listOf(
                    StoryCardItem(
                        "",
                        "12345",
                        "",
                        "出張お片付け、ぽんちゃんゲスト出張お片付け、ぽんちゃんゲスト出張お片付け、ぽんちゃんゲスト",
                        240000,
                        DateTime(),
                        true,
                        0.0,
                        true,
                        "https://example.com/personality/icon1.png",
                        "サマーウェーブ"
                    ),
                    StoryCardItem(
                        "",
                        "23456",
                        "",
                        "自然の音楽と癒しの波",
                        180000,
                        DateTime(),
                        true,
                        0.0,
                        false,
                        "https://example.com/personality/icon2.png",
                        "ネイチャーサウンド"
                    ),
                    StoryCardItem(
                        "",
                        "34567",
                        "",
                        "リラックスモーメントと心の安らぎ",
                        300000,
                        DateTime(),
                        true,
                        50.0,
                        true,
                        "https://example.com/personality/icon3.png",
                        "リラックスマスター"
                    ),
                    StoryCardItem(
                        "",
                        "45678",
                        "",
                        "深い眠りと夢の世界へ",
                        420000,
                        DateTime(),
                        true,
                        1.0,
                        false,
                        "https://example.com/personality/icon4.png",
                        "スリープウィズミー"
                    ),
                    StoryCardItem(
                        "",
                        "56789",
                        "",
                        "夜の散歩と星空の輝き",
                        150000,
                        DateTime(),
                        true,
                        1.0,
                        true,
                        "https://example.com/personality/icon5.png",
                        "ナイトウォーカー"
                    )
                )
            ),
        ),
        playingStoryId = null,
        playingProgress = null,
        onItemClick = {},
        onPlayButtonClick = { _, _ -> },
        onPauseButtonClick = {},
        isAbleLoadMore = false,
        onLoadMore = {},
        logger = object : HomeLoggerInterface() {},
        navController = object : HomeNavController {
            // Every navigation override in this preview controller has an empty body, so taps in
            // the preview change no screen.
            override fun navigateChannelDetail(channelId: String) {}
            override fun navigateWorkList(
                entryPointID: String,
                sectionType: String,
                sectionValue: String,
                sectionIndex: Int
            ) {}

            override fun navigateLiveList(
                sectionType: String,
                sectionValue: String,
                sectionIndex: Int,
                entryPointId: String
            ) {}

            // navigateLiveDetail takes an Int, matching the live id read from section.liveList in
            // the LiveStreams listener.
            override fun navigateLiveDetail(liveId: Int) {}
            override fun navigateStoryList(
                entryPointID: String,
                sectionType: String,
                sectionValue: String,
                sectionIndex: Int
            ) {}

            // navigateWebView is not called from this file, but the interface requires it, so it
            // is stubbed here along with the other members.
            override fun navigateWebView(url: String) {}
            override fun navigateWorkDetail(workId: String) {}
            override fun navigateStoryDetail(channelId: String, storyId: String) {}
            override fun navigateNotice() {}
        }
    )
}
