package jp.jaldavel.app.player.ui.channel.storydetail

/**
 * Reposts itself every second, so it keeps running until removed from the handler.
 */
class StoryDetailFragmentUpdateCounterRunnable(
    private val fragment: StoryDetailFragment
) : Runnable {

    /**
     * Runnable để tăng giá trị thời gian chạy lên
     */
    override fun run() {
        fragment.counterValue++

        val channel = fragment.channel
        channel?.story?.isPlayable
        // Lặp lại sau 1 giây
        fragment.handler.postDelayed(this, 1000)
    }
}
