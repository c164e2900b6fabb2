package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.repository.home.HomeRepository
import jp.jaldavel.app.player.repository.live.LiveRepository
import jp.jaldavel.app.player.repository.notice.NoticeRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.ui.main.home.HomeViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object HomeViewModelDefinition : Function2<Scope, DefinitionParameters, HomeViewModel> {
  /**
   * The six dependencies are resolved in constructor order. A new constructor parameter needs a
   * matching scope.get here and a registered binding, or injection fails.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): HomeViewModel =
    HomeViewModel(
    scope.get<HomeRepository>(),
    scope.get<ChannelRepository>(),
    scope.get<StoryRepository>(),
    scope.get<NoticeRepository>(),
    scope.get<UserPreference>(),
    scope.get<LiveRepository>()
  )
}
