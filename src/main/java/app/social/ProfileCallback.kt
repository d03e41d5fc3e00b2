/*
 * Handles a Facebook Graph profile response. `onCompleted` casts the untyped constructor fields to
 * a `RegisterPresenter` and two string lists, turns off the fragment's loading state, and parses
 * the JSON into `ProfileResponse`. The mapped login result carries both lists and is passed to
 * `handleSocialLogin` with 1.
 */
package app.social

import android.text.TextUtils
import app.login.callbacks.RegisterPresenter
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.google.gson.Gson
import es.braratra.sdosproject.login_register.ui.fragment.RegisterFragment
import app.events.Callbacks
import login.mapper.LoginResponseMapper
import login.response.ProfileResponse
import org.json.JSONObject

class ProfileCallback(
    val presenter: Any,
    val firstItems: Any,
    val secondItems: Any,
) : Callbacks.Callback, GraphRequest.GraphJSONObjectCallback {
    override
    /**
     * Only casts; any argument that is not a `Scope` throws `ClassCastException`.
     */
    fun invoke(value: Any) {
        value as Scope
    }


    override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {

        val p = presenter as RegisterPresenter
        val first = firstItems as ArrayList<String>
        val second = secondItems as ArrayList<String>
        (p.view as RegisterFragment).setLoading(false)
        if (obj != null && !TextUtils.isEmpty(obj.toString())) {
            val gson = Gson()
            val userProfileResponse = gson.fromJson(obj.toString(), ProfileResponse::class.java)
            val loginResult = LoginResponseMapper.mapFacebookResponse(userProfileResponse)
            loginResult.firstItems = first
            loginResult.secondItems = second
            p.handleSocialLogin(loginResult, 1)
        }
    }
}
