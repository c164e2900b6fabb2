/*
 * Backs a my-page screen. It loads the account and then that account's profile user, the coin
 * balance and the job list, and it submits profile changes. Callback-based repository calls feed
 * LiveData and StateFlow fields that the screen observes. The three account updates are wrapped as
 * suspend calls so that applyProfile can run them together and wait for all of them. applyProfile
 * reads jobsLiveData and the locally stored account, so getJobs should finish first. Tap events
 * are forwarded to FirebaseUtil.
 */
package jp.jaldavel.app.player.ui.mypage

import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.core.utils.formatDate
import jp.jaldavel.app.player.data.api.request.UpdateBirthdayRequest
import jp.jaldavel.app.player.data.api.request.UpdateGenderRequest
import jp.jaldavel.app.player.data.api.request.UpdateJobRequest
import jp.jaldavel.app.player.data.api.request.UserInfo
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.CoinBalance
import jp.jaldavel.app.player.model.Job
import jp.jaldavel.app.player.model.User
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.repository.account.AccountRepositoryNoah
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.utils.FirebaseUtil
import jp.jaldavel.app.player.utils.handleApiDefault
import jp.jaldavel.app.player.utils.imageFluxUrl
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * accountRepositoryNoah is used only for the coin wallet. Every other account call goes through
 * accountRepository.
 */
class MypageViewModel(
    private val accountRepository: AccountRepository,
    private val accountRepositoryNoah: AccountRepositoryNoah,
    private val userRepository: UserRepository,
    val userPref: UserPreference
) : BaseViewModel() {

    /**
     * Filled by getJobs and read by applyProfile to resolve the job id. It stays null until the
     * first successful fetch.
     */
    val jobsLiveData = MutableLiveData<List<Job>>()

    val updateAccountLiveData = MutableLiveData<Boolean>()

    private val _userData = MutableStateFlow<User?>(null)

    /**
     * Read once, when the ViewModel is constructed. It is not refreshed afterwards.
     */
    val uuid = userPref.getDeviceUUID()

    val jobLoading = MutableLiveData<Boolean>()

    val coinBalanceLoading = MutableLiveData<Boolean>()
    val coinBalanceData = MutableLiveData<CoinBalance?>()
    /**
     * Separates a failed fetch from a successful one whose balance is null, since coinBalanceData
     * can be null in both cases.
     */
    val failedGetCoinBalance = MutableLiveData<Boolean>()

    /**
     * Read again on every call, so the getShouldSet checks always see the latest stored account.
     */
    private fun getAccount() = userPref.getAccountData()

    /**
     * Stores the fetched user in _userData. Errors are ignored, so the previous value, initially
     * null, is kept.
     */
    private fun getUser(viewId: String) {
        userRepository.getProfileUser(viewId, response = {
            handleApiDefault(it, onSuccess = { user ->
                _userData.value = user
            }, onError = {
            })
        })
    }

    // 사용자 정보 저장
    private fun saveUserLogin(userInfo: UserInfo) {
        userPref.saveUserLogin(userInfo)
    }

    /**
     * Turns the callback API into a suspend call that resumes with true on the success path and
     * false on the error path.
     */
    private suspend fun updateBirthday(request: UpdateBirthdayRequest): Boolean = suspendCoroutine { cont ->
        accountRepository.updateBirthDay(request, response = {
            handleApiDefault(it, onSuccess = {
                cont.resume(true)
            }, onError = {
                cont.resume(false)
            })
        })
    }

    /**
     * Same callback-to-suspend pattern as updateBirthday, for the gender update.
     */
    private suspend fun updateGender(request: UpdateGenderRequest): Boolean = suspendCoroutine { cont ->
        accountRepository.updateSexAccount(request, response = {
            handleApiDefault(it, onSuccess = {
                cont.resume(true)
            }, onError = {
                cont.resume(false)
            })
        })
    }

    /**
     * Same pattern again, for the job update.
     */
    private suspend fun updateJob(request: UpdateJobRequest): Boolean = suspendCoroutine { cont ->
        accountRepository.updateJobAccount(request, response = {
            handleApiDefault(it, onSuccess = {
                cont.resume(true)
            }, onError = {
                cont.resume(false)
            })
        })
    }

    fun applyProfile(birthday: Date?, gender: String, job: Int) {
        // A null date or a null format result gives "". For example, 15 March 2000 gives
        // "2000-03-15".
        val birthdayStr =
            birthday?.let { it.formatDate("yyyy-MM-dd") ?: "" } ?: ""
        val birthdayRequest = UpdateBirthdayRequest(birthdayStr)
        val genderRequest = UpdateGenderRequest(gender)
        val jobRequest = UpdateJobRequest(job)
        // save user info
        val userLogin = userPref.getUserLogin()
        // If jobsLiveData has no value or no job with this id, idJob stays null and is saved as
        // null. The request still sends job. If ids repeat, lastOrNull picks the last match.
        var idJob: Int? = null
        jobsLiveData.value?.lastOrNull {
            job == it.id
        }?.apply {
            idJob = id
        }
        // Fields missing from the stored login fall back to "".
        val userInfo = UserInfo(
            userLogin?.snsType ?: "",
            userLogin?.snsId ?: "",
            userLogin?.name ?: "",
            userLogin?.email ?: "",
            birthdayStr,
            gender,
            idJob,
            userLogin?.imageUrl ?: "",
            userLogin?.uid ?: ""
        )
        // This block returns at once; the user info above is saved locally only after every
        // started request has succeeded.
        launch(Dispatchers.Main) {
            val deferreds = arrayListOf<Deferred<Boolean>>()
            if (getShouldSetGender()) {
                // A request is started only for a field that still needs setting. The async blocks
                // run on Main, but each one suspends while its request is in flight, so the
                // requests overlap.
                deferreds.add(async { updateGender(genderRequest) })
            }
            if (getShouldSetBirthday()) {
                deferreds.add(async { updateBirthday(birthdayRequest) })
            }
            if (getShouldSetJob()) {
                deferreds.add(async { updateJob(jobRequest) })
            }
            // updateAccountLiveData gets true once every started request has finished and
            // succeeded, or when none were started, and false otherwise.
            val succeeded = deferreds.awaitAll().all { it }
            if (succeeded) {
                saveUserLogin(userInfo)
            }
            updateAccountLiveData.postValue(succeeded)
        }
    }

    /**
     * Chains two requests: the account's viewId is passed to getUser. A null account or an error
     * ends the chain silently.
     */
    fun getAccountInfo() {
        accountRepository.getInfoAccount(
            response = {
                handleApiDefault(it, onSuccess = {
                    it?.let { account ->
                        getUser(account.viewId)
                    }
                }, onError = {
                })
            }
        )
    }

    fun getCoinBalance() {
        // Set before the request and cleared in onComplete, whichever way the request ends.
        coinBalanceLoading.postValue(true)
        accountRepositoryNoah.getListenerCoinWallet(
            response = {
                handleApiDefault(
                    it,
                    onSuccess = {
                        coinBalanceData.postValue(it?.balance)
                        failedGetCoinBalance.postValue(false)
                    },
                    onError = {
                        coinBalanceData.postValue(null)
                        failedGetCoinBalance.postValue(true)
                    },
                    onComplete = {
                        coinBalanceLoading.postValue(false)
                    })
            })
    }

    fun getJobs() {
        // Cleared on both paths. On error, jobsLiveData keeps its previous value.
        jobLoading.postValue(true)
        accountRepository.getJobs(
            response = {
                handleApiDefault(
                    it,
                    onSuccess = {
                        jobLoading.postValue(false)
                        jobsLiveData.postValue(it?.jobs)
                    },
                    onError = {
                        jobLoading.postValue(false)
                    }
                )
            }
        )
    }

    /**
     * Returns true when there is no stored account, the birthday is null or empty, or it equals
     * "1-01-01" or 1990-01-01 formatted as yyyy-MM-dd. For example, "1985-06-02" gives false and
     * "" gives true.
     */
    fun getShouldSetBirthday(): Boolean {
        if (!getAccount()?.birthday.isNullOrEmpty()) {
            if (getAccount()?.birthday != "1-01-01") {
                // Only the date part is compared, so the current time of day left in the Calendar
                // does not matter.
                if (getAccount()?.birthday != Calendar.getInstance().apply {
                            set(1990, Calendar.JANUARY, 1)
                        }.time.formatDate(
                        "yyyy-MM-dd"
                    )
                ) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Returns true when there is no stored account, or sex is null, empty or "unknown".
     */
    fun getShouldSetGender(): Boolean {
        if (!getAccount()?.sex.isNullOrEmpty()) {
            if (getAccount()?.sex != "unknown") {
                return false
            }
        }
        return true
    }

    /**
     * A missing account also yields true.
     */
    fun getShouldSetJob(): Boolean = getAccount()?.job == null

    fun getUserData(): StateFlow<User?> {
        return _userData
    }

    /**
     * A null or empty input returns "". Any other value is passed through imageFluxUrl.
     */
    fun loadAvatarUrl(
        avatarUrl: String?
    ): String {
        return if (avatarUrl.isNullOrEmpty()) {
            avatarUrl ?: ""
        } else {
            avatarUrl.imageFluxUrl()
        }
    }

    /**
     * Each logTap method passes menuName to its matching FirebaseUtil event and changes no state
     * in this ViewModel.
     */
    fun logTapMypageListenerProfile(
        menuName: String
    ) {
        FirebaseUtil.sendEventLogTapMypageListenerProfile(menuName)
    }

    fun logTapMypageShortcut(
        menuName: String
    ) {
        FirebaseUtil.sendEventLogTapMypageShortcut(menuName)
    }

    fun logTapMypageAboutApp(
        menuName: String
    ) {
        FirebaseUtil.sendEventLogTapMypageAboutApp(menuName)
    }

    fun logTapMypageCompany(
        menuName: String
    ) {
        FirebaseUtil.sendEventLogTapMypageCompany(menuName)
    }
}
