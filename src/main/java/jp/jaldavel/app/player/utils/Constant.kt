/*
 * Collects the player app's shared intent-extra keys, paging sizes, limits, store URIs, date
 * formats, share URL templates and analytics keys as fixed values.
 */
package jp.jaldavel.app.player.utils

internal object Constant {

    /**
     * Each extra key's value is spelled the same as its constant name.
     */
    const val EXTRAS_PERSONALITY_ID = "EXTRAS_PERSONALITY_ID"
    const val EXTRAS_IS_HEAD_UP_NOTIFICATION = "EXTRAS_IS_HEAD_UP_NOTIFICATION"
    const val EXTRAS_OPEN_NOTIFICATION = "EXTRAS_OPEN_NOTIFICATION"
    const val EXTRAS_IS_SIGNED_IN = "EXTRAS_IS_SIGNED_IN"
    const val EXTRAS_SHARE_CODE_CHANNEL_VIEW_ID = "EXTRAS_SHARE_CODE_CHANNEL_VIEW_ID"
    const val EXTRAS_SHARE_CODE_NOTIFICATION = "EXTRAS_SHARE_CODE_NOTIFICATION"
    const val PAGE_SIZE_RECOMMEND = 30
    const val PAGE_SIZE_LATEST_STORY = 5
    const val HOME_STORY_MAX_SIZE = 10
    const val HOME_SERIES_MAX_SIZE = 10
    const val POPUP_NEXT_TIME_OF_WEEK = 1
    const val MAX_SEARCH_HISTORY = 6
    const val DEFAULT_SEARCH_CHANNEL_LIMIT = 3
    const val PAGE_SIZE = 20
    const val PAGE_SIZE_SERIES = 100

    //Action of UI
    const val DURATION_DISPLAY_SCROLL_BUTTON = 1500L
    const val DURATION_DELAY_SHOW_SCROLL_BUTTON = 200L
    const val CHAPTER_INDEX_NEXT_TRIAL = 1

    // Database
    const val DATABASE_NAME = "jaldavel_player_db"
    const val DATABASE_VERSION = 1

    // Firebase Claim
    const val KEY_FIREBASE_CLAIM_JALDAVEL_ID = "jaldavel_user_id"
    const val KEY_IS_PREMIUM = "is_premium"

    /**
     * The market scheme targets the store app; PLAY_STORE_URI_ALT addresses the same package page
     * over https.
     */
    const val PLAY_STORE_URI = "market://details?id=jp.jaldavel.app.player"
    const val PLAY_STORE_URI_ALT = "https://play.google.com/store/apps/details?id=jp.jaldavel.app.player"
    const val PLAY_STORE_REVIEW_URI = "market://details?id=jp.jaldavel.app.player&reviewId=0"

    const val MAX_LENGTH_INPUT = 250

    //閾値
    const val ONE_COLUMN_HOME_STORY_TITLE_LIMIT = 21
    const val ON_BOARDING_FOLLOW_CHANNEL_INTENT = "onboarding_follow_channel_intent"

    const val ON_BOARDING_MIN_FOLLOW_LIMIT = 1
    const val SHOULD_RECOMMEND_CHANNEL_THRESHOLD = 1
    const val PAGE_SIZE_ON_BOARDING_TWITTER_FOLLOW = 99

    // request Key
    const val REQUEST_KEY_REMOVE_COMMENT = "REQUEST_KEY_REMOVE_COMMENT"
    // result key
    const val RESULT_COMMENT_REMOVED_ID = "RESULT_COMMENT_REMOVED_ID"

    //Application Info
    val userAgent = "AppAudioPlayerAndroid/7.2.15 (363) release"
    const val MAX_PLAY_COUNT_FOR_PROMPT_REVIEW = 7

    /**
     * Appending a package id gives the same shape as PLAY_STORE_URI_ALT; the market prefix below
     * does the same for PLAY_STORE_URI.
     */
    internal const val PLAY_STORE_URI_PREFIX = "https://play.google.com/store/apps/details?id="
    internal const val PLAY_STORE_MARKET_PREFIX = "market://details?id="
    internal const val MAX_PROMPT_REVIEW_COUNT = 3

    const val OS_ANDROID = "2"
    const val EMPTY_STRING = ""

    //URL構成要素
    const val PATH_JALDAVEL = "jaldavel"
    const val IDENTITY = "identity"
    const val UNKNOWN = "unknown"

    //FireBase Dynamic LInk
    const val FIREBASE_MESSAGE_ID = "google.message_id"
    const val FIREBASE_PARAMETER_KEY = "shareCode"
    /**
     * Parameter name for a manually set dynamic link, separate from the shareCode parameter above.
     */
    internal const val FIREBASE_PARAMETER_MANUAL_DYNAMICLINK_KEY =
        "manualSetDynamicLinks"

    //ミリ秒秒は使わないので一応yyyy-MM-ddTHH:mm:ss+09:00
    //または yyyy-MM-ddTHH:mm:ssZ形式に対応
    const val FORMAT_DATE_YYYY_MM_DD_T_HH_MM_SS_XXX = "yyyy-MM-dd'T'HH:mm:ssXXX"
    const val FORMAT_DATE_YYYY_MM_DD = "yyyy-MM-dd"

    const val FORMAT_DATE_YYYY_MM = "yyyy-MM"
    const val APPLICATION_JSON = "application/json"

    /**
     * Takes a number then a string: String.format with 12 and "abc" puts 12 in the path and abc in
     * the user parameter; a non-integer first argument throws IllegalFormatConversionException.
     */
    internal const val OGP_PREMIUM_IMAGE_URL = "https://ogp-image.audio-platform.example/ogp-image/channel/premium-listener/%d?user=%s"
    internal const val OGP_LIVE_IMAGE_URL = "https://ogp-image.audio-platform.example/ogp-image/live/0/%d?q=%s"
    /**
     * Evaluates to 128 characters.
     */
    const val MAX_CHARACTER_CONTENT_SHARE_TWITTER = 64 * 2

    /**
     * Takes two numbers then a string, filled in that order into the channel path, the live path
     * and the q parameter.
     */
    internal const val SHARE_LIVE_URL = "https://audio-platform.example/channel/%d/live/%d?q=%s"

    internal const val KEY_USER_VIEW_ID = "user_view_id"

    //Analytics
    const val KEY_PERSONALITY_ID = "personality_id"
    const val KEY_PERSONALITY_NAME = "personality_name"
    const val KEY_CHANNEL_ID = "channel_id"
    const val KEY_CHANNEL_NAME = "channel_name"
    const val KEY_CHANNEL_VIEW_ID = "channel_view_id"
    const val KEY_STORY_ID = "story_id"
    const val KEY_STORY_VIEW_ID = "story_view_id"
    const val KEY_STORY_NAME = "story_name"
    const val KEY_COMMENT_ID = "comment_id"
    const val KEY_LIVE_ID = "live_id"
    const val KEY_COMMENT = "comment"
    const val KEY_TITLE = "title"
    const val KEY_URL = "url"
    const val KEY_MAIL = "mail"
    const val KEY_ROOT_COMMENT_ID = "root_comment_id"
}
