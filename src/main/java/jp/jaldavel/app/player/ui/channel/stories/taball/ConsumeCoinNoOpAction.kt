package jp.jaldavel.app.player.ui.channel.stories.taball

import kotlin.jvm.functions.Function0

/**
 * Stateless singleton callback; invoking it has no effect.
 */
internal object ConsumeCoinNoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
