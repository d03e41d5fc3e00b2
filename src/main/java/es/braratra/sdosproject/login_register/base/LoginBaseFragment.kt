package es.braratra.sdosproject.login_register.base

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.setup.BaseApplication
import app.share.KeyValueStore
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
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
        LoginRegisterProvider(ApiServiceProvider(javax.inject.Provider { ServerRedirect }, 1), 1).get() as RemoteFeedService
    }

    /** The session store, whose PROD and ORIGIN the account calls send. */
    val session: KeyValueStore get() = (requireContext().applicationContext as BaseApplication).sessionStore

    fun getHostActivity(): Activity? = activity

    fun showGenericError() {
        context?.let { Toast.makeText(it, R.string.account_generic_error, Toast.LENGTH_LONG).show() }
    }

    /** Where the Facebook SDK hands its login result back (its login screen's answer). */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    /** The Facebook SDK's login for the profile and e-mail; its result goes to onLogin. */
    fun signInWithFacebook(onLogin: (LoginResult) -> Unit) {
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(requireContext().applicationContext)
        val loginManager = LoginManager.getInstance()
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) = onLogin(result)
            override fun onCancel() {}
            override fun onError(error: FacebookException) = showGenericError()
        })
        loginManager.logInWithReadPermissions(this, callbackManager, listOf("public_profile", "email"))
    }

    private var onGoogleAccount: (GoogleSignInAccount) -> Unit = {}

    /** The Google sign-in screen's answer: its account, or its error (a cancel shows nothing). */
    private val googleSignIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val account = GoogleSignIn.getSignedInAccountFromIntent(it.data)
        if (account.isSuccessful) {
            onGoogleAccount(account.result)
        } else if ((account.exception as? ApiException)?.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
            showGenericError()
        }
    }

    /** The Google Sign-In SDK's screen for the profile, e-mail and ID token; its account goes to onAccount. */
    fun signInWithGoogle(onAccount: (GoogleSignInAccount) -> Unit) {
        onGoogleAccount = onAccount
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_server_client_id))
            .requestEmail()
            .build()
        googleSignIn.launch(GoogleSignIn.getClient(requireActivity(), options).signInIntent)
    }

    fun navigateTo(fragment: Fragment, tag: String?) {
        parentFragmentManager.beginTransaction()
            .replace(R.id.login_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }
}
