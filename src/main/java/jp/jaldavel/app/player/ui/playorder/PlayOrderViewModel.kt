/*
 * Carries no state; the sheet binds it to its layout, and the orders are saved through
 * BasePlayerAppViewModel.
 */
package jp.jaldavel.app.player.ui.playorder

import jp.jaldavel.app.core.BaseViewModel

class PlayOrderViewModel : BaseViewModel()
