/*
 * Holds the displayed notice, the mark-read result and a loading flag as LiveData, filled from
 * NoticeRepository callbacks. getOfficialInfo loads a notice by id, publishes it and then calls
 * markOfficialNoticeIsRead. markOfficialNoticeIsRead posts the notice on success or null on error
 * for the fragment to observe. Every update uses postValue, so it may be called from callback
 * threads.
 */
package jp.jaldavel.app.player.ui.main.notice.officialnoticedetail

import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.core.utils.logDebugTagged
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.OfficialInfo
import jp.jaldavel.app.player.repository.notice.NoticeRepository
import jp.jaldavel.app.player.utils.handleApiDefault

class DetailOfficialNoticeViewModel(private val  noticeRepository: NoticeRepository,
                                    private val userPreference: UserPreference) :
    BaseViewModel() {

    /**
     * Read once when the view model is built and used only as an event-log parameter.
     */
    val uuid = userPreference.deviceUUID
    val officeNotice = MutableLiveData<OfficialInfo>()
    val markOfficialNoticeIsRead = MutableLiveData<OfficialInfo>()

    val isLoading = MutableLiveData<Boolean>()

    fun getOfficialInfo(id: Int) {
        isLoading.postValue(true)
        noticeRepository.getOfficialInfo(id) {
            handleApiDefault(it, onSuccess = {
                it?.let {
                    officeNotice.postValue(it)
                    markOfficialNoticeIsRead(it)
                    // Loading is cleared once the mark-read request has been started, not when it
                    // completes.
                    isLoading.postValue(false)
                }
            }, onError = {
                isLoading.postValue(false)
            })
        }
    }

    fun markOfficialNoticeIsRead(officialNotice: OfficialInfo) {
        noticeRepository.setReadOfficialInfo(officialNotice.id) {
            handleApiDefault(it, onSuccess = {
                markOfficialNoticeIsRead.postValue(officialNotice)
                logDebugTagged(
                    "OfficialNoticeListViewModel",
                    "mark official is read success"
                )
            },
                onError = {
                    markOfficialNoticeIsRead.postValue(null)
                }
            )
        }
    }
}
