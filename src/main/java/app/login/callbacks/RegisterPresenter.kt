/*
 * Drives the registration screen. attachView copies the stored city and label into the
 * RegisterFragment; email registration validates every form field before calling
 * AddAccountUseCase; Google and Facebook sign-up produce a LoginResult2 that handleSocialLogin
 * checks by email lookup. Each reply callback turns progress off, then navigates to
 * EmailSentFragment, IncompleteProfileFragment or LoginMsgFragment, shows an error, or fills the
 * form's categories. The view is held in a nullable field and cast on every use, so attachView
 * must run first with a RegisterFragment.
 */
package app.login.callbacks

import android.os.Bundle
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import androidx.room.g_2
import app.account.AddAccountUseCase
import app.account.GetPreferencesUseCase
import app.account.GetUserByEmailUseCase
import app.login.contract.RegisterContract
import app.login.contract.RegisterView
import app.login.model.LoginResult2
import app.login.model.LoginStatus
import app.login.model.UserPreference
import app.model2.MatchInfo
import app.social.ProfileCallback
import es.braratra.comments.R
import es.braratra.sdosproject.login_register.base.LoginBaseFragment
import es.braratra.sdosproject.login_register.ui.fragment.EmailSentFragment
import es.braratra.sdosproject.login_register.ui.fragment.IncompleteProfileFragment
import es.braratra.sdosproject.login_register.ui.fragment.LoginMsgFragment
import es.braratra.sdosproject.login_register.ui.fragment.RegisterFragment
import util.flag.Callback
import util.flag.PresenterCallback
import util.flag.Toggle
import java.util.ArrayList

class RegisterPresenter(
    val registerInteractor: AddAccountUseCase,
    val rsProfileInteractor: GetUserByEmailUseCase,
    val checkRegisterInteractor: GetPreferencesUseCase,
    val origin: String,
    val preferencesStore: MatchInfo
) : Toggle(), RegisterContract {


    /**
     * Callbacks read this field when the reply arrives, so they act on whichever view is attached
     * at that moment.
     */
    var view: RegisterView? = null

    override fun attachView(view: RegisterView) {
        this.view = view
        preferencesStore.referee
        val city = preferencesStore.city
        // The field is already assigned before this cast, so attachView with any other view type
        // throws yet leaves the view stored.
        val register = view as RegisterFragment

        register.city = city
        register.label = preferencesStore.label
    }


    /**
     * An incomplete result goes straight to LoginMsgFragment code 3 with no request and no
     * progress; otherwise the user is looked up by email, and rsType is only forwarded into the
     * IncompleteProfileFragment arguments.
     */
    fun handleSocialLogin(loginResult: LoginResult2, rsType: Int) {
        if (loginResult.status == LoginStatus.INCOMPLETE_FROM_RS) {
            (view as RegisterFragment).navigateTo(LoginMsgFragment.newInstance(3, loginResult), null)
        } else {
            (view as RegisterFragment).showProgress(true)
            val email = loginResult.email
            // The lookup is sent only for a non-null email.
            if (email != null) {
                val requestValues = GetUserByEmailUseCase.RequestValues(email)
                rsProfileInteractor.getUserByEmail(
                    requestValues,
                    object : Callback<Any?> {
                        override fun onError(error: String?) {
                            (view as RegisterFragment).showProgress(false)
                            (view as LoginBaseFragment).showGenericError()
                        }

                        override fun onSuccess(obj: Any?) {
                            val responseValues = obj as GetUserByEmailUseCase.ResponseValues
                            (view as RegisterFragment).showProgress(false)
                            val status = responseValues.login.status
                            // Any looked-up status other than OK and OK_INCOMPLETE_FIELDS,
                            // including null, opens IncompleteProfileFragment with the original
                            // social result and rsType under its tag; for those two statuses
                            // g_2(fragment, 3) is posted to the UI thread while the activity is
                            // alive.
                            if (status != LoginStatus.OK && status != LoginStatus.OK_INCOMPLETE_FIELDS) {
                                val baseView = view as RegisterFragment
                                val bundle = Bundle()
                                bundle.putParcelable("login", loginResult)
                                bundle.putInt("rsType", rsType)
                                val fragment = IncompleteProfileFragment()
                                fragment.setArguments(bundle)
                                baseView.navigateTo(fragment, "IncompleteProfileFragment")
                            } else {
                                val fragment = view as RegisterFragment
                                if (fragment.activity != null && !fragment.activity!!.isFinishing) {
                                    fragment.activity!!.runOnUiThread(g_2(fragment, 3))
                                }
                            }
                        }
                    })
            }
        }
    }

    /**
     * loginResult is force-unwrapped, and all seven checks run before the combined test, so every
     * validator is called even when an earlier one already failed.
     */
    override fun registerWithEmail(loginResult: LoginResult2?) {
        val email = loginResult!!.email
        val registerView = view as RegisterFragment
        val nameValid = registerView.isNameValid()
        val surnameValid = registerView.isSurnameValid()
        val emailValid = registerView.isEmailValid()
        val passwordValid = registerView.isPasswordValid()
        val birthdayValid = registerView.isBirthdayValid()
        val privacyAccepted = registerView.isPrivacyAccepted()
        val conditionsAccepted = registerView.isConditionsAccepted()

        if (nameValid && surnameValid && emailValid && passwordValid && birthdayValid && privacyAccepted && conditionsAccepted) {
            (view as RegisterFragment).showProgress(true)

            // The request carries the whole LoginResult2 rather than individual fields.
            val requestValues = AddAccountUseCase.RequestValues(
            ).apply {
                this.result = loginResult
            }
            val callback =
                object : PresenterCallback<Any>(this) {
                    override fun onSuccess(`object`: Any) {
                        val responseValues = `object` as AddAccountUseCase.ResponseValues
                        (view as RegisterFragment).showProgress(false)
                        val result = responseValues.result
                        // Branches on the ordinal of the registration status
                        when (result.status!!.ordinal) {
                            // Ordinals 0 and 1 open EmailSentFragment with the email and
                            // emailSentTo 2; ordinal 9 instead uses newInstance with the email
                            // force-unwrapped.
                            0, 1 -> {
                                val baseView = view as RegisterFragment
                                val b = Bundle()
                                b.putString("email", email)
                                b.putInt("emailSentTo", 2)
                                val fragment = EmailSentFragment()
                                fragment.setArguments(b)
                                baseView.navigateTo(
                                    fragment,
                                    null
                                )
                            }
                            2, 3 -> {
                                (view as LoginBaseFragment).showGenericError()
                            }
                            // Ordinals 4, 8 and 10 show field error strings; 11 posts
                            // g_2(fragment, 3) the same way as handleSocialLogin does.
                            4 -> {
                                (view as RegisterFragment).showError(R.string.login_error_pwd)
                            }
                            8 -> {
                                (view as RegisterFragment).showError(R.string.login_error_pwd_short)
                            }
                            9 -> {
                                (view as RegisterFragment).navigateTo(
                                    EmailSentFragment.newInstance(email!!),
                                    null
                                )
                            }
                            10 -> {
                                (view as RegisterFragment).showError(R.string.login_error_email_not_correct)
                            }
                            11 -> {
                                val fragment = view as RegisterFragment
                                if (fragment.activity != null && !fragment.activity!!.isFinishing) {
                                    fragment.activity!!.runOnUiThread(g_2(fragment, 3))
                                }
                            }
                            // Ordinals 16 and 17 pass the result's details with emailSentTo 6;
                            // null robinson, robinson3 and titular values are stored as 0, while
                            // null strings are stored as null.
                            16, 17 -> {
                                val baseView = view as RegisterFragment
                                val b = Bundle()
                                b.putString("email", email)
                                b.putInt("emailSentTo", 6)
                                b.putString("password", result.password)
                                b.putString("name", result.name)
                                b.putString("surname", result.surname)
                                b.putString("preferences", result.preferences)
                                b.putInt("robinson", result.robinson ?: 0)
                                b.putInt("robinson3", result.robinson3 ?: 0)
                                b.putInt("titular", result.titular ?: 0)
                                b.putString("type", result.type)
                                val fragment = EmailSentFragment()
                                fragment.setArguments(b)
                                baseView.navigateTo(
                                    fragment,
                                    null
                                )
                            }
                            else -> {
                            }
                        }
                    }

                    // Progress is hidden before the error is shown, the reverse of
                    // LoginPresenter's order; no navigation occurs.
                    override fun onError() {
                        (view as RegisterFragment).showProgress(false)
                        (view as LoginBaseFragment).showGenericError()
                    }
                }

            registerInteractor.addAccount(requestValues, callback)
        }
    }

    /**
     * Shows progress and requests preferences with no request values; the callback hides progress
     * before branching.
     */
    override fun onRegisterError() {
        (view as RegisterFragment).showProgress(true)
        val callback = object : PresenterCallback<Any>(this) {
            override fun onSuccess(`object`: Any) {
                val responseValue = `object` as GetPreferencesUseCase.ResponseValue
                (view as RegisterFragment).showProgress(false)

                val result = responseValue.loginResponse
                // Branches on the ordinal of the returned status
                when (result.status!!.ordinal) {
                    0 -> {
                        val register = view as RegisterFragment
                        register.registerData.categories = result.categories
                        register.registerData.subcategories = result.subcategories
                    }
                    2, 3 -> (view as LoginBaseFragment).showGenericError()
                    else -> {
                    }
                }
            }

            override fun onError() {
                (view as RegisterFragment).showProgress(false)
                (view as LoginBaseFragment).showGenericError()
            }

        }

        checkRegisterInteractor.getPreferences(callback)
    }

    /**
     * ProfileCallback receives this presenter and the lists in the order subcategories then
     * categories; the Graph request runs asynchronously, and progress is shown only after it has
     * been started.
     */
    override fun registerWithFacebook(
        loginResult: LoginResult,
        categories: ArrayList<UserPreference>,
        subcategories: ArrayList<UserPreference>
    ) {
        val request = GraphRequest.newMeRequest(loginResult.accessToken,
            ProfileCallback(
                this, subcategories, categories
            )
        )

        val parameters = Bundle()
        parameters.putString(
            "fields",
            "id,name,first_name,last_name,birthday,email"
        )
        request.parameters = parameters
        request.executeAsync()

        (view as RegisterFragment).showProgress(true)
    }

    /**
     * Uses the same completeness rule as loginWithGoogle: a null or empty email or id, for example
     * an empty id, gives INCOMPLETE_FROM_RS, else OK; handleSocialLogin then runs with rsType 2.
     */
    override fun registerWithGoogle(account: GoogleSignInAccount) {
        val loginResult = LoginResult2()

        loginResult.name = account.givenName
        loginResult.surname = account.familyName
        loginResult.email = account.email
        loginResult.socialId = account.id

        val social = if (loginResult.email.isNullOrEmpty() ||
            loginResult.socialId.isNullOrEmpty()
        ) LoginStatus.INCOMPLETE_FROM_RS else LoginStatus.OK

        loginResult.status =social
        loginResult.loginType = 2

        handleSocialLogin(loginResult, 2)
    }
}
