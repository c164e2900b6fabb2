/*
 * Backs a debug menu that shows identifiers and lets the user flip or reset stored flags. The
 * uuid, user id and view id are read from UserPreference once, at construction. The Firebase
 * installation id and the messaging token arrive asynchronously and are posted to LiveData. The
 * two AB test toggles keep an ObservableBoolean in step with its preference value. The remaining
 * handlers and properties only read or write UserPreference directly.
 */
package jp.jaldavel.app.player.ui.mypage.menudebug

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Gender
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.OnBoardingState

class MenuDebugViewModel constructor(
    private val userPreference: UserPreference
) : BaseViewModel() {

    /**
     * Values are captured once, so later preference changes do not appear until a new ViewModel is
     * created.
     */
    val uuid = userPreference.deviceUUID

    /**
     * With no user data, calling toString on the null id yields the text "null", not an empty
     * string.
     */
    val userId = userPreference.userData?.id.toString()

    val viewId = userPreference.userData?.viewId ?: ""

    /**
     * Filled by postValue from a completion listener, so observers see nothing until the request
     * finishes.
     */
    val firebaseInstallationsId = MutableLiveData<String>()

    val firebaseDeviceToken = MutableLiveData<String>()

    /**
     * デバッグモードメニューでABテスト値ローカル変更モードを有効にするか
     */
    val useLocalValue = ObservableBoolean(userPreference.abTestLocalValueMode)

    /**
     * デバッグモードメニューで設定されたABテスト値ローカル変更モード用のLocal値
     */
    val abTestLocalValueIsA = ObservableBoolean(userPreference.abTestLocalValue == FirebaseUtil.DebugModeAbTestLocalValue.TYPE_A.value)

    /**
     * Both requests start as soon as the ViewModel is created, and their results are delivered
     * later.
     */
    init {
        /**
         * Firebase InstallationsIdを取得
         */
        FirebaseInstallations.getInstance().id
            .addOnCompleteListener { task ->
                firebaseInstallationsId.postValue(task.result)
            }

        /**
         * Firebase DeviceTokenを取得
         */
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                firebaseDeviceToken.postValue(task.result)
            }
    }

    /**
     * ABテスト値ローカル変更
     */
    fun onClickChangeAbTestMode() {
        // The negation of the current value is written first and then the observable flips, so
        // both end equal; for example, false becomes true in the preference and in the observable.
        userPreference.abTestLocalValueMode = !useLocalValue.get()
        useLocalValue.set(!useLocalValue.get())
    }

    /**
     * ABテスト値ローカル変更
     */
    fun onClickChangeAbTestValue() {
        // Toggles between TYPE_A and TYPE_B. When the observable reads false, the next click
        // stores TYPE_A, whatever value was stored before.
        if (abTestLocalValueIsA.get()) {
            userPreference.abTestLocalValue = FirebaseUtil.DebugModeAbTestLocalValue.TYPE_B.value
            abTestLocalValueIsA.set(false)
        } else {
            userPreference.abTestLocalValue = FirebaseUtil.DebugModeAbTestLocalValue.TYPE_A.value
            abTestLocalValueIsA.set(true)
        }
    }

    /**
     * ABテストのローカル値を取得
     */
    fun getAbTestLocalValue(): String {
        return userPreference.abTestLocalValue
    }

    /**
     * The JVM name avoids a clash with the getAbTestLocalValue function, whose signature a default
     * property getter would share.
     */
    val abTestLocalValue
        @JvmName("abTestLocalValueProperty") get() = getAbTestLocalValue()

    /**
     * 初回クリップガイドを再表示
     */
    fun onClickResetShowLibraryClipGuide() {
        userPreference.setFlagFirstClipped(true)
    }

    /**
     * プロフィール設定を再表示
     */
    fun onClickResetShowProfileSetting() {
        userPreference.saveCompleteProfile(false)
        // The copy keeps the first two components, sets gender to UNKNOWN, sets the fourth field
        // to "" and the fifth to null; if there is no account data, null is saved.
        val accountData = userPreference.accountData
        userPreference.saveAccountInfo(
            accountData?.copy(accountData.component1(), accountData.component2(), Gender.UNKNOWN.value, "", null)
        )
    }

    /**
     * レビューリクエスト表示日時を削除
     */
    fun onClickResetShowReviewRequestDate() {
        userPreference.clearShowReviewRequestDate()
    }

    /**
     * シリーズヘルプダイアログ表示済みを初期化
     */
    fun onClickResetShowSeriesExplanationDialogSetting(){
        userPreference.setIsShowedSeriesHelpDialog(false)
    }

    /**
     * Twitterシェアダイアログの表示状態をリセットするため、保存する値を両方 false にする。
     */
    fun onClickResetShowTwitterShare() {
        userPreference.saveStatusShareOnTwitter(false);
        userPreference.saveShowDialogFirstTime(false)
    }

    /**
     * Only PASSED reads as true; setting true stores PASSED and setting false stores NO_STATE.
     */
    var onboard: Boolean
        get() = userPreference.getOnBoardingState() == OnBoardingState.PASSED
        set(value) = userPreference.setOnBoardingState(
            if (value) OnBoardingState.PASSED else OnBoardingState.NO_STATE
        )

    /**
     * 再生中のストーリーパネルを有効にするか
     */
    var enablePlayingStoryPanel: Boolean
        get() = userPreference.getEnablePlayingStoryPanel()
        set(value) = userPreference.setEnablePlayingStoryPanel(value)

    /**
     * 新プレイヤーを出力するフラグ
     */
    fun getIsNewPlayerDetail(): Boolean = userPreference.getIsNewPlayerDetail()

    /**
     * Writes straight through to the preference, with no observable kept in step.
     */
    fun setIsNewPlayerDetail(value: Boolean) = userPreference.setIsNewPlayerDetail(value)

    /**
     * 匿名認証トークンを空にする
     */
    fun setEmptyAuthToken() {
        // Stores an empty string as the anonymous auth token.
        userPreference.saveTokenAuthAnonymous("")
    }
}
