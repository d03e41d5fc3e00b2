/*
 * Sends the password-recovery mail request and reports the result through an inline callback; any
 * non-null body counts as success, and the reply's content is never examined.
 */
package app.account

import app.logging.Logger
import app.model2.ResponseBody2
import app.network.ApiCall
import app.network.ApiCallback
import app.network.ApiResponse
import app.privacy.ServiceRequests
import app.privacy.StringResolver
import app.share.KeyValueStore
import network3.RemoteFeedService
import util.flag.PresenterCallback

class RecoverPasswordUseCase(
    val webServices: RemoteFeedService,
    @JvmField val resourceUtils: StringResolver,
) {
    /**
     * Not set by the constructor; it must be assigned before sendRecoverPassword, which otherwise
     * throws UninitializedPropertyAccessException on its first read.
     */
    lateinit var sessionData: KeyValueStore

    class RecoverPasswordRequest(val email: String)

    class RecoverPasswordResponse

    fun sendRecoverPassword(request: RecoverPasswordRequest, callback: PresenterCallback<RecoverPasswordResponse>) {
        val email = request.email
        val prod = "&prod=" + sessionData.getString("PROD")
        val origin = "&origin=" + sessionData.getString("ORIGIN")
        val version = "&version_app=" + ServiceRequests.userAgent
        val sb = StringBuilder()
        ServiceRequests.appendServiceParams(email, sb)
        sb.append("sendMailRecoverPwd")
        sb.append(prod).append(origin).append(version)
        val call = webServices.loadItems(sb.toString())
        // The anonymous callback captures the presenter callback; a transport failure is logged
        // and its possibly null message forwarded to onError.
        call.enqueue(object : ApiCallback<ResponseBody2?> {
            override fun onResponse(call: ApiCall<ResponseBody2?>, response: ApiResponse<ResponseBody2?>) {
                if (response.body != null) {
                    callback.onSuccess(RecoverPasswordResponse())
                } else {
                    callback.onError("response is null")
                }
            }

            override fun onFailure(call: ApiCall<ResponseBody2?>, t: Throwable) {
                Logger.logError(t)
                callback.onError(t.message)
            }
        })
    }
}
