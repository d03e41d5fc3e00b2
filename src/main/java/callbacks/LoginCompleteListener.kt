package callbacks

import android.app.Activity
import android.content.Intent
import app.login.model.LoginResult2
import app.setup.BaseApplication
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import es.braratra.sdosproject.login_register.ui.fragment.LoginFragment
import logging.Logger

/**
 * Ends a login once the sign-in task with the account's token completes: a failed task shows the
 * generic error; a successful one stores the account server's user in the session, asks the app
 * to start the personal zone and closes the login screen with RESULT_OK.
 * loginType is the LoginResult2 login type of this sign-in (1 e-mail).
 */
class LoginCompleteListener(
    private val fragment: LoginFragment,
    private val loginResult: LoginResult2,
    private val loginType: Int
) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        val activity = fragment.activity ?: return
        if (!task.isSuccessful) {
            fragment.showGenericError()
            return
        }
        val session = (activity.applicationContext as BaseApplication).sessionStore
        loginResult.loginType = loginType
        session.setUserId(loginResult.id ?: "")
        session.setUserName(loginResult.name ?: "")
        session.setNickname(loginResult.nickname ?: "")
        session.email = loginResult.email
        session.token = loginResult.token
        Logger.instance.log("[ACMELOG] LAUNCH INIT MY ZONE INTENT")
        activity.sendBroadcast(Intent("es.braratra.nordetor.INIT_MY_ZONE").setPackage(activity.packageName))
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
