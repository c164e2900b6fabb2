/*
 * Hosts the home screen: a Compose HomeScreen inside a view-binding layout, wired to HomeViewModel
 * for data and to the application-wide VoiceAudioService for playback. When the view is created it
 * consumes one-shot deep-link extras from the activity intent and starts the view model's initial
 * load. It also subscribes to the service's play-state stream, which starts or stops a one-second
 * main-thread timer that pushes the current story's progress into the view model. Taps in the
 * Compose UI come back through a HomeNavController that either swaps a list fragment into the home
 * container or launches another activity. onDestroyView releases the subscriptions, the timer and
 * the binding, and onResume asks the view model to refresh if needed.
 */
package jp.jaldavel.app.player.ui.main.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import jp.jaldavel.app.core.utils.replaceFragmentInFragment
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentHomeBinding
import jp.jaldavel.app.player.service.ContinuousPlayData
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.service.VoiceAudioService.PlayStartSource
import jp.jaldavel.app.player.ui.channel.ChannelActivity
import jp.jaldavel.app.player.ui.compose.theme.JaldavelTheme
import jp.jaldavel.app.player.ui.live.LiveActivity
import jp.jaldavel.app.player.ui.main.MainActivity
import jp.jaldavel.app.player.ui.main.home.seemore.live.LiveListFragment
import jp.jaldavel.app.player.ui.main.home.seemore.stories.StoryListFragment
import jp.jaldavel.app.player.ui.main.home.seemore.works.WorkListFragment
import jp.jaldavel.app.player.ui.main.notice.NoticeFragment
import jp.jaldavel.app.player.ui.setting.SettingActivity
import jp.jaldavel.app.player.utils.FirebaseUtil
import hu.akarnokd.rxjava.interop.RxJavaInterop
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx.Subscription

class HomeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!
    /**
     * Filled in onCreateView and unsubscribed in onDestroyView.
     */
    private val subscriptions = mutableListOf<Subscription>()
    /**
     * Used only by the progress timer, because stopProgressTimer removes every callback on it;
     * anything else posted here would be dropped too.
     */
    private val handler = Handler(Looper.getMainLooper())
    
    /**
     * Read from the application on each access rather than cached in the fragment.
     */
    val voiceAudioService: VoiceAudioService
        get() = PlayerApplication.instance.audioService

    val viewModel: HomeViewModel by viewModel()

    /**
     * Opens a deep-link target chosen by which ids are present. ("c1", null) loads the channel to
     * learn whether it is a series, then opens channel detail. ("c1", "s1") opens story detail at
     * once with no load. (null, "s1") or an empty channel id does nothing.
     */
    private fun navigateChannelOrStoryDetailIfNeeded(channelViewIdToOpen: String?, storyViewIdToOpen: String?) {
        if (channelViewIdToOpen.isNullOrEmpty()) {
            return
        }

        if (storyViewIdToOpen.isNullOrEmpty()) {
            // Runs in the view lifecycle scope so the lookup is cancelled if the view is destroyed
            // first; a null channel skips navigation silently.
            viewLifecycleOwner.lifecycleScope.launch {
                val channel = viewModel.getChannel(channelViewIdToOpen)
                // Checked after the suspend call because the fragment may have detached while the
                // channel was loading.
                activity?.let { fragmentActivity ->
                    if (channel != null) {
                        ChannelActivity.openChannelDetailFromHome(
                            fragmentActivity,
                            channelViewIdToOpen,
                            channel.isSeries,
                        )
                    }
                }
            }
        } else {
            activity?.let { fragmentActivity ->
                ChannelActivity.openStoryDetail(
                    fragmentActivity,
                    null,
                    null,
                    channelViewId = channelViewIdToOpen,
                    storyViewId = storyViewIdToOpen
                )
            }
        }
    }

    /**
     * Posts a runnable that updates progress and then reposts itself every 1000 ms. It keeps
     * running until stopProgressTimer clears the handler, and each call starts another repeating
     * chain.
     */
    private fun startProgressTimer() {
        val updateProgressRunnable = object : Runnable {
            override fun run() {
                updateProgress()
                handler.postDelayed(this, 1000L)
            }
        }
        handler.post(updateProgressRunnable)
    }

    /**
     * Passing null removes all pending runnables and messages, which ends every repeating chain at
     * once.
     */
    private fun stopProgressTimer() {
        handler.removeCallbacksAndMessages(null)
    }

    private fun updateProgress() {
        // Returns without updating when no story is loaded or the service reports no progress.
        val currentPlayId = voiceAudioService.currentStory?.viewId ?: return
        val progress = voiceAudioService.currentStoryProgress ?: return
        viewModel.updatePlayingProgress(currentPlayId, progress)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Another fragment can set this result key to make home refresh its badge; the result
        // bundle is ignored.
        setFragmentResultListener("shouldUpdateNotificationBadge") { _, _ ->
            viewModel.updateNotificationBadge()
        }

        // May be null when the activity was started without this extra; it is passed to
        // initialLoad as is.
        val initialEntrypointViewId = activity?.intent?.getStringExtra("initial_entrypoint_id")

        val channelViewIdToOpen = activity?.intent?.getStringExtra("channel_view_id_to_open")
        val storyViewIdToOpen = activity?.intent?.getStringExtra("story_view_id_to_open")
        // The extras are removed after reading so that recreating this view, for example after
        // returning from a child fragment, does not navigate again.
        activity?.intent?.removeExtra("channel_view_id_to_open")
        activity?.intent?.removeExtra("story_view_id_to_open")
        navigateChannelOrStoryDetailIfNeeded(channelViewIdToOpen, storyViewIdToOpen)

        viewModel.initialLoad(initialEntrypointViewId)

        // 画面回復処理
        (activity as? MainActivity)?.restoreChannel()

        // The service stream is converted to a v1 Subscription so it fits the list. When playback
        // turns on with a current story, the view model marks that story as playing and the timer
        // starts. When it turns off, the view model is told playback stopped. The error callback
        // is empty, so an error ends updates quietly.
        subscriptions.add(
            RxJavaInterop.toV1Subscription(
                voiceAudioService.playWhenReady.subscribe(
                { isPlaying ->
                    if (isPlaying) {
                        voiceAudioService.currentStory?.viewId?.let {
                            viewModel.play(it)
                            startProgressTimer()
                        }
                    } else {
                        // Samples progress once more before the timer stops, so the last position
                        // reaches the view model.
                        updateProgress()
                        stopProgressTimer()
                        viewModel.stop()
                    }
                },
                {}
            )))

        // True only on API 33 or later, with an attached activity and POST_NOTIFICATIONS currently
        // denied. The activity check comes first so requireActivity cannot throw. The value is
        // computed once per view creation and stays fixed for this composition.
        val requiresNotificationPermissionRequest = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            activity != null
            && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED

        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root = binding.root
        val composeView = binding.composeView
        // Disposes the composition when the view tree's lifecycle owner is destroyed, tying it to
        // the fragment's view rather than the fragment.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            JaldavelTheme {
                // onTapPlay first registers the whole list as the continuous-play queue under
                // source HOME. It then starts the tapped channel at its lastPlayChapterIndex, so
                // originalIndex must be a valid index into channelList.
                HomeScreen(
                    homeViewModel = viewModel,
                    onTapPlay = { channelList, originalIndex ->
                        val source = PlayStartSource.HOME
                        ContinuousPlayData.setChannels(
                            source,
                            channelList.toList()
                        )
                        voiceAudioService.play(
                            null,
                            null,
                            channelList[originalIndex],
                            channelList[originalIndex].lastPlayChapterIndex,
                            source
                        )
                    },
                    onTapPause = {
                        voiceAudioService.doControl()
                    },
                    isShowNotificationPermission = requiresNotificationPermissionRequest,
                    navController = object: HomeNavController {
                        // Each list destination replaces the content of R.id.home_container inside
                        // this fragment with the same allowStateLoss setting.
                        override fun navigateStoryList(
                            entryPointID: String,
                            sectionType: String,
                            sectionValue: String,
                            userCategorizedChannelIdOffset: Int
                        ) {
                            this@HomeFragment.replaceFragmentInFragment(
                                R.id.home_container,
                                StoryListFragment.getInstance(
                                    entryPointID,
                                    sectionType,
                                    sectionValue,
                                    userCategorizedChannelIdOffset,
                                ),
                                allowStateLoss = true,
                            )
                        }
                        override fun navigateWorkList(
                            entryPointID: String,
                            sectionType: String,
                            sectionValue: String,
                            userCategorizedChannelIdOffset: Int
                        ) {
                            this@HomeFragment.replaceFragmentInFragment(
                                R.id.home_container,
                                WorkListFragment.getInstance(
                                    entryPointID,
                                    sectionType,
                                    sectionValue,
                                    userCategorizedChannelIdOffset,
                                ),
                                allowStateLoss = true,
                            )
                        }
                        override fun navigateNotice() {
                            this@HomeFragment.replaceFragmentInFragment(
                                R.id.home_container,
                                NoticeFragment(),
                                allowStateLoss = true,
                            )
                        }
                        // LiveListFragment takes the entry point id last, unlike the story and
                        // work list factories.
                        override fun navigateLiveList(
                            sectionType: String,
                            sectionValue: String,
                            userCategorizedChannelIdOffset: Int,
                            entryPointId: String
                        ) {
                            this@HomeFragment.replaceFragmentInFragment(
                                R.id.home_container,
                                LiveListFragment.getInstance(
                                    sectionType,
                                    sectionValue,
                                    userCategorizedChannelIdOffset,
                                    entryPointId,
                                ),
                                allowStateLoss = true,
                            )
                        }
                        // Detail destinations launch other activities and only when the fragment
                        // is attached; otherwise the tap is ignored.
                        override fun navigateStoryDetail(channelId: String, storyId: String) {
                            activity?.let {
                                ChannelActivity.openStoryDetail(
                                    activity = it,
                                    storyViewId = storyId,
                                    channelViewId = channelId,
                                )
                            }
                        }
                        // Channel and work details open through the same call and differ only in
                        // isSeries: false here, true for works.
                        override fun navigateChannelDetail(channelId: String) {
                            activity?.let {
                                ChannelActivity.openChannelDetailFromHome(
                                    it,
                                    channelId,
                                    isSeries = false
                                )
                            }
                        }
                        override fun navigateWorkDetail(workId: String) {
                            activity?.let {
                                ChannelActivity.openChannelDetailFromHome(
                                    it,
                                    workId,
                                    isSeries = true
                                )
                            }
                        }

                        // The url is handed to SettingActivity's web article screen unchanged.
                        override fun navigateWebView(url: String) {
                            activity?.let {
                                SettingActivity.openWebViewArticle(it, url)
                            }
                        }
                        override fun navigateLiveDetail(liveId: Int) {
                            activity?.let {
                                LiveActivity.startActivity(
                                    activity = it,
                                    liveId = liveId
                                )
                            }
                        }
                    },
                    logger = HomeLogger(
                        firebaseLogger = object : FirebaseLogger {
                            // Each pair becomes a Bundle entry through bundleOf, which throws for
                            // value types a Bundle cannot hold. The event is sent without a user
                            // id.
                            override fun sendLog(eventName: String, params: List<Pair<String, Any>>) {
                                FirebaseUtil.sendEventLogWithoutUserId(
                                    eventName,
                                    bundleOf(
                                        *params.toTypedArray()
                                    )
                                )
                            }
                        },
                        uuid = viewModel.getUuid()
                    ),
                )
            }
        }
        return root
    }

    /**
     * Unsubscribes and stops the timer so service callbacks and progress ticks stop reaching the
     * view model once the view is gone, even if the fragment and view model live on.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        subscriptions.forEach {
            it.unsubscribe()
        }
        stopProgressTimer()

        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other activities; the view model decides
        // whether a refresh actually happens.
        viewModel.autoRefreshHomeIfNeeded()
    }
}
