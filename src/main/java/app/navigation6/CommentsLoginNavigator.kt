/*
 * Starts LoginActivity for the comments module after writing two entries into the session store
 * and reading its "PROD" and "ORIGIN" values. login and register differ only in the boolean passed
 * to newIntent: false for login, true for register. The nested factory builds one navigator for
 * each context it is given.
 */
package app.navigation6

import android.content.Context
import es.braratra.comments.ui.navigator.CommentsOutNavigator
import es.braratra.sdosproject.login_register.ui.activity.LoginActivity
import app.share.KeyValueStore

class CommentsLoginNavigator(private val context: Context) : CommentsOutNavigator {

    override fun login(typeNavigation: String, sessionData: KeyValueStore) {

        // These writes come before the reads below. A missing "PROD" or "ORIGIN" value reaches
        // newIntent as an empty string through orEmpty.
        sessionData.putString("REGAPP", "PROD")
        sessionData.putString("COMAPP", "ORIGIN")

        val prod = sessionData.getString("PROD")
        val origin = sessionData.getString("ORIGIN")

        context.startActivity(
            LoginActivity
                .newIntent(
                    context,
                    false,
                    origin.orEmpty(),
                    prod.orEmpty(),
                    typeNavigation
                )
        )
    }

    override fun register(typeNavigation: String, sessionData: KeyValueStore) {

        sessionData.putString("REGAPP", "PROD")
        sessionData.putString("COMAPP", "ORIGIN")

        val prod = sessionData.getString("PROD")
        val origin = sessionData.getString("ORIGIN")

        context.startActivity(
            LoginActivity
                .newIntent(
                    context,
                    true,
                    origin.orEmpty(),
                    prod.orEmpty(),
                    typeNavigation
                )
        )
    }

    class CommentsLoginNavigatorFactory : CommentsOutNavigator.Factory {
        override fun create(context: Context): CommentsOutNavigator {
            return CommentsLoginNavigator(context)
        }
    }
}
