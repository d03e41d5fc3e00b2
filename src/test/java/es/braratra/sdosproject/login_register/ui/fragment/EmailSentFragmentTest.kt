package es.braratra.sdosproject.login_register.ui.fragment

import android.widget.TextView
import androidx.core.os.bundleOf
import es.braratra.sdosproject.login_register.base.LoginBaseFragment
import es.braratra.sdosproject.login_register.ui.activity.LoginActivity
import es.eltavia.prisacom.`as`.R
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/**
 * The mail steps of the login: the recovery mail and the activation mail go to the account
 * service for an account it holds; an account it does not hold is refused. Signing in to an account
 * not yet activated sends its activation mail and opens its step, which sends that mail again.
 */
@RunWith(RobolectricTestRunner::class)
class EmailSentFragmentTest {

    private val data: File = Files.createTempDirectory("standin").toFile()
    /**
     * The server finds accounts here by e-mail, one JSON file each, and also writes its mails file
     * in this folder.
     */
    private val accounts = File(data, "service.example/app/accounts")
    private lateinit var server: StandInServer

    @Before
    fun start() {
        accounts.mkdirs()
        // activated is false, which is why the login test below ends on the mail step instead of
        // signing in.
        File(accounts, "reader@news.example.json").writeText(
            """{"password":"secret123","activated":false,"content":{"email1":"reader@news.example","name":"Ana"}}""")
        server = StandInServer.start(data)
    }

    @After
    fun stop() = server.stop()

    /** Opens the step as the login does after a mail was asked for, and taps "send it again". */
    private fun resend(fragment: EmailSentFragment): String {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val login = activity.supportFragmentManager.findFragmentById(R.id.login_container) as LoginBaseFragment
        // The fragment is pushed through the login fragment the activity shows by default, the way
        // the real flow does after a mail was asked for. Idling the looper then applies the
        // transaction.
        login.navigateTo(fragment, null)
        ShadowLooper.idleMainLooper()
        activity.findViewById<TextView>(R.id.resend_button).performClick()
        val result = activity.findViewById<TextView>(R.id.result_text)
        // Up to 100 polls, 50 ms apart, for about 5 seconds; if it times out, the text is returned
        // empty and the caller's assertion fails.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (result.text.isNotEmpty()) break
            Thread.sleep(50)
        }
        return result.text.toString()
    }

    /**
     * While no mail has been sent there is no file, and this returns an empty string instead of
     * throwing.
     */
    private fun mails() = File(accounts, "mails").takeIf { it.isFile }?.readText().orEmpty()

    @Test
    fun theRecoveryMailIsSentForTheAccount() {
        assertEquals("E-mail sent", resend(EmailSentFragment.newInstance("reader@news.example")))
        // The server writes one line per mail: the service call's name followed by the address.
        assertEquals("sendMailRecoverPwd reader@news.example\n", mails())
    }

    @Test
    fun anUnactivatedLoginsMailStepSendsTheActivationMailAgain() {
        val activity = openLogin(data)
        activity.findViewById<android.widget.EditText>(R.id.email_input).setText("reader@news.example")
        activity.findViewById<android.widget.EditText>(R.id.password_input).setText("secret123")
        activity.findViewById<android.view.View>(R.id.login_button).performClick()
        waitFor { activity.shown() is EmailSentFragment }
        activity.findViewById<TextView>(R.id.resend_button).performClick()
        val result = activity.findViewById<TextView>(R.id.result_text)
        waitFor { result.text.isNotEmpty() }
        assertEquals("E-mail sent", result.text.toString())
        // Two activation lines are expected: one sent when the login finds the account
        // unactivated, and one from the resend click.
        assertEquals("sendMailActivate reader@news.example\n".repeat(2), mails())
    }

    @Test
    fun theActivationMailIsSentForAHeldAccountOnly() {
        // emailSentTo 2 selects the activation mail, while newInstance with only the e-mail, as in
        // the first test, gives the recovery mail.
        val held = EmailSentFragment().apply { arguments = bundleOf("email" to "reader@news.example", "emailSentTo" to 2) }
        assertEquals("E-mail sent", resend(held))
        val unknown = EmailSentFragment().apply { arguments = bundleOf("email" to "nobody@news.example", "emailSentTo" to 2) }
        assertEquals("The e-mail could not be sent", resend(unknown))
        // Only one line is expected, because the unknown address was refused and no mail was
        // recorded for it.
        assertEquals("sendMailActivate reader@news.example\n", mails())
    }
}
