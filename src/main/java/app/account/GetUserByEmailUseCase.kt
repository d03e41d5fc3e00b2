/*
 * Looks up an account by email: the query is built from the shared service parameters, the
 * userGetByEmail operation, the session's PROD and ORIGIN values and the user agent, and
 * GetUserByEmailCallback maps the reply.
 */
package app.account

import app.login.model.LoginResult2
import app.privacy.ServiceRequests
import app.privacy.StringResolver
import app.share.KeyValueStore
import network3.RemoteFeedService
import util.flag.Callback

class GetUserByEmailUseCase(
    val loginRegisterWebServices: RemoteFeedService,
    val resourceUtils: StringResolver,
    val sessionData: KeyValueStore,
) {
    data class RequestValues(val email: String)

    data class ResponseValues(val login: LoginResult2)

    /**
     * Unlike the other use cases here, this takes a plain Callback, so a caller that is not a
     * PresenterCallback can use it.
     */
    fun getUserByEmail(request: RequestValues, callback: Callback<ResponseValues>) {
        val email = request.email
        val prod = "&prod=" + sessionData.getString("PROD")
        val origin = "&origin=" + sessionData.getString("ORIGIN")
        val version = "&version_app=" + ServiceRequests.userAgent
        val sb = StringBuilder()
        ServiceRequests.appendServiceParams(email, sb)
        sb.append("userGetByEmail")
        sb.append(prod).append(origin).append(version)
        val call = loginRegisterWebServices.loadItems(sb.toString())
        call.enqueue(GetUserByEmailCallback(callback, this))
    }
}
