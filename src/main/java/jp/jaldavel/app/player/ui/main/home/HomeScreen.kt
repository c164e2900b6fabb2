/*
 * Renders the home tab: a collapsing top bar with a notification button, a row of entry-point
 * tabs, and a horizontal pager whose pages each list one entry point's sections with
 * pull-to-refresh and load-more. State flows one way: the view model's uiState, isRefreshing and
 * isAbleLoadMore flows are collected here, and user actions go back out as view model calls,
 * navController navigations or the onTapPlay and onTapPause callbacks. The tab row and the pager
 * are kept in step both ways, through tab clicks and through changes to selectedPointIndex in
 * uiState. On API 33 and above, when the caller asks for it, a dimmed overlay covers the screen
 * while the notification permission request runs; otherwise an in-app trigger is logged once.
 */
package jp.jaldavel.app.player.ui.main.home

import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.ui.compose.theme.JaldavelColor
import jp.jaldavel.app.player.ui.main.home.entrypoint.EntryPoints
import kotlinx.coroutines.launch

/**
 * onTapPlay receives the play list built by the view model and the index of the tapped story
 * within the section's stories, so tapping the third story passes 2.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
fun HomeScreen(
    homeViewModel: HomeViewModel,
    onTapPlay: (List<Channel>, Int) -> Unit,
    onTapPause: () -> Unit,
    isShowNotificationPermission: Boolean,
    navController: HomeNavController,
    logger: HomeLoggerInterface
) {
    // Lambdas below read uiState.value when they run, so a click sees the state current at click
    // time, not at composition time.
    val uiState = homeViewModel.uiState.collectAsState()
    val pagerState = rememberPagerState()
    // remember has no key, so the parameter only seeds the flag on first composition; later
    // changes to isShowNotificationPermission are ignored, and only the permission result clears
    // it.
    var showNotificationPermission by remember { mutableStateOf(isShowNotificationPermission) }

    // Restarts only when selectedPointIndex changes, cancelling any scroll still running; it also
    // runs on first composition, moving the pager to the initial index.
    LaunchedEffect(uiState.value.selectedPointIndex) {
        pagerState.animateScrollToPage(uiState.value.selectedPointIndex)
    }

    // With enterAlways the bar hides as the list scrolls up and returns on any downward scroll; it
    // only sees scrolling through the nestedScroll modifier on the Scaffold.
    val scrollFlag = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())

    // The outer Box lets the permission overlay stack on top of the whole Scaffold.
    Box {
        Scaffold(
            modifier = Modifier.nestedScroll(scrollFlag.nestedScrollConnection),
            topBar = {
                CenterAlignedTopAppBar(
                    title = {},
                    actions = {
                        IconButton(
                            onClick = {
                                navController.navigateNotice()
                            }
                        ) {
                            // The badge is declared before the icon, so the icon draws above it
                            // where they overlap.
                            Box {
                                // Unread badge on the notification icon
                                if (uiState.value.unreadNotificationCount > 0L) {
                                    // Any count above zero gives the same dot; the number itself
                                    // is not shown.
                                    Box(
                                        modifier = Modifier
                                            .size(7.dp)
                                            .clip(CircleShape)
                                            .background(JaldavelColor.Icon.alert)
                                            .align(Alignment.TopEnd)
                                    )
                                }
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_home_notification),
                                    contentDescription = null,
                                    modifier = Modifier.size(26.dp)
                                )
                            }
                        }
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        actionIconContentColor = JaldavelColor.Icon.lightGray
                    ),
                    scrollBehavior = scrollFlag
                )
            },
        ) { contentPadding ->
            Column(
                modifier = Modifier
                    .padding(contentPadding)
            ) {
                // Animations launched here are cancelled if this content leaves composition.
                val scope = rememberCoroutineScope()

                // The highlighted tab follows pagerState.currentPage rather than uiState, so it
                // also moves when the user swipes. A swipe does not call selectEntryPoint in this
                // code; only a tab click does.
                EntryPoints(
                    modifier = Modifier
                        .zIndex(1f),
                    entryPoints = uiState.value.entryPoints,
                    selectedPointIndex = pagerState.currentPage,
                    onClick = { selectedIndex ->
                        scope.launch {
                            // The pager scrolls at once; if the view model then changes
                            // selectedPointIndex, the effect above scrolls to the same page again.
                            pagerState.animateScrollToPage(selectedIndex)
                        }
                        homeViewModel.selectEntryPoint(uiState.value.entryPoints[selectedIndex].id)
                    },
                    logger = logger
                )

                // One page per entry point, so a page index equals a tab index and indexes
                // entryPoints directly.
                HorizontalPager(
                    count = uiState.value.entryPoints.size,
                    state = pagerState
                ) { index ->
                    val id = uiState.value.entryPoints[index].id
                    // Sections are keyed by entry point id; while the map has no entry for this id
                    // the page renders nothing.
                    val sections = uiState.value.sections[id]

                    if (sections != null) {
                        // isRefreshing is a single flow for all pages, so a refresh started on one
                        // page shows the indicator on every composed page.
                        val isRefreshing = homeViewModel.isRefreshing.collectAsState()

                        val refreshState = rememberPullRefreshState(
                            refreshing = isRefreshing.value,
                            onRefresh = {
                                homeViewModel.refresh(id)
                            }
                        )

                        Box(
                            modifier = Modifier
                                .pullRefresh(
                                    state = refreshState
                                )
                        ) {
                            val isAbleLoadMore = homeViewModel.isAbleLoadMore.collectAsState()

                            // Play first tells the view model which story is playing, then asks it
                            // for the play data; onTapPlay is only called from that callback, so
                            // playback waits on the view model's result.
                            SectionList(
                                entryPointID = id,
                                sections = sections,
                                playingStoryId = uiState.value.playingStoryId,
                                playingProgress = uiState.value.playingProgress,
                                onItemClick = { tapped ->
                                    navController.navigateStoryDetail(
                                        channelId = tapped.channelId,
                                        storyId = tapped.storyId
                                    )
                                },
                                onPlayButtonClick = { stories, tapped ->
                                    homeViewModel.play(tapped.storyId)
                                    homeViewModel.getPlayData(stories) { userPlayHistory ->
                                        onTapPlay(userPlayHistory, stories.indexOf(tapped))
                                    }
                                },
                                onPauseButtonClick = {
                                    homeViewModel.stop()
                                    onTapPause()
                                },
                                isAbleLoadMore = isAbleLoadMore.value,
                                onLoadMore = {
                                    homeViewModel.loadMore(id)
                                },
                                logger = logger,
                                navController = navController
                            )

                            // Declared after the list so it draws above it within the Box, pinned
                            // to the top centre.
                            PullRefreshIndicator(
                                refreshing = isRefreshing.value,
                                state = refreshState,
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .zIndex(0f)
                            )
                        }
                    }
                }
            }
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request and go straight to the else branch.
        if (Build.VERSION.SDK_INT >= 33 && showNotificationPermission) {
            // Dim the screen while the notification permission request is shown
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0x99000000))
            ) {
                // The prompt text sits 160dp from the top over the dimmed background.
                Text(
                    text = stringResource(R.string.home_notification_request),
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 160.dp),
                    style = TextStyle(
                        color = JaldavelColor.Text.white,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp
                    )
                )
            }

            // The callback ignores whether permission was granted; either answer clears the flag,
            // which removes the overlay and switches to the else branch.
            val requestPermissionLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) {
                showNotificationPermission = false
            }

            // Keyed on Unit, so the request launches once for as long as this branch stays
            // composed.
            LaunchedEffect(Unit) {
                requestPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            }
        } else {
            // Also runs when the branch is first entered after the permission dialog closes, so
            // the trigger is logged after the request on API 33 and above.
            LaunchedEffect(Unit) {
                logger.sendInAppTrigger()
            }
        }
    }
}
