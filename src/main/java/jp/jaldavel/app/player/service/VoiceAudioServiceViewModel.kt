/*
 * Turns callback-based channel and story repository calls into suspend functions for the audio
 * service. Each function suspends until the repository callback fires, then resumes through the
 * success or error lambda it hands to handleApiDefault. Failures are turned into plain fallback
 * values (null, "1", false) instead of exceptions, so callers check the returned value. The
 * repositories are injected through Koin.
 */
package jp.jaldavel.app.player.service

import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.core.data.Resource
import jp.jaldavel.app.player.utils.handleApiDefault
import org.koin.core.inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class VoiceAudioServiceViewModel : BaseViewModel() {

    /**
     * Koin's inject() is a lazy delegate, so each repository is resolved on its first use rather
     * than at construction.
     */
    private val channelRepository: ChannelRepository by inject()
    private val storyRepository: StoryRepository by inject()

    /**
     * Unlike the other methods, this passes the response to handleApiDefault as it is, without
     * wrapping a null response in Resource.error(null).
     */
    suspend fun getChannelData(
        channelId: String
    ) = suspendCoroutine<Channel?> { coroutine ->
        channelRepository.getChannelData(channelId) { response ->
            handleApiDefault(
                response,
                {
                    // a missing channel resumes the caller with null
                    coroutine.resume(it)
                },
                {
                    coroutine.resume(null)
                }
            )
        }
    }

    /**
     * Only the first series' id is used, turned into text with toString; any later series are
     * ignored.
     */
    suspend fun getSeries(
        channelId: String
    ) = suspendCoroutine<String> { coroutine ->
        storyRepository.getSeriesOfChannel(channelId) { response ->
            handleApiDefault(
                response ?: Resource.error(null),
                {
                    // An empty or null series list resumes with the same fallback as the error
                    // branch.
                    coroutine.resume(
                        it?.firstOrNull()?.id?.toString() ?: "1"
                    )
                },
                {
                    // fall back to the first series on error
                    coroutine.resume("1")
                }
            )
        }
    }

    suspend fun getStoriesOfSeries(
        channelId: String,
        seriesId: String
    ) = suspendCoroutine<List<Story>?> { coroutine ->
        storyRepository.getStoriesOfChannelSeries(
            channelId,
            seriesId,
            "resume",
            false,
            100,
            null
        ) { response ->
            handleApiDefault(
                response ?: Resource.error(null),
                {
                    // A null list maps to size -1 and an empty list to 0, and neither passes the >
                    // 0 check, so the caller gets null and never an empty list.
                    coroutine.resume(if ((it?.stories?.size ?: -1) > 0) it?.stories else null)
                },
                {
                    coroutine.resume(null)
                }
            )
        }
    }

    suspend fun getStoryById(storyId: String) = suspendCoroutine<Story?> { coroutine ->
        storyRepository.getStoryById(storyId) { response ->
            handleApiDefault(
                response ?: Resource.error(null),
                {
                    // The story is changed by updateThisMonth before the caller resumes, so the
                    // caller receives the updated object; a null story skips the call.
                    it?.updateThisMonth()
                    coroutine.resume(it)
                },
                {
                    coroutine.resume(null)
                }
            )
        }
    }

    /**
     * The response body is dropped and only success or failure is reported.
     */
    suspend fun postSpendStayTicket(
        channelId: String,
        storyId: String
    ) =
        suspendCoroutine<Boolean> { coroutine ->
            storyRepository.postSpendStayTicket(
                channelId,
                storyId
            ) { response ->
                handleApiDefault(
                    response ?: Resource.error(null),
                    {
                        coroutine.resume(true)
                    },
                    {
                        // A null response also ends up here, because it is wrapped in
                        // Resource.error(null).
                        coroutine.resume(false)
                    }
                )
            }
        }
}
