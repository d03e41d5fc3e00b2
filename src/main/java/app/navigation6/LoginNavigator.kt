/*
 * Opens LoginActivity in non-register mode with fixed origin and product strings and an empty
 * navigation type. Its factory builds one from an AppCompatActivity, used as the Context.
 */
package app.navigation6

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import es.braratra.sdosproject.login_register.ui.activity.LoginActivity
import app.activity.ActivityFactory

class LoginNavigator(private val context: Context) {

    fun openLogin() {
        context.startActivity(
            LoginActivity
                .newIntent(
                    context,
                    false,
                    "CABASAPP",
                    "REGAPP",
                    ""
                )
        )
    }

    class LoginNavigatorFactory : ActivityFactory<LoginNavigator> {
        override fun createPresenter(activity: AppCompatActivity): LoginNavigator {
            return LoginNavigator(activity)
        }
    }
}
