package jp.jaldavel.app.player.ui.multiplepurchase

import kotlin.Pair

/**
 * Firebaseロガー抽象インターフェース。
 */
interface FirebaseLogger {
    /**
     * Firebaseイベントを送信する。
     */
    fun sendLog(
        event: String,
        params: List<Pair<String, Any>>,
    )
}
