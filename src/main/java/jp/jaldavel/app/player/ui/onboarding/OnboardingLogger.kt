/*
 * Sends analytics events for the onboarding profile form and the motivation choices screen. Every
 * event goes to Firebase without a user id. The profile impression is also sent to Adjust, and it
 * also reports an install channel when one is given. One object implements both logger interfaces,
 * so callers of either interface reach the same methods.
 */
package jp.jaldavel.app.player.ui.onboarding

import androidx.core.os.bundleOf

import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.utils.AdjustUtil
import jp.jaldavel.app.player.utils.FirebaseUtil

import org.koin.core.KoinComponent
import org.koin.core.inject

object OnboardingLogger : KoinComponent, OnboardingProfileLoggerInterface, OnboardingChoicesLoggerInterface {
    /**
     * Koin injects this lazily, so it is first resolved inside sendImpProfileLog. Koin must be
     * started before that method runs.
     */
    private val userPreference: UserPreference by inject()

    /**
     * Each value is the event name string sent to Firebase.
     */
    enum class EventName(val value: String) {
        IMPS_ONBOARDING_USER_PROFILE_FORM("imps_onboarding_user_profile_form"),
        TAP_ONBOARDING_USER_PROFILE_FORM_BUTTON("tap_onboarding_user_profile_form_button"),
        IMPS_ONBOARDING_MOTIVATION("imps_onboarding_motivation"),
        TAP_ONBOARDING_MOTIVATION("tap_onboarding_motivation"),
    }

    /**
     * Each value is a parameter key put into the Firebase bundle.
     */
    enum class ParamKey(val value: String) {
        ACTION("action"),
        ONBOARDING_TOPICS("onboarding_topics"),
        MOTIVATION_TYPE("motivation_type"),
    }

    override fun sendTapProfileCompleteLog(action: ActionName) {
        FirebaseUtil.sendEventLogWithoutUserId(
            eventName = EventName.TAP_ONBOARDING_USER_PROFILE_FORM_BUTTON.value,
            params = bundleOf(
                ParamKey.ACTION.value to action.value
            )
        )
    }

    /**
     * Sends a Firebase event with an empty bundle and an Adjust event token. The channel arguments
     * only matter for the install-channel call below.
     */
    override fun sendImpProfileLog(channel: String?, channelId: String?, storyId: String?) {
        FirebaseUtil.sendEventLogWithoutUserId(
            eventName = EventName.IMPS_ONBOARDING_USER_PROFILE_FORM.value,
            params = bundleOf()
        )
        AdjustUtil.sendEventLog(
            eventToken = AdjustUtil.EventToken.AJT_IMPS_ONBOARDING_USER_PROFILE_FORM, userPreference = userPreference
        )
        // For example, channel null or "" skips the install-channel report. A non-empty channel is
        // sent with channelId and storyId as given, even when either is null.
        if (!channel.isNullOrEmpty()) {
            AdjustUtil.sendOnboardingInstallChannel(
                userPreference = userPreference,
                channelViewId = channel,
                channelId,
                storyId,
            )
        }
    }

    override fun sendImpChoicesLog() {
        FirebaseUtil.sendEventLogWithoutUserId(
            eventName = EventName.IMPS_ONBOARDING_MOTIVATION.value,
            params = bundleOf()
        )
    }

    /**
     * Stores the motivation type's value under the motivation_type key.
     */
    override fun sendTapChoicesLog(motivationType: MotivationType) {
        FirebaseUtil.sendEventLogWithoutUserId(
            eventName = EventName.TAP_ONBOARDING_MOTIVATION.value,
            params = bundleOf(
                ParamKey.MOTIVATION_TYPE.value to motivationType.value
            )
        )
    }
}
