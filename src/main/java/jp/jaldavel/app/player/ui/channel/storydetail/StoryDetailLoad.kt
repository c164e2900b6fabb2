/*
 * Runs in a caller-supplied scope: it can raise the loading flag, waits for all three fetches and
 * publishes only a complete channel and story pair. If the fetches return without throwing, the
 * continuation resumes with true even when data is missing.
 */
package jp.jaldavel.app.player.ui.channel.storydetail

import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.Story
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * StoryDetailViewModel.getSuspendDataForStoryDetail で起動される読み込み処理。
 * チャンネル・ストーリー・説明文を並列で取得し、結果を ViewModel に反映する。
 */
internal class StoryDetailLoad(
    private val enableLoading: Boolean,
    private val viewModel: StoryDetailViewModel,
    private val continuation: Continuation<Boolean>,
    private val channelId: String,
    private val storyViewId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (enableLoading) {
            viewModel.isLoading.postValue(true)
        }
        // awaitAll keeps argument order, so indexes 0, 1 and 2 hold channel, story and
        // description. If any fetch throws, awaitAll rethrows, and the steps below, including
        // resume, are skipped.
        val results = awaitAll(
            scope.async { viewModel.getChannelDetail(channelId) },
            scope.async { viewModel.getStoryById(storyViewId) },
            scope.async { viewModel.getStoryDescription(storyViewId) },
        )
        // Safe casts turn a null or wrongly typed result into null instead of throwing.
        val channel = results[0] as? Channel
        val story = results[1] as? Story
        val description = results[2] as? String

        // Nothing is published unless both channel and story are present, but loading is still
        // cleared below. The description may be null and is stored as is.
        if (channel != null && story != null) {
            viewModel.storyChannel.set(channel)
            story.description = description
            channel.story = story
            viewModel.storyDetail.postValue(story)
            // チャンネル未フォローの際はフォローエリアを表示する
            viewModel.isNeedShowFollowArea.set(!channel.isFollowing)
        }
        // Reached on every normal path, even when enableLoading was false, so the flag always ends
        // false.
        viewModel.isLoading.postValue(false)
        continuation.resume(true)
    }
}
