/*
 * Holds the comment being reported and sends the report through StoryRepository. The result
 * becomes LiveData values that the report screen observes.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.report

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.Comment
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.utils.handleApiDefault

class ReportCommentViewModel(private val storyRepository: StoryRepository) : BaseViewModel() {
    val messageShow: MutableLiveData<Int> = MutableLiveData()
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val comment: ObservableField<Comment> = ObservableField()

    /**
     * Sets loading on, then either callback sets it off before posting a message id. Success posts
     * the completion string. An error posts the error response's message, or error_connect_server
     * when there is none. postValue lets the callbacks run off the main thread.
     */
    fun reportComment(commentId: Int, contentReport: String) {
        isLoading.postValue(true)
        storyRepository.reportComment(commentId, contentReport) { resource ->
            resource.handleApiDefault({
                isLoading.postValue(false)
                messageShow.postValue(R.string.message_report_completed)
            }, { errorResponse ->
                isLoading.postValue(false)
                messageShow.postValue(
                    errorResponse?.getMessage() ?: R.string.error_connect_server
                )
            })
        }
    }
}
