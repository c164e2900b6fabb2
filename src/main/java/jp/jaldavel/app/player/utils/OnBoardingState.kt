/*
 * Lists the onboarding states with integer flags from -1 to 4; from turns an Int flag back into
 * its state.
 */
package jp.jaldavel.app.player.utils

enum class OnBoardingState(val value: Int) {
    NO_STATE(-1), // 不明
    NO_SIGN_IN(0), // 未ログイン

    // （オンボーディングなしに）ホーム画面へ移動する
    ON_SIGNED_IN_WALK_THROW(1), // ログイン済み
    ON_NO_SIGNED_IN_WALK_THROW(2), // 未ログイン（スキップ機能経由でアプリへ入場）

    // オンボーディング画面を表示する
    ON_ONBOARDING(3), // オンボーディング中

    PASSED(4); // パスした（オンボーディングをせずにアプリへ）

    companion object {
        fun from(flag: Int): OnBoardingState {
            val state = values().firstOrNull { it.value == flag }
            if (state != ON_NO_SIGNED_IN_WALK_THROW) {
                ON_SIGNED_IN_WALK_THROW
            }
            // Returns the state whose value equals flag, so from(4) gives PASSED, and any
            // unmatched flag such as 7 throws IllegalStateException.
            return checkNotNull(state) { "invalid flag. flag=$flag" }
        }
    }
}
