package app.account

import android.net.Uri
import app.login.model.LoginResult2
import app.privacy.ServiceRequests
import app.privacy.StringResolver
import app.share.KeyValueStore
import network3.RemoteFeedService
import util.flag.PresenterCallback

class AddAccountUseCase(
    val loginRegisterWebServices: RemoteFeedService,
    val resourceUtils: StringResolver,
    val sessionData: KeyValueStore,
) {
    /**
     * Data passed to the use case.
     */
    class RequestValues {
        /**
         * Must be set before AddAccountCallback reads it in the two already-added branches.
         */
        lateinit var result: LoginResult2
    }

    /**
     * Data received from the use case.
     */
    class ResponseValues(val result: LoginResult2)

    /**
     * Creates the account the registration form holds; AddAccountCallback maps the answer, and
     * keeps the entered data when the account already existed.
     */
    fun addAccount(request: RequestValues, callback: PresenterCallback<ResponseValues>) {
        val result = request.result
        val sb = StringBuilder()
        ServiceRequests.appendServiceParams(result.email, sb)
        sb.append("addUser")
        sb.append("&password=").append(Uri.encode(result.password.orEmpty()))
        sb.append("&name=").append(Uri.encode(result.name.orEmpty()))
        sb.append("&last_name1=").append(Uri.encode(result.surname.orEmpty()))
        sb.append("&born_date=").append(result.birthDate.orEmpty())
        sb.append("&prod=").append(sessionData.getString("PROD"))
        sb.append("&origin=").append(sessionData.getString("ORIGIN"))
        sb.append("&version_app=").append(ServiceRequests.userAgent)
        loginRegisterWebServices.loadItems(sb.toString()).enqueue(AddAccountCallback(this, request, callback))
    }
}
