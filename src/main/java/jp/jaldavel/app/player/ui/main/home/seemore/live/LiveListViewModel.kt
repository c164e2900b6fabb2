/*
 * Loads up to one page of lives from the repository and exposes them to the live list screen as
 * observable state, together with loading and pull-to-refresh flags.
 */
package jp.jaldavel.app.player.ui.main.home.seemore.live

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.repository.live.LiveRepository
import jp.jaldavel.app.player.utils.handleApiDefault

class LiveListViewModel(
    private val liveRepository: LiveRepository,
    userPreference: UserPreference
) : BaseViewModel() {

    companion object {
        private const val PAGE_SIZE = 100
    }

    val uuid = userPreference.deviceUUID
    var isLoading = MutableLiveData<Boolean>()
    var isPullRefresh: ObservableField<Boolean> = ObservableField(false)

    val scrollUpVisible  = ObservableField(false)
    var liveList = MutableLiveData<List<Live>>()

    fun getLive() {
        // Set synchronously with value, which LiveData only allows on the main thread; the
        // callback below uses postValue, which may be called from any thread.
        isLoading.value = true
        liveRepository.getLive(PAGE_SIZE) {
            // Both handlers clear the refresh and loading flags, so the spinner stops whatever the
            // outcome. A null response leaves the previous liveList untouched.
            it.handleApiDefault({ response ->
                response?.let { value ->
                    liveList.postValue(value.live)
                }
                isPullRefresh.set(false)
                isLoading.postValue(false)
            }, {
                isPullRefresh.set(false)
                isLoading.postValue(false)
            })
        }
    }
}
