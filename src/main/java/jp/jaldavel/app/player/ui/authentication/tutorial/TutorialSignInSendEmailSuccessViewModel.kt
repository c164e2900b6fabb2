/*
 * Empty view model bound by the email-sent screen's layout.
 */
package jp.jaldavel.app.player.ui.authentication.tutorial

import jp.jaldavel.app.core.BaseViewModel

class TutorialSignInSendEmailSuccessViewModel : BaseViewModel() {
}
