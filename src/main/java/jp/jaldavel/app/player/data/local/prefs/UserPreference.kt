/*
 * Stores and reads the app's per-user settings and small cached state through one
 * AppSharePreference, each value under a fixed string key from the companion object. Scalars and
 * enums go straight to put and come back from get, and most getters use an elvis fallback to
 * return a default when get yields null. Objects and string lists are turned into JSON text with
 * Gson on write and parsed back on read. Counters and scheduled times are read, changed and
 * written back in separate calls, and logout blanks the session keys while leaving other settings
 * in place. The property block at the end forwards to the same functions, so both forms share one
 * stored value.
 */
package jp.jaldavel.app.player.data.local.prefs

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import jp.jaldavel.app.core.AppSharePreference
import jp.jaldavel.app.player.data.api.request.UserInfo
import jp.jaldavel.app.player.model.Account
import jp.jaldavel.app.player.model.User
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.OnBoardingState
import jp.jaldavel.app.player.utils.SoundModel
import jp.jaldavel.app.player.utils.TabLibraryTypeSelected
import jp.jaldavel.app.player.utils.TabTypeSelected
import jp.jaldavel.app.player.utils.TypePlayOrder
import jp.jaldavel.app.player.utils.TypeRate
import jp.jaldavel.app.player.utils.TypeSortOrder
import jp.jaldavel.app.service.PlaybackSpeed

import org.joda.time.DateTime

/**
 * Keeps no cached values of its own: every getter asks appSharePreference again, so a value
 * written through one method is seen at once by every other method that reads the same key.
 */
class UserPreference constructor(
    private val appSharePreference: AppSharePreference
) {
    /**
     * These strings are the names the values are persisted under. Changing one leaves data stored
     * under the old name unreachable. An identifier does not always spell the same as its string:
     * KEY_SOUND_VOICE_SETTING holds "KEY_SOUND_EFFECT_SETTING".
     */
    companion object {
        const val KEY_TYPE_TAB_LISTENER = "KEY_TYPE_TAB_LISTENER"
        const val KEY_IS_SHOW_PLAY_ORDER_POPUP = "KEY_IS_SHOW_PLAY_ORDER_POPUP"

        const val KEY_STATUS_SHARE_TWITTER = "KEY_STATUS_SHARE_TWITTER"

        const val KEY_TYPE_LIBRARY_TAB_LISTENER = "KEY_TYPE_LIBRARY_TAB_LISTENER"

        const val KEY_TYPE_SORT_ORDER = "KEY_TYPE_SORT_ORDER"

        const val KEY_TYPE_PLAY_ORDER = "KEY_TYPE_PLAY_ORDER"

        const val KEY_TWITTER_FOLLOW_DATA = "KEY_TWITTER_FOLLOW_DATA"

        //user info key
        const val KEY_USER_PROFILE = "KEY_USER_PROFILE"
        const val KEY_ACCOUNT_INFO = "KEY_ACCOUNT_INFO"
        const val KEY_USER_LOGIN = "KEY_USER_LOGIN"

        //Show Dialog
        const val KEY_SHOW_DIALOG_FIRST_TIME = "KEY_SHOW_DIALOG_FIRST_TIME"

        //Sound
        const val KEY_SOUND_VOICE_SETTING = "KEY_SOUND_EFFECT_SETTING"
        const val KEY_DISABLE_SOUND_EFFECT = "KEY_DISABLE_SOUND_EFFECT"
        const val KEY_SOUND_BGM_SETTING = "KEY_SOUND_BGM_SETTING"

        const val KEY_SOUND_BGM_OPTION = "KEY_SOUND_BGM_OPTION"

        // Complete profile
        const val KEY_COMPLETE_PROFILE = "KEY_COMPLETE_PROFILE"

        // Playing story panel
        const val KEY_ENABLE_PLAYING_STORY_PANEL = "KEY_ENABLE_PLAYING_STORY_PANEL"

        const val KEY_ON_BOARDING_STATE = "KEY_ON_BOARDING_STATE"
        const val KEY_PROMPT_RATE_COUNT = "KEY_PROMPT_RATE_COUNT"

        const val KEY_NEXT_TIME_PROMPT_RATE = "KEY_NEXT_TIME_PROMPT_RATE"
        const val KEY_NEXT_TIME_POPUP = "KEY_NEXT_TIME_POPUP"
        const val KEY_PLAY_COUNT = "KEY_PLAY_COUNT"

        const val KEY_NEXT_EPISODE_VIEW_ID_VALUE = "KEY_NEXT_EPISODE_VIEW_ID_VALUE"
        const val KEY_IS_LINK_TWITTER = "KEY_IS_LINK_TWITTER"
        const val KEY_FIREBASE_AUTH_ANONYMOUS = "KEY_FIREBASE_AUTH_ANONYMOUS"


        const val KEY_ANDROID_ID = "KEY_ANDROID_ID"
        const val KEY_UUID = "KEY_UUID"

        // Deferred deep link
        const val KEY_DEFFERRED_DEEPLINK_ONBOARDING_CHANNEL_VIEW_ID =
            "KEY_DEFFERRED_DEEPLINK_ONBOARDING_CHANNEL_VIEW_ID"
        const val KEY_DEFFERRED_DEEPLINK_ONBOARDING_STORY_VIEW_ID =
            "KEY_DEFFERRED_DEEPLINK_ONBOARDING_STORY_VIEW_ID"
        const val KEY_DEFFERRED_DEEPLINK_ONBOARDING_LIVE_VIEW_ID =
            "KEY_DEFFERRED_DEEPLINK_ONBOARDING_LIVE_VIEW_ID"
        const val KEY_DEFERRED_DEEPLINK_CHANNEL =
            "KEY_DEFERRED_DEEPLINK_CHANNEL"
        const val KEY_DEFERRED_DEEPLINK_ENTRY_POINT_DRAMA =
            "KEY_DEFERRED_DEEPLINK_ENTRY_POINT_DRAMA"

        const val KEY_SEARCH_HISTORY = "KEY_SEARCH_HISTORY"

        const val KEY_UNSENT_COMMENT = "KEY_UNSENT_COMMENT"

        const val KEY_SHOULD_SHOW_INQUIRY_FOR_COIN_PURCHASE_ALERT =
            "KEY_SHOULD_SHOW_INQUIRY_FOR_COIN_PURCHASE_ALERT"
        const val KEY_FAILED_PURCHASE_RETRY_COUNT =
            "KEY_FAILED_PURCHASE_RETRY_COUNT"
        const val KEY_MULTIPLE_PURCHASE_COMPLETE_WHEN_SHORTAGE_COIN =
            "KEY_MULTIPLE_PURCHASE_COMPLETE_WHEN_SHORTAGE_COIN"
        const val KEY_SHOW_MULTIPLE_PURCHASE_COMPLETE_DIALOG =
            "KEY_SHOW_MULTIPLE_PURCHASE_COMPLETE_DIALOG"
        const val KEY_USER_ALREADY_LOGIN_AT_LEAST_ONE_TIME =
            "KEY_USER_ALREADY_LOGIN_AT_LEAST_ONE_TIME"
        const val KEY_PLAYBACK_SPEED = "KEY_PLAYBACK_SPEED"

        const val KEY_NOTIFY_CATEGORY = "KEY_NOTIFY_CATEGORY"

        const val KEY_ENABLE_NOTIFICATION_SETTING = "KEY_ENABLE_NOTIFICATION_SETTING"

        const val KEY_FOLLOW_TAB_INDEX = "KEY_FOLLOW_TAB_INDEX"
        const val KEY_SHOWED_FOLLOW_TAB_COACH_MARK = "KEY_SHOWED_FOLLOW_TAB_COACH_MARK"

        const val KEY_FIRST_DISPLAY_HOME = "KEY_FIRST_DISPLAY_HOME"

        const val KEY_DEBUG_AB_TEST_VALUE = "KEY_DEBUG_AB_TEST_VALUE"
        const val KEY_DEBUG_AB_TEST_MODE = "KEY_DEBUG_AB_TEST_MODE"

        const val KEY_FLAG_FIST_CLIPPED = "KEY_FLAG_FIST_CLIPPED"

        const val KEY_IS_SHOW_SERIES_HELP_DIALOG = "KEY_IS_SHOW_SERIES_HELP_DIALOG"

        const val KEY_REGISTER_DATE = "KEY_REGISTER_DATE"

        const val KEY_IS_NEW_PLAYER_DETAIL = "KEY_IS_NEW_PLAYER_DETAIL"

        const val KEY_ON_BOARDING_DISPLAY_PASSED = "KEY_ON_BOARDING_DISPLAY_PASSED"
    }

    /**
     * Clears only the session: the token is set to "", the three JSON-backed user records are
     * stored as "" because null maps to "", and search history becomes the JSON of an empty list.
     * Volumes, tabs, onboarding and deferred deep link keys are left as they were.
     */
    fun logout() {
        saveTokenAuthAnonymous("")
        saveUserLogin(null)
        saveAccountInfo(null)
        saveUserProfile(null)
        saveSearchHistory(arrayListOf())
    }

    fun saveShowDialogFirstTime(isShow: Boolean = true) = appSharePreference.put(
        KEY_SHOW_DIALOG_FIRST_TIME,
        isShow
    )

    /**
     * Returns false when get yields null, so a missing key reads the same as a stored false.
     */
    fun getShowDialogFirstTime() =
        appSharePreference.get(KEY_SHOW_DIALOG_FIRST_TIME, Boolean::class.java, false)
            ?: false

    /**
     * The enum is handed to put as is; getTypeTabListener reads it back by the same class and
     * falls back to TAB_ALL.
     */
    fun saveTypeTabListener(tabTypeSelected: TabTypeSelected) =
        appSharePreference.put(KEY_TYPE_TAB_LISTENER, tabTypeSelected)

    fun saveTypeSortOrder(typeSortOrder: TypeSortOrder) = appSharePreference.put(KEY_TYPE_SORT_ORDER, typeSortOrder)
    /**
     * Falls back to NEW_TO_OLD when nothing can be read for the key.
     */
    fun getTypeSortOrder() = appSharePreference.get(
        KEY_TYPE_SORT_ORDER,
        TypeSortOrder::class.java
    )
        ?: TypeSortOrder.NEW_TO_OLD

    fun saveTypePlayOrder(typePlayOrder: TypePlayOrder) = appSharePreference.put(KEY_TYPE_PLAY_ORDER, typePlayOrder)
    /**
     * Falls back to PLAY_TO_DOWN when get returns null.
     */
    fun getTypePlayOrder() = appSharePreference.get(KEY_TYPE_PLAY_ORDER,
        TypePlayOrder::class.java)
        ?: TypePlayOrder.PLAY_TO_DOWN

    fun saveTypeLibraryTabListener(tabLibraryTypeSelected: TabLibraryTypeSelected) =
        appSharePreference.put(KEY_TYPE_LIBRARY_TAB_LISTENER, tabLibraryTypeSelected)

    fun getTypeTabListener() =
        appSharePreference.get(KEY_TYPE_TAB_LISTENER, TabTypeSelected::class.java)
            ?: TabTypeSelected.TAB_ALL

    /**
     * Falls back to TAB_ALL, the same default the other tab getter uses.
     */
    fun getTypeLibraryTabListener() =
        appSharePreference.get(KEY_TYPE_LIBRARY_TAB_LISTENER, TabLibraryTypeSelected::class.java)
            ?: TabLibraryTypeSelected.TAB_ALL

    fun saveIsLinkTwitter(isLink: Boolean = false) =
        appSharePreference.put(KEY_IS_LINK_TWITTER, isLink)

    /**
     * The parameter keeps the name isLink, but the value decides the play order popup flag read by
     * getIsShowPlayOrderPopUp.
     */
    fun saveIsShowPlayOrderPopUp(isLink: Boolean) =
        appSharePreference.put(KEY_IS_SHOW_PLAY_ORDER_POPUP, isLink)

    fun saveStatusShareOnTwitter(isShared: Boolean) =
        appSharePreference.put(KEY_STATUS_SHARE_TWITTER, isShared)

    /**
     * Unlike the other Boolean getters this one has no default, so callers get null when get
     * returns null and must handle three states.
     */
    fun getIsLinkTwitter() =
        appSharePreference.get(KEY_IS_LINK_TWITTER, Boolean::class.java) as Boolean?

    fun getIsShowPlayOrderPopUp() =
        appSharePreference.get(KEY_IS_SHOW_PLAY_ORDER_POPUP, Boolean::class.java) ?: false

    fun getStatusShareOnTwitter() =
        appSharePreference.get(KEY_STATUS_SHARE_TWITTER, Boolean::class.java) ?: false

    fun setDeferredDeepLinkOnboardingChannelViewId(channelViewId: String) =
        appSharePreference.put(
            KEY_DEFFERRED_DEEPLINK_ONBOARDING_CHANNEL_VIEW_ID,
            channelViewId
        )

    /**
     * orEmpty turns a null read into "", so callers can't tell an absent id from an empty one;
     * clearDeferredDeepLinkOnboardingChannelViewId removes the key, which also reads back as "".
     */
    fun getDeferredDeepLinkOnboardingChannelViewId() =
        appSharePreference.get(
            KEY_DEFFERRED_DEEPLINK_ONBOARDING_CHANNEL_VIEW_ID,
            String::class.java
        )
            .orEmpty()

    fun setDeferredDeepLinkOnboardingLiveViewId(liveViewId: String) =
        appSharePreference.put(
            KEY_DEFFERRED_DEEPLINK_ONBOARDING_LIVE_VIEW_ID,
            liveViewId
        )

    fun getDeferredDeepLinkOnboardingLiveViewId() =
        appSharePreference.get(
            KEY_DEFFERRED_DEEPLINK_ONBOARDING_LIVE_VIEW_ID,
            String::class.java
        )
            .orEmpty()

    fun setDeferredDeepLinkChannelId(channelId: String) =
        appSharePreference.put(
            KEY_DEFERRED_DEEPLINK_CHANNEL,
            channelId
        )

    /**
     * Unlike its siblings this returns the nullable String without orEmpty, and the class offers
     * no clear function for this key.
     */
    fun getDeferredDeepLinkChannelId() =
        appSharePreference.get(
            KEY_DEFERRED_DEEPLINK_CHANNEL,
            String::class.java
        )

    /**
     * Only ever writes true; the flag goes back to false by removing the key through
     * clearDeferredDeepLinkToDrama, after which the getter's fallback applies.
     */
    fun setDeferredDeepLinkToDrama() =
        appSharePreference.put(
            KEY_DEFERRED_DEEPLINK_ENTRY_POINT_DRAMA,
            true
        )

    fun getDeferredDeepLinkToDrama() =
        appSharePreference.get(
            KEY_DEFERRED_DEEPLINK_ENTRY_POINT_DRAMA,
            Boolean::class.java
        ) ?: false

    fun clearDeferredDeepLinkOnboardingChannelViewId() =
        appSharePreference.remove(KEY_DEFFERRED_DEEPLINK_ONBOARDING_CHANNEL_VIEW_ID)


    /**
     * Stored under the story key even though the parameter is named channelViewId.
     */
    fun setDeferredDeepLinkOnboardingStoryViewId(channelViewId: String) =
        appSharePreference.put(
            KEY_DEFFERRED_DEEPLINK_ONBOARDING_STORY_VIEW_ID,
            channelViewId
        )

    fun getDeferredDeepLinkOnboardingStoryViewId() =
        appSharePreference.get(
            KEY_DEFFERRED_DEEPLINK_ONBOARDING_STORY_VIEW_ID,
            String::class.java
        )
            .orEmpty()

    fun clearDeferredDeepLinkOnboardingStoryViewId() =
        appSharePreference.remove(KEY_DEFFERRED_DEEPLINK_ONBOARDING_STORY_VIEW_ID)

    fun clearDeferredDeepLinkOnboardingLiveViewId() =
        appSharePreference.remove(KEY_DEFFERRED_DEEPLINK_ONBOARDING_LIVE_VIEW_ID)

    fun clearDeferredDeepLinkToDrama() =
        appSharePreference.remove(KEY_DEFERRED_DEEPLINK_ENTRY_POINT_DRAMA)

    /**
     * A null user is stored as "" rather than removed, so getUserProfile returns "" both for a
     * logged-out user and for a key never written.
     */
    fun saveUserProfile(user: User?) =
        appSharePreference.put(
            KEY_USER_PROFILE,
            user?.let { Gson().toJson(it) } ?: ""
        )

    fun getUserProfile() =
        appSharePreference.get(KEY_USER_PROFILE, String::class.java).orEmpty()

    /**
     * Gson returns null for the "" that a missing or cleared profile reads as, and malformed text
     * raises JsonSyntaxException, which is caught here and also becomes null. Other exceptions
     * from Gson are not caught.
     */
    fun getUserData(): User? = try {
        Gson().fromJson(getUserProfile(), User::class.java)
    } catch (e: JsonSyntaxException) {
        null
    }

    /**
     * Same scheme as saveUserProfile: JSON text for an account, "" for null.
     */
    fun saveAccountInfo(account: Account?) =
        appSharePreference.put(
            KEY_ACCOUNT_INFO,
            account?.let { Gson().toJson(it) } ?: ""
        )

    fun getAccountInfo() =
        appSharePreference.get(KEY_ACCOUNT_INFO, String::class.java).orEmpty()

    /**
     * Parses the text from getAccountInfo; "" gives null from Gson and malformed JSON is turned
     * into null by the catch.
     */
    fun getAccountData(): Account? = try {
        Gson().fromJson(getAccountInfo(), Account::class.java)
    } catch (e: JsonSyntaxException) {
        null
    }

    /**
     * Written by logout with null, which becomes "" under the same rule as the other user records.
     */
    fun saveUserLogin(user: UserInfo?) =
        appSharePreference.put(
            KEY_USER_LOGIN,
            user?.let { Gson().toJson(it) } ?: ""
        )

    /**
     * Unlike getUserData there is no try/catch here, so malformed stored text throws
     * JsonSyntaxException to the caller; "" still yields null. The TypeToken resolves to UserInfo,
     * the same as passing the class.
     */
    fun getUserLogin(): UserInfo? =
        Gson().fromJson(
            appSharePreference.get(
                KEY_USER_LOGIN,
                String::class.java
            ).orEmpty(),
            object : TypeToken<UserInfo>() {}.type
        )

    /**
     * Serializes the whole list each time, so a save replaces any list stored before rather than
     * adding to it.
     */
    fun saveTwitterFollow(id: List<String>) =
        appSharePreference.put(KEY_TWITTER_FOLLOW_DATA, Gson().toJson(id))

    /**
     * The raw String from get goes straight to Gson, which returns null for a null string, so
     * callers get null until saveTwitterFollow has run at least once.
     */
    fun getTwitterFollow() =
        Gson().fromJson<ArrayList<String>>(
            appSharePreference.get(
                KEY_TWITTER_FOLLOW_DATA,
                String::class.java
            ), object : TypeToken<ArrayList<String>>() {}.type
        )

    // -1 means no stored value, so the default volume is used
    fun getVolumeSoundVoiceSetting() =
        (appSharePreference.get(KEY_SOUND_VOICE_SETTING, Float::class.java) as Float? ?: -1f)
            .takeIf { it != -1f } ?: 0.5f

    /**
     * Saving exactly -1f reads back as 0.5f, because the getter treats -1f as the absent marker.
     */
    fun saveVolumeSoundVoiceSetting(value: Float) =
        appSharePreference.put(KEY_SOUND_VOICE_SETTING, value)

    /**
     * Same sentinel chain as the voice volume: absent becomes -1f, takeIf turns -1f into null, and
     * the elvis supplies 0.29999998f; a stored 0.8f passes through unchanged.
     */
    fun getVolumeSoundBgmSetting() =
        (appSharePreference.get(KEY_SOUND_BGM_SETTING, Float::class.java) as Float? ?: -1f)
            .takeIf { it != -1f } ?: 0.29999998f

    fun saveVolumeSoundBgmSetting(value: Float) =
        appSharePreference.put(KEY_SOUND_BGM_SETTING, value)


    /**
     * Falls back to COFFEE_TIME when get returns null.
     */
    fun getBgmOptionSetting() =
        appSharePreference.get(KEY_SOUND_BGM_OPTION, SoundModel.BGM::class.java)
            ?: SoundModel.BGM.COFFEE_TIME

    fun saveBgmOptionSetting(value: SoundModel.BGM) =
        appSharePreference.put(KEY_SOUND_BGM_OPTION, value)

    /**
     * Calling with no argument marks the profile complete; getIsCompleteProfile reads false until
     * then.
     */
    fun saveCompleteProfile(flag: Boolean = true) = appSharePreference.put(
        KEY_COMPLETE_PROFILE,
        flag
    )

    fun getIsCompleteProfile() = appSharePreference.get(
        KEY_COMPLETE_PROFILE,
        Boolean::class.java,
        false
    ) ?: false

    fun setEnablePlayingStoryPanel(isEnable: Boolean) =
        appSharePreference.put(
            KEY_ENABLE_PLAYING_STORY_PANEL,
            isEnable
        )

    fun getEnablePlayingStoryPanel() =
        appSharePreference.get(KEY_ENABLE_PLAYING_STORY_PANEL, Boolean::class.java)
            ?: false

    fun savePlaybackSpeed(playbackSpeed: PlaybackSpeed) = appSharePreference.put(
        KEY_PLAYBACK_SPEED,
        playbackSpeed
    )
    /**
     * Falls back to X1_0 when nothing is stored for the key.
     */
    fun getPlaybackSpeed(): PlaybackSpeed = appSharePreference.get(
        KEY_PLAYBACK_SPEED,
        PlaybackSpeed::class.java
    )
        ?: PlaybackSpeed.X1_0

    /**
     * Persists the enum's value field, an Int, not the enum itself, so getOnBoardingState must map
     * it back.
     */
    fun setOnBoardingState(state: OnBoardingState) = appSharePreference.put(
        KEY_ON_BOARDING_STATE,
        state.value
    )

    /**
     * Reads the stored Int, substitutes NO_STATE.value when it is missing, and passes the number
     * to OnBoardingState.from for conversion.
     */
    fun getOnBoardingState() = OnBoardingState.from(
        flag = appSharePreference.get(
            KEY_ON_BOARDING_STATE,
            Int::class.java
        )
            ?: OnBoardingState.NO_STATE.value
    )

    fun setOnBoardingDisplayPassed(isPassed: Boolean = false) = appSharePreference.put(
        KEY_ON_BOARDING_DISPLAY_PASSED,
        isPassed
    )

    /**
     * Reads false until setOnBoardingDisplayPassed stores true; note that calling the setter with
     * no argument stores false.
     */
    fun getOnBoardingDisplayPassed() = appSharePreference.get(
        KEY_ON_BOARDING_DISPLAY_PASSED,
        Boolean::class.java
    )
        ?: false

    /**
     * getCountPromptRate returns 0 when the key is missing, so the first call stores 1 (0 is not
     * -1, and 0 + 1 = 1). A stored 3 becomes 4. Only a stored -1 takes the else branch, which also
     * writes 1. The getter is called twice, reading the store twice.
     */
    fun addCountPromptRate() {
        val count = if (getCountPromptRate() != -1) getCountPromptRate().inc() else 1
        appSharePreference.put(
            KEY_PROMPT_RATE_COUNT,
            count
        )
    }

    fun getCountPromptRate() =
        appSharePreference.get(KEY_PROMPT_RATE_COUNT, Int::class.java)
            ?: 0

    /**
     * Adds one to whatever getPlayCount returns. Its default is -1, so the first call stores 0 and
     * the second stores 1.
     */
    fun addPlayCount() {
        val count = getPlayCount()
        appSharePreference.put(
            KEY_PLAY_COUNT,
            count.inc()
        )
    }

    /**
     * Returns -1 rather than 0 when nothing is stored, so callers see -1 before the first
     * addPlayCount and after clearShowReviewRequestDate.
     */
    fun getPlayCount() =
        appSharePreference.get(KEY_PLAY_COUNT, Int::class.java) ?: -1

    /**
     * For SKIP the month count itself is stored as a Long, not a timestamp. Every other type
     * stores epoch millis: a DateTime at 14:20 plus nextTimeOfMonth = 3 months, cut back to 00:00
     * of that day in the DateTime's own zone. Readers must tell the two kinds of value apart.
     */
    fun setNextTimePromptRate(currentDateTime: DateTime, type: TypeRate) {
        val value = if (type == TypeRate.SKIP) {
            type.nextTimeOfMonth.toLong()
        } else {
            currentDateTime.plusMonths(type.nextTimeOfMonth).withTimeAtStartOfDay().millis
        }
        appSharePreference.put(KEY_NEXT_TIME_PROMPT_RATE, value)
    }

    /**
     * Stores epoch millis of the start of the day `weeks` weeks after currentDateTime; with weeks
     * = 2 a Monday at 09:00 becomes 00:00 of the Monday two weeks later.
     */
    fun setNextTimePopup(currentDateTime: DateTime, weeks: Int) {
        appSharePreference.put(KEY_NEXT_TIME_POPUP, currentDateTime.plusWeeks(weeks).withTimeAtStartOfDay().millis)
    }

    /**
     * Returns 0L when get returns null; the true third argument is passed to get as given.
     */
    fun getNextTimePopup() =
        appSharePreference.get(KEY_NEXT_TIME_POPUP, Long::class.java, true) ?: 0L

    fun getNextTimePromptRate() =
        appSharePreference.get(KEY_NEXT_TIME_PROMPT_RATE, Long::class.java, true) ?: 0L
    /**
     * Resets the review prompt cycle. Afterwards getNextTimePromptRate reads 0, getPlayCount reads
     * -1 and getCountPromptRate reads 0. KEY_NEXT_TIME_POPUP is not touched.
     */
    fun clearShowReviewRequestDate() {
        appSharePreference.remove(KEY_NEXT_TIME_PROMPT_RATE)
        appSharePreference.remove(KEY_PLAY_COUNT)
        appSharePreference.remove(KEY_PROMPT_RATE_COUNT)
    }

    /**
     * The nullable id is handed to put unchanged; how put stores null is up to AppSharePreference.
     */
    fun saveNextEpisodeStoryViewId(storyViewId: String?) {
        appSharePreference.put(
            KEY_NEXT_EPISODE_VIEW_ID_VALUE,
            storyViewId
        )
    }

    fun getNextEpisodeStoryViewId(): String? {
        val storyViewId = appSharePreference.get(KEY_NEXT_EPISODE_VIEW_ID_VALUE, String::class.java)
        // A stored string equal to the text "null" is returned as null, so an id with that exact
        // text can't be read back.
        return if (storyViewId == "null") null else storyViewId
    }

    /**
     * logout stores "" here, and getTokenAuthAnonymous also returns "" when the key is missing, so
     * callers can't tell the two apart.
     */
    fun saveTokenAuthAnonymous(token: String) {
        appSharePreference.put(KEY_FIREBASE_AUTH_ANONYMOUS, token)
    }

    fun getTokenAuthAnonymous(): String {
        return appSharePreference.get(KEY_FIREBASE_AUTH_ANONYMOUS, String::class.java).orEmpty()
    }

    fun saveAndroidId(androidId: String) {
        appSharePreference.put(KEY_ANDROID_ID, androidId)
    }

    fun getAndroidId(): String {
        return appSharePreference.get(KEY_ANDROID_ID, String::class.java).orEmpty()
    }

    fun saveDeviceUUID(uuid: String) {
        appSharePreference.put(KEY_UUID, uuid)
    }

    fun getDeviceUUID(): String {
        return appSharePreference.get(KEY_UUID, String::class.java).orEmpty()
    }

    /**
     * Stores the whole list as one JSON array, replacing any earlier history; logout writes an
     * empty list this way.
     */
    fun saveSearchHistory(keywords: List<String>) {
        appSharePreference.put(KEY_SEARCH_HISTORY, Gson().toJson(keywords))
    }

    /**
     * Returns null until some list has been saved; after logout it yields an empty list from the
     * stored "[]".
     */
    fun getSearchHistory() =
        Gson().fromJson<ArrayList<String>>(
            appSharePreference.get(
                KEY_SEARCH_HISTORY,
                String::class.java
            ), object : TypeToken<ArrayList<String>>() {}.type
        )

    /**
     * All unsent comments share one map under a single key, with the story id as map key. The map
     * is read, copied into a mutable map (or a new empty one if absent), the entry is added or
     * overwritten, and the whole map is written back, so each call rewrites every story's draft.
     */
    fun saveUnsentComment(storyId: String, comment: String) {
        val currentMap = appSharePreference.get(KEY_UNSENT_COMMENT, Map::class.java) as Map<String, String>?
        val updatedMap = currentMap?.toMutableMap() ?: mutableMapOf()
        updatedMap[storyId] = comment
        appSharePreference.put(KEY_UNSENT_COMMENT, updatedMap)
    }

    fun getUnsentComment(storyId: String): String? {
        // The safe cast returns null when nothing or a non-map is stored, and the lookup returns
        // null when this story has no draft.
        return (appSharePreference.get(KEY_UNSENT_COMMENT, Map::class.java) as? Map<*, *>)?.get(storyId) as String?
    }

    /**
     * Copies the map, drops this story's entry and writes the rest back, so other stories keep
     * their drafts. When no map is stored, updatedMap is null and put receives null.
     */
    fun clearUnsentComment(storyId: String) {
        val currentMap = appSharePreference.get(KEY_UNSENT_COMMENT, Map::class.java) as Map<String, String>?
        val updatedMap = currentMap?.toMutableMap()
        updatedMap?.remove(storyId)
        appSharePreference.put(KEY_UNSENT_COMMENT, updatedMap)
    }

    /**
     * Calling with no argument stores false; the getter also reads false when the key is missing.
     */
    fun setShouldShowInquiryForCoinPurchaseAlert(should: Boolean = false) {
        appSharePreference.put(KEY_SHOULD_SHOW_INQUIRY_FOR_COIN_PURCHASE_ALERT, should)
    }

    fun getShouldShowInquiryForCoinPurchaseAlert(): Boolean {
        return appSharePreference.get(KEY_SHOULD_SHOW_INQUIRY_FOR_COIN_PURCHASE_ALERT, Boolean::class.java)
            ?: false
    }

    /**
     * Called with no argument, this resets the count to 0, the same value the getter returns when
     * nothing is stored.
     */
    fun setFailedPurchaseRetryCount(retryCount: Int = 0) {
        appSharePreference.put(KEY_FAILED_PURCHASE_RETRY_COUNT, retryCount)
    }

    fun getFailedPurchaseRetryCount(): Int {
        return appSharePreference.get(KEY_FAILED_PURCHASE_RETRY_COUNT, Int::class.java)
            ?: 0
    }

    fun setMultiplePurchaseCompleteWhenShortageCoin(isShortageCoin: Boolean = false) {
        appSharePreference.put(KEY_MULTIPLE_PURCHASE_COMPLETE_WHEN_SHORTAGE_COIN, isShortageCoin)
    }

    fun getMultiplePurchaseCompleteWhenShortageCoin(): Boolean {
        return appSharePreference.get(KEY_MULTIPLE_PURCHASE_COMPLETE_WHEN_SHORTAGE_COIN, Boolean::class.java)
            ?: false
    }

    /**
     * Stores the flag read by getShowMultiplePurchaseCompleteDialog, whose default is false.
     */
    fun setShowMultiplePurchaseCompleteDialog(show: Boolean = false) {
        appSharePreference.put(KEY_SHOW_MULTIPLE_PURCHASE_COMPLETE_DIALOG, show)
    }

    fun getShowMultiplePurchaseCompleteDialog(): Boolean {
        return appSharePreference.get(KEY_SHOW_MULTIPLE_PURCHASE_COMPLETE_DIALOG, Boolean::class.java)
            ?: false
    }

    /**
     * Not cleared by logout, so a true value survives a logout.
     */
    fun saveUserLoginAtLeastOneTimeState(isLogin: Boolean) {
        appSharePreference.put(
            KEY_USER_ALREADY_LOGIN_AT_LEAST_ONE_TIME,
            isLogin
        )
    }

    fun getUserLoginAtLeastOneTimeState(): Boolean {
        return appSharePreference.get(
            KEY_USER_ALREADY_LOGIN_AT_LEAST_ONE_TIME,
            Boolean::class.java
        ) ?: false
    }

    /**
     * Only ever writes true, and nothing in this class removes the key, so once set the flag stays
     * true.
     */
    fun saveNotifyCategory() =
        appSharePreference.put(KEY_NOTIFY_CATEGORY, true)

    fun getNotifyCategory(): Boolean =
        appSharePreference.get(KEY_NOTIFY_CATEGORY, Boolean::class.java, false) ?: false

    /**
     * There is no getter function for this key; it is read only through the
     * enablePushNotificationSetting property, whose default is true.
     */
    fun setEnablePushNotificationSetting(isEnable: Boolean) =
        appSharePreference.put(KEY_ENABLE_NOTIFICATION_SETTING, isEnable)

    /**
     * Stores true when the effect is enabled, despite the key's name; isEnableSoundEffect reads it
     * with true as the fallback, so sound effects count as enabled until false is saved.
     */
    fun setEnableSoundEffect(isEnable: Boolean) =
        appSharePreference.put(KEY_DISABLE_SOUND_EFFECT, isEnable)
    fun isEnableSoundEffect(): Boolean =
        appSharePreference.get(KEY_DISABLE_SOUND_EFFECT, Boolean::class.java, true) ?: true

    fun setFollowTabIndex(index: Int = 0) =
            appSharePreference.put(KEY_FOLLOW_TAB_INDEX, index)
    fun getFollowTabIndex(): Int =
        appSharePreference.get(KEY_FOLLOW_TAB_INDEX, Int::class.java) ?: 0

    fun setShowedFollowTabCoachMark(isShowed: Boolean = false) =
        appSharePreference.put(KEY_SHOWED_FOLLOW_TAB_COACH_MARK, isShowed)
    fun getShowedFollowTabCoachMark(): Boolean =
        appSharePreference.get(KEY_SHOWED_FOLLOW_TAB_COACH_MARK, Boolean::class.java) ?: false

    fun setFirstDisplayHome(isFirst: Boolean) =
        appSharePreference.put(KEY_FIRST_DISPLAY_HOME, isFirst)

    fun getFirstDisplayHome(): Boolean =
        appSharePreference.get(KEY_FIRST_DISPLAY_HOME, Boolean::class.java) ?: false

    /**
     * The no-argument default and the getter's fallback are both TYPE_A.value, so an unset key and
     * a reset read the same.
     */
    fun setAbTestLocalValue (localValue: String = FirebaseUtil.DebugModeAbTestLocalValue.TYPE_A.value) {
        appSharePreference.put(KEY_DEBUG_AB_TEST_VALUE, localValue)
    }
    fun getAbTestLocalValue (): String =
        appSharePreference.get(KEY_DEBUG_AB_TEST_VALUE, String::class.java) ?: FirebaseUtil.DebugModeAbTestLocalValue.TYPE_A.value

    fun setAbTestLocalValueMode (mode: Boolean = false) {
        appSharePreference.put(KEY_DEBUG_AB_TEST_MODE, mode)
    }
    fun getAbTestLocalValueMode (): Boolean =
        appSharePreference.get(KEY_DEBUG_AB_TEST_MODE, Boolean::class.java) ?: false

    /**
     * Calling with no argument stores false, while getFlagFirstClipped falls back to true when the
     * key is missing, so an unset key and a stored false read differently.
     */
    fun setFlagFirstClipped(isFirst: Boolean = false) =
        appSharePreference.put(KEY_FLAG_FIST_CLIPPED, isFirst)

    fun setIsShowedSeriesHelpDialog(isShowed: Boolean = false) =
        appSharePreference.put(KEY_IS_SHOW_SERIES_HELP_DIALOG, isShowed)

    fun getFlagFirstClipped(): Boolean =
        appSharePreference.get(KEY_FLAG_FIST_CLIPPED, Boolean::class.java, true) ?: true


    fun getIsShowedSeriesHelpDialog(): Boolean =
        appSharePreference.get(KEY_IS_SHOW_SERIES_HELP_DIALOG, Boolean::class.java) ?: false

    /**
     * Keeps only the day: the DateTime is cut to 00:00 in its own zone before its epoch millis are
     * stored.
     */
    fun setRegisterDate(date: DateTime) {
        appSharePreference.put(KEY_REGISTER_DATE, date.withTimeAtStartOfDay().millis)
    }

    /**
     * Returns 0L when nothing is stored, so 0 stands for no registration date.
     */
    fun getRegisterDate(): Long = appSharePreference.get(KEY_REGISTER_DATE, Long::class.java, true)
        ?: 0L

    fun setIsNewPlayerDetail(isNewPlayerDetail: Boolean = false) =
        appSharePreference.put(KEY_IS_NEW_PLAYER_DETAIL, isNewPlayerDetail)

    fun getIsNewPlayerDetail(): Boolean =
        appSharePreference.get(KEY_IS_NEW_PLAYER_DETAIL, Boolean::class.java) ?: false

    /**
     * Property forms of the getters and setters above, for callers that read and write them as
     * properties. Each reads and writes the same key as its functions.
     */
    val deviceUUID
        /**
         * The getter needs its own JVM name because the default accessor name, getDeviceUUID,
         * would clash with the function of the same signature above. Java callers use
         * deviceUUIDProperty().
         */
        @JvmName("deviceUUIDProperty") get() = getDeviceUUID()

    val userData
        /**
         * Each access parses the stored JSON again through getUserData, so repeated reads build
         * new User objects and can return null.
         */
        @JvmName("userDataProperty") get() = getUserData()

    val typePlayOrder
        @JvmName("typePlayOrderProperty") get() = getTypePlayOrder()

    val enablePlayingStoryPanel
        @JvmName("enablePlayingStoryPanelProperty") get() = getEnablePlayingStoryPanel()

    val flagFirstClipped
        @JvmName("flagFirstClippedProperty") get() = getFlagFirstClipped()

    val typeSortOrder
        @JvmName("typeSortOrderProperty") get() = getTypeSortOrder()

    val accountData
        @JvmName("accountDataProperty") get() = getAccountData()

    val accountInfo
        @JvmName("accountInfoProperty") get() = getAccountInfo()

    val countPromptRate
        @JvmName("countPromptRateProperty") get() = getCountPromptRate()

    val userLogin
        @JvmName("userLoginProperty") get() = getUserLogin()

    val tokenAuthAnonymous
        @JvmName("tokenAuthAnonymousProperty") get() = getTokenAuthAnonymous()

    val bgmOptionSetting
        @JvmName("bgmOptionSettingProperty") get() = getBgmOptionSetting()

    val volumeSoundVoiceSetting
        @JvmName("volumeSoundVoiceSettingProperty") get() = getVolumeSoundVoiceSetting()

    val nextEpisodeStoryViewId
        /**
         * Goes through getNextEpisodeStoryViewId, so the "null" text rule applies here too.
         */
        @JvmName("nextEpisodeStoryViewIdProperty") get() = getNextEpisodeStoryViewId()

    val playCount
        /**
         * Carries the -1 default of getPlayCount.
         */
        @JvmName("playCountProperty") get() = getPlayCount()

    val showDialogFirstTime
        @JvmName("showDialogFirstTimeProperty") get() = getShowDialogFirstTime()

    val deferredDeepLinkToDrama
        @JvmName("deferredDeepLinkToDramaProperty") get() = getDeferredDeepLinkToDrama()

    val deferredDeepLinkOnboardingChannelViewId
        @JvmName("deferredDeepLinkOnboardingChannelViewIdProperty") get() = getDeferredDeepLinkOnboardingChannelViewId()

    val deferredDeepLinkOnboardingStoryViewId
        @JvmName("deferredDeepLinkOnboardingStoryViewIdProperty") get() = getDeferredDeepLinkOnboardingStoryViewId()

    val deferredDeepLinkOnboardingLiveViewId
        @JvmName("deferredDeepLinkOnboardingLiveViewIdProperty") get() = getDeferredDeepLinkOnboardingLiveViewId()

    val androidId
        @JvmName("androidIdProperty") get() = getAndroidId()

    val volumeSoundBgmSetting
        @JvmName("volumeSoundBgmSettingProperty") get() = getVolumeSoundBgmSetting()

    var onBoardingState: OnBoardingState
        /**
         * The getter and the setter share the JVM name onBoardingStateProperty; they differ in
         * parameters, so the two do not clash. The setter stores value.value through
         * setOnBoardingState.
         */
        @JvmName("onBoardingStateProperty") get() = getOnBoardingState()
        @JvmName("onBoardingStateProperty") set(value) {
            setOnBoardingState(value)
        }

    var abTestLocalValue: String
        @JvmName("abTestLocalValueProperty") get() = getAbTestLocalValue()
        @JvmName("abTestLocalValueProperty") set(value) {
            setAbTestLocalValue(value)
        }

    var abTestLocalValueMode: Boolean
        @JvmName("abTestLocalValueModeProperty") get() = getAbTestLocalValueMode()
        @JvmName("abTestLocalValueModeProperty") set(value) {
            setAbTestLocalValueMode(value)
        }

    var failedPurchaseRetryCount: Int
        /**
         * Writing 0 here resets the count to the same value an unset key reads as.
         */
        @JvmName("failedPurchaseRetryCountProperty") get() = getFailedPurchaseRetryCount()
        @JvmName("failedPurchaseRetryCountProperty") set(value) {
            setFailedPurchaseRetryCount(value)
        }

    var isShowedSeriesHelpDialog: Boolean
        @JvmName("isShowedSeriesHelpDialogProperty") get() = getIsShowedSeriesHelpDialog()
        @JvmName("isShowedSeriesHelpDialogProperty") set(value) {
            setIsShowedSeriesHelpDialog(value)
        }

    var multiplePurchaseCompleteWhenShortageCoin: Boolean
        @JvmName("multiplePurchaseCompleteWhenShortageCoinProperty") get() = getMultiplePurchaseCompleteWhenShortageCoin()
        @JvmName("multiplePurchaseCompleteWhenShortageCoinProperty") set(value) {
            setMultiplePurchaseCompleteWhenShortageCoin(value)
        }

    var shouldShowInquiryForCoinPurchaseAlert: Boolean
        @JvmName("shouldShowInquiryForCoinPurchaseAlertProperty") get() = getShouldShowInquiryForCoinPurchaseAlert()
        @JvmName("shouldShowInquiryForCoinPurchaseAlertProperty") set(value) {
            setShouldShowInquiryForCoinPurchaseAlert(value)
        }

    var showMultiplePurchaseCompleteDialog: Boolean
        @JvmName("showMultiplePurchaseCompleteDialogProperty") get() = getShowMultiplePurchaseCompleteDialog()
        @JvmName("showMultiplePurchaseCompleteDialogProperty") set(value) {
            setShowMultiplePurchaseCompleteDialog(value)
        }

    var showedFollowTabCoachMark: Boolean
        @JvmName("showedFollowTabCoachMarkProperty") get() = getShowedFollowTabCoachMark()
        @JvmName("showedFollowTabCoachMarkProperty") set(value) {
            setShowedFollowTabCoachMark(value)
        }

    var enablePushNotificationSetting: Boolean
        /**
         * Reads the key directly because no getter function exists; it falls back to true, so
         * pushes count as enabled until false is saved.
         */
        @JvmName("enablePushNotificationSettingProperty") get() = appSharePreference.get(KEY_ENABLE_NOTIFICATION_SETTING, Boolean::class.java, true) ?: true
        @JvmName("enablePushNotificationSettingProperty") set(value) {
            setEnablePushNotificationSetting(value)
        }
}
