package jp.jaldavel.app.shared

/**
 * ライブの完了コード
 */
enum class LiveResultCode(val value: Int) {
    /**
     * ロールが不正
     */
    ILLEGAL_ROLE(-9000),

    /**
     * Agoraが初期化されてない
     */
    AGORA_ERR_NOT_INITIALIZED(-7),

    /**
     * 引数が不正
     */
    AGORA_ERR_INVALID_ARGUMENT(-2),

    /**
     * 実行に失敗
     */
    AGORA_ERR_FAILED(-1),

    /**
     * 成功
     */
    SUCCESS(0),
}
