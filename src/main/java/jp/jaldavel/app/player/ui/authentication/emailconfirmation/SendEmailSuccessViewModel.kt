/*
 * Exposes the device UUID from UserPreference for analytics events, read once when the view model
 * is built.
 */
package jp.jaldavel.app.player.ui.authentication.emailconfirmation

import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import org.koin.core.inject

class SendEmailSuccessViewModel : BaseViewModel() {
    private val userPreference: UserPreference by inject()
    val uuid = userPreference.deviceUUID
}
