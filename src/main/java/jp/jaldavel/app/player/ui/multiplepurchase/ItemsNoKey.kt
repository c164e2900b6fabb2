package jp.jaldavel.app.player.ui.multiplepurchase

/**
 * A function that ignores its argument and returns null for any item.
 */
public object ItemsNoKey : Function1<Any, Void?> {
    override fun invoke(it: Any): Void? = null
}
