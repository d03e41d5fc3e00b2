/*
 * Logs in with e-mail and password, requests password recovery, or passes a Facebook or Google
 * account to a lazily built LoginPresenter, and opens the registration form. The presenter
 * attaches this fragment on first use and then calls back into the validation, progress, dialog
 * and navigation methods here. errorDialog is lateinit: onClick needs it to be assigned, while
 * dismissErrorDialog checks it first.
 */
package es.braratra.sdosproject.login_register.ui.fragment

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.account.ActivationMailUseCase
import app.account.LoginUseCase
import app.account.RecoverPasswordUseCase
import app.account.SessionRequestModule
import app.analytics3.LoginTracker
import app.config2.AppConfig
import app.datepicker.ErrorDialog
import app.login.callbacks.LoginPresenter
import app.login.contract.LoginView
import app.privacy.StringResolver
import app.tracking.TrackingSession
import es.braratra.sdosproject.login_register.base.LoginBaseFragment
import es.eltavia.prisacom.`as`.R

/**
 * The login form: e-mail and password, the Facebook and Google sign-ins, and the way to the
 * registration form.
 */
class LoginFragment : LoginBaseFragment(), LoginView, View.OnClickListener {

    /** The dialog the presenter shows last; its button's listener dismisses it as loginDialog. */
    lateinit var errorDialog: ErrorDialog
    /**
     * Returns the same object as errorDialog, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    val loginDialog: ErrorDialog get() = errorDialog

    /** Signs in through the account service with the session's PROD and ORIGIN. */
    val presenter: LoginPresenter by lazy {
        // Built on the first click that uses the presenter, once the fragment is attached, so
        // requireContext succeeds. The tracker, the use cases and the presenter all share the one
        // session fetched here.
        val resolver = StringResolver(requireContext())
        LoginPresenter(
            LoginTracker(TrackingSession(session, AppConfig()), session),
            SessionRequestModule(accountService, resolver).also { it.sessionData = session },
            RecoverPasswordUseCase(accountService, resolver).also { it.sessionData = session },
            ActivationMailUseCase(accountService, resolver, session),
            LoginUseCase(accountService, resolver, session)
        ).also { it.sessionData = session; it.attachView(this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        view.findViewById<View>(R.id.login_button).setOnClickListener {
            // Passes the text untrimmed, unlike RegisterFragment's fields.
            presenter.loginWithEmail(context, view.findViewById<EditText>(R.id.email_input).text.toString(),
                view.findViewById<EditText>(R.id.password_input).text.toString())
        }
        view.findViewById<View>(R.id.forgot_password_button).setOnClickListener {
            // isEmailValid also sets or clears the field's error, so an invalid address shows a
            // message and no request is sent.
            if (isEmailValid()) presenter.recoverPassword(view.findViewById<EditText>(R.id.email_input).text.toString())
        }
        view.findViewById<View>(R.id.facebook_button).setOnClickListener {
            // A cancel does nothing, and an SDK error shows the generic toast.
            signInWithFacebook { presenter.loginWithFacebook(it, context) }
        }
        view.findViewById<View>(R.id.google_button).setOnClickListener {
            // A cancelled Google screen shows nothing, and any other failure shows the generic
            // error.
            signInWithGoogle { presenter.loginWithGoogle(it, context) }
        }
        // Added to the back stack under "register", so Back returns to this form.
        view.findViewById<View>(R.id.register_button).setOnClickListener { navigateTo(RegisterFragment(), "register") }
        return view
    }

    /** The recovery's success dismisses the dialog shown last, if one was. */
    fun dismissErrorDialog() {
        // The isInitialized check covers the case where no dialog has ever been assigned.
        if (::errorDialog.isInitialized) errorDialog.dismiss()
    }

    /** The no-password dialog's button: the presenter hands this fragment as its listener. */
    override fun onClick(v: View?) = errorDialog.dismiss()

    /**
     * Does nothing when there is no view, before creation or after destruction.
     */
    fun showProgress(show: Boolean) {
        view?.findViewById<View>(R.id.progress_bar)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showLoading(show: Boolean) = showProgress(show)

    fun showFragment(fragment: Fragment, tag: String?) = navigateTo(fragment, tag)

    fun isEmailValid(): Boolean {
        val email = view?.findViewById<EditText>(R.id.email_input) ?: return false
        val valid = Patterns.EMAIL_ADDRESS.matcher(email.text.toString()).matches()
        email.error = if (valid) null else getString(R.string.login_error_email_not_correct)
        return valid
    }

    fun isPasswordValid(): Boolean {
        val password = view?.findViewById<EditText>(R.id.password_input) ?: return false
        // Only checks that the field is not empty. The text is not trimmed, so a password of
        // spaces passes.
        val valid = password.text.isNotEmpty()
        password.error = if (valid) null else getString(R.string.login_error_pwd)
        return valid
    }
}
