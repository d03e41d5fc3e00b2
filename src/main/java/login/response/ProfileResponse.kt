package login.response

import com.google.gson.annotations.SerializedName

/**
 * The social network's profile (the Graph "me" fields id, name, first_name, last_name, birthday,
 * email) that the login and registration map to a LoginResult2.
 */
class ProfileResponse {
    var id: String? = null
    var name: String? = null
    @SerializedName("first_name")
    var firstName: String? = null
    @SerializedName("last_name")
    var lastName: String? = null
    var email: String? = null
    var birthday: String? = null
}
