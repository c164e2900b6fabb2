/*
 * Base view model for the player screens. It sends story like/clip and channel follow requests to
 * the account repository and reports each outcome through LiveData. Success events go to LiveData
 * owned by the common setting repository, which the getters below hand out directly. Failure
 * events go to this instance's own error LiveData. An add that returns 409, or a remove that
 * returns 404, counts as success. Sort, play-order and tab choices are read and saved through the
 * same repository, and the review prompt is decided from counters and a timestamp kept in user
 * preference.
 */
package jp.jaldavel.app.player.ui.main.basecommon

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.core.utils.logDebug
import jp.jaldavel.app.player.billing.repository.PaymentRepository
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.common.CommonSettingRepository
import jp.jaldavel.app.player.ui.main.library.RequestSourceClipped
import jp.jaldavel.app.player.utils.TabLibraryTypeSelected
import jp.jaldavel.app.player.utils.TabTypeSelected
import jp.jaldavel.app.player.utils.TypePlayOrder
import jp.jaldavel.app.player.utils.TypeRate
import jp.jaldavel.app.player.utils.TypeSortOrder
import jp.jaldavel.app.player.utils.handleApiDefault
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Open so screen view models can extend it. The two public repositories are also reachable by
 * subclasses and views.
 */
open class BasePlayerAppViewModel(
    val accountRepository: AccountRepository,
    private val commonSettingRepository: CommonSettingRepository,
    private val paymentRepository: PaymentRepository,
    val userPreference: UserPreference
) : BaseViewModel() {
    /**
     * Each error LiveData carries the story or channel id whose request failed. Values are posted
     * with postValue from the repository callbacks.
     */
    val storyClippedErrorLiveData = MutableLiveData<String>()
    val storyUnClippedErrorLiveData = MutableLiveData<String>()
    val storyLikeErrorLiveData = MutableLiveData<String>()
    val storyUnLikeErrorLiveData = MutableLiveData<String>()

    val channelFollowErrorLiveData = MutableLiveData<String>()
    val channelUnFollowErrorLiveData = MutableLiveData<String>()
    /**
     * Filled only by getChannelSubscribe. Both fields become null when the response body has no
     * data.
     */
    val thisMonth = ObservableField<String>()
    val canResumeMembership = ObservableField<Boolean>()

    /**
     * Posted true by clipStory when the first-clip flag in user preference is set.
     */
    val showAlertFistClipped = MutableLiveData<Boolean>()
    /**
     * Each of these getters returns the repository's own LiveData rather than a copy. Observers
     * here see successes posted through the repository from anywhere.
     */
    val storyClippedSuccessLiveData
        get() = commonSettingRepository.storyClippedSuccessLiveData
    
    val storyUnLikeSuccessLiveData
        get() = commonSettingRepository.storyUnLikeSuccessLiveData
    val storyLikeSuccessLiveData
        get() = commonSettingRepository.storyLikeSuccessLiveData
    val storyUnClippedSuccessLiveData
        get() = commonSettingRepository.storyUnClippedSuccessLiveData

    val channelFollowSuccessLiveData
        get() = commonSettingRepository.channelFollowSuccess

    val channelUnFollowSuccessLiveData
        get() = commonSettingRepository.channelUnFollowSuccess

    /**
     * Reads through to the repository on every access; nothing is cached in this view model.
     */
    val typeSortOrder: LiveData<TypeSortOrder>
        get() = commonSettingRepository.getTypeSortOrder()

    val typeLibraryTabListener: LiveData<TabLibraryTypeSelected>
        get() = commonSettingRepository.getTypeLibraryTabListener()

    fun saveTypeLibraryTabListener(tabTypeLibrarySelected: TabLibraryTypeSelected) {
        commonSettingRepository.saveTypeLibraryTabListener(tabTypeLibrarySelected)
    }

    fun saveTypeSortOrder(typeSortOrder: TypeSortOrder) {
        commonSettingRepository.saveTypeSortOrder(typeSortOrder)
    }

    val typePlayOrder: LiveData<TypePlayOrder>
        get() = commonSettingRepository.getTypePlayOrder()

    fun saveTypePlayOrder(typePlayOrder: TypePlayOrder) {
        commonSettingRepository.saveTypePlayOrder(typePlayOrder)
    }

    val typeTabListener: LiveData<TabTypeSelected>
        get() = commonSettingRepository.getTypeTabListener()

    fun saveTypeTabListener(tabTypeSelected: TabTypeSelected) {
        commonSettingRepository.saveTypeTabListener(tabTypeSelected)
    }
    
    /**
     * The review check runs before the request. The popup can therefore be raised even if the like
     * then fails. It uses value rather than postValue, so it must be called on the main thread.
     */
    fun likeStory(storyId: String) {
        // check show pop-up rating
        if (shouldPromptAppReview()) {
            ratePopUpLiveData.value = true
        }

        accountRepository.likeStory(storyId) { handleApiResponse ->
            handleApiDefault(handleApiResponse,
                {
                    commonSettingRepository.storyLikeSuccessLiveData.postValue(storyId)
                },
                {
                    // A 409 is taken as already liked. The id is posted to the success LiveData,
                    // and the error LiveData is skipped.
                    if (it?.errorCodeStatus == 409) {
                        commonSettingRepository.storyLikeSuccessLiveData.postValue(storyId)
                        return@handleApiDefault
                    }

                    storyLikeErrorLiveData.postValue(storyId)
                })
        }
    }

    fun unLikeStory(storyId: String) {
        accountRepository.unLikeStory(storyId) { handleApiResponse ->
            handleApiDefault(handleApiResponse,
                {
                    commonSettingRepository.storyUnLikeSuccessLiveData.postValue(storyId)
                },
                {

                    // A 404 is taken as not liked any more, so it is reported as a successful
                    // unlike.
                    if (it?.errorCodeStatus == 404) {
                        commonSettingRepository.storyUnLikeSuccessLiveData.postValue(storyId)
                        return@handleApiDefault
                    }

                    storyUnLikeErrorLiveData.postValue(storyId)
                })
        }
    }

    /**
     * isBackground is not used for the request; it only rides along in the success payload so
     * observers can tell which caller started it.
     */
    fun clipStory(storyId: String, isBackground: Boolean = false) {
        if (userPreference.flagFirstClipped) {
            // The alert is posted before the request, whatever the clip's result.
            showAlertFistClipped.postValue(true)
            userPreference.setFlagFirstClipped()
        }

        // One payload is built up front and shared by both success paths. The error path posts
        // only the bare storyId.
        val sourceResponse = RequestSourceClipped(storyId, isBackground)

        accountRepository.clipStory(storyId) { handleApiResponse ->
            handleApiDefault(handleApiResponse,
                {
                    commonSettingRepository.storyClippedSuccessLiveData.postValue(sourceResponse)
                },
                {
                    // 409 means the story is already clipped, and it is reported as success.
                    if (it?.errorCodeStatus == 409) {
                        commonSettingRepository.storyClippedSuccessLiveData.postValue(sourceResponse)
                        return@handleApiDefault
                    }

                    storyClippedErrorLiveData.postValue(storyId)
                })
        }
    }

    fun unClipStory(storyId: String, isBackground: Boolean = false) {

        val sourceResponse = RequestSourceClipped(storyId, isBackground)

        accountRepository.deleteClipStory(storyId) { handleApiResponse ->
            handleApiDefault(handleApiResponse,
                {
                    commonSettingRepository.storyUnClippedSuccessLiveData.postValue(sourceResponse)
                },
                {

                    // 404 means nothing was left to unclip, and it is reported as success.
                    if (it?.errorCodeStatus == 404) {
                        commonSettingRepository.storyUnClippedSuccessLiveData.postValue(sourceResponse)
                        return@handleApiDefault
                    }

                    storyUnClippedErrorLiveData.postValue(storyId)
                })
        }
    }

    fun followChannel(channelViewId: String) {
        accountRepository.followChannel(channelViewId) { handleApiResponse ->
            handleApiDefault(handleApiResponse,
                {
                    commonSettingRepository.channelFollowSuccess.postValue(channelViewId)
                },
                {
                    // 409 on follow counts as already following.
                    if (it?.errorCodeStatus == 409) {
                        commonSettingRepository.channelFollowSuccess.postValue(channelViewId)
                        return@handleApiDefault
                    }

                    channelFollowErrorLiveData.postValue(channelViewId)
                })
        }
    }

    fun unFollowChannel(channelViewId: String) {
        accountRepository.unFollowChannel(channelViewId) { handleApiResponse ->
            handleApiDefault(handleApiResponse,
                {
                    commonSettingRepository.channelUnFollowSuccess.postValue(channelViewId)
                },
                {
                    // 404 on unfollow counts as not following.
                    if (it?.errorCodeStatus == 404) {
                        commonSettingRepository.channelUnFollowSuccess.postValue(channelViewId)
                        return@handleApiDefault
                    }
                    channelUnFollowErrorLiveData.postValue(channelViewId)
                })
        }
    }

    /**
     * Fills the two ObservableFields on success. On failure it only logs, so the fields keep their
     * previous values.
     */
    fun getChannelSubscribe(channelId: Int) {
        paymentRepository.getChannelSubscribing(channelId) { handleApiResponse ->
            handleApiDefault(handleApiResponse,
                {
                    thisMonth.set(it?.month)
                    canResumeMembership.set(it?.canResumeMembership)
                },
                {
                    logDebug(it.toString())
              })
        }
    }

    fun addPlayCount() {
        userPreference.addPlayCount()
    }

    /**
     * Increments first, then reads back. For example, a stored count of 2 returns 3.
     */
    fun addThenGetCountPromptRate():Int {
        userPreference.addCountPromptRate()
        return userPreference.countPromptRate
    }

    /**
     * Returns true only when the stored timestamp is not the SKIP marker, at least 7 plays are
     * recorded, fewer than 3 prompts were counted, and either no timestamp exists or today is
     * after it. For example, playCount 7, countPromptRate 2 and timestamp -1 give true; raising
     * countPromptRate to 3 gives false.
     */
    fun shouldPromptAppReview(): Boolean {
        val timeStampPromptRate = userPreference.getNextTimePromptRate()
        // The SKIP value's nextTimeOfMonth, widened to Long, acts as a marker that ends all
        // prompting.
        if (timeStampPromptRate == TypeRate.SKIP.nextTimeOfMonth.toLong()) {
            return false
        }

        val today = getCurrentDate()
        // -1 stands for no timestamp stored yet, which allows the prompt at once.
        val timeNoDefine = timeStampPromptRate == -1L
        val isBeforeTimePromptRate =
            if (timeNoDefine) true else today.isAfter(DateTime(timeStampPromptRate, DateTimeZone.getDefault()))

        val isDayPlayed = userPreference.playCount >= 7
        val isTurnOnRatePopUp = userPreference.countPromptRate < 3
        if (isDayPlayed && isTurnOnRatePopUp && isBeforeTimePromptRate) {
            return true
        }
        return false
    }

    /**
     * Stores the next prompt time from the start of today and the chosen rate type.
     */
    fun setSelectTypeRate(type: TypeRate) {
        val today = getCurrentDate()
        userPreference.setNextTimePromptRate(today, type)
    }

    /**
     * Truncating to midnight in the device's default zone keeps date comparisons whole-day.
     */
    fun getCurrentDate(): DateTime {
        val timeZone = DateTimeZone.getDefault()
        return DateTime.now(timeZone).withTimeAtStartOfDay()
    }

    /**
     * Read once when the view model is built; later changes to the preference are not seen here.
     */
    val uuid: String = userPreference.deviceUUID



    /** PopUp Rate On Yest Live data */
    val ratePopUpLiveData = MutableLiveData<Boolean>()
    /**
     * No method in this class writes this field or isLiveInvited; both are public and mutable so
     * other code can set them.
     */
    val isKeyboardVisible = MutableLiveData<Boolean>()


    val isLiveInvited = MutableLiveData<Boolean>()

}
