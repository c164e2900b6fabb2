/*
 * Empty ViewModel that FaqInquireFragment obtains through Koin to fill BaseFragment's type
 * parameter.
 */
package jp.jaldavel.app.player.ui.mypage.faqinquire

import jp.jaldavel.app.core.BaseViewModel

class FaqInquireViewModel : BaseViewModel() {
}
