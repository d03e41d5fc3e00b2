package app.login.model

/**
 * The user data a login, a social sign-in or a profile call gives, with its status.
 */
class LoginResult2 {
    @JvmField var status: LoginStatus? = null
    @JvmField var id: String? = null
    @JvmField var uid: String? = null
    @JvmField var apiKey: String? = null
    @JvmField var userId: String? = null
    @JvmField var socialId: String? = null
    @JvmField var socialEmail: String? = null
    @JvmField var accessToken: String? = null
    @JvmField var customToken: String? = null
    @JvmField var firebaseToken: String? = null
    @JvmField var loginType: Int = 0
    @JvmField var name: String? = null
    @JvmField var firstName: String? = null
    @JvmField var surname: String? = null
    @JvmField var lastName: String? = null
    @JvmField var displayName: String? = null
    @JvmField var nickname: String? = null
    @JvmField var email: String? = null
    @JvmField var password: String? = null
    @JvmField var birthday: String? = null
    @JvmField var birthDate: String? = null
    @JvmField var robinsonAccount: Int = 1
    @JvmField var robinsonThirdParties: Int = 0
    @JvmField var privacyPolicyAccepted: Boolean = false
    @JvmField var minimumAgeValid: Boolean = true

    /**
     * Records whether the birth date passes the minimum-age check.
     */
    fun updateMinimumAge(valid: Boolean) {
        minimumAgeValid = valid
    }
}
