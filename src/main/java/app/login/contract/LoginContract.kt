/*
 * Declares the login form's presenter calls: attachView hands it the form, then email, Google or
 * Facebook sign-in, or a password recovery.
 */
package app.login.contract

import android.content.Context
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * What the login form asks of its presenter.
 */
interface LoginContract {
    fun attachView(view: LoginView)
    fun recoverPassword(email: String?)
    fun loginWithEmail(context: Context?, username: String, password: String)
    fun loginWithGoogle(account: GoogleSignInAccount, context: Context?)
    fun loginWithFacebook(logginResult: LoginResult?, context: Context?)
}
