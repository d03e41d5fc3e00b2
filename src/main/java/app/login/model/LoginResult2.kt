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
    /** The sign-in token the account server gives (token_firebase); the steps read it under three names. */
    @JvmField var token: String? = null
    var customToken: String?
        get() = token
        set(value) { token = value }
    var firebaseToken: String?
        get() = token
        set(value) { token = value }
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
    @JvmField var gender: String? = null
    @JvmField var phone: String? = null
    /** The step the registration goes on with ("activation" when the account already existed). */
    @JvmField var nextStep: String? = null
    @JvmField var robinsonAccount: Int = 1
    @JvmField var robinsonThirdParties: Int = 0
    @JvmField var privacyPolicyAccepted: Boolean = false
    @JvmField var minimumAgeValid: Boolean = true
    /** The account holder and the preferences the account service lists (GetPreferencesCallback). */
    @JvmField var holderUser: HolderUser = HolderUser()
    @JvmField var consentPreferences: MutableList<UserPreference?> = ArrayList()
    @JvmField var oppositionPreferences: MutableList<UserPreference?> = ArrayList()

    class HolderUser {
        @JvmField var id: String? = null
        @JvmField var type: String? = null
        @JvmField var name: String? = null
    }

    /**
     * Records whether the birth date passes the minimum-age check.
     */
    fun updateMinimumAge(valid: Boolean) {
        minimumAgeValid = valid
    }
}
