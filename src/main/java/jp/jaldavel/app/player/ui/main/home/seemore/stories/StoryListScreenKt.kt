/*
 * Renders the screen that lists one home section's stories, and the row used for each story.
 * StoryListScreen collects the uiState, isRefreshing and isAbleLoadMore flows from the view model.
 * It starts the first load and the impression log once per sectionType, then hands the list items
 * to StoryListLazyColumnScope inside a pull-to-refresh LazyColumn. Story lays out one row with
 * ConstraintLayout and reports taps through its two callbacks. It shows live progress instead of
 * the stored progress only while the row is playing. PreviewStory renders three rows with
 * different values.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import jp.jaldavel.app.core.utils.toTimeAgo
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.ui.main.home.getTextStoryDuration
import jp.jaldavel.app.player.ui.main.home.component.ChannelIcon

import org.joda.time.DateTime

/**
 * The play and pause callbacks, the logger and the section values are not used here directly; they
 * are passed on to StoryListLazyColumnScope. Back navigation goes through the activity's
 * OnBackPressedDispatcher.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun StoryListScreen(
    viewModel: StoryListViewModelInterface,
    entryPointID: String,
    sectionType: String,
    sectionValue: String,
    sectionIndex: Int,
    onTapPlay: (story: List<Channel>, startIndex: Int) -> Unit,
    onTapPause: () -> Unit,
    logger: StoryListLoggerInterface
) {
    // Kept as a State object rather than delegated with by, because StoryListScreenContentLambda
    // and StoryListLazyColumnScope receive the State itself and read it there.
    val uiState = viewModel.uiState.collectAsState()
    val owner = LocalOnBackPressedDispatcherOwner.current
    // Null when no dispatcher owner is provided in the composition; the safe call in the back
    // button then makes the tap do nothing.
    val onBackDispatcher = owner?.onBackPressedDispatcher

    // initial load of the section and its impression log
    LaunchedEffect(sectionType) {
        // The effect is keyed on sectionType only, so a new sectionValue with the same sectionType
        // neither reloads nor logs again.
        viewModel.firstLoad(
            "$sectionType",
            "$sectionValue"
        )
        // Runs in the same coroutine after firstLoad returns, so if firstLoad throws, no
        // impression is logged.
        logger.sendImpsHomeSectionDetailLog("$sectionType", "$sectionValue")
    }
    Scaffold(topBar = {
        TopAppBar(title = {
            StoryListScreenContentLambda(uiState)()
        }, navigationIcon = {
            IconButton(onClick = {
                onBackDispatcher?.onBackPressed()
            }) {
                @Suppress("DEPRECATION")
                Icon(
                    Icons.Filled.ArrowBack,
                    contentDescription = "Back",
                    tint = androidx.compose.material.MaterialTheme.colors.onPrimary
                )
            }
        })
    }) {
        // Delegated with by, so it reads as a plain Boolean that is passed both to the refresh
        // state and to the indicator below.
        val isRefreshing by viewModel.isRefreshing.collectAsState()
        // A pull calls refresh, and isRefreshing from the view model drives the spinner.
        val refreshState = rememberPullRefreshState(isRefreshing, StoryListRefreshAction(viewModel))
        Box(
            modifier = Modifier
                .padding(it)
        ) {
            // Captures the BoxScope receiver so it can be passed into StoryListLazyColumnScope,
            // which runs inside the LazyColumn with a list scope as its receiver instead.
            val thisBox = this
            val isAbleLoadMore = viewModel.isAbleLoadMore.collectAsState()
            // The pullRefresh modifier sits on the list itself, so its scroll gestures feed
            // refreshState.
            LazyColumn(
                modifier = Modifier
                    .background(color = JaldavelColor.background)
                    .pullRefresh(refreshState)
            ) {
                StoryListLazyColumnScope(
                    uiState, logger, entryPointID, sectionValue, sectionIndex, sectionType,
                    viewModel, onTapPause, onTapPlay, isAbleLoadMore, thisBox
                )
            }

            // Declared after the LazyColumn in the same Box, so it is drawn on top of the list,
            // centered at its top edge.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

/**
 * The row does not decide between play and pause; it only reports the tap, and isPlaying chooses
 * the icon.
 */
@Composable
fun Story(
    storyItem: StoryListItem,
    isPlaying: Boolean,
    playingProgress: Double?,
    onItemClick: () -> Unit,
    onPlayButtonClick: () -> Unit
) {
    // Live progress needs both a non-null playingProgress and isPlaying. For example, isPlaying
    // true with playingProgress null still shows storyItem.progress.
    val progress = if (playingProgress != null && isPlaying) {
        playingProgress
    } else {
        storyItem.progress
    }
    ConstraintLayout(
        modifier = Modifier
            .background(
                color = if (storyItem.isComplete) {
                    // Completed rows get a fixed light gray background; all other rows use the
                    // theme background.
                    Color(0xFFF6F6F6)
                } else {
                    JaldavelColor.background
                }
            )
            .fillMaxWidth()
            .clickable {
                onItemClick()
            }
            .testTag("StoryCard${storyItem.storyId}")
    ) {
        // All eight references are created on every pass, but progressBar and completedIcon are
        // attached only when the story has been played.
        val (contentTitle, channelIcon, channelNameContent, userProgress, progressBar, playButton, line, completedIcon) = createRefs()
        Text(
            text = storyItem.storyName,
            fontSize = 16.sp,
            modifier = Modifier
                .constrainAs(contentTitle) {
                    // The 24dp margin and the 24dp horizontal padding add up, so the title text
                    // starts 48dp from the row's start.
                    start.linkTo(parent.start, margin = 24.dp)
                }
                .padding(horizontal = 24.dp),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // Sits 16dp from the start, 4dp below the title; the channel name, time text and divider
        // are all placed relative to it.
        ChannelIcon(
            modifier = Modifier
                .constrainAs(channelIcon) {
                    start.linkTo(parent.start, margin = 16.dp)
                    top.linkTo(contentTitle.bottom, margin = 4.dp)
                },
            size = 32.dp,
            imageUrl = storyItem.channelIconUrl
        )
        Text(
            text = storyItem.channelName,
            modifier = Modifier
                .constrainAs(channelNameContent) {
                    start.linkTo(channelIcon.end, 8.dp)
                    top.linkTo(channelIcon.top)
                    end.linkTo(playButton.start, 8.dp)
                    bottom.linkTo(userProgress.top)
                },
            fontSize = 12.sp,
            color = JaldavelColor.Text.gray,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // Remaining time is shown only after at least one play and below 100%. The test and the
        // elapsed part both use the displayed progress, which may be live. For example, a
        // duration of 15 * 10000 at progress 0.5 passes 75000 as the elapsed part.
        val newTime: String = if (storyItem.playedAtLeastOnce && progress < 1.0f) {
            "${storyItem.publishedAt.toTimeAgo()}・残り" + getTextStoryDuration(
                storyItem.storyDuration,
                (progress * storyItem.storyDuration).toInt()
            )
        } else {
            "${storyItem.publishedAt.toTimeAgo()}・${getTextStoryDuration(storyItem.storyDuration)}"
        }
        // Aligned with the channel name at the icon's end, 4dp below it. The else branch above,
        // with the full duration, covers both unplayed and complete stories.
        Text(
            text = newTime,
            modifier = Modifier
                .constrainAs(userProgress) {
                    start.linkTo(channelIcon.end, 8.dp)
                    top.linkTo(channelNameContent.bottom, 4.dp)
                },
            fontSize = 11.sp,
            color = JaldavelColor.Text.gray
        )

        // An unplayed story gets no progress bar, even if its stored progress is above zero.
        if (storyItem.playedAtLeastOnce) {
            LinearProgressIndicator(
                progress = progress.toFloat(),
                modifier = Modifier
                    .size(width = 72.dp, height = 4.dp)
                    .constrainAs(progressBar) {
                        start.linkTo(userProgress.start)
                        top.linkTo(userProgress.bottom, margin = 8.dp)
                    }
                    .clip(RoundedCornerShape(2.dp)),
                color = JaldavelColor.jaldavelOrange,
                backgroundColor = Color(0xFFEDEDED)
            )
            // Checked only inside the played branch, so a complete story that was never marked as
            // played shows no check icon. The icon is vertically centered on the bar, 5dp to its
            // left.
            if (storyItem.isComplete) {
                Image(
                    modifier = Modifier
                        .size(12.dp)
                        .constrainAs(completedIcon) {
                            top.linkTo(progressBar.top)
                            bottom.linkTo(progressBar.bottom)
                            end.linkTo(progressBar.start, margin = 5.dp)
                        },
                    painter = painterResource(id = jp.jaldavel.app.player.R.drawable.ic_home_story_completed),
                    contentDescription = null
                )
            }
        }
        // Aligned to the top of the title, 24dp from the row's end.
        Image(
            modifier = Modifier
                .constrainAs(playButton) {
                    end.linkTo(parent.end, margin = 24.dp)
                    top.linkTo(contentTitle.top)
                }
                .clip(CircleShape)
                .size(32.dp)
                .clickable(onClick = {
                    onPlayButtonClick()
                })
                .testTag("StoryCardPlayButton${storyItem.storyId}"),
            painter = painterResource(
                if (isPlaying) {
                    jp.jaldavel.app.player.R.drawable.ic_home_see_more_pause
                } else {
                    jp.jaldavel.app.player.R.drawable.ic_home_see_more_play
                }
            ),
            contentDescription = null
        )

        // fillToConstraints stretches the divider from the channel icon's start to 24dp before the
        // row's end, 12dp below the icon.
        Divider(
            modifier = Modifier
                .constrainAs(line) {
                    start.linkTo(channelIcon.start)
                    end.linkTo(parent.end, margin = 24.dp)
                    top.linkTo(channelIcon.bottom, margin = 12.dp)
                    width = Dimension.fillToConstraints
                },
            color = Color(0xFFEDEDED),
            thickness = 1.dp,
        )
    }
}

/**
 * Shows three rows in a column with every callback empty and isPlaying false, so each row takes
 * its progress from its item.
 */
@Preview(backgroundColor = 0x1B1C20)
@Composable
fun PreviewStory() {
    Column {
        // First row: a long escaped title and false, 0.0 and false as its sixth to eighth
        // arguments.
        Story(
            storyItem = StoryListItem(
                "",
                "56789",
                "\u591c\u306e\u6563\u6b69\u3068\u661f\u7a7a\u306e\u8f1d\u304d\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4",
                15 * 10000,
                DateTime(),
                false,
                0.0,
                false,
                "https://example.com/personality/icon5.png",
                "ナイトウォーカー"
            ),
            isPlaying = false,
            playingProgress = null,
            onItemClick = {},
            onPlayButtonClick = {}
        )
        // Second row: the same values as the first except for a short title, true as the sixth
        // argument and 0.5 as the seventh.
        Story(
            storyItem = StoryListItem(
                "",
                "56789",
                "夜の散歩と星空の輝き",
                15 * 10000,
                DateTime(),
                true,
                0.5,
                false,
                "https://example.com/personality/icon5.png",
                "ナイトウォーカー"
            ),
            isPlaying = false,
            playingProgress = null,
            onItemClick = {},
            onPlayButtonClick = {}
        )
        // Third row: the long title again, with true, 1.0 and true as its sixth to eighth
        // arguments.
        Story(
            storyItem = StoryListItem(
                "",
                "56789",
                "\u591c\u306e\u6563\u6b69\u3068\u661f\u7a7a\u306e\u8f1d\u304d\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4\u30a4",
                15 * 10000,
                DateTime(),
                true,
                1.0,
                true,
                "https://example.com/personality/icon5.png",
                "ナイトウォーカー"
            ),
            isPlaying = false,
            playingProgress = null,
            onItemClick = {},
            onPlayButtonClick = {}
        )
    }
}
