/*
 * Lists purchase kinds, each given a code from 0 to 5; with no val, the code is not stored as a
 * property.
 */
package jp.jaldavel.app.player.model

enum class PremiumChannelPurchaseType(value: Int) {
    /**
     * 0 : 未定義
     *
     */
    UNKNOWN(0),

    /**
     *1 : サブスク
     *
     */
    SUBSCRIPTION(1),

    /**
     *2 : 無料サブスク
     *
     */
    SUBSCRIPTION_FOR_FREE(2),

    /**
     *3 : バックナンバー
     *
     */
    BACKNUMBER(3),

    /**
     *4 : プレミアム(アプリ内)
     *
     */
    PREMIUM_FOR_APP(4),

    /**
     *5 : バックナンバー(アプリ内)
     *
     */
    BACKNUMBER_FOR_APP(5)
}
