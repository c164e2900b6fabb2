/*
 * Holds one FirebaseAnalytics instance, stored by setup. Events go through log, which packs
 * name-value pairs into a Bundle with bundleOf and hands it to sendEventLog. Until setup runs,
 * analytics is null, so events, the user id and user properties are dropped without error.
 * Parameter sets shared by many events come from channelParams, liveParams and storyParams, which
 * are spread into log with *; a later pair with the same key replaces an earlier one. Remote
 * config and dynamic links use their own Firebase singletons and do not depend on setup.
 */
package jp.jaldavel.app.player.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.ChannelWithNewStoryNotice
import jp.jaldavel.app.player.model.Chapter
import jp.jaldavel.app.player.model.Live
import jp.jaldavel.app.player.model.LiveParticipant
import jp.jaldavel.app.player.model.LiveStatus
import jp.jaldavel.app.player.model.Period
import jp.jaldavel.app.player.model.Sponsor
import jp.jaldavel.app.player.model.Story
import jp.jaldavel.app.player.model.StoryHashTag
import jp.jaldavel.app.player.service.VoiceAudioService
import jp.jaldavel.app.player.ui.channel.adapter.StoryChannelAdapter
import jp.jaldavel.app.player.ui.channel.dialog.CoinConsumptionDialogType
import org.joda.time.DateTime
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * Firebase analytics, remote config and dynamic links for the app. Every event goes to
 * FirebaseAnalytics.logEvent with the event name and its parameters; sendEventLog adds the signed-in
 * user's id, sendEventLogWithoutUserId does not.
 */
object FirebaseUtil : KoinComponent {

    /**
     * Resolved lazily by Koin on first use, which is the first event that needs the user id or the
     * device UUID. Koin must be started before then.
     */
    private val userPreference: UserPreference by inject()

    /**
     * Written only by setup. A second setup call replaces it with the instance getInstance
     * returns.
     */
    private var analytics: FirebaseAnalytics? = null

    // Firebase keeps at most 100 characters of a parameter value.
    private const val MAX_PARAM_VALUE_LENGTH = 100

    /**
     * sendEventLog writes this key after the caller's pairs are in the bundle, so it replaces any
     * user_id a caller passed.
     */
    private const val USER_ID = "user_id"

    const val TAP_STORY_DETAIL = "tap_story_detail"
    const val TAP_STORY_DETAIL_SHARE_BTN = "_share_btn"

    /**
     * channelParams writes value as channel_type: pgc for a series channel, and pugc for
     * everything else, including a null channel.
     */
    enum class ChannelType(val value: String) {
        PGC("pgc"),
        PUGC("pugc")
    }

    enum class ChapterContentsType(val value: String) {
        AUTO_LINK("auto_link"),
        IMAGE("image"),
        IMAGE_LINK("image_link"),
        MANUAL_LINK("manual_link")
    }

    enum class ContentsType(val value: String) {
        CHANNEL("channel"),
        STORY("story")
    }

    enum class DebugModeAbTestLocalValue(val value: String) {
        TYPE_A("a"),
        TYPE_B("b")
    }

    enum class DynamicLinkParam(val value: String) {
        CHANNEL("channel"),
        LIVE("live"),
        LOGIN("login")
    }

    /**
     * value is the logged event name for the methods that take an EventName, such as
     * sendEventLogPgcExplainDialog and sendEventLogPromptRate, which pass eventName.value to log.
     */
    enum class EventName(val value: String) {
        IMPS_CHANNEL_DETAIL("imps_channel_detail"),
        IMPS_LIVE_CARD("imps_live_card"),
        IMPS_LIVE_INVITATION("imps_live_invitation"),
        IMPS_NOTIFICATION_LIST("imps_notification_list"),
        IMPS_OFFICIAL_INFO_DETAIL("imps_official_info_detail"),
        IMPS_OFFICIAL_INFO_LIST("imps_official_info_list"),
        IMPS_PGC_DIALOG_CHARGING("imps_pgc_dialog_charging"),
        IMPS_PGC_EXPLAIN_DIALOG("imps_pgc_explain_dialog"),
        IMPS_PLAYER_STORY_SECTION("imps_player_story_section"),
        IMPS_PROFILE("imps_profile"),
        IMPS_PURCHASE_COMPLETED_DIALOG("imps_purchase_completed_dialog"),
        IMPS_PURCHASE_DIALOG("imps_purchase_dialog"),
        IMPS_PUSH_NOTIFICATION_SETTING("imps_push_notification_setting"),
        IMPS_REVIEW_REQUEST("imps_review_request"),
        IMPS_SEARCH_CHANNEL_CATEGORY("imps_search_channel_category"),
        IMPS_SEARCH_CHANNEL_CATEGORY_PERSONALITY_ICON("imps_search_channel_category_personality_icon"),
        IMPS_SEARCH_HISTORY("imps_search_history"),
        IMPS_SEARCH_RECOMMEND_HASHTAG("imps_search_recommend_hashtag"),
        IMPS_SEARCH_RESULT("imps_search_result"),
        IMPS_SEARCH_RESULT_RECOMMEND_KEYWORD("imps_search_result_recommend_keyword"),
        IMPS_SIGN_UP_AND_LOGIN("imps_sign_up_and_login"),
        IMPS_STORY_DETAIL("imps_story_detail"),
        IMPS_STORY_SECTION("imps_story_section"),
        IMPS_TUTORIAL_USER_PROFILE("imps_tutorial_user_profile"),
        IMPS_USAGE_AGREEMENT_POPUP("imps_usage_agreement_popup"),
        PLAY_VOICE("play_voice"),
        START_PLAY_STORY("start_play_story"),
        TAP_ALL_FOLLOW_ICON_LIST("tap_all_follow_icon_list"),
        TAP_ALL_STORYLIST("tap_all_storylist"),
        TAP_CLIP("tap_clip"),
        TAP_CLIP_STORY_SECTION("tap_clip_story_section"),
        TAP_COMMENT("tap_comment"),
        TAP_DELETE_SEARCH_HISTORY("tap_delete_search_history"),
        TAP_EMAIL_LOGIN_SIGN_IN("tap_email_login_sign_in"),
        TAP_EMAIL_LOGIN_SIGN_IN_BACK("tap_email_login_sign_in_back"),
        TAP_EMAIL_LOGIN_SIGN_IN_EMAIL("tap_email_login_sign_in_email"),
        TAP_EMAIL_LOGIN_SIGN_IN_FAQ("tap_email_login_sign_in_faq"),
        TAP_EMAIL_LOGIN_SIGN_IN_FORGOT_PASSWORD("tap_email_login_sign_in_forgot_password"),
        TAP_EMAIL_LOGIN_SIGN_IN_HOW_TO_LOGIN("tap_email_login_sign_in_how_to_login"),
        TAP_EMAIL_LOGIN_SIGN_IN_PASSWORD("tap_email_login_sign_in_password"),
        TAP_EMAIL_SENT_BACK("tap_email_sent_back"),
        TAP_EMAIL_SENT_OPEN_EMAIL("tap_email_sent_open_email"),
        TAP_FIND_CHANNEL("tap_find_channel"),
        TAP_FOLLOW("tap_follow"),
        TAP_FOLLOW_TAB_ICON_LIST("tap_follow_tab_icon_list"),
        TAP_FOOTER_PLAYSPEED("tap_footer_playspeed"),
        TAP_GLOBAL_MENU("tap_global_menu"),
        TAP_LIBRARY_TAB("tap_library_tab"),
        TAP_LIKE("tap_like"),
        TAP_LIST_CLIP("tap_list_clip"),
        TAP_LIST_PERSONALITY_ICON("tap_list_personality_icon"),
        TAP_LIST_PLAY_BUTTON("tap_list_play_button"),
        TAP_LIST_STORYCARD("tap_list_storycard"),
        TAP_LIVE_CARD("tap_live_card"),
        TAP_LIVE_END_OF_GUEST("tap_live_end_of_guest"),
        TAP_LIVE_INVITATION("tap_live_invitation"),
        TAP_LIVE_LETTER("tap_live_letter"),
        TAP_LIVE_MUTE("tap_live_mute"),
        TAP_LIVE_RAISE_HAND("tap_live_raise_hand"),
        TAP_LIVE_SHARE("tap_live_share"),
        TAP_LIVE_STAMP("tap_live_stamp"),
        TAP_LIVE_START_NOTIFICATION("tap_live_start_notification"),
        TAP_LOGIN_OPTIONS_PRIVACY_POLICY("tap_login_options_privacy_policy"),
        TAP_LOGIN_OPTIONS_SIGN_IN_APPLE_ID("tap_login_options_sign_in_apple_id"),
        TAP_LOGIN_OPTIONS_SIGN_IN_FACEBOOK("tap_login_options_sign_in_facebook"),
        TAP_LOGIN_OPTIONS_SIGN_IN_GOOGLE("tap_login_options_sign_in_google"),
        TAP_LOGIN_OPTIONS_SIGN_IN_JALDAVEL_ID("tap_login_options_sign_in_jaldavel_id"),
        TAP_LOGIN_OPTIONS_SIGN_IN_LINE("tap_login_options_sign_in_line"),
        TAP_LOGIN_OPTIONS_SIGN_IN_TWITTER("tap_login_options_sign_in_twitter"),
        TAP_LOGIN_OPTIONS_TERMS_OF_SERVICE("tap_login_options_terms_of_service"),
        TAP_MEDIA("tap_media"),
        TAP_MENU_VOICE_SETTINGS("tap_menu_voice_settings"),
        TAP_MINIPLAYER_VIEW("tap_miniplayer_view"),
        TAP_NOTIFICATION_ITEM("tap_notification_item"),
        TAP_PAYSTORY_DIALOG_CANCEL_BUTTON("tap_paystory_dialog_cancel_button"),
        TAP_PERSONALITY("tap_personality"),
        TAP_PGC_DIALOG_CHARGING_CANCEL_BUTTON("tap_pgc_dialog_charging_cancel_button"),
        TAP_PGC_DIALOG_CHARGING_PURCHASE_BUTTON("tap_pgc_dialog_charging_purchase_button"),
        TAP_PGC_EXPLAIN_DIALOG_CLOSE_BUTTON("tap_pgc_explain_dialog_close_button"),
        TAP_PGC_EXPLAIN_DIALOG_NEXT_BUTTON("tap_pgc_explain_dialog_next_button"),
        TAP_PLAYER_CLIP_STORY_SECTION("tap_player_clip_story_section"),
        TAP_PLAYER_DETAIL_STORY_SECTION("tap_player_detail_story_section"),
        TAP_PLAYER_HASHTAG("tap_player_hashtag"),
        TAP_PLAY_BUTTON("tap_play_button"),
        TAP_PROFILE_PERSONALITY_ICON("tap_profile_personality_icon"),
        TAP_PROFILE_SNS("tap_profile_sns"),
        TAP_PURCHASE_COMPLETED_DIALOG_CANCEL("tap_purchase_completed_dialog_cancel"),
        TAP_PURCHASE_COMPLETED_DIALOG_PLAY("tap_purchase_completed_dialog_play"),
        TAP_PURCHASE_DIALOG_BUTTON("tap_purchase_dialog_button"),
        TAP_PUSH_NOTIFICATION("tap_push_notification"),
        TAP_REVIEW_CHEER("tap_review_cheer"),
        TAP_REVIEW_NOT_ANSWER("tap_review_not_answer"),
        TAP_REVIEW_SEND_OPINION("tap_review_send_opinion"),
        TAP_SEARCH_CHANNEL_CATEGORY("tap_search_channel_category"),
        TAP_SEARCH_CHANNEL_CATEGORY_PERSONALITY_ICON("tap_search_channel_category_personality_icon"),
        TAP_SEARCH_CHANNEL_CATEGORY_PLAY_BUTTON("tap_search_channel_category_play_button"),
        TAP_SEARCH_CHANNEL_CATEGORY_STORYCARD("tap_search_channel_category_storycard"),
        TAP_SEARCH_HISTORY("tap_search_history"),
        TAP_SEARCH_RECOMMEND_HASHTAG("tap_search_recommend_hashtag"),
        TAP_SEARCH_RESULT("tap_search_result"),
        TAP_SEARCH_RESULT_RECOMMEND_KEYWORD("tap_search_result_recommend_keyword"),
        TAP_SHARE("tap_share"),
        TAP_SIGN_IN_APPLE_ID("tap_sign_in_apple_id"),
        TAP_SIGN_IN_BACK("tap_sign_in_back"),
        TAP_SIGN_IN_EMAIL("tap_sign_in_email"),
        TAP_SIGN_IN_FACEBOOK("tap_sign_in_facebook"),
        TAP_SIGN_IN_FAQ("tap_sign_in_faq"),
        TAP_SIGN_IN_GOOGLE("tap_sign_in_google"),
        TAP_SIGN_IN_HOW_TO_LOGIN("tap_sign_in_how_to_login"),
        TAP_SIGN_IN_LINE("tap_sign_in_line"),
        TAP_SIGN_IN_TWITTER("tap_sign_in_twitter"),
        TAP_SIGN_UP_JALDAVEL_ID("tap_sign_up_jaldavel_id"),
        TAP_SNS("tap_sns"),
        TAP_STORY_DETAIL_HASHTAG("tap_story_detail_hashtag"),
        TAP_STORY_DETAIL_SECTION("tap_story_detail_section"),
        TAP_TUTORIAL_USER_PROFILE_REGISTER("tap_tutorial_user_profile_register"),
        TAP_TUTORIAL_USER_PROFILE_SKIP("tap_tutorial_user_profile_skip"),
        TAP_URL_OFFICIAL_INFO_DETAIL("tap_url_official_info_detail"),
        TAP_USAGE_AGREEMENT_POPUP("tap_usage_agreement_popup")
    }

    enum class NoticeType(val value: String) {
        COMMENT_LIKE("comment_like"),
        COMMENT_REPLY("comment_reply"),
        LIVE("live"),
        STORY("story")
    }

    /**
     * value is the Bundle key. Some keys hold different data per event: FREE_PARAMS carries a
     * price, a tab name, a sponsor name, exception text or a guest's channel view id. START_TIME
     * carries a month or a supported date. TRUE_FALSE carries a 0/1 flag or a filter type.
     */
    enum class ParamKey(val value: String) {
        ARTICLE_ID("article_id"),
        AUTOPLAY_FLG("autoplay_flg"),
        BIRTHDAY("birthday"),
        CATEGORY_ID("category_id"),
        CHANNEL_CATEGORY_ID("channel_category_id"),
        CHANNEL_CATEGORY_LIST("channel_category_list"),
        CHANNEL_ID("channel_id"),
        CHANNEL_SUB_CATEGORY_ID("channel_sub_category_id"),
        CHANNEL_TYPE("channel_type"),
        CHAPTER_ID("chapter_id"),
        CHAPTER_NAME("chapter_name"),
        COMMENT_ID("comment_id"),
        CONTENTS_TYPE("contents_type"),
        DEFERRED_DEEPLINK_FLG("deferred_deeplink_flg"),
        DURATION("duration"),
        END_TIME("end_time"),
        FREE_PARAMS("free_params"),
        GENDER("gender"),
        HOME_CATEGORY_ID("home_category_id"),
        HOME_THEME_ID("home_theme_id"),
        HOME_THEME_NAME("home_theme_name"),
        IMPS_USER_ID("imps_user_id"),
        INDEX("index"),
        IS_MANUAL("is_manual"),
        IS_PREMIUM("is_premium"),
        JOB("job"),
        KEYWORD("keyword"),
        KEYWORDS("keywords"),
        LINK("link"),
        LISTENER_NUM("listener_num"),
        LIVE_ELAPSED_TIME("live_elapsed_time"),
        LIVE_ID("live_id"),
        LIVE_NAME("live_name"),
        LIVE_STATE("live_state"),
        MEDIA_ID("media_id"),
        MENU_NAME("menu_name"),
        MILESTONE("milestone"),
        NOTICE_ID("notice_id"),
        OFFICIAL_INFO_USER_ID("official_info_user_id"),
        PERSONALITY_ID("personality_id"),
        PERSONALITY_NAME("personality_name"),
        PGC_CHANNEL_STATUS("pgc_channel_status"),
        PLAY_ID("play_id"),
        PLAY_PLACE("play_place"),
        PROFILE_ITEM("profile_item"),
        PUBLIC_TYPE("public_type"),
        RECOMMEND_TYPE("recommend_type"),
        RESULT_LIST("result_list"),
        RESULT_NUM("result_num"),
        SCREEN_NAME("screen_name"),
        SEARCH_TYPE("search_type"),
        SEARCH_VIEW("search_view"),
        SEGMENT_INDEX("segment_index"),
        SEGMENT_UID("segment_uid"),
        SEQUENCE("sequence"),
        SETTING_FREE_PARAMS("setting_free_params"),
        SPEAKER_NUM("speaker_num"),
        START_TIME("start_time"),
        STORY_ID("story_id"),
        STORY_LIST("story_list"),
        STORY_NAME("story_name"),
        TAP_PLACE("tap_place"),
        TAP_USER_ID("tap_user_id"),
        TITLE("title"),
        TRIAL_LISTENING("trial_listening"),
        TRUE_FALSE("true_false"),
        TUTORIAL_VIEW("tutorial_view"),
        URL("url"),
        UUID("uuid"),
        VOICE_ID("voice_id")
    }

    enum class ProfileType(val value: String) {
        BIRTH("birth"),
        GENDER("gender"),
        JOB("job")
    }

    enum class PurchaseType(val value: String) {
        CONTINUOUS_PURCHASE("continuous_purchase"),
        NEW_PURCHASE("new_purchase")
    }

    enum class RecommendType(val value: String) {
        EDITOR("editor"),
        SOARING("soaring")
    }

    enum class SNS(val value: String) {
        EMBED_CODE("embed_code"),
        FACEBOOK("facebook"),
        INSTAGRAM("instagram"),
        OTHERS("others"),
        TWITTER("twitter"),
        URL("url")
    }

    /**
     * value goes into screen_name. MYPAGE and MY_PAGE are separate strings, and
     * convertFragmentNameToLogValue maps MypageFragment to MYPAGE.
     */
    enum class ScreenName(val value: String) {
        ALL_FOLLOW("all_follow"),
        CHANNEL("channel"),
        COMMENT_DETAIL("comment_detail"),
        END("end"),
        FOLLOW("follow"),
        GUEST("guest"),
        HOME("home"),
        KEYWORD_SEARCH("keyword_search"),
        LIBRARY("library"),
        LIVE("live"),
        MINI_PLAYER("mini_player"),
        MYPAGE("mypage"),
        MY_PAGE("my_page"),
        PLAYER("player"),
        RESERVATION("reservation"),
        SEARCH("search"),
        STORY_DETAIL("story_detail")
    }

    enum class SearchType(val value: String) {
        CHANNEL_STORY("channel_story"),
        HASHTAG("hashtag")
    }

    enum class SearchView(val value: String) {
        HOME("home"),
        SEARCH("search")
    }

    enum class SkipType(val value: String) {
        BACK_15_SEC("back_15_sec"),
        FAST_FORWARD("fast_forward"),
        REWIND("rewind")
    }

    enum class StoryType(val value: String) {
        NORMAL("normal"),
        PREMIUM("premium")
    }

    enum class SuggestType(val value: String) {
        HASHTAG("hashtag"),
        PERSONALITY("personality")
    }

    enum class TapPlace(val value: String) {
        COMMENT_SECTION("comment_section"),
        FOLLOW_CARD("follow_card"),
        PERSONALITY_CARD("personality_card"),
        PERSONALITY_ICON("personality_icon"),
        REPLY("reply"),
        STORY_DETAIL_COMMENT("story_detail_comment"),
        STORY_DETAIL_TOP("story_detail_top")
    }

    enum class UserEveryDayZeroYenStatus(val value: Int) {
        HAVING_EVERY_DAY_ZERO_YEN_TICKET(1),
        NOT_HAVING_EVERY_DAY_ZERO_YEN_TICKET(0)
    }

    enum class VoiceMenu(val value: String) {
        BGM_KIND("bgm_kind"),
        BGM_VOLUME("bgm_volume"),
        SOUND_EFFECT("sound_effect"),
        VOICE("voice")
    }

    enum class CategoryId(val value: String) {
        Recommend("recommend")
    }

    enum class GenderType(val value: Int) {
        MALE(1),
        FEMALE(2),
        OTHER(3);

        companion object {
            /**
             * Matches the constant's name, not its numeric value, ignoring case. "Female" and
             * "FEMALE" both give FEMALE (2), while "2" and null give null.
             */
            fun from(gender: String?): GenderType? =
                values().firstOrNull { it.name.equals(gender, ignoreCase = true) }
        }
    }

    enum class TutorialType(val value: String) {
        FIRST_PLAY("first_play"),
        MYPAGE("mypage")
    }

    /** Where the story whose play is logged was started from (the "sequence" parameter). */
    enum class StartPlayStoryScreenName(val value: String) {
        HOME("home"),
        HOME_STORY_LIST("home_storylist"),
        FOLLOW("follow"),
        LIBRARY("library"),
        CHANNEL_PIN("channel_pin"),
        CHANNEL_LATEST("channel_latest"),
        CHANNEL_POPULAR("channel_popular"),
        CHANNEL_PAY_STORY("channel_paystory"),
        CHANNEL_PREMIUM("channel_premium"),
        CHANNEL("channel"),
        ALL_STORYLIST("all_storylist"),
        CATEGORY("category");

        companion object {
            /**
             * Only the channel detail sources look at itemType. Its header types map to their own
             * names, and any other type, null included, maps to CHANNEL. INIT gives null. The when
             * has no else branch, so a new PlayStartSource value needs a mapping here before the
             * code compiles.
             */
            fun from(
                itemType: StoryChannelAdapter.ItemType?,
                source: VoiceAudioService.PlayStartSource
            ): StartPlayStoryScreenName? = when (source) {
                VoiceAudioService.PlayStartSource.INIT -> null
                VoiceAudioService.PlayStartSource.HOME -> HOME
                VoiceAudioService.PlayStartSource.HOME_STORY_LIST -> HOME_STORY_LIST
                VoiceAudioService.PlayStartSource.FOLLOW_ALL,
                VoiceAudioService.PlayStartSource.FOLLOW_UN_LISTEN -> FOLLOW
                VoiceAudioService.PlayStartSource.CLIP_ALL,
                VoiceAudioService.PlayStartSource.CLIP_UN_LISTEN,
                VoiceAudioService.PlayStartSource.LIBRARY_LIKE,
                VoiceAudioService.PlayStartSource.LIBRARY_HISTORY -> LIBRARY
                VoiceAudioService.PlayStartSource.CHANNEL_DETAIL,
                VoiceAudioService.PlayStartSource.CHANNEL_SERIES_DETAIL -> when (itemType) {
                    StoryChannelAdapter.ItemType.TYPE_HEAD_PIN -> CHANNEL_PIN
                    StoryChannelAdapter.ItemType.TYPE_HEAD_LATEST -> CHANNEL_LATEST
                    StoryChannelAdapter.ItemType.TYPE_HEAD_POPULAR -> CHANNEL_POPULAR
                    StoryChannelAdapter.ItemType.TYPE_HEAD_PAY_STORY -> CHANNEL_PAY_STORY
                    StoryChannelAdapter.ItemType.TYPE_HEAD_PREMIUM -> CHANNEL_PREMIUM
                    else -> CHANNEL
                }
                VoiceAudioService.PlayStartSource.CHANNEL_STORY_ALL,
                VoiceAudioService.PlayStartSource.CHANNEL_STORY_UN_LISTEN,
                VoiceAudioService.PlayStartSource.CHANNEL_SERIES_STORY_ALL,
                VoiceAudioService.PlayStartSource.CHANNEL_SERIES_STORY_UN_LISTEN -> ALL_STORYLIST
                VoiceAudioService.PlayStartSource.CATEGORY_CHANNEL -> CATEGORY
            }
        }
    }

    fun setup(context: Context) {
        // Must run before any event, user id or property call. getInstance returns the same
        // instance for the app, so calling it again changes nothing.
        analytics = FirebaseAnalytics.getInstance(context)
    }

    fun setUserId(userId: String?) {
        // Passing null clears the analytics user id. Before setup the call is dropped.
        analytics?.setUserId(userId)
    }

    /**
     * A null value clears the property. Before setup the call is dropped.
     */
    fun setUserProperty(name: String, value: String?) {
        analytics?.setUserProperty(name, value)
    }

    /** Logs eventName with bundle and the signed-in user's id. */
    fun sendEventLog(eventName: String, bundle: Bundle?) {
        // A caller's bundle is used as is, so it gains the user_id entry too. A null bundle gets a
        // fresh one.
        val params = bundle ?: Bundle()
        // The value is null when there is no user data or no id, and user_id is then stored as
        // null.
        params.putString(USER_ID, userPreference.getUserData()?.id?.toString())
        analytics?.logEvent(eventName, params)
    }

    fun sendEventLogWithoutUserId(eventName: String, params: Bundle?) {
        // Passes params on unchanged, null included, and adds no user id. sendCaughtException uses
        // it so exception reports carry no user id.
        analytics?.logEvent(eventName, params)
    }

    private fun log(eventName: String, vararg params: Pair<String, Any?>) {
        // bundleOf puts the pairs in order, so a key given twice keeps its last value. Every value
        // must be a type bundleOf accepts, or it throws IllegalArgumentException.
        sendEventLog(eventName, bundleOf(*params))
    }

    /**
     * Reads the device UUID from preferences on each event. Several live, search and support
     * methods take a uuid argument instead.
     */
    private fun uuid(): String = userPreference.getDeviceUUID()

    /**
     * Returns six pairs, and with a null channel every value except channel_type is null. story_id
     * and story_name come from the channel's own story, and storyParams later overrides them.
     */
    private fun channelParams(channel: Channel?): Array<Pair<String, Any?>> = arrayOf(
        ParamKey.PERSONALITY_ID.value to channel?.personality?.id,
        ParamKey.PERSONALITY_NAME.value to channel?.personality?.name,
        ParamKey.CHANNEL_ID.value to channel?.id,
        ParamKey.STORY_ID.value to channel?.story?.id,
        ParamKey.STORY_NAME.value to channel?.story?.name,
        ParamKey.CHANNEL_TYPE.value to
                if (channel?.isSeries == true) ChannelType.PGC.value else ChannelType.PUGC.value
    )

    /**
     * With a null live, live_state is null and live_elapsed_time is 0. uuid is whatever the caller
     * passes, not uuid().
     */
    private fun liveParams(uuid: String, live: Live?, screenName: ScreenName): Array<Pair<String, Any?>> =
        arrayOf(
            ParamKey.UUID.value to uuid,
            ParamKey.PERSONALITY_ID.value to live?.host?.personalityId,
            ParamKey.PERSONALITY_NAME.value to live?.host?.name,
            ParamKey.LIVE_ID.value to live?.id,
            ParamKey.LIVE_NAME.value to live?.title,
            ParamKey.LIVE_STATE.value to live?.let { getLiveStateValue(it.isStatus()) },
            ParamKey.LIVE_ELAPSED_TIME.value to getLiveElapsedTime(live),
            ParamKey.SCREEN_NAME.value to screenName.value
        )

    fun sendCaughtException(throwable: Throwable) {
        Timber.e(throwable)
        // Sent without a user id. The exception text is cut to 100 characters, so a 250-character
        // message keeps only its first 100.
        sendEventLogWithoutUserId(
            "caught_exception",
            bundleOf(ParamKey.FREE_PARAMS.value to throwable.toString().take(MAX_PARAM_VALUE_LENGTH))
        )
    }

    /* ---------------- Remote config ---------------- */

    fun getConfigAsInt(key: RemoteConfigKeys): Int =
        FirebaseRemoteConfig.getInstance().getLong(key.value).toInt()

    /**
     * Returns whatever value remote config currently holds for key.value. Nothing here fetches or
     * activates config.
     */
    fun getConfigAsString(key: RemoteConfigKeys): String =
        FirebaseRemoteConfig.getInstance().getString(key.value)

    /* ---------------- Dynamic links ---------------- */

    /** True when the launching intent carries a link to resolve. */
    fun intentFromDynamicLinks(intent: Intent?): Boolean = intent?.data != null

    /**
     * getDynamicLink resolves the link asynchronously. Both listeners are registered with the
     * activity, so they are removed when it stops and a result that arrives later is not
     * delivered.
     */
    fun handleDynamicLinkByIntent(
        activity: Activity,
        intent: Intent?,
        onDynamicLinkRetrieved: (PendingDynamicLinkData) -> Unit,
        onCreateFailure: () -> Unit
    ) {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(activity) { handleSuccess(onDynamicLinkRetrieved, it) }
            .addOnFailureListener(activity) { handleFailure(onCreateFailure, it) }
    }

    @JvmStatic
    fun handleSuccess(onDynamicLinkRetrieved: (PendingDynamicLinkData) -> Unit, data: Any?) {
        (data as? PendingDynamicLinkData)?.let(onDynamicLinkRetrieved)
    }

    @JvmStatic
    fun handleFailure(onCreateFailure: () -> Unit, exception: Exception) {
        // The failure is logged as a warning before the caller's fallback runs.
        Timber.w(exception)
        onCreateFailure()
    }

    /* ---------------- Helpers for parameters ---------------- */

    /** Maps a fragment's class name to the screen name used in the logs. */
    fun convertFragmentNameToLogValue(fragmentName: String?): String = when (fragmentName) {
        "HomeFragment" -> ScreenName.HOME.value
        "FollowFragment" -> ScreenName.FOLLOW.value
        "LibraryFragment" -> ScreenName.LIBRARY.value
        "SearchFragment" -> ScreenName.SEARCH.value
        "MypageFragment" -> ScreenName.MYPAGE.value
        "ChannelDetailFragment", "ChannelDetailForSeriesFragment" -> ScreenName.CHANNEL.value
        "StoryDetailFragment" -> ScreenName.STORY_DETAIL.value
        "PlayerBottomSheetFragment", "PlayingStoryFragment" -> ScreenName.PLAYER.value
        else -> fragmentName.orEmpty()
    }

    /** Seconds since the live started; 0 when it has not started or its start time is unknown. */
    fun getLiveElapsedTime(live: Live?): Long {
        // A reserved live has not started, so it counts 0 seconds.
        if (live == null || live.isStatus() == LiveStatus.RESERVED) return 0L
        // startAt is parsed as an ISO date-time. Any parse failure gives 0, and a start in the
        // future is clamped to 0. A live that started 90,500 ms ago gives 90.
        return try {
            ((System.currentTimeMillis() - DateTime.parse(live.startAt).millis) / 1000L).coerceAtLeast(0L)
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Returns the status's value string, which liveParams uses for live_state.
     */
    fun getLiveStateValue(status: LiveStatus): String = status.value

    /**
     * Splits the list into consecutive parts whose comma-joined text fits into one parameter value
     * (100 characters). An item longer than that gets a part of its own.
     */
    fun <T> separateEachParameter(list: List<T>): List<List<T>> {
        val result = mutableListOf<List<T>>()
        var current = mutableListOf<T>()
        var length = 0
        list.forEach { item ->
            val itemLength = item.toString().length
            // length tracks the joined text and adds 2 for the ", " that joinToString puts between
            // items. With items of length 50, 40 and 20, the running length goes 50, then 92, then
            // 114 > 100, so the result is [[50, 40], [20]].
            val nextLength = if (current.isEmpty()) itemLength else length + 2 + itemLength
            // A part is closed only when it is non-empty, so an item over 100 characters starts a
            // part on its own and the next item closes it.
            if (current.isNotEmpty() && nextLength > MAX_PARAM_VALUE_LENGTH) {
                result.add(current)
                current = mutableListOf()
                // The new part starts with this item, so the item's own length becomes the running
                // length.
                length = itemLength
            } else {
                length = nextLength
            }
            current.add(item)
        }
        // The last open part is added here. An empty list yields an empty result.
        if (current.isNotEmpty()) result.add(current)
        return result
    }

    /**
     * Adds whether a series story is rented, owned or open on a free ticket, and until when:
     * stayTicket is the free ticket's expiry and playableExpired the rental's.
     */
    fun setPgcStoryStatusAndTime(
        bundle: Bundle,
        isPlayable: Boolean,
        stayTicket: String?,
        playableExpired: String?,
        isStay: Boolean?
    ): Bundle {
        // A free ticket counts only when stayTicket is non-empty and lies in the future.
        val isFreeTicketValid = !stayTicket.isNullOrEmpty() && DateTime(stayTicket).isAfterNow
        // The order decides the status: isStay wins over isPlayable, which wins over a valid free
        // ticket. For example, isStay null, isPlayable false and a ticket ending tomorrow give
        // stay_free_ticket.
        val status = when {
            isStay == true -> "stay"
            isPlayable -> "purchased"
            isFreeTicketValid -> "stay_free_ticket"
            else -> "not_purchased"
        }
        bundle.putString(ParamKey.PGC_CHANNEL_STATUS.value, status)
        // end_time is playableExpired only when isStay is true. For every other status it is
        // stayTicket, which may be null.
        bundle.putString(ParamKey.END_TIME.value, if (isStay == true) playableExpired else stayTicket)
        return bundle
    }

    /* ---------------- Events ---------------- */

    fun sendEventLogActiveUser() {
        log("active_user", ParamKey.UUID.value to uuid())
    }

    fun logTapListFilter(screenName: String, type: Int) {
        // type is an Int sent under true_false exactly as given.
        log("tap_list_filter", ParamKey.UUID.value to uuid(), ParamKey.SCREEN_NAME.value to screenName,
            ParamKey.TRUE_FALSE.value to type)
    }

    fun logTapMenuContent(menuName: String?) {
        // menu_name may be null.
        log("tap_menu_content", ParamKey.UUID.value to uuid(), ParamKey.MENU_NAME.value to menuName)
    }

    fun logTapPlayOrder(screenName: String, type: TypePlayOrder) {
        // free_params is type.name in lower case.
        log("tap_play_order", ParamKey.UUID.value to uuid(), ParamKey.SCREEN_NAME.value to screenName,
            ParamKey.FREE_PARAMS.value to type.name.lowercase())
    }

    fun logTapStorySort(type: TypeSortOrder) {
        // free_params is the sort type's name in lower case, the same conversion logTapPlayOrder
        // uses.
        log("tap_story_sort", ParamKey.UUID.value to uuid(), ParamKey.FREE_PARAMS.value to type.name.lowercase())
    }

    fun logTapStoryMonthFilter(period: Period?, channel: Channel?) {
        // The channel pairs are spread in, and period is sent as its toString text, or null when
        // there is no period.
        log("tap_story_month_filter", ParamKey.UUID.value to uuid(), *channelParams(channel),
            ParamKey.FREE_PARAMS.value to period?.toString())
    }

    fun logTapStoryTypeFilter(filterType: String?, channel: Channel?) {
        // filterType is sent as given under free_params, next to the channel pairs.
        log("tap_story_type_filter", ParamKey.UUID.value to uuid(), *channelParams(channel),
            ParamKey.FREE_PARAMS.value to filterType)
    }

    fun sendEventEndAutoplayEpisode(storyId: Int) {
        // The finished story's id goes under story_id, and no channel pairs are added.
        log("end_autoplay_episode", ParamKey.UUID.value to uuid(), ParamKey.STORY_ID.value to storyId)
    }

    fun sendEventImpsFollowTabCoachMark(screenName: ScreenName) {
        // The coach mark impression and tap events carry only the UUID and the screen name.
        log("imps_follow_tab_coach_mark", ParamKey.UUID.value to uuid(), ParamKey.SCREEN_NAME.value to screenName.value)
    }

    fun sendEventTapFollowTabCoachMark(screenName: ScreenName) {
        log("tap_follow_tab_coach_mark", ParamKey.UUID.value to uuid(), ParamKey.SCREEN_NAME.value to screenName.value)
    }

    fun sendEventImpsFollowTabIconListLog(screenName: ScreenName, size: Int) {
        // result_num is the number of icons, passed in as size.
        log("imps_follow_tab_icon_list", ParamKey.UUID.value to uuid(), ParamKey.SCREEN_NAME.value to screenName.value,
            ParamKey.RESULT_NUM.value to size)
    }

    /**
     * screen_name is the fragment name as passed, not converted by convertFragmentNameToLogValue.
     */
    fun sendEventImpsListeningCompletionModalWithFragmentName(storyId: Int, fragmentName: String?) {
        log("imps_listening_completion_modal", ParamKey.UUID.value to uuid(), ParamKey.STORY_ID.value to storyId,
            ParamKey.SCREEN_NAME.value to fragmentName)
    }

    fun sendEventTapListeningCompletionModalNextButton(storyId: Int) {
        log("tap_listening_completion_modal_next_button", ParamKey.UUID.value to uuid(), ParamKey.STORY_ID.value to storyId)
    }

    fun sendEventImpsStoryDescription(personalityId: Int?, storyId: Int) {
        // personality_id may be null, while story_id is always given.
        log("imps_story_description", ParamKey.UUID.value to uuid(), ParamKey.PERSONALITY_ID.value to personalityId,
            ParamKey.STORY_ID.value to storyId)
    }

    // Series (PGC) dialogs: play, follow and free-ticket prompts.
    fun sendEventImpsPgcDialog(channel: Channel?) = log("imps_pgc_dialog", ParamKey.UUID.value to uuid(), *channelParams(channel))
    /**
     * Each of these one-line methods logs a fixed event name with the device UUID and
     * channelParams. A null channel still sends the event, with null ids and channel_type pugc.
     */
    fun sendEventTapPgcDialogPlayButton(channel: Channel?) = log("tap_pgc_dialog_play_button", ParamKey.UUID.value to uuid(), *channelParams(channel))
    fun sendEventTapPgcDialogCancelButton(channel: Channel?) = log("tap_pgc_dialog_cancel_button", ParamKey.UUID.value to uuid(), *channelParams(channel))
    fun sendEventTapPgcDialogCancel(channel: Channel?) = log("tap_pgc_dialog_cancel", ParamKey.UUID.value to uuid(), *channelParams(channel))
    fun sendEventImpsPgcFollowDialog(channel: Channel?) = log("imps_pgc_follow_dialog", ParamKey.UUID.value to uuid(), *channelParams(channel))
    fun sendEventTapPgcFollowDialogFollowButton(channel: Channel?) = log("tap_pgc_follow_dialog_follow_button", ParamKey.UUID.value to uuid(), *channelParams(channel))
    fun sendEventTapPgcFollowDialogCancelButton(channel: Channel?) = log("tap_pgc_follow_dialog_cancel_button", ParamKey.UUID.value to uuid(), *channelParams(channel))
    fun sendEventImpsPgcZeroYenPlusDialog(channel: Channel?) = log("imps_pgc_zero_yen_plus_dialog", ParamKey.UUID.value to uuid(), *channelParams(channel))
    fun sendEventLogTapPgcZeroYenPlusDialogPlayButton(channel: Channel?) = log("tap_pgc_zero_yen_plus_dialog_play_button", ParamKey.UUID.value to uuid(), *channelParams(channel))
    fun sendEventLogTapPgcZeroYenPlusDialogCancelButton(channel: Channel?) = log("tap_pgc_zero_yen_plus_dialog_cancel_button", ParamKey.UUID.value to uuid(), *channelParams(channel))
    fun sendEventTapPgcZeroYenPlusDialogCancel(channel: Channel?) = log("tap_pgc_zero_yen_plus_dialog_cancel", ParamKey.UUID.value to uuid(), *channelParams(channel))
    fun sendEventTapPgcChannelAllStoryList(channel: Channel?) = log("tap_pgc_channel_all_storylist", ParamKey.UUID.value to uuid(), *channelParams(channel))
    fun sendEventLogImpsPgcExplainZeroYenPlusDialog(channel: Channel?) = log("imps_pgc_explain_zero_yen_plus_dialog", ParamKey.UUID.value to uuid(), *channelParams(channel))
    fun sendEventLogTapPgcExplainZeroYenPlusCloseButton(channel: Channel?) = log("tap_pgc_explain_zero_yen_plus_close_button", ParamKey.UUID.value to uuid(), *channelParams(channel))
    fun sendEventLogImpsPayStoryThanks(channel: Channel?) = log("imps_paystory_thanks", ParamKey.UUID.value to uuid(), *channelParams(channel))

    /**
     * screen_name carries the screen view id the caller passes.
     */
    fun sendEventLogImpsPgcZeroYenPlusMenu(channel: Channel?, screenViewId: String) {
        log("imps_pgc_zero_yen_plus_menu", ParamKey.UUID.value to uuid(), *channelParams(channel),
            ParamKey.SCREEN_NAME.value to screenViewId)
    }

    fun sendEventLogTapPgcZeroYenPlusMenuHelp(channel: Channel?, screenViewId: String) {
        log("tap_pgc_zero_yen_plus_menu_help", ParamKey.UUID.value to uuid(), *channelParams(channel),
            ParamKey.SCREEN_NAME.value to screenViewId)
    }

    /**
     * The caller chooses the event name, and only the UUID and channel pairs are attached.
     */
    fun sendEventLogPgcExplainDialog(eventName: EventName, channel: Channel?) {
        log(eventName.value, ParamKey.UUID.value to uuid(), *channelParams(channel))
    }

    fun sendEventLogConsumeCoinForStoryDialog(
        eventName: EventName,
        channel: Channel?,
        type: CoinConsumptionDialogType,
        targetMonth: String? = null
    ) {
        // free_params is the simple name of type's runtime class. start_time carries targetMonth,
        // which is null unless given.
        log(eventName.value, ParamKey.UUID.value to uuid(), *channelParams(channel),
            ParamKey.FREE_PARAMS.value to type::class.java.simpleName, ParamKey.START_TIME.value to targetMonth)
    }

    fun sendEventLogCompletedConsumingCoinForStoryDialog(channel: Channel?, eventName: EventName) {
        // Sends the same payload as sendEventLogPgcExplainDialog, with the arguments in the other
        // order.
        log(eventName.value, ParamKey.UUID.value to uuid(), *channelParams(channel))
    }

    fun sendEventLogPromptRate(eventName: EventName, uuid: String, count: Int? = null) {
        // uuid comes from the caller, and sequence is count, which is null when omitted.
        log(eventName.value, ParamKey.UUID.value to uuid, ParamKey.SEQUENCE.value to count)
    }

    /* Follow tab */

    fun sendEventLogImpsFollowChannelTab(channelType: String) {
        // channel_type is the caller's string, not a ChannelType value.
        log("imps_follow_channel_tab", ParamKey.UUID.value to uuid(), ParamKey.CHANNEL_TYPE.value to channelType)
    }

    fun sendEventLogTapFollowChannelTypeTab(channelType: String) {
        log("tap_follow_channel_type_tab", ParamKey.UUID.value to uuid(), ParamKey.CHANNEL_TYPE.value to channelType)
    }

    fun sendEventLogImpsFollowPgcChannelCard(channels: List<ChannelWithNewStoryNotice>) {
        // The channel ids are split by separateEachParameter so each result_list stays within 100
        // characters. One event goes out per part, with segment_index counting from 1. With no
        // channels, nothing is logged.
        separateEachParameter(channels.map { it.channel?.id.toString() }).forEachIndexed { index, ids ->
            log("imps_follow_pgc_channel_card", ParamKey.UUID.value to uuid(),
                ParamKey.RESULT_LIST.value to ids.joinToString(), ParamKey.SEGMENT_INDEX.value to index + 1)
        }
    }

    fun sendEventLogTapFollowPgcChannelCard(channel: Channel?) {
        // A single card tap sends the full channel pairs, while the impression event sends only
        // ids.
        log("tap_follow_pgc_channel_card", ParamKey.UUID.value to uuid(), *channelParams(channel))
    }

    /* In-app messages */

    fun sendEventLogImpsInApp(inApp: InAppMessage) {
        // title is the campaign name, null when the message has no campaign metadata.
        log("imps_in_app", ParamKey.UUID.value to uuid(), ParamKey.TITLE.value to inApp.campaignMetadata?.campaignName)
    }

    fun sendEventLogTapInApp(inAppMessage: InAppMessage, url: String?) {
        // Adds the tapped URL to the same title parameter that the impression event sends.
        log("tap_in_app", ParamKey.UUID.value to uuid(), ParamKey.TITLE.value to inAppMessage.campaignMetadata?.campaignName,
            ParamKey.URL.value to url)
    }

    /* Live */

    fun sendEventLogImpLive(uuid: String, live: Live?, screenName: ScreenName) {
        log("imps_live", *liveParams(uuid, live, screenName))
    }

    fun sendEventLogLiveChannelCard(
        uuid: String,
        live: Live?,
        guest: LiveParticipant? = null,
        channel: Channel? = null,
        screenName: ScreenName
    ) {
        // free_params is the guest's channelViewId, null when no guest is given.
        log("tap_live_channel_card", *liveParams(uuid, live, screenName), ParamKey.CHANNEL_ID.value to channel?.id,
            ParamKey.FREE_PARAMS.value to guest?.channelViewId)
    }

    fun sendEventLogLiveSpeakerIcon(
        uuid: String,
        live: Live?,
        participant: LiveParticipant? = null,
        channel: Channel? = null,
        screenName: ScreenName
    ) {
        log("tap_live_speaker_icon", *liveParams(uuid, live, screenName), ParamKey.CHANNEL_ID.value to channel?.id,
            ParamKey.FREE_PARAMS.value to participant?.channelViewId)
    }

    fun sendEventLogLiveFollow(userId: String, live: Live?, hostId: Int, isFollow: Boolean, screenName: ScreenName) {
        // liveParams already sets personality_id from the live's host. hostId comes later in the
        // pairs and replaces it. true_false is 1 for a follow and 0 for an unfollow.
        log("tap_live_follow", *liveParams(userId, live, screenName), ParamKey.PERSONALITY_ID.value to hostId,
            ParamKey.TRUE_FALSE.value to if (isFollow) 1 else 0)
    }

    fun sendEventLogLiveLeave(uuid: String, live: Live?, screenName: ScreenName) {
        log("tap_live_leave", *liveParams(uuid, live, screenName))
    }

    /** time is when the listener joined; the event carries the seconds listened since. */
    fun sendEventLogListenLive(uuid: String, live: Live?, time: DateTime) {
        // Counts whole seconds since time, truncated: joining 125,900 ms ago gives 125.
        val seconds = (DateTime.now().millis - time.millis) / 1000
        log("listen_live", *liveParams(uuid, live, ScreenName.LIVE), ParamKey.DURATION.value to seconds)
    }

    fun sendEventLogTapLiveCommentUrl(userUuid: String, live: Live?, screenName: ScreenName) {
        // url is the live's commentUrl, not a value from the caller.
        log("tap_live_comment_url", *liveParams(userUuid, live, screenName), ParamKey.URL.value to live?.commentUrl)
    }

    fun sendEventLogTapLiveJoinPl(
        screenName: ScreenName,
        channel: Channel?,
        type: PurchaseType,
        supportedDate: String,
        live: Live?
    ) {
        // Unlike the other live events, this one uses the stored device UUID rather than a
        // caller's uuid.
        log("tap_live_join_pl", *liveParams(uuid(), live, screenName), ParamKey.CHANNEL_ID.value to channel?.id,
            ParamKey.FREE_PARAMS.value to type.value, ParamKey.START_TIME.value to supportedDate)
    }

    fun sendEventLogTapJoinPl(
        screenName: ScreenName,
        channel: Channel?,
        type: PurchaseType,
        supportedDate: String,
        tapPlace: TapPlace? = null
    ) {
        // tap_place is null when omitted.
        log("tap_join_pl", ParamKey.UUID.value to uuid(), ParamKey.SCREEN_NAME.value to screenName.value,
            *channelParams(channel), ParamKey.FREE_PARAMS.value to type.value, ParamKey.START_TIME.value to supportedDate,
            ParamKey.TAP_PLACE.value to tapPlace?.value)
    }

    /* Support (tips) */

    fun sendEventLogTapGiveSupport(deviceUUID: String, screenName: ScreenName, channel: Channel?, live: Live? = null) {
        // live_id is null unless a live is given.
        log("tap_give_support", ParamKey.UUID.value to deviceUUID, ParamKey.SCREEN_NAME.value to screenName.value,
            *channelParams(channel), ParamKey.LIVE_ID.value to live?.id)
    }

    fun sendEventLogTapSupportIcon(uuid: String, screenName: ScreenName, channel: Channel?) {
        log("tap_support_icon", ParamKey.UUID.value to uuid, ParamKey.SCREEN_NAME.value to screenName.value,
            *channelParams(channel))
    }

    fun sendEventLogTapSupportDetailScreen(appUniqueId: String, channel: Channel?, price: String) {
        // The caller's appUniqueId goes under the uuid key.
        log("tap_support_detail_screen", ParamKey.UUID.value to appUniqueId, *channelParams(channel),
            ParamKey.FREE_PARAMS.value to price)
    }

    /* Channel and story */

    fun sendEventLogTapConsortium(uuid: String, screenName: ScreenName, producerName: String?) {
        // The producer name goes under free_params.
        log("tap_consortium", ParamKey.UUID.value to uuid, ParamKey.SCREEN_NAME.value to screenName.value,
            ParamKey.FREE_PARAMS.value to producerName)
    }

    fun sendEventLogTapSponsorLogoInChannel(channel: Channel?, sponsor: Sponsor?) {
        // free_params is the sponsor's name, null without a sponsor.
        log("tap_sponsor_logo_in_channel", ParamKey.UUID.value to uuid(), *channelParams(channel),
            ParamKey.FREE_PARAMS.value to sponsor?.name)
    }

    fun sendEventLogTapChapterContents(
        deviceUUID: String,
        channel: Channel?,
        chapter: Chapter?,
        screenName: ScreenName,
        type: ChapterContentsType,
        contentUrl: String?
    ) {
        // Uses the caller's deviceUUID. Chapter id and name are null when chapter is null.
        log("tap_chapter_contents", ParamKey.UUID.value to deviceUUID, *channelParams(channel),
            ParamKey.CHAPTER_ID.value to chapter?.id, ParamKey.CHAPTER_NAME.value to chapter?.name,
            ParamKey.SCREEN_NAME.value to screenName.value, ParamKey.CONTENTS_TYPE.value to type.value,
            ParamKey.URL.value to contentUrl)
    }

    fun sendEventLogImpsPlayerHashTags(hashtags: List<StoryHashTag>?) {
        // Nothing is logged for a null or empty list.
        if (hashtags.isNullOrEmpty()) return
        // Names are joined with ", " and the whole text is cut to 100 characters, so the last name
        // can be cut in the middle.
        log("imps_player_hashtags", ParamKey.UUID.value to uuid(),
            ParamKey.KEYWORDS.value to hashtags.joinToString { it.name }.take(MAX_PARAM_VALUE_LENGTH))
    }

    /* Comments */

    private fun storyParams(channel: Channel?, story: Story?): Array<Pair<String, Any?>> = arrayOf(
        *channelParams(channel),
        ParamKey.STORY_ID.value to (story?.id ?: channel?.story?.id),
        ParamKey.STORY_NAME.value to (story?.name ?: channel?.story?.name)
    )

    fun sendEventLogTapCommentSection(screenName: ScreenName, channelInfo: Channel?, storyInfo: Story?, tapPlace: TapPlace) {
        // storyParams spreads channelParams first and then story_id and story_name again. The
        // story's id and name therefore replace the channel story's, and fall back to them when
        // story is null.
        log("tap_comment_section", ParamKey.UUID.value to uuid(), ParamKey.SCREEN_NAME.value to screenName.value,
            *storyParams(channelInfo, storyInfo), ParamKey.TAP_PLACE.value to tapPlace.value)
    }

    fun sendEventLogTapCommentLike(channelInfo: Channel?, storyInfo: Story?, commentId: Int, isLike: Boolean, screenName: ScreenName) {
        // true_false is 1 for a like and 0 for removing it.
        log("tap_comment_like", ParamKey.UUID.value to uuid(), *storyParams(channelInfo, storyInfo),
            ParamKey.COMMENT_ID.value to commentId, ParamKey.TRUE_FALSE.value to if (isLike) 1 else 0,
            ParamKey.SCREEN_NAME.value to screenName.value)
    }

    fun sendEventLogTapCommentSend(channel: Channel?, story: Story?, isShare: Boolean) {
        // true_false is 1 when the comment is also shared, 0 otherwise.
        log("tap_comment_send", ParamKey.UUID.value to uuid(), *storyParams(channel, story),
            ParamKey.TRUE_FALSE.value to if (isShare) 1 else 0)
    }

    fun sendEventLogTapCommentShare(channel: Channel?, story: Story? = null, isShare: Boolean) {
        // story defaults to null, so the channel's story id and name are sent unless a story is
        // given.
        log("tap_comment_share", ParamKey.UUID.value to uuid(), *storyParams(channel, story),
            ParamKey.TRUE_FALSE.value to if (isShare) 1 else 0)
    }

    fun sendEventLogTapDetailItem(channel: Channel?, story: Story?) {
        // Sends the story pairs only, with no screen name.
        log("tap_detail_item", ParamKey.UUID.value to uuid(), *storyParams(channel, story))
    }

    fun sendEventLogTapCommentsRequestsForJaldavel(userViewId: String?) {
        // tap_user_id is the userViewId passed in, possibly null.
        log("tap_comments_requests", ParamKey.UUID.value to uuid(), ParamKey.TAP_USER_ID.value to userViewId)
    }

    /* Search */

    fun sendEventLogTapSearchExecute(uuid: String, keyword: String, searchType: SearchType) {
        // The keyword is sent in full, without the 100-character cut used for hashtags.
        log("tap_search_execute", ParamKey.UUID.value to uuid, ParamKey.KEYWORD.value to keyword,
            ParamKey.SEARCH_TYPE.value to searchType.value)
    }

    fun sendEventLogSearchSuggest(
        uuid: String,
        keyWord: String?,
        suggestResultNumber: Int,
        suggestKeyword: List<String>,
        searchView: SearchView = SearchView.SEARCH,
        suggestionType: SuggestType,
        segmentIndex: Int,
        segmentUid: Long
    ) {
        // The suggested keywords are joined with ", " without splitting or trimming. segment_index
        // is sent counting from 1.
        log("imps_search_suggest", ParamKey.UUID.value to uuid, ParamKey.KEYWORD.value to keyWord,
            ParamKey.RESULT_NUM.value to suggestResultNumber, ParamKey.RESULT_LIST.value to suggestKeyword.joinToString(),
            ParamKey.SEARCH_VIEW.value to searchView.value, ParamKey.SEARCH_TYPE.value to suggestionType.value,
            ParamKey.SEGMENT_INDEX.value to segmentIndex + 1, ParamKey.SEGMENT_UID.value to segmentUid)
    }

    fun sendEventLogTapSuggest(
        uuid: String,
        clickKeyword: String?,
        suggestKeyword: List<String>,
        segmentIndex: Int,
        searchView: SearchView = SearchView.SEARCH,
        suggestType: SuggestType,
        indexStory: Int,
        segmentUid: Long
    ) {
        // Both positions are sent counting from 1: index takes segmentIndex + 1 and segment_index
        // takes indexStory + 1.
        log("tap_search_suggest", ParamKey.UUID.value to uuid, ParamKey.KEYWORD.value to clickKeyword,
            ParamKey.RESULT_LIST.value to suggestKeyword.joinToString(), ParamKey.INDEX.value to segmentIndex + 1,
            ParamKey.SEARCH_VIEW.value to searchView.value, ParamKey.SEARCH_TYPE.value to suggestType.value,
            ParamKey.SEGMENT_INDEX.value to indexStory + 1, ParamKey.SEGMENT_UID.value to segmentUid)
    }

    /* Player */

    fun sendEventLogTapSkip(uuid: String, skipType: String) {
        // skipType is passed through as a plain string under free_params.
        log("tap_skip", ParamKey.UUID.value to uuid, ParamKey.FREE_PARAMS.value to skipType)
    }

    /* My page and purchases */

    fun sendEventLogTapMypageListenerProfile(menuName: String) =
        log("tap_mypage_listener_profile", ParamKey.UUID.value to uuid(), ParamKey.MENU_NAME.value to menuName)

    /**
     * The mypage tap events differ only in their event name. Each one sends the UUID and the
     * tapped menu name.
     */
    fun sendEventLogTapMypageShortcut(menuName: String) =
        log("tap_mypage_shortcut", ParamKey.UUID.value to uuid(), ParamKey.MENU_NAME.value to menuName)

    fun sendEventLogTapMypageAboutApp(menuName: String) =
        log("tap_mypage_about_app", ParamKey.UUID.value to uuid(), ParamKey.MENU_NAME.value to menuName)

    fun sendEventLogTapMypageCompany(menuName: String) =
        log("tap_mypage_company", ParamKey.UUID.value to uuid(), ParamKey.MENU_NAME.value to menuName)

    fun sendEventLogImpsPurchaseCoin() {
        log("imps_purchase_coin", ParamKey.UUID.value to uuid())
    }

    fun sendEventLogTapPurchaseCoinPrice(price: Int) {
        // The coin price goes under free_params as an Int.
        log("tap_purchase_coin_price", ParamKey.UUID.value to uuid(), ParamKey.FREE_PARAMS.value to price)
    }

    fun sendEventLogTapPurchaseCoinBanner(bannerUrl: String?) {
        // bannerUrl may be null.
        log("tap_purchase_coin_banner", ParamKey.UUID.value to uuid(), ParamKey.URL.value to bannerUrl)
    }

    fun sendEventLogImpsPurchaseHistory(tabName: String) {
        // The tab name goes under free_params.
        log("imps_purchase_history", ParamKey.UUID.value to uuid(), ParamKey.FREE_PARAMS.value to tabName)
    }

    fun sendEventLogTapPurchaseHistoryCharge(totalCoin: Int) {
        // free_params holds the total coin count as an Int.
        log("tap_purchase_history_charge", ParamKey.UUID.value to uuid(), ParamKey.FREE_PARAMS.value to totalCoin)
    }
}
