/*
 * Opens LoginActivity in non-register mode from the ObvoTor login screen. It passes the session
 * store's "ORIGIN" and "PROD" values and a fixed navigation type, and its factory makes one
 * navigator per ObvoTorLoginActivity.
 */
package app.navigation6

import android.content.Context
import es.braratra.obvotor.ui.login.ObvoTorLoginActivity
import es.braratra.sdosproject.login_register.ui.activity.LoginActivity
import app.share.KeyValueStore
import app.obvotor.ObvoTorLoginPresenterFactory

class ObvoTorNavigator(activity: ObvoTorLoginActivity) {

    private val context: Context = activity

    fun openObvoTorLogin(sessionData: KeyValueStore) {
        // The store is only read here, never written, and null values reach newIntent as empty
        // strings.
        val prod = sessionData.getString("PROD")
        val origin = sessionData.getString("ORIGIN")

        context.startActivity(
            LoginActivity
                .newIntent(
                    context,
                    false,
                    origin.orEmpty(),
                    prod.orEmpty(),
                    "portadilla vertical"
                )
        )
    }

    class ObvoTorNavigatorFactory : ObvoTorLoginPresenterFactory {
        override fun createPresenter(activity: ObvoTorLoginActivity): ObvoTorNavigator{
            return ObvoTorNavigator(activity)
        }
    }
}
