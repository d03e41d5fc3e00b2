/*
 * Activates accounts from link URIs and then signs the user in with a custom token.
 * activateFromLink sends the full link to updateAccount and signs in directly on its accepted
 * statuses. activateAccount sends only e, c and k, then looks the user up by email before signing
 * in. Failures hide progress and show an error, through state 4 or showErrorState depending on the
 * path. attachView must run first, since every step dereferences view with !!.
 */
package app.login.callbacks

import android.net.Uri
import android.text.TextUtils
import app.account.FetchSessionUseCase
import app.account.GetUserByEmailUseCase
import app.account.UpdateSessionUseCase
import app.analytics.AnalyticsTracker
import app.login.contract.LoginMsgContract
import app.login.model.LoginResult2
import app.login.model.LoginStatus
import app.share.KeyValueStore
import com.google.firebase.auth.FirebaseAuth
import util.flag.PresenterCallback
import util.flag.Toggle

class LoginMsgPresenter(
    private val activationRepo: FetchSessionUseCase,
    private val emailRepo: GetUserByEmailUseCase,
    private val confirmRepo: UpdateSessionUseCase,
    @JvmField val sessionData: KeyValueStore,
    @JvmField val logger: AnalyticsTracker
) : Toggle(), LoginMsgContract {

    @JvmField var view: LoginMsgContract.View? = null

    override fun activateFromLink(uri: Uri) {
        // The link carries single-letter keys plus view and pDat. If e, c, k, pDat or view is
        // empty, or o is missing, this returns before any progress or state change. t may stay null.
        val email = uri.getQueryParameter("e")
        val confirmationCode = uri.getQueryParameter("c")
        val key = uri.getQueryParameter("k")
        val o = uri.getQueryParameter("o")
        val viewParam = uri.getQueryParameter("view")
        val pDat = uri.getQueryParameter("pDat")
        val t = uri.getQueryParameter("t")

        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(confirmationCode) || TextUtils.isEmpty(key) || o == null || TextUtils.isEmpty(pDat) || TextUtils.isEmpty(viewParam)) {
            return
        }

        view!!.showProgress(true)

        confirmRepo.updateAccount(email!!, confirmationCode!!, key!!, o!!, pDat!!, viewParam!!, t, object : PresenterCallback<UpdateSessionUseCase.UpdateResponseValues>(this) {
            override fun onSuccess(response: UpdateSessionUseCase.UpdateResponseValues) {
                val login = response.login
                when (login.status) {
                    // These four statuses hide progress and try the sign-in. An exception from
                    // either step is printed and swallowed, so showError is still cleared and
                    // loginResult still stored.
                    LoginStatus.OK, LoginStatus.OK_INCOMPLETE_FIELDS, LoginStatus.ALREADY_ACTIVATED_ACCOUNT, LoginStatus.NOT_DATA_CONFIRM -> {
                        try {
                            view!!.showProgress(false)
                            signInWithCustomToken(login)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }

                        view!!.showError = false
                        view!!.loginResult = response.login
                    }
                    else -> {
                        view!!.showProgress(false)
                        // error state
                        view!!.state = 4
                    }
                }

                // Runs after both branches, so success shows whatever state the view already
                // holds, while any other status shows state 4.
                view!!.showState(view!!.state)
            }

            // A failed request takes the same state-4 route as an unknown status, but leaves
            // showError and loginResult unchanged.
            override fun onError() {
                view!!.showProgress(false)
                view!!.state = 4
                view!!.showState(view!!.state)
            }
        })
    }

    override fun activateAccount(uri: Uri) {

        val email = uri.getQueryParameter("e")
        val confirmationCode = uri.getQueryParameter("c")
        val key = uri.getQueryParameter("k")

        // Unlike activateFromLink, only e, c and k are required here, and any other keys in the
        // link are ignored.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(confirmationCode) || TextUtils.isEmpty(key)) {
            return
        }

        view!!.showProgress(true)

        activationRepo.activateAccount(email!!, confirmationCode!!, key!!, object : PresenterCallback<FetchSessionUseCase.FetchResponseValues>(this) {
            override fun onSuccess(response: FetchSessionUseCase.FetchResponseValues) {
                val login = response.login
                // Only the three statuses below continue to fetchUserByEmail, whose lookup hides
                // progress. Other statuses hide progress, flag the error and show the current
                // state without signing in.
                when (login.status) {
                    // NOT_DATA_CONFIRM, which activateFromLink accepts, falls to the error branch
                    // here.
                    LoginStatus.OK, LoginStatus.OK_INCOMPLETE_FIELDS, LoginStatus.ALREADY_ACTIVATED_ACCOUNT ->
                        fetchUserByEmail(login)
                    else -> {
                        view!!.showProgress(false)
                        view!!.showError = true
                        view!!.loginResult = response.login
                        view!!.showState(view!!.state)
                    }
                }
            }

            override fun onError() {
                view!!.showProgress(false)
                // A failed request uses showErrorState rather than the showState call used for
                // rejected statuses.
                view!!.showErrorState()
            }
        })
    }

    override fun attachView(view: LoginMsgContract.View) {
        this.view = view
    }

    /**
     * Looks the user up by the email in the activation result and signs in with the login returned
     * by that lookup, not the one passed in. A null email ends in the error state before any
     * request is made.
     */
    fun fetchUserByEmail(loginResult: LoginResult2) {
        val savedUserId = loginResult.email
        if (savedUserId == null) {
            view!!.showProgress(false)
            view!!.showErrorState()
            return
        }
        emailRepo.getUserByEmail(GetUserByEmailUseCase.RequestValues(savedUserId), object : PresenterCallback<GetUserByEmailUseCase.ResponseValues>(this) {
            public override fun onSuccess(response: GetUserByEmailUseCase.ResponseValues) {
                view!!.showProgress(false)
                signInWithCustomToken(response.login)
            }

            override fun onError() {
                view!!.showProgress(false)
                view!!.showErrorState()
            }
        })
    }

    /**
     * Proceeds only when the host activity exists and is not finishing and the result carries a
     * token. Otherwise it returns silently, with progress already hidden by each caller. The
     * completion listener receives this presenter and the login result, and it is registered
     * against the host activity.
     */
    fun signInWithCustomToken(loginResult: LoginResult2) {
        val mAuth = FirebaseAuth.getInstance()
        val complete = LoginMsgCompleteListener(this, loginResult)

        if (view!!.hostActivity() != null && !view!!.hostActivity()!!.isFinishing) {
            val token = loginResult.customToken

            token?.let { mAuth.b(it).addOnCompleteListener(view!!.hostActivity()!!, complete) }
        }
    }
}
