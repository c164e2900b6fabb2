package jp.jaldavel.app.player.ui.channel.stories.taball

import kotlin.jvm.functions.Function0

/**
 * Empty-result handler for plan reviews. It never resumes a continuation.
 */
internal object OrdersPaystoryPlanNoopHandler : Function0<Unit> {
    override fun invoke() {}

}
