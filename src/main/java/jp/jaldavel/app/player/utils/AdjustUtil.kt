/*
 * Builds and sends Adjust analytics events for sign-up, login, clip, follow, like, play, comment,
 * impression, onboarding and purchase actions. It also builds share links on the Adjust share
 * domain. Most senders start from createEvent, which puts the device UUID, logged-in user id and
 * Android id from UserPreference onto an AdjustEvent. They then add screen, channel, personality
 * and story parameters and hand the event to Adjust.trackEvent. The sign-up and login wrappers go
 * through sendEventLog instead, which attaches only the device UUID.
 */
package jp.jaldavel.app.player.utils

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Channel
import jp.jaldavel.app.player.model.CoinProduct

/**
 * Holds only constants, enums and functions, with no mutable fields, so each call depends only on
 * its arguments.
 */
object AdjustUtil {

    /**
     * Base of every link built by createAdjustLinkShare; the trailing slash lets the event token
     * be appended straight after it as the path segment.
     */
    const val DOMAIN_AJT_SHARE = "https://share.app.example/"

    /**
     * Values sent under the screen_name key; here only STORY_DETAIL is referenced, by
     * sendPostCommentLog, while the other senders take the screen name as a plain String from the
     * caller.
     */
    enum class ScreenName(val value: String) {
        TUTORIAL("tutorial"),
        HOME("home"),
        CHANNEL("channel"),
        SEARCH("search"),
        PLAYER("player"),
        STORY_DETAIL("story_detail"),
        ALL_STORYLIST("all_storylist"),
        CLIP("clip"),
        FOLLOW("follow"),
        NOTIFICATION("notification"),
        MYPAGE("mypage"),
        CATEGORY_CHANNELS("category_channels");
    }
    @Suppress("EnumEntryName")
    enum class ParamKey(val value: String) {
        ANDROID_ID("android_id"), // androidID
        STORY_ID("story_id"),
        STORY_VIEW_ID("story_view_id"),
        STORY_NAME("story_name"),
        CHANNEL_ID("channel_id"),
        CHANNEL_VIEW_ID("channel_view_id"),
        CHANNEL_NAME("channel_name"),
        PERSONALITY_ID("personality_id"),
        PERSONALITY_NAME("personality_name"),
        CHAPTER_ID("chapter_id"),
        CHAPTER_NAME("chapter_name"),
        UUID("uuid"),
        FREE_PARAMS("free_params"),
        SCREEN_NAME("screen_name"),
        TRUE_FALSE("true_false"),
        USER_ID("user_id"), //ログインユーザID
        SEQUENCE("sequence"),
        AUTOPLAY_FLG("autoplay_flg"),
        PROFILE_ITEM("profile_item"),
        TUTORIAL_VIEW("tutorial_view"),
        BIRTHDAY("birthday"),
        GENDER("gender"),
        JOB("job"),
        TRIAL_LISTENING("trial_listening"), // トライアルリスニングのフラグ
        COIN_AMOUNT("coin_amount"), // コイン個数
        COIN_PURCHASE_PRICE("coin_purchase_price"), // 購入価格
        LIVE_VIEW_ID("live_view_id"),
    }

    @Suppress("EnumEntryName","SpellCheckingInspection")
    enum class EventToken(val token: String){
        AJT_IMPS_ONBOARDING_USER_PROFILE_FORM("YOUR_EVENT_TOKEN_01"),
        AJT_TAP_TUTORIAL_USER_PROFILE_REGISTER("YOUR_EVENT_TOKEN_02"),
        AJT_TAP_PLAY_BUTTON("YOUR_EVENT_TOKEN_03"),
        AJT_START_PLAY_STORY("YOUR_EVENT_TOKEN_04"),
        AJT_CHAPTER_COMPLETE("YOUR_EVENT_TOKEN_05"),
        AJT_CHANNEL_IMP("YOUR_EVENT_TOKEN_06"),
        AJT_STORY_IMP("YOUR_EVENT_TOKEN_07"),
        AJT_TAP_CLIP("YOUR_EVENT_TOKEN_08"),
        AJT_TAP_UNCLIP("YOUR_EVENT_TOKEN_09"),
        AJT_TAP_FOLLOW("YOUR_EVENT_TOKEN_10"),
        AJT_TAP_UNFOLLOW("YOUR_EVENT_TOKEN_11"),
        AJT_TAP_LIKE("YOUR_EVENT_TOKEN_12"),
        AJT_TAP_UNLIKE("YOUR_EVENT_TOKEN_13"),
        AJT_TAP_SHARE("YOUR_EVENT_TOKEN_14"),
        AJT_LOGIN("YOUR_EVENT_TOKEN_15"),
        AJT_IMPS_TUTORIAL_USER_PROFILE("YOUR_EVENT_TOKEN_16"),
        AJT_TAP_TUTORIAL_USER_PROFILE_SKIP("YOUR_EVENT_TOKEN_17"),
        AJT_IMPS_LOGIN("YOUR_EVENT_TOKEN_18"),
        AJT_TAP_SIGN_UP_JALDAVEL_ID("YOUR_EVENT_TOKEN_19"),
        AJT_TAP_EMAIL_AUTHENTICATION("YOUR_EVENT_TOKEN_20"),
        AJT_IMPS_SIGN_UP_JALDAVEL_ID("YOUR_EVENT_TOKEN_21"),
        AJT_POST_COMMENT("YOUR_EVENT_TOKEN_22"),
        AJT_ACTIVE_USER("YOUR_EVENT_TOKEN_23"),
        AJT_SHARE_TWITTER("YOUR_EVENT_TOKEN_24"),
        AJT_SHARE_FACEBOOK("YOUR_EVENT_TOKEN_25"),
        AJT_SHARE_URL("YOUR_EVENT_TOKEN_26"),
        AJT_SHARE_IFRAME("YOUR_EVENT_TOKEN_27"),
        AJT_SHARE_OTHER("YOUR_EVENT_TOKEN_26"),
        AJT_PURCHASE_COIN("YOUR_EVENT_TOKEN_28"),
        AJT_PURCHASE_WORKS_DRAMA("YOUR_EVENT_TOKEN_29"),
        AJT_PLAY_VOICE_WORKS_DRAMA("YOUR_EVENT_TOKEN_30"),
        AJT_ONBOARDING_INSTALL_CHANNEL("YOUR_EVENT_TOKEN_31")
    }

    /**
     * Common start for most senders: creates the event for the token and attaches three identity
     * parameters. The returned event is not yet tracked, so the caller adds its own parameters and
     * then calls Adjust.trackEvent.
     */
    fun createEvent(userPreference: UserPreference, token: EventToken): AdjustEvent {
        val event = AdjustEvent(token.token)
        event.addCallbackParameter(ParamKey.UUID.value, userPreference.deviceUUID)
        // Calling toString on the nullable id means a logged-out user, with null userData, is sent
        // as the literal text "null" rather than left out.
        event.addCallbackParameter(ParamKey.USER_ID.value, userPreference.userData?.id.toString())
        event.addCallbackParameter(ParamKey.ANDROID_ID.value, userPreference.androidId)
        return event
    }

    // The deep link replaces everything before "channel" with the app scheme
    fun createAdjustLinkShare(tracker: EventToken, cid:Int?, urlString:String): String {
        // Produces the domain, then the token, then creative=cid_<cid>, deep_link and redirect,
        // with both URLs passed through urlEncode. For a URL whose path is /channel/12 and cid 5,
        // creative is cid_5 and the deep link is the app scheme followed by channel/12, while
        // redirect keeps the full web URL. replaceBefore cuts at the first "channel"; with no such
        // text the deep link is the URL unchanged, and a null cid gives cid_null.
        return "$DOMAIN_AJT_SHARE${tracker.token}?creative=cid_${cid}&deep_link=${urlEncode(urlString.replaceBefore("channel", "jp.example.app.player://"))}&redirect=${urlEncode(urlString)}"
    }

    /*------------Adjust Event Begin-----------------*/

    fun sendImpSignUpLog(userPreference: UserPreference) {
        // Routed through sendEventLog, so unlike the createEvent-based senders this event carries
        // only the device UUID, with no user id or Android id.
        sendEventLog(EventToken.AJT_IMPS_SIGN_UP_JALDAVEL_ID, userPreference)
    }

    fun sendSignUpTapLog(userPreference: UserPreference) {
        sendEventLog(EventToken.AJT_TAP_SIGN_UP_JALDAVEL_ID, userPreference)
    }

    fun sendLoginImpsLog(userPreference: UserPreference) {
        sendEventLog(EventToken.AJT_IMPS_LOGIN, userPreference)
    }

    fun sendTapEmailAuthLog(userPreference: UserPreference) {
        sendEventLog(EventToken.AJT_TAP_EMAIL_AUTHENTICATION, userPreference)
    }

    fun sendLoginLog(userPreference: UserPreference) {
        // Also built by sendEventLog, so the login event itself carries the UUID alone and no user
        // id.
        sendEventLog(EventToken.AJT_LOGIN, userPreference)
    }

    /**
     * Uses createEvent, so the active-user event carries user id and Android id as well; a
     * logged-out user is reported with user id "null".
     */
    fun sendActiveEventLogWithUserId(userPreference: UserPreference) {
        val event = createEvent(userPreference, EventToken.AJT_ACTIVE_USER)
        event.addCallbackParameter(ParamKey.UUID.value, userPreference.deviceUUID)
        Adjust.trackEvent(event)
    }

    /**
     * isClip picks the clip or unclip token, so both directions share one parameter layout.
     * channel may be null: each id then becomes the text "null" through toString on the nullable
     * chain, and the name parameters are passed null.
     */
    fun sendClipLog(userPreference: UserPreference, channel: Channel?, screenName: String, isClip: Boolean) {
        val event =
            createEvent(userPreference, if (isClip) EventToken.AJT_TAP_CLIP else EventToken.AJT_TAP_UNCLIP)

        event.addCallbackParameter(ParamKey.UUID.value, userPreference.deviceUUID)
        event.addCallbackParameter(ParamKey.SCREEN_NAME.value, screenName)
        event.addCallbackParameter(ParamKey.CHANNEL_ID.value, channel?.id.toString())
        event.addCallbackParameter(ParamKey.CHANNEL_NAME.value, channel?.name)
        event.addCallbackParameter(ParamKey.PERSONALITY_ID.value, channel?.personality?.id.toString())
        event.addCallbackParameter(ParamKey.PERSONALITY_NAME.value, channel?.personality?.name)
        event.addCallbackParameter(ParamKey.STORY_ID.value, channel?.story?.id.toString())
        event.addCallbackParameter(ParamKey.STORY_NAME.value, channel?.story?.name)

        Adjust.trackEvent(event)
    }

    /**
     * Unlike the clip event, channel is non-null here and no story fields are sent; only a missing
     * personality can turn personality_id into "null".
     */
    fun sendFollowLog(userPreference: UserPreference, channel: Channel, screenName: String, isFollow: Boolean) {
        val event =
            createEvent(userPreference, if (isFollow) EventToken.AJT_TAP_FOLLOW else EventToken.AJT_TAP_UNFOLLOW)
        event.addCallbackParameter(ParamKey.UUID.value, userPreference.deviceUUID)
        event.addCallbackParameter(ParamKey.SCREEN_NAME.value, screenName)
        event.addCallbackParameter(ParamKey.CHANNEL_ID.value, channel.id.toString())
        event.addCallbackParameter(ParamKey.CHANNEL_NAME.value, channel.name)
        event.addCallbackParameter(ParamKey.PERSONALITY_ID.value, channel.personality?.id.toString())
        event.addCallbackParameter(ParamKey.PERSONALITY_NAME.value, channel.personality?.name)
        Adjust.trackEvent(event)
    }

    /**
     * Adds trial_listening, sent as the toString text of story.isTrialListening, or "null" when
     * channel or story is missing, so receivers get the flag as text rather than a typed value.
     */
    fun sendPlayLog(userPreference: UserPreference, channel: Channel?, screenName: String) {
        val event = createEvent(userPreference, EventToken.AJT_TAP_PLAY_BUTTON)
        event.addCallbackParameter(ParamKey.UUID.value, userPreference.deviceUUID)
        event.addCallbackParameter(ParamKey.SCREEN_NAME.value, screenName)
        event.addCallbackParameter(ParamKey.CHANNEL_ID.value, channel?.id.toString())
        event.addCallbackParameter(ParamKey.CHANNEL_NAME.value, channel?.name)
        event.addCallbackParameter(ParamKey.PERSONALITY_ID.value, channel?.personality?.id.toString())
        event.addCallbackParameter(ParamKey.PERSONALITY_NAME.value, channel?.personality?.name)
        event.addCallbackParameter(ParamKey.STORY_ID.value, channel?.story?.id.toString())
        event.addCallbackParameter(ParamKey.STORY_NAME.value, channel?.story?.name)
        event.addCallbackParameter(ParamKey.TRIAL_LISTENING.value, channel?.story?.isTrialListening.toString())
        Adjust.trackEvent(event)
    }

    /**
     * isLiked chooses the like or unlike token; the parameters match the clip event, but channel
     * is non-null, so only personality and story can produce "null" ids.
     */
    fun sendLikeLog(userPreference: UserPreference, channel: Channel, screenName: String, isLiked: Boolean) {
        val event =
            createEvent(userPreference, if (isLiked) EventToken.AJT_TAP_LIKE else EventToken.AJT_TAP_UNLIKE)
        event.addCallbackParameter(ParamKey.UUID.value, userPreference.deviceUUID)
        event.addCallbackParameter(ParamKey.SCREEN_NAME.value, screenName)
        event.addCallbackParameter(ParamKey.CHANNEL_ID.value, channel.id.toString())
        event.addCallbackParameter(ParamKey.CHANNEL_NAME.value, channel.name)
        event.addCallbackParameter(ParamKey.PERSONALITY_ID.value, channel.personality?.id.toString())
        event.addCallbackParameter(ParamKey.PERSONALITY_NAME.value, channel.personality?.name)
        event.addCallbackParameter(ParamKey.STORY_ID.value, channel.story?.id.toString())
        event.addCallbackParameter(ParamKey.STORY_NAME.value, channel.story?.name)

        Adjust.trackEvent(event)
    }

    /**
     * Records a posted comment with channel, personality and story identifiers, tagged with the
     * story-detail value from ScreenName.
     */
    fun sendPostCommentLog(userPreference: UserPreference, channel: Channel, screenName: String) {
        val event = createEvent(userPreference, EventToken.AJT_POST_COMMENT)
        event.addCallbackParameter(ParamKey.UUID.value, userPreference.deviceUUID)
        event.addCallbackParameter(ParamKey.SCREEN_NAME.value, ScreenName.STORY_DETAIL.value)
        event.addCallbackParameter(ParamKey.CHANNEL_ID.value, channel.id.toString())
        event.addCallbackParameter(ParamKey.CHANNEL_NAME.value, channel.name)
        event.addCallbackParameter(ParamKey.PERSONALITY_ID.value, channel.personality?.id.toString())
        event.addCallbackParameter(ParamKey.PERSONALITY_NAME.value, channel.personality?.name)
        event.addCallbackParameter(ParamKey.STORY_ID.value, channel.story?.id.toString())
        event.addCallbackParameter(ParamKey.STORY_NAME.value, channel.story?.name)

        Adjust.trackEvent(event)
    }

    /**
     * Channel impressions carry only channel and personality fields; sendStoryImpLog below sends
     * the same set plus story id and name.
     */
    fun sendChannelImpLog(userPreference: UserPreference, channel: Channel, screenName: String) {
        val event = createEvent(userPreference, EventToken.AJT_CHANNEL_IMP)
        event.addCallbackParameter(ParamKey.UUID.value, userPreference.deviceUUID)
        event.addCallbackParameter(ParamKey.SCREEN_NAME.value, screenName)
        event.addCallbackParameter(ParamKey.CHANNEL_ID.value, channel.id.toString())
        event.addCallbackParameter(ParamKey.CHANNEL_NAME.value, channel.name)
        event.addCallbackParameter(ParamKey.PERSONALITY_ID.value, channel.personality?.id.toString())
        event.addCallbackParameter(ParamKey.PERSONALITY_NAME.value, channel.personality?.name)

        Adjust.trackEvent(event)
    }

    /**
     * Story impression: the same parameters as the channel impression plus story id and name,
     * where a channel without a story gives story_id "null".
     */
    fun sendStoryImpLog(userPreference: UserPreference, channel: Channel, screenName: String) {
        val event = createEvent(userPreference, EventToken.AJT_STORY_IMP)
        event.addCallbackParameter(ParamKey.UUID.value, userPreference.deviceUUID)
        event.addCallbackParameter(ParamKey.SCREEN_NAME.value, screenName)
        event.addCallbackParameter(ParamKey.CHANNEL_ID.value, channel.id.toString())
        event.addCallbackParameter(ParamKey.CHANNEL_NAME.value, channel.name)
        event.addCallbackParameter(ParamKey.PERSONALITY_ID.value, channel.personality?.id.toString())
        event.addCallbackParameter(ParamKey.PERSONALITY_NAME.value, channel.personality?.name)
        event.addCallbackParameter(ParamKey.STORY_ID.value, channel.story?.id.toString())
        event.addCallbackParameter(ParamKey.STORY_NAME.value, channel.story?.name)

        Adjust.trackEvent(event)
    }

    /**
     * Links an install-time onboarding to channel, story and live view ids.
     */
    fun sendOnboardingInstallChannel(
            userPreference: UserPreference,
            channelViewId: String,
            storyViewId: String?,
            liveViewId: String?
    ) {
        val event = createEvent(userPreference, EventToken.AJT_ONBOARDING_INSTALL_CHANNEL)
        event.addCallbackParameter(ParamKey.CHANNEL_VIEW_ID.value, channelViewId)
        // storyViewId and liveViewId may be null and are passed through as null, not turned into
        // "null" text as the toString-based ids elsewhere are.
        event.addCallbackParameter(ParamKey.STORY_VIEW_ID.value, storyViewId)
        event.addCallbackParameter(ParamKey.LIVE_VIEW_ID.value, liveViewId)
        event.addCallbackParameter(ParamKey.UUID.value, userPreference.deviceUUID)
        Adjust.trackEvent(event)
    }

    //coin購入
    fun purchasedCoin(userPreference: UserPreference, product: CoinProduct?) {
        val event = createEvent(userPreference, EventToken.AJT_PURCHASE_COIN)
        event.addCallbackParameter(
                ParamKey.COIN_PURCHASE_PRICE.value,
                product?.price.toString()
        )
        // The coin count comes from the product's totalCoin: for example a product with totalCoin
        // 120 sends coin_amount "120".
        event.addCallbackParameter(
                ParamKey.COIN_AMOUNT.value,
                product?.coin?.totalCoin.toString()
        )
        event.addCallbackParameter(ParamKey.USER_ID.value, userPreference.userData?.id.toString())
        event.addCallbackParameter(ParamKey.UUID.value, userPreference.deviceUUID)
        Adjust.trackEvent(event)
    }

    // コインを利用して音声ドラマを購入
    fun purchasedWork(userPreference: UserPreference, workId: Int, coin: Int) {
        val event = createEvent(userPreference, EventToken.AJT_PURCHASE_WORKS_DRAMA)

        event.addCallbackParameter(ParamKey.COIN_AMOUNT.value, coin.toString())
        event.addCallbackParameter(ParamKey.STORY_ID.value, workId.toString())
        event.addCallbackParameter(ParamKey.USER_ID.value, userPreference.userData?.id.toString())
        event.addCallbackParameter(ParamKey.UUID.value, userPreference.deviceUUID)
        Adjust.trackEvent(event)
    }

    // 音声ドラマの再生開始
    fun playedWork(userPreference: UserPreference, workId: Int?) {
        val event = createEvent(userPreference, EventToken.AJT_PLAY_VOICE_WORKS_DRAMA)

        event.addCallbackParameter(ParamKey.STORY_ID.value, workId.toString())
        event.addCallbackParameter(ParamKey.USER_ID.value, userPreference.userData?.id.toString())
        event.addCallbackParameter(ParamKey.UUID.value, userPreference.deviceUUID)
        Adjust.trackEvent(event)
    }

    /*------------Adjust Event End-----------------*/

    /*------------Adjust SendEventLog Begin----------------*/

    fun sendEventLog(eventToken: EventToken, userPreference: UserPreference) {
        val event = AdjustEvent(eventToken.token)
        event.addCallbackParameter(ParamKey.UUID.value, userPreference.deviceUUID)
        Adjust.trackEvent(event)
    }

    /*------------Adjust SendEventLog End----------------*/
}
