/*
 * Supplies Koin with the function that creates BgmSettingViewModel, which needs no dependencies
 * from the scope.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.ui.setting.bgm.BgmSettingViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object BgmSettingViewModelDefinition : Function2<Scope, DefinitionParameters, BgmSettingViewModel> {
  /**
   * Each call constructs a new view model instance.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): BgmSettingViewModel =
    BgmSettingViewModel()
}
