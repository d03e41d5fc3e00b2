/*
 * Maps any non-null reply to the user lookup into a LoginResult2 and reports it through onSuccess
 * without checking its status, so an error status still arrives as success; a null body or a
 * transport failure calls onError, with a message that may be null for failures.
 */
package app.account

import app.logging.Logger
import app.model2.ResponseBody2
import app.network.ApiCall
import app.network.ApiCallback
import app.network.ApiResponse
import login.mapper.LoginResponseMapper
import util.flag.Callback

class GetUserByEmailCallback(
    private val callback: Callback<GetUserByEmailUseCase.ResponseValues>,
    private val useCase: GetUserByEmailUseCase,
) : ApiCallback<ResponseBody2?> {
    override fun onResponse(call: ApiCall<ResponseBody2?>, response: ApiResponse<ResponseBody2?>) {
        val body = response.body
        if (body != null) {
            callback.onSuccess(GetUserByEmailUseCase.ResponseValues(LoginResponseMapper.mapLoginResponse(body, useCase.resourceUtils, null)))
        } else {
            callback.onError("response is null")
        }
    }

    override fun onFailure(call: ApiCall<ResponseBody2?>, t: Throwable) {
        Logger.logError(t)
        callback.onError(t.message)
    }
}
