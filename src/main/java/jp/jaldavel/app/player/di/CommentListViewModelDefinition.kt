/*
 * Creates a CommentListViewModel for Koin from five dependencies found by type in the scope: the
 * story, channel, account and user repositories plus UserPreference.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.channel.ChannelRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.ui.channel.storydetail.commentlist.CommentListViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object CommentListViewModelDefinition : Function2<Scope, DefinitionParameters,
    CommentListViewModel> {
  /**
   * Arguments are passed by position and the gets run left to right, so their order must match
   * CommentListViewModel's constructor; a type with no binding makes Koin throw when this view
   * model is requested.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): CommentListViewModel =
    CommentListViewModel(
    scope.get<StoryRepository>(),
    scope.get<ChannelRepository>(),
    scope.get<UserPreference>(),
    scope.get<AccountRepository>(),
    scope.get<UserRepository>()
  )
}
