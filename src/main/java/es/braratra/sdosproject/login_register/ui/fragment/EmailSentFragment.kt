/*
 * Shows the address a mail went to and sends that mail again when the resend button is pressed.
 * onCreateView builds a presenter from recovery, activation-mail and confirmation use cases that
 * share the account service and the session, and the presenter reports back through showProgress
 * and showResult. The emailSentTo argument chooses the mail on each click. For 6, the confirmation
 * mail is also sent once on first creation, using the registration fields stored in the arguments.
 */
package es.braratra.sdosproject.login_register.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import app.account.ActivationMailUseCase
import app.account.RecoverPasswordUseCase
import app.account.RequestModule
import app.login.callbacks.EmailSentPresenter
import app.login.contract.EmailSentContract
import app.privacy.StringResolver
import es.braratra.sdosproject.login_register.base.LoginBaseFragment
import es.eltavia.prisacom.`as`.R

/**
 * The step after a mail was asked for: tells where it went and sends it again. emailSentTo 2
 * is the activation mail of a new account, 6 a registration that the account service confirms
 * by mail first (sent when the step opens); any other value the password recovery mail.
 */
class EmailSentFragment : LoginBaseFragment(), EmailSentContract.View {

    /**
     * Rebuilt in every onCreateView, so a recreated view gets a fresh presenter attached to this
     * fragment.
     */
    lateinit var presenter: EmailSentPresenter

    private val email: String get() = arguments?.getString("email").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_email_sent, container, false)
        // The email getter returns an empty string when the argument is absent.
        view.findViewById<TextView>(R.id.email_sent_text).text = getString(R.string.account_email_sent, email)
        val resolver = StringResolver(requireContext())
        val recover = RecoverPasswordUseCase(accountService, resolver).also { it.sessionData = session }
        val confirm = RequestModule(accountService, resolver).also { it.feature = session }
        presenter = EmailSentPresenter(recover, ActivationMailUseCase(accountService, resolver, session), confirm)
        presenter.attachView(this)
        // Throws if the fragment has no arguments. newInstance sets only the email, so emailSentTo
        // reads 0 and a click falls through to password recovery.
        val args = requireArguments()
        view.findViewById<View>(R.id.resend_button).setOnClickListener {
            // Read on every click. For example, 2 resends the activation mail, 6 resends the
            // confirmation with the stored registration fields, and 0 or any other value calls
            // requestPasswordReset.
            when (args.getInt("emailSentTo")) {
                2 -> presenter.resendActivationEmail(email)
                6 -> presenter.sendConfirmMail(
                    args.getInt("robinson"), args.getInt("robinson3"), args.getInt("titular"), email,
                    args.getString("password").orEmpty(), args.getString("name").orEmpty(), args.getString("surname").orEmpty(),
                    args.getString("preferences").orEmpty(), args.getString("type")
                )
                else -> presenter.requestPasswordReset(email)
            }
        }
        // savedInstanceState is null only on the first creation, so a rotation does not send a
        // second confirmation mail.
        if (savedInstanceState == null && args.getInt("emailSentTo") == 6) {
            presenter.sendConfirmMail(
                args.getInt("robinson"), args.getInt("robinson3"), args.getInt("titular"), email,
                args.getString("password").orEmpty(), args.getString("name").orEmpty(), args.getString("surname").orEmpty(),
                args.getString("preferences").orEmpty(), args.getString("type")
            )
        }
        return view
    }

    /**
     * view is null before onCreateView and after the view is destroyed, so a late callback changes
     * nothing.
     */
    override fun showProgress(show: Boolean) {
        view?.findViewById<View>(R.id.progress_bar)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Same as showProgress, under a second name.
     */
    fun showLoading(show: Boolean) = showProgress(show)

    /**
     * Failure only changes the text, and the resend button stays usable.
     */
    override fun showResult(success: Boolean) {
        view?.findViewById<TextView>(R.id.result_text)?.setText(if (success) R.string.account_mail_sent else R.string.account_mail_not_sent)
    }

    fun showSendResult(success: Boolean) = showResult(success)

    companion object {
        @JvmStatic
        fun newInstance(email: String?): EmailSentFragment =
            EmailSentFragment().apply { arguments = bundleOf("email" to email) }
    }
}
