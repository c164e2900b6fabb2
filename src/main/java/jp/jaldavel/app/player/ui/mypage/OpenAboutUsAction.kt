/*
 * Callback whose invoke passes urlAboutUs to the activity's openExternalBrowser extension; it fits
 * any () -> Unit parameter.
 */
package jp.jaldavel.app.player.ui.mypage

import androidx.fragment.app.FragmentActivity
import jp.jaldavel.app.player.utils.openExternalBrowser

class OpenAboutUsAction(
    private val activity: FragmentActivity,
    private val urlAboutUs: String
) : () -> Unit {
    override fun invoke() {
        activity.openExternalBrowser(urlAboutUs)
    }
}
