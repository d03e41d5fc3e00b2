/*
 * Drives an email-sent screen. The password-recovery and activation-mail requests show progress,
 * then hide it and report success or failure through showResult. The confirm-mail request instead
 * hands its result to an EmailSentCallback. The view is stored by attachView and dereferenced with
 * !! in each request and callback, so attachView must run before any request.
 */
package app.login.callbacks

import app.account.ActivationMailUseCase
import app.account.RecoverPasswordUseCase
import app.account.RequestModule
import app.login.contract.EmailSentContract
import util.flag.PresenterCallback
import util.flag.Toggle

class EmailSentPresenter(
    private val activationRepo: RecoverPasswordUseCase,
    private val verifyRepo: ActivationMailUseCase,
    private val confirmRepo: RequestModule
) : Toggle(), EmailSentContract {

    /**
     * Null until attachView. The anonymous callbacks read this field when they complete, so they
     * use whatever view is attached at that moment.
     */
    @JvmField var view: EmailSentContract.View? = null

    override fun requestPasswordReset(email: String) {
        view!!.showProgress(true)

        activationRepo.sendRecoverPassword(RecoverPasswordUseCase.RecoverPasswordRequest(email), object : PresenterCallback<RecoverPasswordUseCase.RecoverPasswordResponse>(this) {
            public override fun onSuccess(response: RecoverPasswordUseCase.RecoverPasswordResponse) {
                view!!.showProgress(false)
                view!!.showResult(true)
            }
            override fun onError() {
                view!!.showProgress(false)
                view!!.showResult(false)
            }
        })
    }

    override fun attachView(view: EmailSentContract.View) {
        this.view = view
    }

    /**
     * Every argument passes unchanged to makeProductRequest, and this presenter fills both
     * presenter slots of EmailSentCallback.
     */
    override fun sendConfirmMail(robinson: Int, robinson2: Int, titular: Int , email: String, password: String, name: String, surname: String, preferences: String, type: String?) {
        confirmRepo.makeProductRequest(robinson, robinson2, titular,email, password, name, surname, preferences, type, EmailSentCallback(this, this))
    }

    override fun resendActivationEmail(email: String) {
        view!!.showProgress(true)

        verifyRepo.sendActivationMail(ActivationMailUseCase.RequestValues(email), object : PresenterCallback<ActivationMailUseCase.ResponseValues>(this) {
            public override fun onSuccess(response: ActivationMailUseCase.ResponseValues) {
                view!!.showProgress(false)
                view!!.showResult(true)
            }

            override fun onError() {
                view!!.showProgress(false)
                view!!.showResult(false)
            }
        })
    }
}
