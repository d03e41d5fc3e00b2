package es.braratra.sdosproject.login_register.base

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.setup.BaseApplication
import app.share.KeyValueStore
import di.LoginRegisterProvider
import injection2.ApiServiceProvider
import network.ServerRedirect
import network3.RemoteFeedService
import es.eltavia.prisacom.`as`.R

/**
 * The steps of LoginActivity: each replaces the one shown, and a failed call shows the generic
 * error.
 */
abstract class LoginBaseFragment : Fragment() {

    /** The account service, as the app's component builds it (ApiServiceProvider's client). */
    val accountService: RemoteFeedService by lazy {
        LoginRegisterProvider(ApiServiceProvider(js.a_2 { ServerRedirect }, 1), 1).get() as RemoteFeedService
    }

    /** The session store, whose PROD and ORIGIN the account calls send. */
    val session: KeyValueStore get() = (requireContext().applicationContext as BaseApplication).sessionStore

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
