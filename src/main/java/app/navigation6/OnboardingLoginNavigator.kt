/*
 * Handles a session change by writing two onboarding entries into the session store and starting
 * LoginActivity, with the show flag as its mode and fixed strings.
 */
package app.navigation6

import androidx.appcompat.app.AppCompatActivity
import es.braratra.sdosproject.login_register.ui.activity.LoginActivity
import session.callback.SessionCallback
import app.share.KeyValueStore

class OnboardingLoginNavigator(private val activity: AppCompatActivity) : SessionCallback {

    override fun onSessionChanged(sessionData: KeyValueStore, show: Boolean) {

        // Nothing is read back from the store. The login intent gets only the literal strings
        // below, not stored values.
        sessionData.putString("REGONB", "PROD")

        sessionData.putString("ONBOARDING", "ORIGIN")

        activity?.let {
            it.startActivity(
                LoginActivity
                    .newIntent(
                        it,
                        show,
                        "REGONB",
                        "ONBOARDING",
                        ""
                    )
            )
        }
    }


    class OnboardingLoginNavigatorFactory {
        fun create(activity: AppCompatActivity): OnboardingLoginNavigator {
            return OnboardingLoginNavigator(activity)
        }
    }
}
