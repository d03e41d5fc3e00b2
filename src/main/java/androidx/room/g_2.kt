package androidx.room

import android.os.Bundle
import android.view.View
import app.datepicker.ErrorDialog
import es.braratra.comments.R
import es.braratra.sdosproject.login_register.ui.fragment.LoginFragment
import es.braratra.sdosproject.login_register.ui.fragment.RegisterFragment

/**
 * The shipped build's deferred task that the registration posts to the UI thread when the e-mail
 * is already registered (kind 3, FragmentTaskRunnable's default branch): the already-registered
 * dialog, whose button opens the login form. That button is ScreenClickListenerD's kind 6, which
 * stays out of the build with the alerts' other screens; its two steps are run here.
 */
class g_2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        val registerFragment = target as RegisterFragment
        registerFragment.registeredDialog = ErrorDialog(
            registerFragment.getDialogContext(),
            registerFragment.getString(R.string.register__dialog__already_registered_title),
            registerFragment.getString(R.string.register__dialog__already_registered_subtitle),
            registerFragment.getString(R.string.register__dialog__already_registered__button),
            View.OnClickListener {
                registerFragment.showFragment(LoginFragment().apply { arguments = Bundle() }, null)
                registerFragment.alertDialog.dismiss()
            }
        )
        registerFragment.registeredDialog.show()
    }
}
