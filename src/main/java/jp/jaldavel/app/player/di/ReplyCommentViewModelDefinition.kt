/*
 * Creates a ReplyCommentViewModel for Koin from five scope dependencies: the short URL, user,
 * account and story repositories plus UserPreference.
 */
package jp.jaldavel.app.player.di

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.shorturl.ShortUrlRepository
import jp.jaldavel.app.player.repository.story.StoryRepository
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.ui.main.notice.channelnoticelist.ReplyCommentViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ReplyCommentViewModelDefinition : Function2<Scope, DefinitionParameters, ReplyCommentViewModel> {
  /**
   * The gets run left to right and their results are passed by position, so adding or reordering a
   * ReplyCommentViewModel constructor parameter needs the same change here, and every type needs a
   * Koin binding.
   */
  override fun invoke(scope: Scope, params: DefinitionParameters): ReplyCommentViewModel =
    ReplyCommentViewModel(
    scope.get<ShortUrlRepository>(),
    scope.get<UserRepository>(),
    scope.get<AccountRepository>(),
    scope.get<StoryRepository>(),
    scope.get<UserPreference>()
  )
}
