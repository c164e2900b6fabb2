package jp.jaldavel.app.player.ui.authentication.signin

import java.util.concurrent.CountDownLatch
import jp.jaldavel.app.player.utils.SupportAuthenticator
import kotlin.jvm.internal.Ref
import okhttp3.Response

/**
 * The constructor used fixes the mode: the first sets type 0 for the SNS sign-in setup, the second
 * sets type 1 for the token refresh.
 */
class SnSCredentialListener : zc.e_2 {
    //region::data
    private var type: Int
    private lateinit var accountType: String
    private lateinit var viewModel: SignInViewModel
    private var snsAccountId: String = ""
    private var snsPhotoUrl: String? = null
    //endregion

    //region::constructor
    constructor(accountType: String, viewModel: SignInViewModel, snsAccountId: String, snsPhotoUrl: String?) {
        this.accountType = accountType
        this.viewModel = viewModel
        this.snsAccountId = snsAccountId
        this.snsPhotoUrl = snsPhotoUrl
        this.type = 0
    }
    //endregion

    override fun onComplete(task: zc.j_2) {
        // Each branch reads only the fields its own constructor set; the rest stay uninitialized
        // lateinit and would throw if read.
        when (type) {
            0 -> {
                SignInViewModel.onSetupUserBySnSComplete(accountType, viewModel, snsAccountId, snsPhotoUrl, task)
            }
            else -> {
                SupportAuthenticator.onTokenRefreshed(authenticator, oldLoginInfo, response, countDownLatch, task)
            }
        }
    }


    //region::constructor
    constructor(authenticator: SupportAuthenticator, oldLoginInfo: Ref.ObjectRef<*>, response: Response, countDownLatch: CountDownLatch) {
        this.authenticator = authenticator
        this.oldLoginInfo = oldLoginInfo
        this.response = response
        this.countDownLatch = countDownLatch
        this.type = 1
    }
    //endregion

    //region::data
    private lateinit var authenticator: SupportAuthenticator
    private lateinit var oldLoginInfo: Ref.ObjectRef<*>
    private lateinit var response: Response
    private lateinit var countDownLatch: CountDownLatch
    //endregion
}
