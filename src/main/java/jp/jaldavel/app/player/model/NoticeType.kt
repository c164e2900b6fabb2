/*
 * Pairs each kind of notice with the string in value that names it in data; NOTICE_TYPE_NONE
 * stands for no notice, and the order of entries fixes each ordinal.
 */
package jp.jaldavel.app.player.model

/**
 * 通知タイプ
 */
enum class NoticeType(val value: String) {
    // お知らせなし
    NOTICE_TYPE_NONE("none"),

    // ストーリー公開
    NOTICE_TYPE_STORY_PUBLISHED("story_published"),

    // リプライ
    NOTICE_TYPE_COMMENT_REPLY("comment_reply"),

    // コメントへのいいね
    NOTICE_TYPE_COMMENT_LIKED("comment_like"),

    // パーソナリティーからいいね
    NOTICE_TYPE_COMMENT_LIKED_PERSONALITY("comment_like_personality"),

    // ライブ日時決定通知
    NOTICE_TYPE_LIVE_RESERVED("live_reserved"),

    // ライブ開始
    NOTICE_TYPE_LIVE_STARTED("live_started"),

    // ゲスト参加通知
    NOTICE_TYPE_GUEST_JOIN("guest_join"),

    /**
     * Last entry, so it has the highest ordinal, and entries added below it leave all earlier
     * ordinals unchanged.
     */
    NOTICE_TYPE_STAY_TICKET_AVAILABLE("stay_ticket_available"),
}
