/*
 * Serves as one Task completion callback for two flows, chosen by the constructor used. The
 * four-argument constructor forwards a finished sign-in task to
 * SignInViewModel.onSetupUserBySnSComplete. The authenticator constructor forwards a token result
 * to SupportAuthenticator.onTokenRefreshed. The constructor sets type and onComplete switches on
 * it, so only that mode's fields are read.
 */
package jp.jaldavel.app.player.ui.authentication.signin

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.GetTokenResult
import java.util.concurrent.CountDownLatch
import jp.jaldavel.app.player.utils.SupportAuthenticator
import kotlin.jvm.internal.Ref
import okhttp3.Response

@Suppress("UNCHECKED_CAST")
class SnSCredentialListener : OnCompleteListener<Any?> {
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

    override fun onComplete(task: Task<Any?>) {
        when (type) {
            0 -> {
                // A null photo URL is passed as an empty string, and the task is cast to
                // AuthResult because this mode is built for sign-in.
                SignInViewModel.onSetupUserBySnSComplete(accountType, viewModel, snsAccountId, snsPhotoUrl.orEmpty(), task as Task<AuthResult>)
            }
            else -> {
                SupportAuthenticator.onTokenRefreshed(authenticator, oldLoginInfo as Ref.ObjectRef<okhttp3.Request?>, response, countDownLatch, task as Task<GetTokenResult?>)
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
    /**
     * These lateinit fields stay unset in sign-in mode, where onComplete never reads them.
     */
    private lateinit var oldLoginInfo: Ref.ObjectRef<*>
    private lateinit var response: Response
    private lateinit var countDownLatch: CountDownLatch
    //endregion
}
