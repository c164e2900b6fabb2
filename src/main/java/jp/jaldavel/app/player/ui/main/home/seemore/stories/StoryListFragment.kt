/*
 * Shows a Compose story list for one home section and keeps its play state in step with the shared
 * audio service. getInstance stores the entry point, section type, section value and index as
 * arguments, and onCreateView reads them back to build StoryListScreen. onCreateView also
 * subscribes to the service's playWhenReady stream. When playback starts, the view model marks the
 * current story as playing and a one-second main-thread timer pushes progress. When it stops, one
 * last progress update is sent before the timer and the view model stop. Taps in the list hand the
 * channel list to ContinuousPlayData and start or toggle playback on the service.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.stories

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import androidx.core.os.bundleOf

import hu.akarnokd.rxjava.interop.RxJavaInterop

import jp.jaldavel.app.core.ui.BaseFragment
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.databinding.FragmentStoryListBinding
import jp.jaldavel.app.player.service.ContinuousPlayData
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.compose.theme.JaldavelTheme
import jp.jaldavel.app.player.utils.FirebaseUtil

import org.koin.androidx.viewmodel.ext.android.getViewModel

import rx.Subscription

class StoryListFragment : BaseFragment<FragmentStoryListBinding, StoryListViewModel>() {

    /**
     * The view model is resolved through Koin on first access, and the delegate backs the
     * overridden viewModel property.
     */
    private val viewModelDelegate = lazy {
        getViewModel<StoryListViewModel>()
    }
    private val subscriptions: MutableList<Subscription> = mutableListOf()
    /**
     * The getter reads the service from the application instance on every access, so each use sees
     * the service held there at that moment.
     */
    val voiceAudioService: VoiceAudioService
        get() = PlayerApplication.instance.audioService
    /**
     * Bound to the main looper, so progress updates and view model calls from the timer run on the
     * main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun setBindingLayout() {}
    override val viewModel by viewModelDelegate

    override fun onViewReady(view: View) {}
    override fun onObserverListener() {}

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_story_list

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Subscriptions and the progress timer from an earlier view are released before a new one
        // is added; the current one is released in onDestroy.
        stopProgressTimer()
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
        subscriptions.add(
            RxJavaInterop.toV1Subscription(
                voiceAudioService.playWhenReady.subscribe(
                    {
                        // A true value plays only when the service has a current story with a view
                        // id; otherwise nothing happens and no timer starts.
                        if (it) {
                            voiceAudioService.currentStory?.viewId?.let { currentStoryId ->
                                viewModel.play(currentStoryId)
                                startProgressTimer()
                            }
                        } else {
                            // Progress is read once more before the timer is stopped, so the view
                            // model gets the position at which playback paused.
                            updateProgress()
                            stopProgressTimer()
                            viewModel.stop()
                        }
                    },
                    { }
                )
            )
        )
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // If the arguments or any of the three strings are missing, the composition
                // renders nothing. Bundle.getInt returns 0 for an absent key, so the index step
                // never short-circuits.
                arguments?.getString(ExtraBundle.ENTRY_POINT_ID.name)?.let { entryPointID ->
                    arguments?.getString(ExtraBundle.SECTION_TYPE.name)?.let { sectionType ->
                        arguments?.getString(ExtraBundle.SECTION_VALUE.name)?.let { sectionValue ->
                            arguments?.getInt(ExtraBundle.SECTION_INDEX.name)?.let { sectionIndex ->
                                JaldavelTheme {
                                    StoryListScreen(
                                        viewModel = viewModel,
                                        entryPointID = entryPointID,
                                        sectionType = sectionType,
                                        sectionValue = sectionValue,
                                        sectionIndex = sectionIndex,
                                        onTapPlay = { channelList, index ->
                                            val playStartSource = VoiceAudioService.PlayStartSource.HOME_STORY_LIST
                                            ContinuousPlayData.setChannels(
                                                playStartSource,
                                                channelList.toMutableList()
                                            )
                                            voiceAudioService.play(
                                                topicIdSource = null,
                                                itemTypeSource = null,
                                                channel = channelList[index],
                                                itemIndex = 0,
                                                source = playStartSource
                                            )
                                        },
                                        onTapPause = { voiceAudioService.doControl() },
                                        logger = StoryListLogger(object : FirebaseLogger {
                                            override fun sendLog(
                                                eventName: String,
                                                params: List<Pair<String, Any?>>
                                            ) {
                                                // Each name and value pair becomes one Bundle entry
                                                // through bundleOf, and the event is sent without a
                                                // user id.
                                                FirebaseUtil.sendEventLogWithoutUserId(
                                                    eventName,
                                                    bundleOf(*params.toTypedArray())
                                                )
                                            }
                                        }, viewModel.uuid)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases the work added in onCreateView; the list itself is not cleared here.
        stopProgressTimer()
        subscriptions.forEach {
            it.unsubscribe()
        }
    }

    // Refreshes the playing story's progress every second until stopped.
    private fun startProgressTimer() {
        val runnable: Runnable = object : Runnable {
            override fun run() {
                updateProgress()
                // The runnable re-posts itself after 1000 ms, so it keeps running until
                // stopProgressTimer clears the handler.
                handler.postDelayed(this, 1000)
            }
        }
        // The first update runs as soon as the main thread handles it, rather than after a
        // one-second delay.
        handler.post(runnable)
    }

    private fun stopProgressTimer() {
        // A null token removes every pending callback and message on this handler, including the
        // self-posting progress runnable.
        handler.removeCallbacksAndMessages(null)
    }

    private fun updateProgress() {
        // The view model is updated only when both the current story's view id and its progress
        // are non-null.
        voiceAudioService.currentStory?.viewId?.let { currentStoryId ->
            voiceAudioService.currentStoryProgress
                ?.let { duration ->
                    viewModel.updatePlayingProgress(currentStoryId, duration)
                }
        }
    }

    companion object {

        /**
         * The enum names serve as Bundle keys, shared by getInstance when writing and onCreateView
         * when reading.
         */
        enum class ExtraBundle {
            ENTRY_POINT_ID,
            SECTION_TYPE,
            SECTION_VALUE,
            SECTION_INDEX
        }

        /**
         * Builds a fragment whose arguments carry all four values under the ExtraBundle key names.
         */
        fun getInstance(
            entryPointID: String,
            sectionType: String,
            sectionValue: String,
            sectionIndex: Int
        ) = StoryListFragment()
            .withArgs {
                putString(ExtraBundle.ENTRY_POINT_ID.name, entryPointID)
                putString(ExtraBundle.SECTION_TYPE.name, sectionType)
                putString(ExtraBundle.SECTION_VALUE.name, sectionValue)
                putInt(ExtraBundle.SECTION_INDEX.name, sectionIndex)
            }
    }
}
