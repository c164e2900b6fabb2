/*
 * Loads the list of blocked users and unblocks one, passing each remote result to the UI through
 * LiveData and observable flags. Each public call sets isLoading before the repository request and
 * clears it in both the success and failure branches. Failures from either request are posted to
 * errorUnblockUser as a message resource id.
 */
package jp.jaldavel.app.player.ui.setting.block

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.model.User
import jp.jaldavel.app.player.repository.user.UserRemoteRepository
import jp.jaldavel.app.player.utils.handleApiDefault

class BlockSettingViewModel(private val userRepository: UserRemoteRepository) : BaseViewModel() {
    val dataListUserBlock = MutableLiveData<List<User>>()
    val errorUnblockUser = MutableLiveData<Int>()
    val successUnblockUser = MutableLiveData<User>()
    val isLoading = ObservableField(false)
    val isEmptyData = ObservableField(false)

    fun unblockUser(userBlock: User) {
        isLoading.set(true)
        userRepository.unBlockUser(userBlock.viewId) {
            it.handleApiDefault({
                // postValue is used so the repository callback may run off the main thread;
                // posting the same User lets the screen drop that exact row.
                successUnblockUser.postValue(userBlock)
                isLoading.set(false)
            }, {
                // Falls back to the generic connection-error string when the error is null or has
                // no message.
                errorUnblockUser.postValue(it?.getMessage() ?: R.string.error_connect_server)
                isLoading.set(false)
            })
        }
    }

    fun getDataListUserBlock() {
        isLoading.set(true)
        userRepository.getListUserBlocked {
            it.handleApiDefault({
                // If the response holds no user list, nothing is posted, but loading is still
                // cleared.
                it?.users?.let { users -> dataListUserBlock.postValue(users.toList()) }
                isLoading.set(false)
            }, {
                errorUnblockUser.postValue(it?.getMessage() ?: R.string.error_connect_server)
                isLoading.set(false)
            })
        }
    }
}
