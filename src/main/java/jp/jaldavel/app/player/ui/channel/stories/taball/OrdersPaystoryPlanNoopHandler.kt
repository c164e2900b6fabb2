/*
 * Empty onComplete callback passed alongside the plan-review request's success and error handlers.
 */
package jp.jaldavel.app.player.ui.channel.stories.taball


internal object OrdersPaystoryPlanNoopHandler : Function0<Unit> {
    override fun invoke() {}

}
