/*
 * Declares the registration form's presenter calls: attachView hands it the form, then
 * registration by email with a LoginResult2, by Google, or by Facebook with category and
 * subcategory preference lists.
 */
package app.login.contract

import app.login.model.LoginResult2
import app.login.model.UserPreference
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * What the registration form asks of its presenter.
 */
interface RegisterContract {
    fun attachView(view: RegisterView)
    fun registerWithEmail(loginResult: LoginResult2?)
    fun onRegisterError()
    fun registerWithFacebook(loginResult: LoginResult, categories: ArrayList<UserPreference>, subcategories: ArrayList<UserPreference>)
    fun registerWithGoogle(account: GoogleSignInAccount)
}
