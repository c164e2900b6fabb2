/*
 * Suspend lambda on a CoroutineScope that only calls AgoraEngine.destroy().
 */
package jp.jaldavel.app.shared

import jp.jaldavel.app.shared.agora.AgoraEngine
import kotlinx.coroutines.CoroutineScope

internal val destroyLiveTest: suspend CoroutineScope.() -> Unit = {
    AgoraEngine.destroy()
}
