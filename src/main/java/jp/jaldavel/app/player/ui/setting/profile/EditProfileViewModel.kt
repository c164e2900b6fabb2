/*
 * Sends the edited profile fields and the optional cropped image to the repository, then splits
 * the callback's result through handleApiDefault into a success branch and an error branch. On
 * success the returned user is posted to responseChangeProfileLiveData and saved to preferences;
 * on error a string resource id goes to errorLiveData. uriImageCrop is read at call time, so it
 * must be set before updateProfile runs.
 */
package jp.jaldavel.app.player.ui.setting.profile

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import jp.jaldavel.app.core.BaseViewModel
import jp.jaldavel.app.player.R
import jp.jaldavel.app.player.data.local.prefs.UserPreference
import jp.jaldavel.app.player.model.User
import jp.jaldavel.app.player.repository.user.UserRepository
import jp.jaldavel.app.player.utils.handleApiDefault

class EditProfileViewModel(
    private val userRepository: UserRepository,
    private val userPreference: UserPreference
) : BaseViewModel() {

    var isChangeImage = false
    val isChannelProfileChangeButNotSaveYet = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Int>()
    val responseChangeProfileLiveData = MutableLiveData<User>()
    /**
     * Passed as-is to the repository by updateProfile, null included.
     */
    var uriImageCrop: Uri? = null

    fun updateProfile(
        personalityName: String,
        introduction: String,
        twitterId: String,
        facebookId: String,
        instagramId: String
    ) {
        userRepository.updateProfileUser(
            personalityName,
            introduction,
            twitterId,
            facebookId,
            instagramId,
            uriImageCrop,
            {
                it.handleApiDefault({ it1 ->
                    it1?.let {
                        responseChangeProfileLiveData.postValue(it1)
                        userPreference.saveUserProfile(it1)
                    }
                }, { it2 ->
                    errorLiveData.postValue(
                        it2?.getMessage() ?: R.string.error_connect_server
                    )
                })
            }
        )
    }
}
