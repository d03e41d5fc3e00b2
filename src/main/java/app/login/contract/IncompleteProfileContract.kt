package app.login.contract

import android.app.Activity
import app.login.model.LoginResult2

/**
 * The profile step after a social sign-in: the account's missing fields are completed and saved.
 */
interface IncompleteProfileContract {
    fun attachView(view: View)
    fun loadUserProfile()
    fun saveProfile(loginResult: LoginResult2, type: Int)

    interface View {
        var city: String
        var label: String
        var loginResult: LoginResult2?
        fun showProgress(show: Boolean)
        fun hideLoading()
        fun hostActivity(): Activity?
        fun currentActivity(): Activity?
    }
}
