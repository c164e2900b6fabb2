/*
 * Fetches the selectable jobs and sends a job change through AccountRepository, and posts each
 * result to LiveData for the screen to observe. The job list, or null on failure, goes to
 * jobLiveData. The sent request, or null on failure, goes to updateUserJobLiveData. The current
 * job name is read from the account data cached in UserPreference rather than from the server.
 */
package jp.jaldavel.app.player.ui.setting.job

import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.data.api.request.UpdateJobRequest
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.Job
import jp.jaldavel.app.player.repository.account.AccountRepository
import jp.jaldavel.app.player.utils.handleApiDefault

class JobViewModel(
    val accountRepository: AccountRepository,
    val userPref: UserPreference
) : BaseViewModel() {
    val jobLiveData = MutableLiveData<List<Job>?>()
    val updateUserJobLiveData = MutableLiveData<UpdateJobRequest?>()

    val selectedJob = ObservableInt()

    fun getJobs() {
        accountRepository.getJobs { resource ->
            handleApiDefault(resource, {
                jobLiveData.postValue(it?.jobs)
            }, {
                jobLiveData.postValue(null)
            })
        }
    }

    fun getMyJob(): String? {
        return userPref.accountData?.job?.name
    }

    val myJob
        /**
         * The JVM name keeps this getter from clashing with the getMyJob() function, since both
         * would otherwise compile to the same getMyJob signature.
         */
        @JvmName("myJobProperty") get() = getMyJob()

    fun updateJob(jobId: Int) {
        val request = UpdateJobRequest(jobId)
        accountRepository.updateJobAccount(request) { resource ->
            handleApiDefault(resource, {
                updateUserJobLiveData.postValue(request)
            }, {
                updateUserJobLiveData.postValue(null)
            })
        }
    }
}
