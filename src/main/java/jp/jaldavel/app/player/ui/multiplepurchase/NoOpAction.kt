/*
 * A zero-argument action that does nothing when invoked and returns Unit.
 */
package jp.jaldavel.app.player.ui.multiplepurchase

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
