package jp.jaldavel.app.player.ui.channel.stories.taball

import kotlin.jvm.functions.Function0

/**
 * Stateless singleton for callers that need a callback but no action.
 */
object NoOpAction52: Function0<Unit> {
    override fun invoke() {}
}
