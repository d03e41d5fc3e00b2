/*
 * Opens the login and registration flow. getCallingIntent builds the intent with its extras, and
 * onCreate puts the first step into R.id.login_container according to the register flag.
 * RegisterFragment later reads originExtra back from this activity's intent.
 */
package es.braratra.sdosproject.login_register.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import es.braratra.sdosproject.login_register.ui.fragment.LoginFragment
import es.braratra.sdosproject.login_register.ui.fragment.RegisterFragment
import es.eltavia.prisacom.`as`.R

/**
 * Hosts the login and registration steps: the registration form when the intent asks for it,
 * else the login form. origin, prod and the navigation type travel as extras for the steps.
 */
class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Runs only on a first creation. After a recreation the fragment manager restores the step
        // shown and its back stack, and replacing here would reset them.
        if (savedInstanceState == null) {
            // A missing extra reads as false, so a plain intent opens the login form.
            val first = if (intent.getBooleanExtra(EXTRA_REGISTER, false)) RegisterFragment() else LoginFragment()
            // The first step is not added to the back stack, unlike steps shown through
            // navigateTo, so Back from it finishes the activity.
            supportFragmentManager.beginTransaction().replace(R.id.login_container, first).commit()
        }
    }

    companion object {
        const val EXTRA_REGISTER = "registerExtra"

        @JvmStatic
        fun getCallingIntent(
            context: Context?,
            register: Boolean = false,
            origin: String = "",
            prod: String = "",
            typeNavigation: String = ""
        ): Intent = Intent(context, LoginActivity::class.java)
            .putExtra(EXTRA_REGISTER, register)
            .putExtra("originExtra", origin)
            .putExtra("prodExtra", prod)
            .putExtra("typeNavigationExtra", typeNavigation)

        /**
         * Builds the same intent as getCallingIntent, but every argument must be given.
         */
        @JvmStatic
        fun newIntent(context: Context?, register: Boolean, origin: String, prod: String, typeNavigation: String): Intent =
            getCallingIntent(context, register, origin, prod, typeNavigation)
    }
}
