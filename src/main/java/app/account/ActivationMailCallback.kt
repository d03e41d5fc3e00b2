/*
 * Handles the server's answer to the activation-mail request: a non-null body is mapped to a login
 * result, and only an OK or OK_INCOMPLETE_FIELDS status reaches onSuccess; every other outcome,
 * including a missing body or a transport failure, goes to onError with a short reason.
 */
package app.account

import app.login.model.LoginStatus
import app.model2.ResponseBody2
import app.network.ApiCall
import app.network.ApiCallback
import app.network.ApiResponse
import app.logging.Logger
import login.mapper.LoginResponseMapper
import util.flag.Callback
import util.flag.PresenterCallback

class ActivationMailCallback(
    private val activationMailUseCase: ActivationMailUseCase,
    callback: PresenterCallback<ActivationMailUseCase.ResponseValues>,
) : ApiCallback<ResponseBody2?> {
    private val callback: Callback<ActivationMailUseCase.ResponseValues> = callback

    override fun onResponse(call: ApiCall<ResponseBody2?>, response: ApiResponse<ResponseBody2?>) {
        val body = response.body
        if (body != null) {
            val loginResponse = LoginResponseMapper.mapLoginResponse(body, activationMailUseCase.resourceUtils, null)
            // Any other status the mapper derives from the body counts as a failed send.
            if (loginResponse.status != LoginStatus.OK && loginResponse.status != LoginStatus.OK_INCOMPLETE_FIELDS) {
                callback.onError("ko response")
            } else {
                callback.onSuccess(ActivationMailUseCase.ResponseValues())
            }
        } else {
            callback.onError("response is null")
        }
    }

    override fun onFailure(call: ApiCall<ResponseBody2?>, t: Throwable) {
        Logger.logError(t)
        // Throwable.message is nullable, so the presenter can receive onError with no text.
        callback.onError(t.message)
    }
}
