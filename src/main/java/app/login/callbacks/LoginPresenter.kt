/*
 * Drives the login screen: each entry point (password recovery, email, Google, Facebook) casts the
 * attached view to LoginFragment, turns its progress indicator on, and sends a request through one
 * of the injected use cases or the Graph API. Replies arrive in callbacks that navigate, show an
 * error or dialog, and turn progress off. The Google reply and LoginSocialCallback both pass the
 * returned login to handleLoginResult, which branches on the status ordinal. attachView must run
 * before any other method, and sessionData must be assigned before the Google or Facebook paths,
 * which both read it.
 */
package app.login.callbacks

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import callbacks.LoginCompleteListener
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import app.account.ActivationMailUseCase
import app.account.LoginUseCase
import app.account.RecoverPasswordUseCase
import app.account.SessionRequestModule
import app.analytics3.LoginTracker
import app.datepicker.ErrorDialog
import app.login.contract.LoginContract
import app.login.contract.LoginView
import app.login.model.LoginResult2
import app.login.model.LoginStatus
import app.privacy.ServiceRequests
import app.share.KeyValueStore
import app.tracking.TrackingSession
import es.braratra.comments.R
import es.braratra.comments.ui.commentreplies.ClickActionListener
import es.braratra.sdosproject.login_register.base.LoginBaseFragment
import es.braratra.sdosproject.login_register.ui.fragment.EmailSentFragment
import es.braratra.sdosproject.login_register.ui.fragment.LoginFragment
import es.braratra.sdosproject.login_register.ui.fragment.LoginMsgFragment
import util.flag.PresenterCallback
import util.flag.Toggle

/**
 * In this file, socialLoginInteractor is used only for the activation-mail request in
 * handleLoginResult, and googleLoginInteractor only by loginWithGoogle; JvmField exposes the
 * latter to Java as a plain field.
 */
class LoginPresenter(
    val tracker: LoginTracker,
    val loginInteractor: SessionRequestModule,
    val recoverPasswordInteractor: RecoverPasswordUseCase,
    val socialLoginInteractor: ActivationMailUseCase,
    @JvmField val googleLoginInteractor: LoginUseCase
) : Toggle(), LoginContract {

    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException;
     * the Google and Facebook paths read the PROD and ORIGIN keys from it.
     */
    lateinit var sessionData: KeyValueStore
    /**
     * Every method casts this to LoginFragment or LoginBaseFragment, so a null view or a view of
     * another type makes those casts throw.
     */
    @JvmField var view: LoginView? = null

    override fun attachView(view: LoginView) {
        this.view = view
    }

    /**
     * email is force-unwrapped after progress is already shown, so a null email throws before any
     * request is sent.
     */
    override fun recoverPassword(email: String?) {
        (view as LoginFragment).showProgress(true)
        recoverPasswordInteractor.sendRecoverPassword(
            RecoverPasswordUseCase.RecoverPasswordRequest(email!!),
            object : PresenterCallback<Any>(this) {
                override fun onSuccess(obj: Any) {
                    // The cast only checks the response type; any other object throws
                    // ClassCastException here, before any UI change.
                    obj as RecoverPasswordUseCase.RecoverPasswordResponse
                    val fragment = view as LoginFragment
                    fragment.dismissErrorDialog()

                    fragment.navigateTo(
                        EmailSentFragment.newInstance(
                            email
                        ), null
                    )
                    // The keyboard is hidden only while the fragment still has a view and an
                    // unfinished activity, because the window token comes from that view;
                    // otherwise this step is skipped and progress is still turned off.
                    if (fragment.view != null && fragment.activity != null && !fragment.activity!!.isFinishing) {
                        val activity = fragment.activity!!
                        val view = fragment.view
                        val imm =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(view!!.windowToken, 0)
                    }
                    (view as LoginFragment).showProgress(false)
                }

                // On failure the generic error is shown and progress is turned off; no navigation
                // occurs.
                override fun onError() {
                    (view as LoginBaseFragment).showGenericError()
                    (view as LoginFragment).showProgress(false)
                }
            })
    }

    /**
     * Nothing happens, not even progress, unless both the fragment's email and password checks
     * pass.
     */
    override fun loginWithEmail(context: Context?, username: String, password: String) {
        val fragment = view as LoginFragment
        if (fragment.isEmailValid() && fragment.isPasswordValid()) {
            (view as LoginFragment).showProgress(true)
            // The request is built with loginInteractor's own sessionData rather than this
            // presenter's, and FacebookLoginCallback receives the presenter, password, username
            // and context.
            loginInteractor
                .doLogin(
                    ServiceRequests.userLogin(username, password, loginInteractor.sessionData),
                    FacebookLoginCallback(this, this, password, username, context))
        }
    }

    override fun loginWithGoogle(account: GoogleSignInAccount, context: Context?) {
        (view as LoginFragment).showProgress(true)
        val gmailIdToken = account.idToken
        val prod = sessionData.getString("PROD")
        val origin = sessionData.getString("ORIGIN")
        val loginResult = LoginResult2()
        loginResult.name = account.givenName
        loginResult.surname = account.familyName
        loginResult.email = account.email
        loginResult.socialId = account.id
        // Status starts incomplete and becomes OK only when email and social id are both non-null
        // and non-empty; for example, a present email with an empty id stays incomplete.
        var status: LoginStatus? = LoginStatus.INCOMPLETE_FROM_RS
        if (loginResult.email != null && loginResult.email!!
                .isNotEmpty() && loginResult.socialId != null && loginResult.socialId!!.isNotEmpty()
        ) {
            status = LoginStatus.OK
        }
        loginResult.status = status
        // The same value 2 is sent as the second request field below and is set by
        // registerWithGoogle.
        loginResult.loginType = 2

        // Incomplete data stops here: LoginMsgFragment opens with code 3 and the result, and no
        // request is sent. The status check guarantees email and socialId are present, but
        // gmailIdToken is still force-unwrapped below, so an account without an id token throws.
        if (status == LoginStatus.INCOMPLETE_FROM_RS || loginResult.email == null || loginResult.socialId == null) {
            (view as LoginFragment).navigateTo(LoginMsgFragment.newInstance(3, loginResult), null)
            (view as LoginFragment).showProgress(false)
            return
        }

        // Missing PROD or ORIGIN values are sent as empty strings.
        val requestValues = LoginUseCase.LoginRequestValues(
            loginResult.email!!,
            2,
            loginResult.socialId!!,
            gmailIdToken!!,
            prod ?: "",
            origin ?: ""
        )

        // On success the returned login goes to handleLoginResult with its own email, and progress
        // is hidden only after that call returns.
        googleLoginInteractor.login(requestValues, object : PresenterCallback<Any>(this) {
            override fun onSuccess(`object`: Any) {
                val responseValue = `object` as LoginUseCase.LoginResponseValues
                val response = responseValue.login
                handleLoginResult(this@LoginPresenter, response.email, response, context)
                (view as LoginFragment).showProgress(false)
            }

            override fun onError() {
                (view as LoginBaseFragment).showGenericError()
                (view as LoginFragment).showProgress(false)
            }
        })
    }

    /**
     * logginResult is force-unwrapped; progress is turned on here but not off, since the Graph
     * reply arrives later in FacebookProfileCallback along with the token, PROD, ORIGIN and
     * context.
     */
    override fun loginWithFacebook(logginResult: LoginResult?, context: Context?) {
        (view as LoginFragment).showProgress(true)
        val facebookToken = logginResult!!.accessToken.token
        val prod = sessionData.getString("PROD")
        val origin = sessionData.getString("ORIGIN")

        val request =
            GraphRequest.newMeRequest(
                logginResult.accessToken,
                FacebookProfileCallback(this, facebookToken, prod, origin, context))
        // The fields parameter limits the Graph me response to these profile fields.
        val parameters = Bundle()
        parameters.putString(
            "fields",
            "id,name,first_name,last_name,birthday,email")
        request.parameters = parameters
        request.executeAsync()
    }


    /**
     * Static so callbacks such as LoginSocialCallback can invoke it with an explicit presenter.
     */
    companion object {

        // Branches on the ordinal of the login status returned by the service
        @JvmStatic
        fun handleLoginResult(
            presenter: LoginPresenter,
            email: String?,
            loginResult: LoginResult2,
            context: Context?
        ){
            // status is force-unwrapped, so a null status throws; ordinals with no branch, for
            // example 8 to 11, do nothing.
            when (loginResult.status!!.ordinal) {
                // Ordinal 0: while the activity is alive and the result carries a token, the token
                // is passed to the FirebaseAuth instance's b call, and
                // LoginCompleteListener(fragment, loginResult, 1) is attached to the returned
                // task, scoped to the activity; a null token does nothing.
                0 -> {
                    val fragment = presenter.view as LoginFragment
                    val auth = FirebaseAuth.getInstance()

                    if(fragment.activity != null && !fragment.activity!!.isFinishing){
                        loginResult.token?.let {
                            auth.b(it).addOnCompleteListener(fragment.activity!!,
                                LoginCompleteListener(fragment, loginResult, 1))
                        }
                    }
                }
                // Ordinal 1: the tracker's session is cast to TrackingSession and a page view is
                // sent with the built params plus the previous-page key, then LoginMsgFragment
                // opens with code 1. context is force-unwrapped, so a null context throws before
                // navigation.
                1 -> {
                    val tracking = presenter.tracker.trackingSession as TrackingSession
                    val params =
                        presenter.tracker.buildLoginParams(
                            "sin contrase\u00f1a:formulario",
                            "sin contrase\u00f1a",
                            "clasico")
                    params["nordetor.paginanterior"] = "mizona:login"
                    tracking.trackPage(params, false, context!!)

                    val fragment = presenter.view as LoginFragment
                    fragment.navigateTo(LoginMsgFragment.newInstance(1, loginResult),
                        null)
                }
                // Ordinals 2 and 3 only show the generic error.
                2, 3 -> (presenter.view as LoginBaseFragment).showGenericError()
                // Ordinals 4, 5 and 12 share the no_register dialog, whose button goes to
                // ClickActionListener(fragment, 5); it is stored on the fragment and shown only
                // while the activity is alive.
                4, 5, 12 -> {
                    val fragment = presenter.view as LoginFragment
                    if(fragment.activity != null && !fragment.activity!!.isFinishing){
                        fragment.errorDialog = ErrorDialog(
                            fragment.activity,
                            fragment.getString(R.string.forgotten_pass__dialog__no_register_title),
                            fragment.getString(R.string.forgotten_pass__dialog__no_register_subtitle),
                            fragment.getString(R.string.forgotten_pass__dialog__no_register_button),
                            ClickActionListener(fragment, 5)
                        )
                        fragment.errorDialog.show()
                    }
                }
                // Ordinal 6 shows the no_pass dialog with the fragment itself as the click
                // listener.
                6 -> {
                    val fragment = presenter.view as LoginFragment
                    if(fragment.activity != null && !fragment.activity!!.isFinishing){
                        fragment.errorDialog = ErrorDialog(
                            fragment.activity,
                            fragment.getString(R.string.login__error_no_pass__title),
                            fragment.getString(R.string.login__error_no_pass__subtitle),
                            fragment.getString(R.string.login__error_no_pass__button_text),
                            fragment
                        )
                        fragment.errorDialog.show()
                    }
                }
                // Ordinal 7 shows progress and requests an activation mail for email, which is
                // force-unwrapped; LoginEmailCallback receives the presenter in both its first and
                // second arguments.
                7 -> {
                    (presenter.view as LoginFragment).showProgress(true)
                    val requestValues = ActivationMailUseCase.RequestValues(email!!)
                    val callback = LoginEmailCallback(presenter, presenter, email)
                    presenter.socialLoginInteractor.sendActivationMail(
                        requestValues,
                        callback)
                }
            }
        }
    }
}
