/*
 * Backs the story report screen. It loads the report reasons into reasonList and sends a report
 * for the story in storyChannel with the reason in reportReasonId. Loading state and send error
 * codes are exposed as LiveData.
 */
package jp.jaldavel.app.player.ui.channel.storydetail.report

import androidx.lifecycle.MutableLiveData

import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.ReportStoryReason
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.utils.handleApiDefault

class ReportViewModel(private val storyRepository: StoryRepository) : BaseViewModel() {

    /**
     * Set true before each request and cleared on both the success and error branches of both
     * calls.
     */
    val isLoadingData = MutableLiveData(false)
    val storyChannel = MutableLiveData<Channel>()
    val reportReasonId = MutableLiveData<Int>()
    val reasonList = MutableLiveData<List<ReportStoryReason>>()
    /**
     * Holds the numeric form of errorCodeStatus when a send fails and the error carries one.
     */
    val errorCode = MutableLiveData<Int>()

    fun getReportReasonList() {
        isLoadingData.postValue(true)
        storyRepository.getStoryReportList {
            handleApiDefault(
                response = it,
                onSuccess = { reason ->
                    reasonList.postValue(reason)
                    isLoadingData.postValue(false)
                },
                onError = {
                    isLoadingData.postValue(false)
                }
            )
        }
    }

    fun sendReport(text: String, onSuccess: () -> Unit) {
        // If the channel, its story, the story id or reportReasonId is null, nothing is sent,
        // loading stays false and onSuccess never runs.
        storyChannel.value?.story?.id?.let { id ->
            reportReasonId.value?.let { reasonId ->
                isLoadingData.postValue(true)
                // The caller's onSuccess runs only after a successful response, once loading is
                // cleared.
                storyRepository.sendStoryReport(id, reasonId = reasonId, text) {
                    handleApiDefault(
                        response = it,
                        onSuccess = {
                            isLoadingData.postValue(false)
                            onSuccess()
                        },
                        onError = {
                            isLoadingData.postValue(false)
                            it?.errorCodeStatus?.let { error -> errorCode.postValue(error.toInt()) }
                        }
                    )
                }
            }
        }
    }
}
