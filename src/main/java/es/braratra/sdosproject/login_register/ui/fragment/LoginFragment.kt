package es.braratra.sdosproject.login_register.ui.fragment

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.datepicker.ErrorDialog
import app.login.contract.LoginView
import es.braratra.sdosproject.login_register.base.LoginBaseFragment
import es.eltavia.prisacom.`as`.R

/**
 * The login form: e-mail and password, with the way to the registration form.
 */
class LoginFragment : LoginBaseFragment(), LoginView, View.OnClickListener {

    /** The dialog the presenter shows last; its button's listener dismisses it as loginDialog. */
    lateinit var errorDialog: ErrorDialog
    val loginDialog: ErrorDialog get() = errorDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_login, container, false)
        view.findViewById<View>(R.id.register_button).setOnClickListener { navigateTo(RegisterFragment(), "register") }
        return view
    }

    /** The no-password dialog's button: the presenter hands this fragment as its listener. */
    override fun onClick(v: View?) = errorDialog.dismiss()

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
        val valid = password.text.isNotEmpty()
        password.error = if (valid) null else getString(R.string.login_error_pwd)
        return valid
    }
}
