/*
 * Loads pages of notices through the repository and exposes them, with loading and read-state
 * flags, as observable values for a screen. getListTimeLineNotice picks a page cursor from the
 * last loaded page, requests 20 notices, then either replaces the held list or appends the new
 * page to it. The success and error handlers both clear the loading and pull-to-refresh flags.
 * markTimeLineIsRead asks the repository to mark every notice read and posts the outcome as a
 * boolean.
 */
package jp.jaldavel.app.player.ui.main.notice.channelnoticelist

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.core.utils.logDebugTagged
import jp.jaldavel.app.player.data.api.response.ResponseValueNotices
import jp.jaldavel.app.player.repository.notice.NoticeRepository
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.mutation

class ChannelNoticeListViewModel(
    private val noticeRepository: NoticeRepository
) : BaseViewModel() {

    companion object {
        private val TAG = javaClass.simpleName
    }

    val timeLineNoticeLiveData = MutableLiveData<ResponseValueNotices>()
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var isNoticePullToRefresh = ObservableBoolean(false)
    val markLineTimeNoticeIsRead = MutableLiveData<Boolean>()

    fun getListTimeLineNotice(isLoadMore: Boolean? = false, isRefresh: Boolean? = false) {
        // A refresh starts from the first page; only a load-more continues from the last page token.
        val loadCursor = if (isRefresh == true) "" else if (isLoadMore == true) timeLineNoticeLiveData.value?.pagination?.nextPageToken ?: "" else ""
        // The loading flag is raised only for a first-page load not started by pull-to-refresh; a
        // null isLoadMore is not equal to false, so it also leaves the flag off.
        isLoading.postValue(isLoadMore == false && !isNoticePullToRefresh.get())
        noticeRepository.getListNotice(20, loadCursor) {
            it.handleApiDefault(
                onSuccess = { noticeList ->
                    if (isLoadMore == true && noticeList != null) {
                        // A load-more appends the new page into the list already held and copies
                        // the new token, so the next load-more resumes after this page.
                        timeLineNoticeLiveData.mutation {
                            it.value?.notices?.addAll(noticeList.notices)
                            it.value?.pagination?.nextPageToken = noticeList.pagination.nextPageToken
                        }
                    } else {
                        // Any other load, including a refresh, replaces the whole list with the
                        // fetched page.
                        timeLineNoticeLiveData.postValue(noticeList)
                    }

                    isLoading.postValue(false)
                    isNoticePullToRefresh.set(false)
                    logDebugTagged(TAG, "timeline notice success: $noticeList")
                },
                onError = {
                    isLoading.postValue(false)
                    isNoticePullToRefresh.set(false)
                }
            )
        }
    }

    fun markTimeLineIsRead() {
        // The result is posted as true on success and false on error, so observers get a value
        // either way.
        noticeRepository.setAllNoticeRead {
            it.handleApiDefault(
                onSuccess = {
                    markLineTimeNoticeIsRead.postValue(true)
                },
                onError = {
                    markLineTimeNoticeIsRead.postValue(false)
                }
            )
        }
    }
}
