/*
 * An empty view model that fills BaseFragment's type parameter for the about-app screen.
 */
package jp.jaldavel.app.player.ui.mypage.aboutapp

import jp.jaldavel.app.core.BaseViewModel

class AboutAppViewModel : BaseViewModel() {
}
