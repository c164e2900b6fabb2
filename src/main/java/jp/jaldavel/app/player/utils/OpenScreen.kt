package jp.jaldavel.app.player.utils

/**
 * Entries have no explicit values, so reordering them changes their ordinals and anything stored
 * by ordinal would shift.
 */
enum class OpenScreen {
    /** チャンネル詳細 */
    CHANNEL_DETAIL,
    /** ホーム検索結果からのチャンネル詳細 */
    CHANNEL_DETAIL_FROM_HOME,
    /** チャンネルストーリー */
    CHANNEL_STORY,
    /** ストーリー詳細 */
    STORY_DETAIL,
    /** プロフィール詳細 */
    PROFILE_DETAIL,
    /** レポート詳細 */
    REPORT_DETAIL,
    /** カテゴリー詳細 */
    CATEGORY_CHANNEL,
    /** アカウント設定 */
    ACCOUNT_SETTING,
    /** 購入履歴 */
    PURCHASE_HISTORY,
    /** 音声設定 */
    SOUND_SETTING,
    /** よくある質問お問い合わせ */
    FAQ_INQUIRE,
    /** アプリ情報 */
    ABOUT_APP,
    /** 利用規約 */
    TERMS_OF_SERVICE,
    /** 特定商取引に関する法律 */
    COMMERCIAL_TRANSACTION_ACT_JALDAVEL,
    /** 資金決済法に基づく表示 */
    PAYMENT_SERVICES_ACT,
    /** プライバシーポリシー */
    PRIVACY_POLICY,
    /** Voicyに対するコメントやご要望 */
    COMMENTS_REQUESTS_FOR_JALDAVEL,
    /** デバッグ */
    MENU_DEBUG,
    /** フィルター済みストーリー */
    FILTERED_STORY,
    /** コイン購入 */
    COIN_PURCHASE,
    /** シリーズ */
    SERIES_STORY,
    /** 特定期間複数購入 */
    MULTIPLE_PURCHASE
}
