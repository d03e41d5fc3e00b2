/*
 * Builds the userLoginRS query from the request's provider, social id and token, plus its prod and
 * origin values, and sends it through the feed service. The reply is mapped with the same
 * LoginResponseMapper call that account creation uses. The outcome reaches the caller only through
 * the callback.
 */
package app.account

import app.logging.Logger
import app.login.model.LoginResult2
import app.model2.ResponseBody2
import app.network.ApiCall
import app.network.ApiCallback
import app.network.ApiResponse
import app.privacy.ServiceRequests
import app.privacy.StringResolver
import app.share.KeyValueStore
import login.mapper.LoginResponseMapper
import network3.RemoteFeedService
import util.flag.Callback

/**
 * Signs in with a social network's account (provider 1 Facebook, 2 Google): the account service
 * finds the user by e-mail and network id and answers as a login does.
 */
class LoginUseCase(
    val loginRegisterWebServices: RemoteFeedService,
    val resourceUtils: StringResolver,
    val sessionData: KeyValueStore,
) {
    class LoginRequestValues(
        val email: String,
        val provider: Int,
        val socialId: String,
        val token: String,
        val prod: String,
        val origin: String,
    )

    class LoginResponseValues(val login: LoginResult2)

    fun login(request: LoginRequestValues, callback: Callback<LoginResponseValues>) {
        val sb = StringBuilder()
        ServiceRequests.appendServiceParams(request.email, sb)
        sb.append("userLoginRS")
        sb.append("&rs=").append(request.provider)
        /**
         * The social id and token are appended without encoding, so they must already be valid
         * inside a query string.
         */
        sb.append("&idRS=").append(request.socialId)
        sb.append("&tokenRS=").append(request.token)
        /**
         * Here prod and origin come from the request rather than from stored session values.
         */
        sb.append("&prod=").append(request.prod).append("&origin=").append(request.origin)
        sb.append("&version_app=").append(ServiceRequests.userAgent)
        loginRegisterWebServices.loadItems(sb.toString()).enqueue(object : ApiCallback<ResponseBody2?> {
            override fun onResponse(call: ApiCall<ResponseBody2?>, response: ApiResponse<ResponseBody2?>) {
                val body = response.body
                if (body != null) {
                    callback.onSuccess(LoginResponseValues(LoginResponseMapper.mapLoginResponse(body, resourceUtils, null)))
                } else {
                    callback.onError("response is null")
                }
            }

            // Failures are logged first, and the message handed to onError can be null.
            override fun onFailure(call: ApiCall<ResponseBody2?>, t: Throwable) {
                Logger.logError(t)
                callback.onError(t.message)
            }
        })
    }
}
