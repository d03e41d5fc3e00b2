/*
 * Builds one query for the account service's addUserRS call from the profile fields and the stored
 * PROD and ORIGIN values, then sends it through the feed service. The reply becomes a LoginResult2
 * through LoginResponseMapper. The result reaches the caller only through the callback: a reply
 * body becomes onSuccess, while a missing body or a failed call becomes onError.
 */
package app.account

import android.net.Uri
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
 * Creates the account of a social network user once the profile step completed it: the social
 * id and network (type), the profile's fields and privacy choices. The answer is the new account,
 * with the token it signs in with.
 */
class LoadSessionUseCase(
    val loginRegisterWebServices: RemoteFeedService,
    val resourceUtils: StringResolver,
    val sessionData: KeyValueStore,
) {
    class LoadResponseValues(@JvmField val login: LoginResult2)

    fun loadSubscription(
        snuserid: String?, email: String, titular: Int?, robinson: Int?, robinson3: Int?, preferences: String?,
        name: String, surname: String, birthday: String?, type: Int, callback: Callback<LoadResponseValues>
    ) {
        val sb = StringBuilder()
        ServiceRequests.appendServiceParams(email, sb)
        sb.append("addUserRS")
        /**
         * Free-text values pass through Uri.encode, so a name "Ana Maria" is sent as
         * "Ana%20Maria"; birthday and the numeric fields are appended as given.
         */
        sb.append("&snuserid=").append(Uri.encode(snuserid.orEmpty()))
        sb.append("&rs=").append(type)
        sb.append("&name=").append(Uri.encode(name))
        sb.append("&last_name1=").append(Uri.encode(surname))
        sb.append("&born_date=").append(birthday.orEmpty())
        /**
         * Null optional values are replaced rather than dropped, so every parameter is always
         * sent: a null titular sends 0, a null robinson sends 1 and a null robinson3 sends 0.
         */
        sb.append("&titular=").append(titular ?: 0)
        sb.append("&robinson_account=").append(robinson ?: 1)
        sb.append("&robinson_terceros=").append(robinson3 ?: 0)
        sb.append("&preferences=").append(Uri.encode(preferences.orEmpty()))
        sb.append("&prod=").append(sessionData.getString("PROD"))
        sb.append("&origin=").append(sessionData.getString("ORIGIN"))
        sb.append("&version_app=").append(ServiceRequests.userAgent)
        loginRegisterWebServices.loadItems(sb.toString()).enqueue(object : ApiCallback<ResponseBody2?> {
            override fun onResponse(call: ApiCall<ResponseBody2?>, response: ApiResponse<ResponseBody2?>) {
                val body = response.body
                if (body != null) {
                    callback.onSuccess(LoadResponseValues(LoginResponseMapper.mapLoginResponse(body, resourceUtils, null)))
                } else {
                    // A reply without a body is reported as an error with this fixed message,
                    // never as an empty success.
                    callback.onError("response is null")
                }
            }

            override fun onFailure(call: ApiCall<ResponseBody2?>, t: Throwable) {
                // The failure is logged before the caller hears of it, and the message passed on
                // may be null.
                Logger.logError(t)
                callback.onError(t.message)
            }
        })
    }
}
