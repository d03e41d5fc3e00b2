/*
 * Sends the preferences request, which carries no email, and hands the reply to
 * GetPreferencesCallback; the callback, not this class, decides the login status.
 */
package app.account

import app.interop.HashUtils
import app.login.model.LoginResult2
import app.privacy.ServiceRequests
import app.privacy.StringResolver
import app.share.KeyValueStore
import network3.RemoteFeedService
import util.flag.PresenterCallback

class GetPreferencesUseCase(
    val loginRegisterWebServices: RemoteFeedService,
    val resourceUtils: StringResolver,
    val sessionData: KeyValueStore,
) {
    data class ResponseValue(val loginResponse: LoginResult2)

    fun getPreferences(callback: PresenterCallback<ResponseValue>) {
        val prod = "&prod=" + sessionData.getString("PROD")
        val origin = "&origin=" + sessionData.getString("ORIGIN")
        val version = "&version_app=" + ServiceRequests.userAgent
        val sb = StringBuilder()
        /**
         * No email is supplied to the shared service parameters for this request.
         */
        ServiceRequests.appendServiceParams(null, sb)
        sb.append("getPreferencias")
        sb.append("&fieldtoken@serv=").append("portal")
        /**
         * The token is derived by HashUtils.buildToken from the same literal that is sent below as
         * the portal parameter.
         */
        sb.append("&token@serv=").append(HashUtils.buildToken("YOUR_PORTAL_ID"))
        sb.append("&portal=").append("YOUR_PORTAL_ID")
        sb.append(prod).append(origin).append(version)
        val call = loginRegisterWebServices.loadItems(sb.toString())
        call.enqueue(GetPreferencesCallback(callback, this))
    }
}
