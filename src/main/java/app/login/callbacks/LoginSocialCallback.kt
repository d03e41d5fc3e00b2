/*
 * Handles a LoginUseCase reply: on success the returned login, with its own email, goes to
 * LoginPresenter.handleLoginResult and progress is hidden; on error the generic error is shown and
 * progress is hidden.
 */
package app.login.callbacks

import android.content.Context
import es.braratra.sdosproject.login_register.base.LoginBaseFragment
import es.braratra.sdosproject.login_register.ui.fragment.LoginFragment
import app.account.LoginUseCase
import util.flag.PresenterCallback

/**
 * presenter supplies the view and is passed on to handleLoginResult; outer goes only to the
 * PresenterCallback base.
 */
class LoginSocialCallback(private val presenter: LoginPresenter, outer: LoginPresenter,
    private val context: Context?) : PresenterCallback<Any>(outer) {

    override fun onSuccess(`object`: Any) {
        val loginResult = (`object` as LoginUseCase.LoginResponseValues).login
        LoginPresenter.handleLoginResult(presenter, loginResult.email, loginResult, context)
        (presenter.view as LoginFragment).showProgress(false)
    }

    override fun onError() {
        (presenter.view as LoginBaseFragment).showGenericError()
        (presenter.view as LoginFragment).showProgress(false)
    }

}
