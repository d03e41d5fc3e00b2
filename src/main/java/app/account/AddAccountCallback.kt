/*
 * Interprets the reply to the add-account request by reading the third response message: when it
 * names an account that already exists, the user's entered data is carried into the mapped login
 * result so the flow can continue with activation; otherwise the body is mapped on its own. Any
 * non-null body ends in onSuccess with the mapped result, so callers must read its status; only a
 * missing body or a transport failure reaches onError.
 */
package app.account

import util.flag.PresenterCallback
import app.login.model.LoginResult2
import app.logging.Logger
import app.model2.ResponseBody2
import app.network.ApiCall
import app.network.ApiCallback
import app.network.ApiResponse
import es.braratra.comments.R
import login.mapper.LoginResponseMapper
import util.flag.Callback

class AddAccountCallback(
    private val addAccountUseCase: AddAccountUseCase,
    private val request: AddAccountUseCase.RequestValues,
    callback: PresenterCallback<AddAccountUseCase.ResponseValues>,
) : ApiCallback<ResponseBody2?> {
    private val callback: Callback<AddAccountUseCase.ResponseValues> = callback

    override fun onResponse(call: ApiCall<ResponseBody2?>, response: ApiResponse<ResponseBody2?>) {
        val body = response.body
        if (body != null) {
            // Fresh result that, in the first branch, carries the entered data and nextStep
            // "activation" into the mapper.
            val loginResult = LoginResult2()
            // The third message of the response tells whether the account already exists
            val errorMessage = body.data?.result?.messages?.getOrNull(2)
            val resourceUtils = addAccountUseCase.resourceUtils
            val mappedResult: LoginResult2
            // getOrNull yields null when there are fewer than three messages, which matches
            // neither resource string and falls through to plain mapping.
            if (errorMessage == resourceUtils.getString(R.string.login_error_already_added)) {
                // Account already exists: keep the entered data and continue with the activation
                val requestResult = request.result
                // This writes to the caller's request object too, so its result also shows
                // nextStep "activation" after the call.
                requestResult.nextStep = "activation"
                loginResult.name = requestResult.name
                loginResult.email = requestResult.email
                loginResult.password = requestResult.password
                loginResult.surname = requestResult.surname
                loginResult.gender = requestResult.gender
                loginResult.phone = requestResult.phone
                loginResult.birthDate = requestResult.birthDate
                loginResult.nextStep = "activation"
                mappedResult = LoginResponseMapper.mapLoginResponse(body, resourceUtils, loginResult)
            } else if (errorMessage == resourceUtils.getString(R.string.login_error_already_added_no_password_activated)) {
                val requestResult = request.result
                loginResult.name = requestResult.name
                loginResult.email = requestResult.email
                loginResult.password = requestResult.password
                loginResult.surname = requestResult.surname
                mappedResult = LoginResponseMapper.mapLoginResponse(body, resourceUtils, requestResult)
            } else {
                mappedResult = LoginResponseMapper.mapLoginResponse(body, resourceUtils, null)
            }
            callback.onSuccess(AddAccountUseCase.ResponseValues(mappedResult))
        } else {
            callback.onError("response is null")
        }
    }

    override fun onFailure(call: ApiCall<ResponseBody2?>, t: Throwable) {
        Logger.logError(t)
        callback.onError(t.message)
    }
}
