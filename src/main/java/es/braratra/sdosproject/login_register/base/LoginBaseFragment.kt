package es.braratra.sdosproject.login_register.base

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment
import es.eltavia.prisacom.`as`.R

/**
 * The steps of LoginActivity: each replaces the one shown, and a failed call shows the generic
 * error.
 */
abstract class LoginBaseFragment : Fragment() {

    fun getHostActivity(): Activity? = activity

    fun showGenericError() {
        context?.let { Toast.makeText(it, R.string.account_generic_error, Toast.LENGTH_LONG).show() }
    }

    fun navigateTo(fragment: Fragment, tag: String?) {
        parentFragmentManager.beginTransaction()
            .replace(R.id.login_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }
}
