/*
 * Fetches one live by id from LiveRepository and passes it to a callback. It raises isLoadingData,
 * which the activity binds to its layout, around the request.
 */
package jp.jaldavel.app.player.ui.live

import androidx.databinding.ObservableBoolean
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.repository.live.LiveRepository
import jp.jaldavel.app.player.utils.handleApiDefault
import org.koin.core.inject

class LiveViewModel : BaseViewModel() {

    private val liveRepository: LiveRepository by inject()

    val isLoadingData = ObservableBoolean(false)

    /**
     * isLoadingData is cleared on both success and error, even when showLoading is false.
     * onSuccess is never called on an error or a null live, so the caller gets no signal in those
     * cases.
     */
    fun getLive(liveId: Int, showLoading: Boolean = true, onSuccess: (Live) -> Unit) {
        if (showLoading) isLoadingData.set(true)
        liveRepository.getLiveById(liveId) { response ->
            handleApiDefault(
                response,
                onSuccess = { live ->
                    if (live != null) onSuccess(live)
                    isLoadingData.set(false)
                },
                onError = { error ->
                    isLoadingData.set(false)
                }
            )
        }
    }
}
