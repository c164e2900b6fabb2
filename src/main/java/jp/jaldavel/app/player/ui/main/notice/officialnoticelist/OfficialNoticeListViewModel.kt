/*
 * Fetches official notices in pages of 20 through the repository and exposes them as LiveData with
 * a loading flag. A first load sends an empty page token and replaces the stored response. A
 * load-more sends the stored next token and appends onto that response.
 */
package jp.jaldavel.app.player.ui.main.notice.officialnoticelist

import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.core.utils.logDebugTagged
import jp.jaldavel.app.player.data.api.response.ResponseValueOfficials
import jp.jaldavel.app.player.repository.notice.NoticeRepository
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.mutation

class OfficialNoticeListViewModel(private val noticeRepository: NoticeRepository) : BaseViewModel() {
    companion object {
        const val TAG = "OfficialNoticeListViewModel"
    }

    val isLoading = MutableLiveData<Boolean>()
    val officialNoticesData = MutableLiveData<ResponseValueOfficials?>()

    fun getOfficialNoticeList(isLoadMore: Boolean? = false) {
        // The spinner shows only for a first load; load-more and null leave it off.
        isLoading.postValue(isLoadMore == false)
        noticeRepository.getListOfficial(
            limit = 20,
            page_token = if (isLoadMore == true.not()) "" else officialNoticesData.value?.pagination?.nextPageToken.orEmpty()
        ) {
            handleApiDefault(it, onSuccess = { data ->
                if (isLoadMore == true && data != null) {
                    // Appends in place and moves the token forward; with no stored response
                    // nothing is added.
                    officialNoticesData.mutation {
                        it.value?.officials?.addAll(data.officials)
                        it.value?.pagination?.nextPageToken = data.pagination.nextPageToken
                    }
                } else {
                    officialNoticesData.postValue(data)
                }
                isLoading.postValue(false)
                logDebugTagged(TAG, "official notice success: $data")
            }, onError = {
                isLoading.postValue(false)
            })
        }
    }
}
