package jp.jaldavel.app.player.utils

/**
 * value holds the raw string; every entry's value is distinct.
 */
enum class NotificationType(val value: String) {
  ChannelDetail("s"), //チャンネル詳細ページ
  StoryDetail("l"), //ストーリー詳細ページ
  Comment("c"), //リプライページ
  Like_Comment("like_comment"), //応援ページ
  Like_Comment_Personality("like_comment_personality"), //応援ページ
  Notify_N("n"), //お知らせページ
  Notify_O("o"), //公式ページ
  Live("live"), // スペシャルライブ直接配信ページ / 通常ライブ配信ページ
  LiveReservation("live_reservation"),// スペシャルライブ枠情報ページ / 通常ライブ枠情報ページ
  WebView("w"),
  Home("home")
}
