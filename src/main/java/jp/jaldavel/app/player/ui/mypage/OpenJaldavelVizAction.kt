package jp.jaldavel.app.player.ui.mypage

import androidx.fragment.app.FragmentActivity
import jp.jaldavel.app.player.utils.openExternalBrowser

class OpenJaldavelVizAction(
    private val activity: FragmentActivity,
    private val urlJaldavelViz: String
) : () -> Unit {
    /**
     * Usable anywhere a () -> Unit is expected; opens urlJaldavelViz externally.
     */
    override fun invoke() {
        activity.openExternalBrowser(urlJaldavelViz)
    }
}
