/*
 * Runs a profile-completion screen. attachView fills the view's city and label from stored
 * preferences. loadUserProfile copies preference lists onto the view's login result. saveProfile
 * checks the required fields before sending the profile. signInWithCustomToken hands the result's
 * custom token to FirebaseAuth, and an IncompleteProfileCompleteListener receives the outcome.
 * Every method dereferences view with !!, so attachView must come first.
 */
package app.login.callbacks

import android.text.TextUtils
import android.widget.Toast
import app.account.GetPreferencesUseCase
import app.account.LoadSessionUseCase
import app.account.ProductRequestModule
import org.greenrobot.eventbus.EventBus
import app.login.contract.IncompleteProfileContract
import app.login.model.LoginResult2
import app.login.model.LoginStatus
import app.model2.MatchInfo
import app.share.KeyValueStore
import com.google.firebase.auth.FirebaseAuth
import es.braratra.comments.R
import util.flag.PresenterCallback
import util.flag.Toggle

class IncompleteProfilePresenter(
    private val profileRepo: ProductRequestModule,
    private val crmRepo: LoadSessionUseCase,
    private val userRepo: GetPreferencesUseCase,
    private val prefs: MatchInfo,
    @JvmField val logger: EventBus,
    @JvmField val sessionData: KeyValueStore
) : Toggle(), IncompleteProfileContract {

    @JvmField var view: IncompleteProfileContract.View? = null

    override fun loadUserProfile() {
        view!!.showProgress(true)

        userRepo.getPreferences(object : PresenterCallback<GetPreferencesUseCase.ResponseValue>(this) {
            public override fun onSuccess(response: GetPreferencesUseCase.ResponseValue) {
                val login = response.loginResponse
                // OK writes into the view's existing loginResult, which must be non-null. KO and
                // expired sessions hide loading. Other statuses change nothing, and progress is
                // hidden in every case.
                when (login.status) {
                    LoginStatus.OK -> {
                        view!!.loginResult!!.preferencesList = (login.preferencesList)
                        view!!.loginResult!!.newsletterPreferences = login.newsletterPreferences
                    }
                    LoginStatus.KO, LoginStatus.KO_EXPIRED_SESSION -> view!!.hideLoading()
                    else -> {}
                }
                view!!.showProgress(false)
            }

            override fun onError() {
                view!!.hideLoading()
                view!!.showProgress(false)
            }
        })
    }

    override fun saveProfile(loginResult: LoginResult2, type : Int) {
        // An empty name, surname, email or birthday, or unaccepted terms, stops the save with no
        // request. The toast appears only when both activities exist and the current one is not
        // finishing.
        if (TextUtils.isEmpty(loginResult.name) || TextUtils.isEmpty(loginResult.surname) || TextUtils.isEmpty(loginResult.email) || TextUtils.isEmpty(loginResult.birthday) || !loginResult.acceptedTerms) {
            if (view!!.hostActivity() != null) {
                val error = view!!.hostActivity()!!.getString(R.string.incomplete_profile__error__incomplete_fields)
                if (view!!.currentActivity() != null && !view!!.currentActivity()!!.isFinishing) {
                    Toast.makeText(view!!.currentActivity(), error, Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            view!!.showProgress(true)
            // A nonzero type, for example 2, goes to loadSubscription with that type and a
            // LoginResultCallback. Zero goes to updateUserBirthday with an
            // IncompleteProfileCallback.
            if (type != 0){
                crmRepo.loadSubscription(loginResult.snuserid, loginResult.email!!, loginResult.titular, loginResult.robinson, loginResult.robinson3, loginResult.preferences, loginResult.name!!, loginResult.surname!!, loginResult.birthday, type, LoginResultCallback(this, loginResult))
            }
            else{
                profileRepo.updateUserBirthday(loginResult.userId, loginResult.email!!, loginResult.name!!, loginResult.surname!!, loginResult.birthday,  IncompleteProfileCallback(this, this))
            }
        }
    }

    override fun attachView(view: IncompleteProfileContract.View) {
        this.view = view
        val user = prefs.referee
        view.city = prefs.city
        view.label = prefs.label
    }

    fun signInWithCustomToken(loginResult: LoginResult2) {
        val mAuth = FirebaseAuth.getInstance()
        val complete = IncompleteProfileCompleteListener(this, loginResult)

        if (view!!.hostActivity() != null && !view!!.hostActivity()!!.isFinishing) {
            val token = loginResult.customToken

            // Nothing happens when the token is null or the host activity is missing or finishing.
            // The listener is registered against the host activity.
            token?.let { mAuth.b(it).addOnCompleteListener(view!!.hostActivity()!!, complete) }
        }
    }

}
