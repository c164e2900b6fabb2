/*
 * Holds one observable loading flag, false at start, for data binding to read.
 */
package jp.jaldavel.app.player.ui.main.notice.officialnoticelist

import androidx.databinding.ObservableBoolean
import jp.jaldavel.app.core.BaseViewModel

class OfficialNoticesViewModel : BaseViewModel() {
    val isLoadingData = ObservableBoolean(false)
}
