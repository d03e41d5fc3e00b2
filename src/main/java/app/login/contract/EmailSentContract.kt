package app.login.contract

/**
 * The e-mail-sent step: resend the activation or recovery mail, or confirm the registration.
 */
interface EmailSentContract {
    fun requestPasswordReset(email: String)
    fun attachView(view: View)
    fun sendConfirmMail(robinson: Int, robinson2: Int, titular: Int, email: String, password: String, name: String, surname: String, preferences: String, type: String?)
    fun resendActivationEmail(email: String)

    interface View {
        fun showProgress(show: Boolean)
        fun showResult(success: Boolean)
    }
}
