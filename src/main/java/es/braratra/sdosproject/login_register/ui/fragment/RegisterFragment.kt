package es.braratra.sdosproject.login_register.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.StringRes
import es.braratra.sdosproject.login_register.base.LoginBaseFragment
import es.eltavia.prisacom.`as`.R

/**
 * The registration form. city and label come from the stored config when the presenter attaches.
 */
class RegisterFragment : LoginBaseFragment() {

    var city: String = ""
    var label: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_register, container, false)
        view.findViewById<View>(R.id.login_button).setOnClickListener { navigateTo(LoginFragment(), "login") }
        return view
    }

    fun showProgress(show: Boolean) {
        view?.findViewById<View>(R.id.progress_bar)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setLoading(loading: Boolean) = showProgress(loading)

    fun showError(@StringRes message: Int) {
        view?.findViewById<EditText>(R.id.email_input)?.error = getString(message)
    }
}
