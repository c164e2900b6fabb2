/*
 * Holds no state or logic; it only fills the fragment's view model type.
 */
package jp.jaldavel.app.player.ui.setting.purchasehistoryCompose

import jp.jaldavel.app.core.BaseViewModel

class PurchaseHistoryComposeViewModel : BaseViewModel() {

}
