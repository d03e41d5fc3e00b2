/*
 * Builds the query for the activation-mail service and enqueues it with an ActivationMailCallback,
 * which turns the reply into onSuccess or onError; the use case keeps no state between calls.
 */
package app.account

import app.privacy.ServiceRequests
import app.privacy.StringResolver
import app.share.KeyValueStore
import network3.RemoteFeedService
import util.flag.PresenterCallback

class ActivationMailUseCase(
    val loginRegisterWebServices: RemoteFeedService,
    val resourceUtils: StringResolver,
    val sessionData: KeyValueStore,
) {
    class RequestValues(val email: String)

    class ResponseValues

    fun sendActivationMail(request: RequestValues, callback: PresenterCallback<ResponseValues>) {
        val email = request.email
        val prod = "&prod=" + sessionData.getString("PROD")
        val origin = "&origin=" + sessionData.getString("ORIGIN")
        val version = "&version_app=" + ServiceRequests.userAgent
        val sb = StringBuilder()
        // The builder starts empty, so the email's service parameters come first, then the
        // operation name, then prod, origin and version_app; with PROD "p" and ORIGIN "o" the tail
        // reads sendMailActivate&prod=p&origin=o&version_app= followed by the user agent.
        ServiceRequests.appendServiceParams(email, sb)
        sb.append("sendMailActivate")
        sb.append(prod).append(origin).append(version)
        val call = loginRegisterWebServices.loadItems(sb.toString())
        call.enqueue(ActivationMailCallback(this, callback))
    }
}
