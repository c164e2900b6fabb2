/*
 * Sends a letter for a live through the repository, and on success records it in the live model
 * before calling the caller back.
 */
package jp.jaldavel.app.player.ui.live.dialog

import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.PlayerApplication
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.live.LiveRepository
import jp.jaldavel.app.player.utils.LiveModel
import jp.jaldavel.app.player.utils.handleApiDefault

class SendLetterViewModel(
    private val liveRepository: LiveRepository,
    userPreference: UserPreference,
    model: LiveModel? = null
) : BaseViewModel() {
    /**
     * When no model is passed in, the audio service's live model is used.
     */
    private val liveModel = model ?: PlayerApplication.instance.audioService.liveModel
    val uuid: String = userPreference.deviceUUID

    fun sendLetter(liveId: Int, text: String, onSuccess: () -> Unit, onError: (() -> Unit)? = null) {
        liveRepository.sendLetter(liveId, text) {
            // The success branch calls liveModel.sendLetter before onSuccess; the failure branch
            // only calls onError, which may be null.
            handleApiDefault(it, {
                liveModel.sendLetter()
                onSuccess.invoke()
            }, {
                onError?.invoke()
            })
        }
    }
}
